/*
 * Marks a use case node of the JSON, with its id and name from NodeJson.
 */
package app.usecase;

public class UseCaseJson extends NodeJson {
}
