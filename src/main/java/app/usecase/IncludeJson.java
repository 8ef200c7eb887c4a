/*
 * Marks an include link of the use case JSON, using LinkJson's ids.
 */
package app.usecase;

public class IncludeJson extends LinkJson {
}
