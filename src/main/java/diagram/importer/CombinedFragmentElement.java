/*
 * Builds a combined fragment from a small JSON holding a uid and an operator, and keeps the
 * ordered list of operand builders nested inside it. createResult lets SimpleElement build the
 * model and view first. It then sets the operator when the name resolves to a kind and turns
 * auto-size off on the view.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.model.CombinedFragmentModel;
import app.model.InteractionOperatorKind;
import app.diagram.parse.JsonHelper;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.diagram.DiagramElement2;

public class CombinedFragmentElement extends SimpleElement
{
	public CombinedFragmentElement(DiagramContext context, JsonObject json, String uid)
	{
		super(context, json, "CombinedFragment", "CombinedFragment", null);
	}

	/**
	 * Operands in the order they were added; GroupingInteractionFactory treats the last one as the
	 * operand that is still open.
	 */
	private ArrayList<InteractionOperandBuilder> children = new ArrayList<InteractionOperandBuilder>();

	public void addChild(InteractionOperandBuilder child)
	{
		this.children.add(child);
	}

	/**
	 * Throws IndexOutOfBoundsException if no operand has been added yet.
	 */
	public InteractionOperandBuilder getLastChild()
	{
		return this.children.get(this.children.size() - 1);
	}

	public InteractionOperandBuilder[] getChildren()
	{
		// Returns a new array, so changing the array does not change the list.
		return this.children.toArray(new InteractionOperandBuilder[this.children.size()]);
	}

	@Override
	protected BuildResult createResult()
	{
		BuildResult result = super.createResult();
		CombinedFragmentModel fragment = (CombinedFragmentModel)result.model;
		DiagramElement2 fragmentView = (DiagramElement2)result.view;

		// set the fragment operator
		String operator = JsonHelper.getString(this.json, "operator", "");
		// A title that names no operator gives GROUP.
		InteractionOperatorKind operatorType = InteractionOperatorKind.fromName(operator);
		// When fromName returns null, the model keeps whatever operator it was created with.
		if (operatorType != null)
			fragment.setOperator(operatorType);

		fragmentView.setAutoSize(false);

		return result;
	}
}
