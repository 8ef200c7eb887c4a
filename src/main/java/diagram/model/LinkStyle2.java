/*
 * Describes how a link is drawn at each end: the decoration, qualifier and role for source and
 * target, plus a style name.
 */
package diagram.model;

import net.sourceforge.plantuml.decoration.LinkDecor;

public interface LinkStyle2 {
  String getStyleName();

  LinkDecor getSourceDecor();

  LinkDecor getTargetDecor();

  String getSourceQualifier();
  String getTargetQualifier();

  String getSourceRole();

  String getTargetRole();
}
