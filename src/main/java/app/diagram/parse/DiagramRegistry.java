/*
 * Holds one handler object per diagram type name and renders a JSON model by looking up the name
 * stored in it. The constructor fills the map once, and getDiagramTypes, isSupported and render
 * only read it afterwards. A render reads the type through JsonHelper, asks the matching handler
 * for a diagram made from the project data, the model and the parent component, and builds that
 * diagram into a fresh element map. An unknown or absent type is logged together with the model,
 * and nothing is built.
 */
package app.diagram.parse;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import alvotor.diagram.AlvoTorDiagram;
import alvotor.diagram.AlvoTorNextDiagram;
import diagram.asm.BlockDefinitionDiagramFactory;
import diagram.asm.BreakdownStructureDiagramFactory;
import diagram.asm.C4DiagramFactory;
import diagram.asm.CrcCardDiagramFactory;
import diagram.asm.ChenErdDiagramFactory;
import diagram.asm.ClassDiagramFactory;
import diagram.asm.CommunicationDiagramFactory;
import diagram.asm.ComponentDiagramProvider;
import diagram.asm.CompositeStructureDiagramProvider;
import diagram.asm.DfdNotation;
import diagram.asm.DfdDiagramProvider;
import diagram.asm.DeploymentDiagramProvider;
import diagram.asm.ERDiagramProvider;
import diagram.asm.FishboneDiagramProvider;
import diagram.asm.FlowchartDiagramFactory;
import diagram.asm.InternalBlockDiagramFactory;
import diagram.asm.MindMapDiagramFactory;
import diagram.asm.ObjectDiagramFactory;
import diagram.asm.OrganizationChartFactory;
import diagram.asm.PackageDiagramFactory;
import diagram.asm.PERTChartFactory;
import diagram.asm.ProfileDiagramFactory;
import diagram.asm.RequirementDiagramFactory;
import diagram.asm.InteractionDiagramFactory;
import diagram.asm.StateDiagramFactory;
import diagram.asm.SequenceDiagramFactory;
import diagram.asm.UseCaseDiagramFactory;
import diagram.asm.ElementFactory;
import app.diagram.factory.DiagramFactory;
import diagram.asm.DiagramFactory2;
import diagram.asm.ElementMap;
import diagram.asm.LayoutCallback;
import app.log.ErrorLog;
import diagram.data.DataModel;

/**
 * Central registry of the supported diagram types. Maps the string of the "vpdiagramtype" key of
 * the "skinParam"/"values" json-map onto the necessary {@link DiagramFactory2} Instances. This class
 * offers all necessary methods to access this data.
 *
 */
public class DiagramRegistry {

  /**
   * Keys match exactly and case-sensitively; each key gets its own handler instance, created once
   * and reused for every render of that type.
   */
  private final Map<String, DiagramFactory2> diagramHandlers;

