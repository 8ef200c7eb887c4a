/*
 * Reads a PlantUML link's type and argument and packs the line style name, both end decorators,
 * both quantifiers and both roles into one SimpleLinkStyle. Values numbered 1 become the source
 * end and values numbered 2 the target end.
 */
package plantuml.bridge;

import net.sourceforge.plantuml.abel.Link;
import net.sourceforge.plantuml.abel.LinkArg;
import net.sourceforge.plantuml.decoration.LinkDecor;
import net.sourceforge.plantuml.decoration.LinkType;

import diagram.model.LinkStyle2;
import diagram.model.SimpleLinkStyle;

/**
 * Extracts a compact signature from the PlantUML ABEL link representation.
 */
public class LinkSignatureExtractor {

    /**
     * Only read here, so each extractSignature call reflects the link's current type and argument.
     */
    private final Link link;

    /**
     * @param link converted PlantUML link
     */
    public LinkSignatureExtractor(Link link) {
        this.link = link;
    }

    /**
     * Extracts normalized relation signature.
     *
     * @return link style signature
     */
    public LinkStyle2 extractSignature() {
        LinkType type = link.getType();
        // The style is kept as its text form.
        String styleName = type.getStyle().toString();
        LinkDecor sourceDecor = type.getDecor1();
        LinkDecor targetDecor = type.getDecor2();
        LinkArg linkArg = link.getLinkArg();
        // Quantifier texts pass through unchanged as qualifiers and are not checked here.
        String sourceQualifier = linkArg.getQuantifier1();
        String targetQualifier = linkArg.getQuantifier2();
        String sourceRole = linkArg.getRole1();
        String targetRole = linkArg.getRole2();
        return new SimpleLinkStyle(styleName,
            sourceDecor,
            targetDecor,
            sourceQualifier,
            targetQualifier,
            sourceRole,
            targetRole);
    }
}
