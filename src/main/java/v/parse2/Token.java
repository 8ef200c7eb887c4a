package v.parse2;

import java.io.Serializable;

/**
 * Describes the input token stream.
 */

public class Token implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An integer that describes the kind of this token.
     */
    public int kind;

    /**
     * beginLine and beginColumn describe the position of the first character
     * of this token; endLine and endColumn describe the position of the
     * last character of this token.
     */
    public int beginLine, beginColumn, endLine, endColumn;

    /**
     * The string image of the token.
     */
    public String image;

    /**
     * The next token from the input stream.
     */
    public Token next;

    /**
     * Always null for this class.
     */
    public Object getValue() {
        return null;
    }

    public Token specialToken;

    /**
     * Returns the image.
     */
    @Override
    public String toString() {
        // Returns the image, so the result is null when no image was given.
        return image;
    }

    /**
     * Returns a new Token object of the given kind and image.
     */
    public static Token newToken(int ofKind, String image) {
        // Every kind falls to the default branch, so this always builds a plain Token.
        switch (ofKind) {
            default:
                return new Token(ofKind, image);
        }
    }

    public static Token newToken(int ofKind) {
        return newToken(ofKind, null);
    }

    /**
     * Leaves kind 0, which buildMessage treats as end of input, and image null.
     */
    public Token() {
    }

    public Token(int ofKind) {
        this(ofKind, null);
    }

    public Token(int ofKind, String image) {
        this.kind = ofKind;
        this.image = image;
    }
}
