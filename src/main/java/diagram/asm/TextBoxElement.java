/*
 * Builds a text box for a flowchart text shape by filling the base result's shape with the joined
 * display text, once as plain text and once wrapped in an HTML body.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.SimpleElement;
import diagram.shapes.TextElement;

class TextBoxElement extends SimpleElement
{
	final FlowchartTextNodeFactory		factory;

	TextBoxElement(FlowchartTextNodeFactory factory, DiagramContext context, JsonObject entry, String initialStereotype, 
		String toolName, String propertyPrefix)
	{
		super(context, entry, initialStereotype, toolName, propertyPrefix);
		this.factory = factory;
	}

	@Override
	protected BuildResult createResult()
	{
		BuildResult result = super.createResult();

		// The cast requires the TextBox tool to produce a TextElement; any other shape throws
		// ClassCastException.
		TextElement textNode = (TextElement)result.shape;
		String text = super.buildDisplay().joinLines(false).text;
		textNode.setText(text);
		textNode.setHtml("<html><body>" + text + "</body></html>");

		return result;
	}
}
