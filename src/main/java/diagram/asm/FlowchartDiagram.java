/*
 * Imports a flowchart by normalising each node's shape name to one canonical shape and mapping
 * that shape to a Flowchart type key, while getType always answers FlowchartFlowline.
 * populateDiagram registers one factory per key and hands the map to the base populate, so the
 * strings returned by resolveType and getType must appear as keys there. The text shape is the one
 * case sent to a factory from this package, FlowchartTextNodeFactory, which makes a TextBox.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.LinkElementFactory;
import diagram.importer.SimpleElementFactory;
import app.diagram.parse.JsonHelper;
import app.log.ErrorLog;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

/**
 * A diagram populator for flowcharts.
 *
 */
public class FlowchartDiagram extends DiagramPopulator
{
	public FlowchartDiagram(DataModel model, JsonObject inDiagram, Component parent)
	{
		super(model, inDiagram, "Flowchart", parent);
	}

	@Override
	protected String resolveType(JsonObject element, DiagramContext diagram, ElementBuilder parent)
	{
		// Canonical names and their aliases are listed together; rep then folds each alias onto
		// its canonical name.
		final String shapeName = ElementBuilder.findMatchingShapeName(element, new String[]{ 
			"rect", "square", "round", "diamond", "stadium", "doublecircle", "dbl-circ", "dbl_circ", "subproc", "subroutine", 
			"doc", "document", "docs", "documents", "manual-input", "manual_input", "hex", "hexagon", 
			"lean-r", "lean-right", "lean-left", "lean-l", "lean_r", "lean_right", "lean_left", "lean_l", 
			"cyl", "cylinder", "lin-cyl", "lin_cyl", "das", "win-pane", "win_pane", 
			"paper-tape", "paper_tape", "trap-t", "trape-t", "inv-trapezoid", "trap_t", "trape_t", "inv_trapezoid", 
			"delay", "datastore", "curv-trap", "curv_trap", "circle",
		"text" });
		
		// maps shape aliases to their canonical names
		final Map<String, String> rep = new HashMap<>();
		
		// Square and round boxes both become rect and so FlowchartProcess; the three double-circle
		// spellings become stadium and so FlowchartTerminator.
		rep.put("square", "rect");
		rep.put("round", "rect");
		rep.put("doublecircle", "stadium");
		rep.put("dbl-circ", "stadium");
		rep.put("dbl_circ", "stadium");
		
		rep.put("subroutine", "subproc");
		
		rep.put("document", "doc");
		rep.put("documents", "docs");
		rep.put("manual_input", "manual-input");
		
		rep.put("hexagon", "hex");
		
		// All eight lean spellings collapse to lean-r and so resolve to FlowchartData.
		rep.put("lean-right", "lean-r");
		rep.put("lean-left", "lean-r");
		rep.put("lean-l", "lean-r");
		rep.put("lean_r", "lean-r");
		rep.put("lean_right", "lean-r");
		rep.put("lean_left", "lean-r");
		rep.put("lean_l", "lean-r");
		
		// Cylinder and both lin-cyl spellings fold into cyl, so they import as FlowchartDatabase.
		rep.put("cylinder", "cyl");
		rep.put("lin-cyl", "cyl");
		rep.put("lin_cyl", "cyl");
		
		rep.put("win_pane", "win-pane");
		rep.put("paper_tape", "paper-tape");
		// Five trapezoid spellings fold into trap-t, giving FlowchartManualOperation.
		rep.put("inv-trapezoid", "trap-t");
		rep.put("trap_t", "trap-t");
		rep.put("trape-t", "trap-t");
		rep.put("trape_t", "trap-t");
		rep.put("inv_trapezoid", "trap-t");
		rep.put("curv_trap", "curv-trap");
		
		// Names with no alias entry, including the canonical ones, give null here and pass through
		// unchanged. HashMap also answers null for a null key, so a null shape name falls through
		// every check below. For example, dbl_circ becomes stadium and then FlowchartTerminator,
		// while diamond stays diamond and becomes FlowchartDecision.
		final String newType = rep.get(shapeName);
		String a = newType == null ? shapeName : newType;
		
		if ("rect".equals(a))
			return "FlowchartProcess";
		if ("diamond".equals(a))
			return "FlowchartDecision";		
		if ("stadium".equals(a))
			return "FlowchartTerminator";
		if ("subproc".equals(a))
			return "FlowchartPredefinedProcess";
		if ("doc".equals(a))
			return "FlowchartDocument";
		if ("docs".equals(a))
			return "FlowchartMultipleDocuments";
		if ("manual-input".equals(a))
			return "FlowchartManualInput";
		if ("hex".equals(a))
			return "FlowchartPreparation";
		if ("lean-r".equals(a))
			return "FlowchartData";
		if ("cyl".equals(a))
			return "FlowchartDatabase";
		if ("das".equals(a))
			return "FlowchartHardDisk";
		if ("win-pane".equals(a))
			return "FlowchartInternalStorage";
		if ("paper-tape".equals(a))
			return "FlowchartPaperTape";
		if ("trap-t".equals(a))
			return "FlowchartManualOperation";
		if ("delay".equals(a))
			return "FlowchartDelay";
		if ("datastore".equals(a))
			return "FlowchartStoredData";
		if ("curv-trap".equals(a))
			return "FlowchartDisplay";
		if ("circle".equals(a))
			return "FlowchartStart";
		
		// The text shape maps to the key _text, which populateDiagram binds to
		// FlowchartTextNodeFactory.
		if ("text".equals(a))
			return "_text";

		// Logs the first symbol name, if any, so unmatched shapes can be traced, then lets the base
		// class resolve the type.
		final String[] names = JsonHelper.getStringArrayAt(element, new String[]{ "uSymbol", "sNames" });
		// An empty sNames array skips the log, but the base resolution still runs.
		if (names.length > 0)
			ErrorLog.log("___ non-supported node name: " + names[0]);
		
		return super.resolveType(element, diagram, parent);
	}

