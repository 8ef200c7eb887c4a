package diagram.model;

import net.sourceforge.plantuml.decoration.LinkDecor;

/**
 * Fixed-value LinkStyle2 that returns each argument exactly as passed, null included.
 */
public class SimpleLinkStyle implements LinkStyle2 {

  private final String sourceLabel;
  private final LinkDecor sourceDecor;
  private final LinkDecor targetDecor;
  private final String sourceQualifier;
  private final String targetQualifier;
  private final String linkLabel;
  private final String linkColor;

  /**
   * Five arguments are Strings, so swapping two of them still compiles. Keep the order: source
   * label, source decor, target decor, source qualifier, target qualifier, link label, color.
   */
  public SimpleLinkStyle(String sourceLabel,
                         LinkDecor sourceDecor,
                         LinkDecor targetDecor,
                         String sourceQualifier,
                         String targetQualifier,
                         String linkLabel,
                         String linkColor) {
    this.sourceLabel = sourceLabel;
    this.sourceDecor = sourceDecor;
    this.targetDecor = targetDecor;
    this.sourceQualifier = sourceQualifier;
    this.targetQualifier = targetQualifier;
    this.linkLabel = linkLabel;
    this.linkColor = linkColor;
  }

  @Override
  public String getSourceLabel() {
    return sourceLabel;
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
  public String getLinkLabel() {
    return linkLabel;
  }

  @Override
  public String getLinkColor() {
    return linkColor;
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
