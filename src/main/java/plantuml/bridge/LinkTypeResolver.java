package plantuml.bridge;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.LeafType;
import net.sourceforge.plantuml.abel.Link;
import net.sourceforge.plantuml.abel.LinkArrow;
import net.sourceforge.plantuml.decoration.LinkDecor;
import net.sourceforge.plantuml.decoration.LinkStyle;

import diagram.model.LinkStyle2;

/**
 * Resolves a PlantUML link into a relation type.
 */
public class LinkTypeResolver {

    private final Link link;

    /**
     * @param link converted PlantUML link
     */
    public LinkTypeResolver(Link link) {
        this.link = link;
    }

    /**
     * Fallback type; it stays null until setType is called and is returned, possibly with the
     * reverse marker, when no decoration rule matches.
     */
    private String type = null;

    /**
     * Prepending this marker packs direction into the type string; parseDirection strips it and
     * reports reversed=true, e.g. prefix+"Realization" yields "Realization".
     */
    private static final String REVERSED_PREFIX = "______reversed_direction_";

    /**
     * Stores the fallback relation type used when decorations do not
     * determine one.
     *
     * @param type relation type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Parses direction information from the encoded relation type.
     *
     * @param value encoded relation type
     * @return parsed direction
     */
    public static Direction2 parseDirection(String value) {
        // value must not be null.
        if (value.startsWith(REVERSED_PREFIX)) {
            return new ParsedDirection(true, value.substring(REVERSED_PREFIX.length()));
        } else {
            return new ParsedDirection(false, value);
        }
    }

    /**
     * Resolves a relation type from link syntax and decorations.
     *
     * @return resolved relation type
     */
    public String resolveType() {
        Entity entity1 = link.getEntity1();
        Entity entity2 = link.getEntity2();
        // Any link touching a note becomes an Anchor, whatever its style or decorations.
        if ((entity1 != null && entity1.getLeafType() == LeafType.NOTE)
            || (entity2 != null && entity2.getLeafType() == LeafType.NOTE)) {
            return "Anchor";
        }
        LinkStyle style = link.getType().getStyle();
        LinkStyle2 signature = new LinkSignatureExtractor(link).extractSignature();
        LinkDecor decor = DiagramUtils.decorOf(signature);
        if (style.isNormal()) {
            if (decor == LinkDecor.EXTENDS) return "Generalization";
            if (decor == LinkDecor.PLUS) return "Containment";
        } else {
            if (decor == LinkDecor.NONE) return "Anchor";
            if (decor == LinkDecor.EXTENDS) {
                // The decor comes from the source end when that end is visible, so the realization
                // points toward entity1 and needs reversing.
                if (decor == signature.getSourceDecor()) {
                    return withReversePrefix("Realization");
                } else {
                    return "Realization";
                }
            }
            if (decor == LinkDecor.ARROW) return "Dependency";
        }
        // Only the fallback type honours a BACKWARD arrow; types matched above return without
        // checking it.
        if (link.getLinkArrow() == LinkArrow.BACKWARD) {
            return withReversePrefix(type);
        } else {
            return type;
        }
    }

    /**
     * Adds prefix marker that indicates reversed relation direction.
     *
     * @param type resolved relation type
     * @return encoded relation type with reverse-direction marker
     */
    private String withReversePrefix(String type) {
        return REVERSED_PREFIX + type;
    }
}
