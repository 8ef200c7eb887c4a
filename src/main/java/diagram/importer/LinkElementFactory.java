/*
 * Configurable consumer that creates a LinkElement for each JSON object with a fixed element type,
 * stereotype and optional property name. The chained switches disableDefaultDisplay and reversed
 * change factory state, and every builder created afterwards copies that state. By default,
 * display fallback is on and links are not reversed.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class LinkElementFactory extends ElementConsumer {
    private final String elementType;
    private final String stereotype;
    private final String propertyName;

    private boolean useDefaultDisplay = true;

    private boolean reversed = false;

    public LinkElementFactory(DiagramContext context, String elementType, String stereotype) {
        // No property name is applied to links from this factory.
        this(context, elementType, stereotype, null);
    }

    public LinkElementFactory(DiagramContext context, String elementType, String stereotype, String propertyName) {
        super(context);
        this.elementType = elementType;
        this.stereotype = stereotype;
        this.propertyName = propertyName;
    }

    public final LinkElementFactory disableDefaultDisplay() {
        useDefaultDisplay = false;
        return this;
    }

    public final LinkElementFactory reversed() {
        reversed = true;
        return this;
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        LinkElement linkElement = new LinkElement(context, json, reversed, elementType, stereotype, propertyName);
        // Copies the factory's display switch onto the new builder before returning it.
        if (!useDefaultDisplay) {
            linkElement.disableDefaultDisplay();
        }
        return linkElement;
    }
}
