/*
 * Marks a generalization link of the use case JSON, using LinkJson's ids.
 */
package app.usecase;

public class GeneralizationJson extends LinkJson {
}
