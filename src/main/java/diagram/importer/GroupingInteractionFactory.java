/*
 * Turns the start, else and end entries of grouping blocks into nested combined fragments and
 * their operands, using a stack of open fragments. A start entry creates a fragment, adds it to
 * the context and pushes it; else and end entries first close the open operand at the current id.
 * Each entry whose groupingType is not END then yields an operand builder bound to the top
 * fragment and recorded in the registry. An END entry pops the fragment and produces no builder.
 * Entries must arrive in document order for the stack to match the nesting.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.Stack;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramContext;
import diagram.asm.InteractionIdGenerator;
import diagram.asm.InteractionRegistry;

public class GroupingInteractionFactory extends ElementConsumer
{
	public GroupingInteractionFactory(DiagramContext context, InteractionIdGenerator idGenerator, InteractionRegistry registry)
	{
		super(context);
		this.idGenerator = idGenerator;
		this.registry = registry;
	}

	private final InteractionIdGenerator idGenerator;
	private final InteractionRegistry registry;

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		// Each entry takes a fresh id first, so the positions read through current() below belong
		// to this entry.
		this.idGenerator.next();
		CombinedFragmentElement fragment = null;
		if ("groupingStart".equals(JsonHelper.getString(json, "type")))
		{
			// form a uid for the fragment
			String displayText1 = null;
			String uid = this.idGenerator.combinedFragmentId();

			// the title carries the fragment operator
			String operator = JsonHelper.getString(json, "title");

			// The enclosing fragment is read before the push, and the new fragment is nested under
			// that parent's most recent operand.
			CombinedFragmentElement parent = (this.groupStack.size() == 0) ? null : this.groupStack.peek();
			JsonObject json2 = new JsonObject();
			json2.addProperty("uid", uid);
			json2.addProperty("operator", operator);
			// The title is passed on as the operator; CombinedFragmentElement resolves it to an
			// operator kind when it builds.
			fragment = new CombinedFragmentElement(context, json2, uid);
			context.addElement(fragment);
			this.groupStack.push(fragment);
			if (parent != null)
				fragment.setParent(parent.getLastChild());

			// the first operand is labelled with the comment
			displayText1 = JsonHelper.getString(json, "comment");
			// The entry's own JSON is changed in place, before the operand below is built from it.
			json.addProperty("display", displayText1);
		} else
		{
			// close the current operand at this position
			fragment = this.groupStack.peek();
			// Needs at least one operand in the fragment; the position is the id taken at the top
			// of this call.
			fragment.getLastChild().setPosition(this.idGenerator.current());
			String displayText = JsonHelper.getString(json, "title");
			json.addProperty("display", displayText);
		}
		// The caller gets null for an END entry, so it receives no builder for it.
		if ("END".equals(JsonHelper.getString(json, "groupingType")))
		{
			// pop the current fragment off the stack
			fragment = this.groupStack.pop();
			return null;
		} else
		{
			InteractionOperandBuilder operand = new InteractionOperandBuilder(context, json, this.groupStack.peek(), this.idGenerator.current());
			this.registry.addCombinedFragment(operand);
			// Advances once more after the operand, so the next entry's first next() lands past
			// the operand's id.
			this.idGenerator.next();
			return operand;
		}
	}

	/**
	 * Open fragments with the innermost on top; the stack belongs to this factory instance, so one
	 * factory must see all the groupings of a diagram.
	 */
	private final Stack<CombinedFragmentElement> groupStack = new Stack<CombinedFragmentElement>();
}
