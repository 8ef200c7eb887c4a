/*
 * Keeps a value specification's text body in a field; create asks SkinParams for a new element and
 * fills in that body.
 */
package app.account.validation;

/**
 * A value specification holding a text body.
 */
public class TextBlockFactory extends ModelElement {

    private String body;

    public TextBlockFactory(String name) {
        super("CompositeValueSpecification", name);
    }

    /** A new value specification of the repository holding the text. */
    public static TextBlockFactory create(String text, SkinParams skinParams) {
        // The cast holds only if the element made for "CompositeValueSpecification" is of this
        // class; otherwise a ClassCastException ends create.
        TextBlockFactory specification = (TextBlockFactory) skinParams.createModelElement(
                "CompositeValueSpecification", null, false);
        specification.setBody(text);
        return specification;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
