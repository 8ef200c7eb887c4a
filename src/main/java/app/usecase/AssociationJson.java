/*
 * Marks an association link, read with LinkJson's source and target ids.
 */
package app.usecase;

public class AssociationJson extends LinkJson {
}
