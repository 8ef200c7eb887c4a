/*
 * Represents a named, directed link from a source node to a target node. The name and both ends
 * are fixed at construction, while the label and the property bag may change afterwards.
 */
package diagram.model;

public class Link2 {
  private final String name;
  private final DiagramNode source;
  private final DiagramNode target;
  /**
   * Null until setLabel is called.
   */
  private String label;

  public Link2(String name, DiagramNode source, DiagramNode target) {
    this.name = name;
    this.source = source;
    this.target = target;
  }

  public final String getLabel() {
    return label;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final DiagramNode getSource() {
    return source;
  }

  public final DiagramNode getTarget() {
    return target;
  }

  public final String getName() {
    return name;
  }

  private final PropertyBag properties = new PropertyBag();

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  public Object getProperty(String key) {
    return properties.get(key);
  }

}
