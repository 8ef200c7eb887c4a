package diagram.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import app.account.validation.AttributeElement;
import app.account.validation.InstanceSpecificationContainer;
import app.account.validation.ModelElement;
import app.account.validation.SlotElement;
import app.account.validation.TextBlockFactory;
import app.diagram.parse.AttributeInfo;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;

/**
  Adds a slot to an instance specification for each consumed field.
  The defining attribute is looked up by name in the classifier,
  and created if it does not exist.
*/
class AttributeSlotAdder
implements Consumer {

  /**
   * Classifier that owns the defining attributes; missing attributes are created in it.
   */
  final ModelElement owner;
  final InstanceSpecificationContainer container;

  final InstanceSpecificationBuilder parent;

  /**
    @param owner classifier
    @param container instance specification receiving the slots
  */
  AttributeSlotAdder(InstanceSpecificationBuilder parent, ModelElement owner, InstanceSpecificationContainer container)
  {
    this.parent = parent;
    this.owner = owner;
    this.container = container;
  }


  /**
    Add a slot for the indicated field.
  */
  public void addAttribute(JsonElement txIn)
  {
    // from JSON...
    JsonObject job = txIn.getAsJsonObject();
    // Each call adds a new slot, so a field repeated in the array gives repeated slots.
    String txAtt = JsonHelper.getString(job, "display");
    AttributeInfo ainfo = ClassTextParser.parseAttribute(txAtt);
    String attName = ainfo.name;
    String attType = ainfo.type;
    String value = ainfo.defaultValue;

    // create the attribute element if absent...
    ModelElement xAtt = owner.getChildByName("Attribute", attName);
    // An existing attribute of the same name is reused and its type left as is; only new
    // attributes get the parsed type.
    if (xAtt == null) {
      xAtt = owner.createChild("Attribute", attName);
      if (attType != null) {
        ((AttributeElement)xAtt).setType(attType);
      }
    }

    // create the slot element...
    SlotElement slot = (SlotElement) container.getModelRepository().create("Slot");
    // defining attribute in the classifier
    slot.setDefiningFeature(xAtt);
    // value specification, containing literal values...
    TextBlockFactory vs = (TextBlockFactory) container.getModelRepository().create("CompositeValueSpecification");
    // The value specification body is the field's value, the text after "=" ("total = 5").
    vs.setBody(value);
    // add the value spec to the slot
    slot.getValues(true).add(vs);

    // add the slot to the instance specification
    container.getSlots(true).addMetaModelElement(slot);

  }

  @Override
  public void accept(Object tx)
  {
    // Raw Consumer: each entry must be a JsonElement holding a JSON object.
    addAttribute((JsonElement) tx);
  }

}
