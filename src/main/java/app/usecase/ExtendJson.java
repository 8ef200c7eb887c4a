/*
 * Marks an extend link, read from the JSON "extends" array with LinkJson's ids.
 */
package app.usecase;

public class ExtendJson extends LinkJson {
}
