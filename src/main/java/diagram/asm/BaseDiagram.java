/*
 * Holds what every diagram import shares: the project model, one diagram's JSON, the diagram type
 * and the parent component. build runs an ImportTask over this importer, the target diagram, the
 * element map and the callback; subclasses supply populateDiagram and can close it with
 * finishDiagram, which lays out, commits and displays. The diagram field is set only by
 * getOrCreateDiagram or adoptNewDiagram, and getDiagram-based steps such as createLayoutOptions
 * and finishDiagram need it set first.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import app.diagram.DiagramFactory;
import app.diagram.DiagramModel;
import app.diagram.parse.JsonHelper;
import diagram.data.DataModel;

/**
 * Imports one diagram's JSON into the project: into a given diagram, or into a new one of its
 * type named by the JSON's "title".
 */
public abstract class BaseDiagram {
	protected final DataModel model;
	protected final JsonObject diagramData;
	protected final String diagramType;
	protected final Component parentComponent;
	/** Imports into one project take turns on this lock. */
	protected final Object context;
	/** The project's diagram manager. */
	protected final DiagramFactory editor;
	private DiagramModel diagram;
	/**
	 * Stays false when the caller passes a diagram in; only adoptNewDiagram sets it.
	 */
	private boolean created = false;
	protected BaseDiagram(DataModel model, JsonObject diagramData, String diagramType, Component parentComponent) {
		this.model = model;
		this.diagramData = diagramData;
		this.diagramType = diagramType;
		this.parentComponent = parentComponent;
		// Set to the DataModel object itself, so importers built on the same model share one
		// monitor.
		this.context = model;
		this.editor = model.getDiagramFactory();
	}
	/** Imports now, on the calling thread; a null diagram means a new one. */
	public void build(DiagramModel diagram, ElementMap elementMap, LayoutCallback callback) {
		new ImportTask(this, diagram, elementMap, callback).run();
	}
	/** Without JSON there is nothing to import. */
	protected boolean shouldLayout() {
		return this.diagramData != null;
	}
	protected DiagramModel getOrCreateDiagram(DiagramModel diagram, ElementMap elementMap) {
		// A given diagram is used as is and leaves created false, so isCreated tells a reused
		// diagram from a new one.
		if (diagram != null) {
			this.diagram = diagram;
			return diagram;
		}
		// Without a "title" the diagram type doubles as the name, e.g. a title-less breakdown
		// structure is named from "BreakdownStructure" before qualifyName.
		String name = JsonHelper.getString(this.diagramData, "title", this.diagramType);
		adoptNewDiagram(this.editor.createDocument(this.diagramType, this.editor.qualifyName(this.diagramType, name), false, false));
		return this.diagram;
	}
	/** Takes a diagram made by this import as the one to fill. */
	protected void adoptNewDiagram(DiagramModel diagram) {
		this.diagram = diagram;
		this.created = true;
	}
	public DiagramModel getDiagram() {
		return this.diagram;
	}
	/** Whether the diagram was made by this import. */
	protected boolean isCreated() {
		return this.created;
	}
	protected abstract void populateDiagram(DiagramContext context);
	/**
	 * Builds a new job on every call; subclasses change the layout by overriding this, and
	 * layoutDiagram runs whatever it returns.
	 */
	protected LayoutJob createLayoutOptions() {
		return new LayoutJob(getDiagram());
	}
	protected void layoutDiagram() {
		createLayoutOptions().run();
	}
	/** Lays the diagram out unless its layout was turned off, then shows it. */
	protected void finishDiagram() {
		// getDiagram must be non-null here, so a diagram has to be obtained or adopted before this
		// is called.
		if (getDiagram().isLayoutEnabled())
			layoutDiagram();
		// Commit runs in both branches, after any layout and before the diagram is handed to
		// display.
		getDiagram().commitChanges();
		this.editor.display(getDiagram());
	}
}
