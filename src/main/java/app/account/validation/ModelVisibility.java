/*
 * Lists visibilities, with NONE marking text that stated no visibility.
 */
package app.account.validation;

/**
 * The visibility of a member or element. NONE: the text gave none.
 */
public enum ModelVisibility {
    PUBLIC,
    PRIVATE,
    PROTECTED,
    PACKAGE,
    NONE
}