  /**
   * A second put under the same key would replace the first handler, so each name appears once.
   */
  public DiagramRegistry() {

    diagramHandlers = new HashMap<>();

    diagramHandlers.put("PERTChart", new PERTChartFactory());
    diagramHandlers.put("ChenNotationERD", new ChenErdDiagramFactory());
    // Two spellings of the same type, each with its own ChenErdDiagramFactory instance.
    diagramHandlers.put("ChenERD", new ChenErdDiagramFactory());
    
	// The DFD variants share one provider class and differ only in the notation passed in;
	// DataFlowDiagram and DFD get the same notation.
	diagramHandlers.put("DataFlowDiagram", new DfdDiagramProvider(DfdNotation.dataFlowDiagramNotation));
	diagramHandlers.put("DFD", new DfdDiagramProvider(DfdNotation.dataFlowDiagramNotation));
	diagramHandlers.put("YourdonAndCoadDFD", new DfdDiagramProvider(DfdNotation.yourdonAndCoadNotation));
	diagramHandlers.put("YourdonDeMarcoDFD", new DfdDiagramProvider(DfdNotation.yourdonDeMarcoNotation));
	diagramHandlers.put("GaneSarsonDFD", new DfdDiagramProvider(DfdNotation.ganeSarsonNotation));
	diagramHandlers.put("DeploymentDiagram", new DeploymentDiagramProvider());

    diagramHandlers.put("ObjectDiagram", new ObjectDiagramFactory());
    // Each C4 handler receives its own key string as argument, so the key and the argument are
    // kept identical.
    diagramHandlers.put("C4modelSystemContextDiagram", new C4DiagramFactory("C4modelSystemContextDiagram"));
    diagramHandlers.put("C4modelContainerDiagram", new C4DiagramFactory("C4modelContainerDiagram"));
    diagramHandlers.put("C4modelComponentDiagram", new C4DiagramFactory("C4modelComponentDiagram"));
    diagramHandlers.put("C4modelDeploymentDiagram", new C4DiagramFactory("C4modelDeploymentDiagram"));
    diagramHandlers.put("C4modelSystemLandscapeDiagram", new C4DiagramFactory("C4modelSystemLandscapeDiagram"));
    diagramHandlers.put("C4modelDynamicDiagram", new C4DiagramFactory("C4modelDynamicDiagram"));
    diagramHandlers.put("UseCaseDiagram", new UseCaseDiagramFactory());
    diagramHandlers.put("ClassDiagram", new ClassDiagramFactory());
    diagramHandlers.put("ProfileDiagram", new ProfileDiagramFactory());
    diagramHandlers.put("ERDiagram", new ERDiagramProvider());
    diagramHandlers.put("PackageDiagram", new PackageDiagramFactory());
    diagramHandlers.put("ComponentDiagram", new ComponentDiagramProvider());
    diagramHandlers.put("CompositeStructureDiagram", new CompositeStructureDiagramProvider());
    diagramHandlers.put("StateDiagram", new StateDiagramFactory());
    diagramHandlers.put("CRCCardDiagram", new CrcCardDiagramFactory());
    diagramHandlers.put("RequirementDiagram", new RequirementDiagramFactory());
    diagramHandlers.put("BlockDefinitionDiagram", new BlockDefinitionDiagramFactory());
    diagramHandlers.put("InternalBlockDiagram", new InternalBlockDiagramFactory());
    // AlvoTor types use the generic DiagramFactory wrapped around a diagram definition instead
    // of a dedicated factory class.
    diagramHandlers.put("AlvoTorDiagram", new DiagramFactory(new AlvoTorDiagram()));
    diagramHandlers.put("AlvoTorNEXTDiagram", new DiagramFactory(new AlvoTorNextDiagram()));
    diagramHandlers.put("InteractionDiagram", new InteractionDiagramFactory());
    diagramHandlers.put("CommunicationDiagram", new CommunicationDiagramFactory());
    // Activity and business process diagrams both use ElementFactory, told apart only by the name
    // passed in.
    diagramHandlers.put("ActivityDiagram", new ElementFactory("ActivityDiagram"));
    diagramHandlers.put("BusinessProcessDiagram", new ElementFactory("BusinessProcessDiagram"));
    diagramHandlers.put("BreakdownStructure", new BreakdownStructureDiagramFactory());
    diagramHandlers.put("MindMapDiagram", new MindMapDiagramFactory());
    diagramHandlers.put("Flowchart", new FlowchartDiagramFactory());
    diagramHandlers.put("OrganizationChart", new OrganizationChartFactory());
    // Timing diagrams are handled by the sequence diagram factory.
    diagramHandlers.put("TimingDiagram", new SequenceDiagramFactory());
    diagramHandlers.put("IshikawaDiagram", new FishboneDiagramProvider());
  }

  public String[] getDiagramTypes() {
    // HashMap order is unspecified, so the names are sorted to give a stable alphabetical list;
    // each call returns a new array.
    String[] types = diagramHandlers.keySet().toArray(new String[diagramHandlers.keySet().size()]);
    Arrays.sort(types);
    return types;
  }

  /**
   * Exact key test; null gives false, as no null key is ever stored.
   */
  public boolean isSupported(String diagramType) {
    return diagramHandlers.containsKey(diagramType);
  }

  /**
   * Reads skinParam, then values, then vpdiagramtype; returns null when any level is missing or
   * JSON null, which render reports as unsupported.
   */
  public static String getDiagramType(JsonObject model) {
    return JsonHelper
        .getStringAt(model, new String[] {"skinParam", "values", "vpdiagramtype"}, null);
  }

  /**
   * Creates a new Diagram Instance, based on the Content of a JsonObject. This code only works,
   * when the Diagram-Type specified by the "vpdiagramtype" string within the "skinParam" part
   * of the json code is supported.
   */
  public void render(JsonObject model, DataModel projectData, Component parent) {
    // Same as the four-argument render with no layout callback.
    render(model, projectData, parent, null);
  }

  /**
   * The callback, possibly null, is handed to build unchanged; a null type skips the lookup.
   */
  public void render(JsonObject model, DataModel projectData, Component parent,
      LayoutCallback callback) {
    //get the information, what the kind of the diagram is
    String diagramType = getDiagramType(model);
    //look up the handler for this diagram type
    DiagramFactory2 provider = diagramType == null ? null : diagramHandlers.get(diagramType);

    //we support the current diagram type
    if (provider != null) {
      // A new element map for each render, so the map starts empty every time.
      ElementMap elementMap = new ElementMap();
      // The built diagram is neither returned nor stored by the registry.
      provider.createDiagram(projectData, model, parent).build(null, elementMap, callback);
    }
    else {
      // A missing type appears in the message as "null" by string concatenation, and the full
      // model is logged after it.
      ErrorLog.error("Unsupported Diagram Type: " + diagramType);
      ErrorLog.logJson(model);
    }
  }
}
