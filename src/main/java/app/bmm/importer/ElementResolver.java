/*
 * The lookup BaseImporter implements; there, a null name resolves to null without a search.
 */
package app.bmm.importer;

import app.account.validation.ModelElement;

/**
 * Finds a model element of a meta class by name.
 */
interface ElementResolver {
    ModelElement resolve(MetaClass metaClass, String name);
}
