/*
 * Applies one requirement body field per call. The parsed name decides where the quote-stripped
 * value goes: "Id" sets the requirement id, "Text" sets the documentation, and any other name
 * becomes a tagged value under that name.
 */
package diagram.importer;

import com.google.gson.JsonElement;

import java.util.function.Consumer;

import app.model.RequirementElement;
import app.diagram.parse.AttributeInfo;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;

class RequirementFieldConsumer implements Consumer {
    final RequirementElement requirement;
    final RequirementTranslator owner;

    RequirementFieldConsumer(RequirementTranslator owner, RequirementElement requirement) {
        this.owner = owner;
        this.requirement = requirement;
    }

    public void applyField(JsonElement el) {
        // A missing display reads as "". The value is the text after "=" ("Id = \"R1\""), and
        // lines without one are skipped.
        AttributeInfo attr = ClassTextParser.parseAttribute(JsonHelper.getString(el.getAsJsonObject(), "display", ""));
        if(attr.defaultValue != null) {
            // Names are compared case-sensitively, so a field named "id" becomes a tagged value
            // rather than the requirement id.
            if("Id".equals(attr.name)) {
                this.requirement.setRequirementId(RequirementTranslator.stripQuotes(attr.defaultValue));
            }
            else if("Text".equals(attr.name)) {
                ElementBuilder.setDocumentation(this.requirement, RequirementTranslator.stripQuotes(attr.defaultValue));
            }
            else {
                ElementBuilder.setTaggedValue(this.requirement, attr.name, RequirementTranslator.stripQuotes(attr.defaultValue));
            }
        }
    }
    @Override public void accept(Object t) {
        applyField((JsonElement)t);
    }
}
