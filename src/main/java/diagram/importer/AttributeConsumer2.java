/*
 * Parses one class-body field entry per call and adds it to the block as an "Attribute" child.
 * Visibility, type name, default value and multiplicity are copied only when the parser found
 * them. Each type name is also recorded in the owning BlockTranslator's attributeNames map, so
 * that its postBuild can later swap the text for a model element with that name.
 */
package diagram.importer;

import com.google.gson.JsonElement;

import java.util.function.Consumer;

import app.account.validation.AttributeElement;
import app.account.validation.BlockNode;
import app.diagram.parse.AttributeInfo;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;

class AttributeConsumer2 implements Consumer {

    final BlockNode block;
    final BlockTranslator owner;

    AttributeConsumer2(BlockTranslator owner, BlockNode block) {
        this.owner = owner;
        this.block = block;
    }
    public void addAttribute(JsonElement el) {
        AttributeInfo attr = ClassTextParser.parseAttribute(JsonHelper.getString(el.getAsJsonObject(), "display"));
        AttributeElement at = (AttributeElement)this.block.createChild("Attribute", attr.name);
        if(attr.visibility != null) {
            at.setVisibility(attr.visibility);
        }
        if(attr.type != null) {
            at.setTypeName(attr.type);
            // Recorded so that BlockTranslator.postBuild can set the real type element once all
            // entries exist.
            this.owner.attributeNames.put(at, attr.type);
        }
        if(attr.defaultValue != null) {
            at.setDefaultValue(attr.defaultValue);
        }
        if(attr.multiplicity != null) {
            at.setMultiplicity(attr.multiplicity);
        }
    }
    @Override
    public void accept(Object t) {
        addAttribute((JsonElement)t);
    }
}
