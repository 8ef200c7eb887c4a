/*
 * Builds one CRC card. After the base result is made, each remaining line of the raw body becomes
 * a Responsibility child, in the order the lines appear.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;
import diagram.importer.SimpleElement;

/**
 * A CRC card: each line of its body ("bodier.rawBody") is a responsibility, apart from the
 * separator lines ("--", "==", "..").
 */
class CrcCardElement extends SimpleElement {
	final CrcCardFactory owner;
	CrcCardElement(CrcCardFactory owner, DiagramContext context, JsonObject json) {
		super(context, json, "CRCCard", "CRCCard", null);
		this.owner = owner;
	}
	@Override protected BuildResult createResult() {
		BuildResult result = super.createResult();
		ModelElement card = result.modelElement;
		JsonObject bodier = JsonHelper.getObject(this.json, "bodier");
		if (bodier != null) {
			for (String line : JsonHelper.getStringArray(bodier, "rawBody")) {
				String text = line.trim();
				// Lines are trimmed first, so blank lines give nothing and indented separators are
				// dropped too. Only the start of a line is tested: "  -- " and "--note" are
				// skipped, while "Knows price" becomes a Responsibility.
				if (text.length() > 0 && !text.matches("(--|==|\\.\\.).*"))
					card.createChild("Responsibility", text);
			}
		}
		return result;
	}
}