	/**
	 * Answers FlowchartFlowline regardless of the element, matching the LinkElementFactory key
	 * registered in populateDiagram.
	 */
	@Override
	protected String getType(JsonObject element, DiagramContext diagram)
	{
		return "FlowchartFlowline";
	}

	@Override
	protected void populateDiagram(DiagramContext diagram)
	{
		// Keys are the type strings produced by resolveType and getType; a string returned there
		// with no entry here finds no factory in this map.
		Map factories = new HashMap<>();
		
		factories.put("FlowchartProcess", new SimpleElementFactory(diagram, "FlowchartProcess", "FlowchartProcess"));
		factories.put("FlowchartDecision", new SimpleElementFactory(diagram, "FlowchartDecision", "FlowchartDecision"));
		factories.put("FlowchartTerminator", new SimpleElementFactory(diagram, "FlowchartTerminator", "FlowchartTerminator"));
		factories.put("FlowchartPredefinedProcess", new SimpleElementFactory(diagram, "FlowchartPredefinedProcess", "FlowchartPredefinedProcess"));
		factories.put("FlowchartDocument", new SimpleElementFactory(diagram, "FlowchartDocument", "FlowchartDocument"));
		factories.put("FlowchartMultipleDocuments", new SimpleElementFactory(diagram, "FlowchartMultipleDocuments", "FlowchartMultipleDocuments"));
		factories.put("FlowchartManualInput", new SimpleElementFactory(diagram, "FlowchartManualInput", "FlowchartManualInput"));
		factories.put("FlowchartPreparation", new SimpleElementFactory(diagram, "FlowchartPreparation", "FlowchartPreparation"));
		factories.put("FlowchartData", new SimpleElementFactory(diagram, "FlowchartData", "FlowchartData"));
		factories.put("FlowchartDatabase", new SimpleElementFactory(diagram, "FlowchartDatabase", "FlowchartDatabase"));
		factories.put("FlowchartHardDisk", new SimpleElementFactory(diagram, "FlowchartHardDisk", "FlowchartHardDisk"));
		factories.put("FlowchartInternalStorage", new SimpleElementFactory(diagram, "FlowchartInternalStorage", "FlowchartInternalStorage"));
		factories.put("FlowchartPaperTape", new SimpleElementFactory(diagram, "FlowchartPaperTape", "FlowchartPaperTape"));
		factories.put("FlowchartManualOperation", new SimpleElementFactory(diagram, "FlowchartManualOperation", "FlowchartManualOperation"));
		factories.put("FlowchartDelay", new SimpleElementFactory(diagram, "FlowchartDelay", "FlowchartDelay"));
		factories.put("FlowchartStoredData", new SimpleElementFactory(diagram, "FlowchartStoredData", "FlowchartStoredData"));
		// No branch of resolveType in this class returns FlowchartMerge, FlowchartOnPageReference,
		// FlowchartOr, FlowchartSummingJunction or FlowchartOffPageLink.
		factories.put("FlowchartMerge", new SimpleElementFactory(diagram, "FlowchartMerge", "FlowchartMerge"));
		factories.put("FlowchartOnPageReference", new SimpleElementFactory(diagram, "FlowchartOnPageReference", "FlowchartOnPageReference"));
		factories.put("FlowchartOr", new SimpleElementFactory(diagram, "FlowchartOr", "FlowchartOr"));
		factories.put("FlowchartSummingJunction", new SimpleElementFactory(diagram, "FlowchartSummingJunction", "FlowchartSummingJunction"));
		factories.put("FlowchartDisplay", new SimpleElementFactory(diagram, "FlowchartDisplay", "FlowchartDisplay"));
		factories.put("FlowchartOffPageLink", new SimpleElementFactory(diagram, "FlowchartOffPageLink", "FlowchartOffPageLink"));
		// Unlike the other node entries, the last argument differs from the key: the circle shape
		// is keyed FlowchartStart but passes FlowchartStartCircle.
		factories.put("FlowchartStart", new SimpleElementFactory(diagram, "FlowchartStart", "FlowchartStartCircle"));
		factories.put("FlowchartFlowline", new LinkElementFactory(diagram, "FlowchartFlowline", "FlowchartFlowline"));
		
		// Passes both this populator and the context; the factory stores the populator in its
		// diagram field.
		factories.put("_text", new FlowchartTextNodeFactory(this, diagram));
		
		// The base populate receives the finished map, so every factory must be registered before
		// this call.
		super.populate(diagram, factories);
	}
}
