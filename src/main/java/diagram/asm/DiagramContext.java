/*
 * Holds the state of one import. Builders are registered with addElement and looked up by uid with
 * findElement, while links are typed and resolved; finished results are registered with addEntry
 * and found by model element name. finishLayout must come last, after every element and link has
 * been added.
 */
package diagram.asm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.diagram.DiagramModel;
import diagram.importer.ElementBuilder;

/**
 * One import into one diagram: its builders in the order they were added, found by uid, and
 * the results registered by the name of their model element.
 */
public class DiagramContext {
	public final DiagramModel model;
	public final ElementMap elementMap;
	public final List<ElementBuilder> elements = new ArrayList<>();
	/**
	 * Index by uid over the elements list; it keeps only the last builder for each uid.
	 */
	private final Map<String, ElementBuilder> builders = new HashMap<>();
	/**
	 * Keyed by model element name, so two results with the same name keep only the later one.
	 */
	private final Map<String, BuildResult> entries = new HashMap<>();
	public DiagramContext(DiagramModel model, ElementMap elementMap) {
		this.model = model;
		this.elementMap = elementMap;
	}
	/** A later builder with the same uid is the one found by that uid. */
	public void addElement(ElementBuilder builder) {
		this.elements.add(builder);
		// A builder with a null uid is still listed, linked and built, but findElement can never
		// return it.
		if (builder.uid != null)
			this.builders.put(builder.uid, builder);
	}
	public void addBuilder(ElementBuilder builder) {
		addElement(builder);
	}
	/** The builder of the uid, or null when the uid is null or names none. */
	public ElementBuilder findElement(String uid) {
		return uid == null ? null : this.builders.get(uid);
	}
	public ElementBuilder getBuilder(String uid) {
		return findElement(uid);
	}
	/** Results without a model element are not registered. */
	public void addEntry(BuildResult result) {
		if (result.modelElement != null)
			this.entries.put(result.modelElement.getName(), result);
	}
	public BuildResult findEntry(String name) {
		return this.entries.get(name);
	}
	/**
	 * Links, builds and post-builds every builder, each step over all builders before the next.
	 * Builders added while links are resolved link themselves, so only those present at the start
	 * are linked here; all are built.
	 */
	public void finishLayout() {
		// Looping over a copy lets resolveLinks add builders, as DiagramBuilder.connect does,
		// without a ConcurrentModificationException.
		for (ElementBuilder builder : new ArrayList<>(this.elements))
			builder.resolveLinks();
		// The copy is taken after linking, so builders added during linking are built and
		// post-built; any added during build are not.
		List<ElementBuilder> all = new ArrayList<>(this.elements);
		for (ElementBuilder builder : all)
			builder.build();
		// Post-building starts only after every builder is built, so it can read every graphic.
		// For example, TimingFrame reads its lifelines' bounds.
		for (ElementBuilder builder : all)
			builder.postBuild();
	}
}
