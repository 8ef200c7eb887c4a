/*
 * Consumer that creates a SimpleElement for each JSON object with fixed type, stereotype and
 * optional property name. Its trimDisplay setting is copied to every builder. Its
 * useDefaultDisplay flag is passed to setDeferred, so turning it on makes the builders deferred.
 * The wrapping setting is left at the builder's default.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class SimpleElementFactory extends ElementConsumer {
    protected final String elementType;
    protected final String stereotype;
    private final String propertyName;

    /**
     * Off by default, so builders are not deferred unless enabled.
     */
    private boolean useDefaultDisplay = false;

    private boolean trimDisplay = false;

    public SimpleElementFactory(DiagramContext context, String elementType, String stereotype) {
        this(context, elementType, stereotype, null);
    }

    public SimpleElementFactory(DiagramContext context, String elementType, String stereotype, String propertyName) {
        super(context);
        this.elementType = elementType;
        this.stereotype = stereotype;
        this.propertyName = propertyName;
    }

    public SimpleElementFactory useDefaultDisplay(boolean useDefaultDisplay) {
        this.useDefaultDisplay = useDefaultDisplay;
        return this;
    }

    public SimpleElementFactory trimDisplay(boolean trimDisplay) {
        this.trimDisplay = trimDisplay;
        return this;
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        return new SimpleElement(context, json, elementType, stereotype, propertyName)
                .trimDisplay(trimDisplay)
                .setDeferred(useDefaultDisplay);
    }
}
