/*
 * Base for handlers that build a relationship between two ends named by handler ids. connect
 * resolves both ids through the workspace, checks each end against the relationship's model rules,
 * and attaches the ends to the diagram element, or discards the relationship. Flags set before
 * connect change this path. ownerOnly only discards redundant relationships, strictCheck requires
 * both ends to have model elements, nested adds the target as a child of the source, and reattach
 * discards a relationship whose ends are parent and child. Each end is checked while the
 * relationship is suspended, and the flag is restored in a finally block.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.log.ErrorLog;
import app.model.SuspendableElement;
import app.model.RoleRelationship;
import app.account.validation.ClassModel;
import app.model.ModelConnector;
import app.model.ConstrainedRelationship;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;

public abstract class RelationshipHandler extends ElementHandler
{
	/**
	 * The first constructor reads these from JSON "from" and "to"; if either member is missing,
	 * Gson returns null and getAsString throws a NullPointerException.
	 */
	public String source;
	public String target;

	private boolean nested;
	private boolean reattach;
	private boolean ownerOnly;
	private boolean strictCheck;

	public RelationshipHandler(ActivityDiagramWorkspace builder, JsonObject obj, String id)
	{
		this(builder, obj, id,
			obj.get("from").getAsString(), obj.get("to").getAsString());
	}

	public RelationshipHandler(ActivityDiagramWorkspace builder, JsonObject obj,
		String id, String source, String target)
	{
		super(builder, obj, id);
		this.source = source;
		this.target = target;
	}

	protected void markNested()
	{
		nested = true;
	}

	/**
	 * Returns this so the flag can be chained onto construction.
	 */
	public final RelationshipHandler withReattach()
	{
		reattach = true;
		return this;
	}

	public final RelationshipHandler withOwnerOnly()
	{
		ownerOnly = true;
		return this;
	}

	protected void markStrict()
	{
		strictCheck = true;
	}

	/**
	 * Set when an end fails its acceptance check, just before the relationship is discarded;
	 * subclasses read it through isInvalid.
	 */
	private boolean invalid = false;

	protected boolean isInvalid()
	{
		return invalid;
	}

	/**
	 * Forces the suspended flag on and returns a restorer holding the previous value. It returns
	 * null when rel is not suspendable, including when rel is null, since instanceof is false for
	 * null.
	 */
	private Restorer beginSuspend(ModelConnector rel)
	{
		if (rel instanceof SuspendableElement)
		{
			SuspendableElement suspendable = (SuspendableElement)rel;
			boolean wasSuspended = suspendable.isSuspended();
			suspendable.setSuspended(true);
			return new FlagRestorer(this, suspendable, wasSuspended);
		}
		return null;
	}

	@Override
	public void connect()
	{
		super.connect();

		final ModelConnector rel = (ModelConnector)getModelElement();
		final ComponentBase relElem = getDiagramElement() instanceof ComponentBase ? 
			(ComponentBase)getDiagramElement() : null;

		ElementHandler fromHandler = workspace.getHandler(source);
		ElementHandler toHandler = workspace.getHandler(target);

		// ownerOnly skips all end resolution: a redundant relationship is discarded, and any other
		// one is kept without its ends being attached.
		if (ownerOnly)
		{
			if (super.isRedundant())
			{
				discard(rel, relElem);
			}
			return;
		}

		// an end that names an id without a handler cannot be resolved
		if (((fromHandler == null && source != null && source.length() > 0)
			|| (toHandler == null && target != null && target.length() > 0)))
		{
			discard(rel, relElem);
			return;
		}

		// Proceeds when both ends have model elements, or whenever strictCheck is off. For
		// example, with strict off and a from handler lacking a model element, ends are still
		// attached; with strict on, the else branch discards. Null or empty ids pass the check
		// above with a null handler and are simply not attached.
		if ((fromHandler != null && fromHandler.getModelElement() != null
			&& toHandler != null && toHandler.getModelElement() != null) || !strictCheck)
		{
			if (nested && fromHandler != null && fromHandler.getModelElement() != null
				&& toHandler != null && toHandler.getModelElement() != null)
			{
				// This runs before either end is checked, so it does not depend on the checks
				// below.
				fromHandler.getModelElement().addChild(toHandler.getModelElement());
			}

			boolean ok = true;

			// the relationship stays suspended while each end is checked and attached
			Restorer restorer = beginSuspend(rel);
			try {
				if (fromHandler != null)
				{
					// The model check runs only when rel exists and the end is a ClassModel; for
					// other ends, or for relationship types that are neither constrained nor
					// role-based, ok stays true.
					if (rel != null && fromHandler.getModelElement() instanceof ClassModel)
					{
						if (rel instanceof ConstrainedRelationship)
						{
							// A constrained relationship accepts the end if canConnectFrom allows
							// it, or if the end already is its from element.
							ok = ((ConstrainedRelationship)rel).canConnectFrom(
								(ClassModel)fromHandler.getModelElement())
								|| fromHandler.getModelElement() == rel.getFromModelElement();
						}
						else if (rel instanceof RoleRelationship)
						{
							ok = ((RoleRelationship)rel).getFrom()
								.accepts((ClassModel)fromHandler.getModelElement());
						}
			
						if (!ok)
						{
							ErrorLog.warn("________________ [invalid connection]" +
								" rel: " + rel.getModelType() +
								", from: " + fromHandler.getModelElement().getModelType());
						}
					}

					// Node ends attach as source node and edge ends as source edge; any other
					// diagram element leaves the source unset.
					if (relElem != null)
					{
						if (fromHandler.getDiagramElement() instanceof DiagramElement2)
						{
							relElem.setSourceNode(
								(DiagramElement2)fromHandler.getDiagramElement());
						}
						else if (fromHandler.getDiagramElement() instanceof ComponentBase)
						{
							relElem.setSourceEdge(
								(ComponentBase)fromHandler.getDiagramElement());
						}
					}
				}
			} finally {
				// Restores the flag even if the check or the attachment throws.
				if (restorer != null) restorer.restore();
			}

			// A rejected from end stops here, so the to end is never checked or attached.
			if (!ok)
			{
				invalid = true;
				discard(rel, relElem);
				return;
			}

			// A new suspension covers the target end, because the first one was already restored.
			restorer = beginSuspend(rel);
			try {
				if (toHandler != null)
				{
					if (rel != null && toHandler.getModelElement() instanceof ClassModel)
					{
						if (rel instanceof ConstrainedRelationship)
						{
							ok = ((ConstrainedRelationship)rel).canConnectTo(
								(ClassModel)toHandler.getModelElement())
								|| toHandler.getModelElement() == rel.getToModelElement();
						}
						else if (rel instanceof RoleRelationship)
						{
							ok = ((RoleRelationship)rel).getTo()
								.accepts((ClassModel)toHandler.getModelElement());
						}
			
						if (!ok)
						{
							ErrorLog.warn("________________ [invalid connection]" +
								" rel: " + rel.getModelType() + 
								", to: " + toHandler.getModelElement().getModelType() +
								", from was specified?" + rel.getFromModelElement());
						}
					}

					if (relElem != null)
					{
						if (toHandler.getDiagramElement() instanceof DiagramElement2)
						{
							relElem.setTargetNode(
								(DiagramElement2)toHandler.getDiagramElement());
						}
						else if (toHandler.getDiagramElement() instanceof ComponentBase)
						{
							relElem.setTargetEdge(
								(ComponentBase)toHandler.getDiagramElement());
						}
					}
				}
			} finally {
				if (restorer != null) restorer.restore();
			}

			if (!ok)
			{
				invalid = true;
				discard(rel, relElem);
				return;
			}

			// Discards a relationship when one end is the direct parent of the other; for example,
			// a block A whose child is B gives A→B discarded. Exceptions here are logged rather
			// than thrown.
			if (reattach)
			{
				try
				{
					ModelConnector crel = (ModelConnector)getModelElement();
					if (crel.getFromModelElement() != null
						&& crel.getToModelElement() != null
						&& (crel.getFromModelElement() == 
							crel.getToModelElement().getParent()
						|| crel.getToModelElement() == 
							crel.getFromModelElement().getParent()))
					{
						discard(crel, getDiagramElement());
					}
				}
				catch (Exception e)
				{
					ErrorLog.error(e);
				}
			}
		}
		else
		{
			// Reached only with strictCheck on and an end missing a handler or model element.
			discard(rel, relElem);
		}
	}
}
