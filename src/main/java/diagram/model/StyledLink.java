package diagram.model;

import net.sourceforge.plantuml.decoration.LinkDecor;

/**
 * Link whose drawing details all come from its style. The style must not be null, since every
 * getter reads it when called. getStyleName is not forwarded.
 */
public class StyledLink extends Link2 {
  private final LinkStyle2 style;

  public StyledLink(String name, DiagramNode source, DiagramNode target, LinkStyle2 style) {
    super(name, source, target);
    this.style = style;
  }

  public String getSourceQualifier() {
    return style.getSourceQualifier();
  }

  public String getTargetQualifier() {
    return style.getTargetQualifier();
  }

  public String getSourceRole() {
    return style.getSourceRole();
  }

  public String getTargetRole() {
    return style.getTargetRole();
  }

  public LinkDecor getSourceDecor() {
    return style.getSourceDecor();
  }

  public LinkDecor getTargetDecor() {
    return style.getTargetDecor();
  }
}
