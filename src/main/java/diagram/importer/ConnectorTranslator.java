/*
 * Base for builders of connector elements. Once the connector's model element and graphic exist,
 * postBuild resolves both endpoint names through the context and attaches the link's source and
 * then its target. A failed endpoint check, or a ClassModel end that the connector rejects, makes
 * postBuild delete the connector and its graphic through connectFallback. Each attach runs with a
 * navigable connector switched to lenient mode, and the mode is restored in a finally block.
 * Subclasses set the flag methods before postBuild runs.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import app.log.ErrorLog;
import app.model.AssociationConnector;
import app.account.validation.ClassModel;
import app.account.validation.ModelElement;
import app.model.ModelConnector;
import app.model.NavigableConnector;
import app.model.ValidatedConnector;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.model.DiagramElement;

public abstract class ConnectorTranslator extends ElementBuilder {
	public String sourceName;
	public String targetName;
	private boolean nested, reversed, ownedByTarget, requiresBoth;
	/**
	 * When order is true the endpoints swap roles: endpoint2 becomes the source and endpoint1 the
	 * target.
	 */
	public ConnectorTranslator(DiagramContext context, JsonObject json, String uid, String endpoint1, String endpoint2, boolean order) {
		super(context, json, uid);
		if(order) {
			this.sourceName = endpoint2;
			this.targetName = endpoint1;
		}
		else {
			this.sourceName = endpoint1;
			this.targetName = endpoint2;
		}
	}
	/**
	 * When set, postBuild makes the target's model element a child of the source's, provided both
	 * ends have model elements.
	 */
	protected void markNested() {
		this.nested = true;
	}
	/**
	 * After both ends are attached, a reversed connector whose two ends are parent and child of
	 * each other is dropped.
	 */
	final public ConnectorTranslator reverse() {
		this.reversed = true;
		return this; // allow chaining
	}
	/**
	 * With this set, postBuild attaches nothing. It drops the connector only when isExisting
	 * holds.
	 */
	final public ConnectorTranslator markOwned() {
		this.ownedByTarget = true;
		return this; // allow chaining
	}
	protected void requireBoth() {
		this.requiresBoth = true;
	}
	/**
	 * Set only when an end's model check rejects the connection. Drops caused by missing endpoints
	 * leave it false.
	 */
	private boolean invalid = false;
	protected boolean isInvalid() {
		return this.invalid;
	}
	/**
	 * Returns null for connectors that are not navigable, so callers must check for null before
	 * calling undo.
	 */
	private Undoable beginConnection(ModelConnector connector) {
		if(connector instanceof NavigableConnector) {
			NavigableConnector nconn = (NavigableConnector)connector;
			boolean old = nconn.isLenient();
			nconn.setLenient(true);
			return new ConnectionUndo(this, nconn, old);
		}
		return null;
	}
	/**
	 * Drops a connector whose ends cannot be attached: its model element and its graphic.
	 */
	protected void connectFallback(ModelConnector connector, DiagramElement link) {
		deleteElements((ModelElement)connector, link);
	}
	protected ElementBuilder findSource(String endpointId) {
		return this.context.findElement(endpointId);
	}
	protected ElementBuilder findTarget(String endpointId) {
		return this.context.findElement(endpointId);
	}
	@Override public void postBuild() {
		super.postBuild();
		ModelConnector connector = (ModelConnector)this.getModelElement();
		ComponentBase link = null;
		if(this.getGraphicNode() instanceof ComponentBase)
			link = (ComponentBase)this.getGraphicNode();
		ElementBuilder sourceElement = this.findSource(this.sourceName);
		ElementBuilder targetElement = this.findTarget(this.targetName);
		// These checks run in this order, and each one ends postBuild. Owned connectors attach
		// nothing. A named endpoint that resolves to no builder drops the connector, while a null
		// or empty name just leaves that end unattached. With requireBoth set, both ends must also
		// have model elements.
		if(this.ownedByTarget) {
			if(super.isExisting()) {
				this.connectFallback(connector, link);
			}
			return;
		}
		else if(	(sourceElement == null && this.sourceName != null && this.sourceName.length() > 0) ||
				(targetElement == null && this.targetName != null && this.targetName.length() > 0)	) {
			// a named endpoint was not found
			this.connectFallback(connector, link);
			return;
		}
		else if(	// both endpoints are required but not both have a model element
				this.requiresBoth &&
				!(	sourceElement != null && sourceElement.getModelElement() != null &&
						targetElement != null && targetElement.getModelElement() != null)
				) {
			this.connectFallback(connector, link);
			return;
		}
		// Nesting happens before the attach checks, so it remains in place even if the connector
		// is dropped later as invalid.
		if(this.nested &&
				sourceElement != null && sourceElement.getModelElement() != null &&
				targetElement != null && targetElement.getModelElement() != null) {
			sourceElement.getModelElement().addChild(targetElement.getModelElement());
		}
		// If the source side rejects the connection, postBuild returns before the target is tried.
		boolean valid = true;
		/*
		 * Endpoints are attached while the connector is switched to lenient mode;
		 * the previous mode is restored afterwards.
		 */
		{
			Undoable undo = this.beginConnection(connector);
			try {
				if(sourceElement != null) {
					if(connector != null && sourceElement.getModelElement() instanceof ClassModel) {
						if(connector instanceof ValidatedConnector) {
							// A refusal is ignored when the source is already the connector's from
							// element.
							if(!((ValidatedConnector)connector).acceptsSource((ClassModel)sourceElement.getModelElement())) {
								if(sourceElement.getModelElement() != connector.getFromModelElement())
									valid = false;
							}
						}
						else if(connector instanceof AssociationConnector) {
							valid = ((AssociationConnector)connector).getFrom().accepts((ClassModel)sourceElement.getModelElement());
						}
						if(!valid) {
							ErrorLog.warn("________________ [invalid connection]"+" rel: "+connector.getModelType()+", from: "+sourceElement.getModelElement().getModelType());
						}
					}
					// The graphic link is attached even after a failed model check. The fallback
					// that follows then removes it together with the connector.
					if(link != null) {
						if(sourceElement.getGraphicNode() instanceof DiagramElement2) {
							link.setSource((DiagramElement2)sourceElement.getGraphicNode());
						}
						else if(sourceElement.getGraphicNode() instanceof ComponentBase) {
							link.setSource((ComponentBase)sourceElement.getGraphicNode());
						}
					}
				}
			}
			finally {
				// Runs even if attaching throws, so a navigable connector never stays in lenient
				// mode.
				if(undo != null)
					undo.undo();
			}
		}
		if(!valid) {
			this.invalid = true;
			this.connectFallback(connector, link);
			return;
		}
		{
			Undoable undo = this.beginConnection(connector);
			try {
				if(targetElement != null) {
					if(connector != null && targetElement.getModelElement() instanceof ClassModel) {
						if(connector instanceof ValidatedConnector) {
							if(!((ValidatedConnector)connector).acceptsTarget((ClassModel)targetElement.getModelElement())) {
								if(targetElement.getModelElement() != connector.getToModelElement())
									valid = false;
							}
						}
						else if(connector instanceof AssociationConnector) {
							valid = ((AssociationConnector)connector).getTo().accepts((ClassModel)targetElement.getModelElement());
						}
						if(!valid) {
							ErrorLog.warn("________________ [invalid connection]"+" rel: "+connector.getModelType()+", to: "+targetElement.getModelElement().getModelType()+"," +
									" from was specified?"+connector.getFromModelElement());
						}
					}
					if(link != null) {
						if(targetElement.getGraphicNode() instanceof DiagramElement2) {
							link.setTarget((DiagramElement2)targetElement.getGraphicNode());
						}
						else if(targetElement.getGraphicNode() instanceof ComponentBase) {
							link.setTarget((ComponentBase)targetElement.getGraphicNode());
						}
					}
				}
			}
			finally {
				if(undo != null)
					undo.undo();
			}
		}
		if(!valid) {
			this.invalid = true;
			this.connectFallback(connector, link);
			return;
		}
		// Any exception raised by this parent check is only logged. In that case the connector is
		// kept.
		if(this.reversed) {
			try {
				ModelConnector im_conn = (ModelConnector)this.getModelElement();
				if(im_conn.getFromModelElement() != null && im_conn.getToModelElement() != null) {
					if(	im_conn.getFromModelElement() == im_conn.getToModelElement().getParent() ||
							im_conn.getToModelElement() == im_conn.getFromModelElement().getParent()) {
						this.connectFallback(im_conn, this.getGraphicNode());
					}
				}
			}
			catch(Exception ex) { ErrorLog.error(ex); }
		}
	}
}
