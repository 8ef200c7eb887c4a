/*
 * Holds one node of the diagram model built from PlantUML objects. The two factories copy an
 * identifier from an Entity or a Participant into the fixed uid, store the label that DiagramUtils
 * derives as the stereotype, and store the stereotype's names as tags. Children are appended
 * through addChild and read back through a read-only view. Free-form values go into a PropertyBag
 * keyed by string.
 */
package diagram.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.sequencediagram.Participant;

import plantuml.bridge.DiagramUtils;

/**
 * Node of the diagram model. Type and uid are fixed at construction; stereotype, tags, children
 * and properties may change afterwards.
 */
public class DiagramNode {
  private final String type;
  private final String uid;

  public DiagramNode(String type, String uid) {
    this.type = type;
    this.uid = uid;
  }

  /**
   * Each node gets its own bag, so a property set on one node never shows on another.
   */
  private final PropertyBag properties = new PropertyBag();
  private final List<DiagramNode> children = new ArrayList<>();

  private String stereotype;
  /**
   * Stays null until setTags is called; both factories fill it from the source's stereotype.
   */
  private String[] tags;

  public static DiagramNode fromEntity(Entity entity, String type) {
    final String stereotypeLabel = DiagramUtils.entityLabel(entity);
    // The uid comes from the entity, while the type is whatever the caller passes.
    final DiagramNode node = new DiagramNode(type, entity.getUid());
    node.setStereotype(stereotypeLabel);
    node.setTags(DiagramUtils.stereotypeNames(entity.getStereotype()));
    return node;
  }

  public static DiagramNode fromParticipant(Participant participant, String type) {
    final String stereotypeLabel = DiagramUtils.participantLabel(participant);
    // A participant supplies its code, not a uid, as the node's uid.
    final DiagramNode node = new DiagramNode(type, participant.getCode());
    node.setStereotype(stereotypeLabel);
    node.setTags(DiagramUtils.stereotypeNames(participant.getStereotype()));
    return node;
  }

  public String getUid() {
    return uid;
  }

  public void addChild(DiagramNode child) {
    children.add(child);
  }

  public List<DiagramNode> getChildren() {
    // The view is backed by the live list, so children added later show through it, but callers
    // cannot change it.
    return Collections.unmodifiableList(children);
  }

  public String getType() {
    return type;
  }

  public String getStereotype() {
    return stereotype;
  }

  public void setStereotype(String stereotype) {
    this.stereotype = stereotype;
  }

  public String[] getTags() {
    return tags;
  }

  public void setTags(String[] tags) {
    this.tags = tags;
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  public Object getProperty(String key) {
    // Returns null both for a key that was never set and for a key that was set to null.
    return properties.get(key);
  }
}
