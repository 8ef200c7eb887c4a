package v.parse2;

/**
 * Thrown when the parser meets input that does not match any expected token sequence.
 */
public class ParseException2 extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with the fields "currentToken",
     * "expectedTokenSequences" and "tokenImage" set, and a message
     * built from them.
     */
    public ParseException2(Token currentTokenVal,
                          int[][] expectedTokenSequencesVal,
                          String[] tokenImageVal
                         )
    {
        // The message is built before the fields are set, and buildMessage reads currentToken.next
        // and every sequence, so none of the three arguments may be null.
        super(buildMessage(currentTokenVal,
                          expectedTokenSequencesVal, tokenImageVal));
        currentToken = currentTokenVal;
        expectedTokenSequences = expectedTokenSequencesVal;
        tokenImage = tokenImageVal;
    }

    /**
     * Creates the exception without parse details; the fields "currentToken",
     * "expectedTokenSequences" and "tokenImage" stay unset.
     */

    public ParseException2() {
        // The three public fields stay null with this constructor and the message-only one, so
        // code that reads them must check first.
        super();
    }

    /** Constructor with message. */
    public ParseException2(String message) {
        super(message);
    }

    /**
     * This is the last token that has been consumed successfully.  The
     * token following this token is the first error token.
     */
    public Token currentToken;

    /**
     * Each entry in this array is an array of integers.  Each array
     * of integers represents a sequence of tokens (by their ordinal
     * values) that is expected at this point of the parse.
     */
    public int[][] expectedTokenSequences;

    /**
     * The images of the tokens, indexed by token kind.
     */
    public String[] tokenImage;

    /**
     * Uses "currentToken" and "expectedTokenSequences" to build a parse
     * error message and returns it.
     */
    private static String buildMessage(
            Token currentToken,
            int[][] expectedTokenSequences,
            String[] tokenImage
    ) {
        // Falls back to "\n" when the property is unset.
        String eol = System.getProperty("line.separator", "\n");
        StringBuffer expected = new StringBuffer();
        int maxSize = 0;
        // Each expected sequence goes on its own line, indented four spaces. maxSize keeps the
        // longest length, which caps the tokens shown after "Encountered": sequences of length 1
        // and 3 give 3.
        for (int i = 0; i < expectedTokenSequences.length; i++) {
            if (maxSize < expectedTokenSequences[i].length) {
                maxSize = expectedTokenSequences[i].length;
            }
            for (int j = 0; j < expectedTokenSequences[i].length; j++) {
                expected.append(tokenImage[expectedTokenSequences[i][j]]).append(' ');
            }
            // Every inner array needs at least one kind, since the last one is read here. "..." is
            // added unless that kind is 0, which is treated as end of input here and below.
            if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1] != 0) {
                expected.append("...");
            }
            expected.append(eol).append("    ");
        }
        String retval = "Encountered \"";
        // Starts at the first token that was not consumed. A kind-0 token prints its image and
        // stops the loop early.
        Token tok = currentToken.next;
        for (int i = 0; i < maxSize; i++) {
            if (i != 0) retval += " ";
            if (tok.kind == 0) {
                retval += tokenImage[0];
                break;
            }
            retval += " " + tokenImage[tok.kind];
            retval += " \"";
            retval += addEscapes(tok.image);
            retval += " \"";
            tok = tok.next;
        }
        // The position reported is that of the first unconsumed token, not of currentToken.
        retval += "\" at line " + currentToken.next.beginLine + ", column " + currentToken.next.beginColumn;
        retval += "." + eol;
        // The singular heading is used only when exactly one sequence is expected.
        if (expectedTokenSequences.length == 1) {
            retval += "Was expecting:" + eol + "    ";
        } else {
            retval += "Was expecting one of:" + eol + "    ";
        }
        retval += expected.toString();
        return retval;
    }

    /**
     * The end of line string for this machine.
     */
    protected String lineSeparator = System.getProperty("line.separator", "\n");

    /**
     * Used to convert raw characters to their escaped version
     * when these raw version cannot be used as part of an ASCII
     * string literal.
     */
    static String addEscapes(String str) {
        StringBuffer retval = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            switch (str.charAt(i)) {
                case 0:
                    continue;
                case '\b':
                    retval.append("\\b");
                    continue;
                case '\t':
                    retval.append("\\t");
                    continue;
                case '\n':
                    retval.append("\\n");
                    continue;
                case '\f':
                    retval.append("\\f");
                    continue;
                case '\r':
                    retval.append("\\r");
                    continue;
                case '\"':
                    retval.append("\\\"");
                    continue;
                case '\'':
                    retval.append("\\\'");
                    continue;
                case '\\':
                    retval.append("\\\\");
                    continue;
                default:
                    char ch;
                    if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
                        String s = "0000" + Integer.toString(ch, 16);
                        retval.append("\\u" + s.substring(s.length() - 4, s.length()));
                    } else {
                        retval.append(ch);
                    }
                    continue;
            }
        }
        return retval.toString();
    }

}
