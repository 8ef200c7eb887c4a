/*
 * Implements LinkStyle2 as a holder whose seven fields are all final. The constructor stores each
 * argument once, and every getter returns its own field unchanged. Because nothing changes after
 * construction, one instance can be passed to many StyledLink objects.
 */
package diagram.model;

import net.sourceforge.plantuml.decoration.LinkDecor;

public class SimpleLinkStyle implements LinkStyle2 {

  /**
   * Only stored and returned here; StyledLink forwards the other getters but not this one.
   */
  private final String styleName;
  private final LinkDecor sourceDecor;
  private final LinkDecor targetDecor;
  private final String sourceQualifier;
  private final String targetQualifier;
  private final String sourceRole;
  private final String targetRole;

  /**
   * Five arguments are Strings, so swapping two of them still compiles. Keep the order: style
   * name, source decor, target decor, source qualifier, target qualifier, source role, target role.
   */
  public SimpleLinkStyle(String styleName,
                         LinkDecor sourceDecor,
                         LinkDecor targetDecor,
                         String sourceQualifier,
                         String targetQualifier,
                         String sourceRole,
                         String targetRole) {
    // No argument is checked, so a null is stored and later returned exactly as given.
    this.styleName = styleName;
    this.sourceDecor = sourceDecor;
    this.targetDecor = targetDecor;
    this.sourceQualifier = sourceQualifier;
    this.targetQualifier = targetQualifier;
    this.sourceRole = sourceRole;
    this.targetRole = targetRole;
  }

  @Override
  public String getStyleName() {
    return styleName;
  }

  @Override
  public LinkDecor getSourceDecor() {
    return sourceDecor;
  }

  @Override
  public LinkDecor getTargetDecor() {
    return targetDecor;
  }

  @Override
  public String getSourceRole() {
    // StyledLink reads roles, qualifiers and decors through these getters each time it is asked,
    // so the values here are what a link reports.
    return sourceRole;
  }

  @Override
  public String getTargetRole() {
    return targetRole;
  }

  @Override
  public String getSourceQualifier() {
    return sourceQualifier;
  }

  @Override
  public String getTargetQualifier() {
    return targetQualifier;
  }
}
