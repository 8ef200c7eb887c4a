/*
 * Builds and wires the input controls of the AI diagram generation dialog. These are a
 * diagram-type combo filled from the diagram registry, combos for viewpoint, DFD level and C4
 * diagram, a pools checkbox, and five word-wrapped text areas, each with a label and a scroll
 * pane. The constructor creates every control first and attaches the item listeners afterwards. It
 * then calls each listener's update once to set the starting state. TelteDexDialog reads the
 * controls through the package-private fields and reads the chosen type through
 * getSelectedDiagramType.
 */
package app.teltedex;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.swing.JTextArea;

import app.aigen.DiagramRegistry;
import app.generation.DiagramDescriptor;
import app.combo.DiagramTypeItem;
import app.core.DiagramCatalog;
import app.i18n.Localizer;

class DialogControls {
	/**
	 * Holds one DiagramTypeItem per registry descriptor, in the order set by
	 * DiagramTypeComparator, with the descriptor kept as the item value.
	 */
	final javax.swing.JComboBox<DiagramTypeItem> diagramTypeCombo = new javax.swing.JComboBox();

	final javax.swing.JLabel viewpointLabel;
	/**
	 * Its first entry is null, shown as "<Unspecified>", and it is the entry selected at start.
	 */
	final javax.swing.JComboBox<GenerationOption> viewpointCombo;

	final javax.swing.JLabel levelLabel;
	/**
	 * Picks the DFD level; when the selected code is generateDFD_2, buildRequest also requires the
	 * process area.
	 */
	final javax.swing.JComboBox<GenerationOption> levelCombo;

	final javax.swing.JLabel diagramLabel;
	/**
	 * Picks the C4 diagram kind; when "Components" is selected, buildRequest also requires the
	 * container area.
	 */
	final javax.swing.JComboBox<GenerationOption> diagramCombo;

	final javax.swing.JCheckBox includePoolsCheck;

	final javax.swing.JLabel topicLabel;
	final javax.swing.JTextArea topicArea;
	final javax.swing.JScrollPane topicScroll;

	final javax.swing.JLabel systemNameLabel;
	final javax.swing.JTextArea systemNameArea;
	final javax.swing.JScrollPane systemNameScroll;

	final javax.swing.JLabel processLabel;
	final javax.swing.JTextArea processArea;
	final javax.swing.JScrollPane processScroll;

	final javax.swing.JLabel containerLabel;
	final javax.swing.JTextArea containerArea;
	final javax.swing.JScrollPane containerScroll;

	final javax.swing.JLabel componentLabel;
	final javax.swing.JTextArea componentArea;
	final javax.swing.JScrollPane componentScroll;

	public DialogControls() {
		this.diagramTypeCombo.setRenderer(new app.combo.DiagramTypeRenderer());
		// Filled before any item listener is attached, so the selection changes made while items
		// are added reach no listener.
		populateDiagramTypes();

		this.viewpointLabel = new javax.swing.JLabel(Localizer.translate("Viewpoint:"));
		this.viewpointCombo = new javax.swing.JComboBox(viewpointOptions());
		this.viewpointCombo.setRenderer(new ItemRenderer(this));

		this.levelLabel = new javax.swing.JLabel(Localizer.translate("Level:"));
		this.levelCombo = new javax.swing.JComboBox(levelOptions());
		this.levelCombo.setRenderer(new LevelRenderer(this));

		this.diagramLabel = new javax.swing.JLabel(Localizer.translate("Diagram:"));
		this.diagramCombo = new javax.swing.JComboBox(diagramOptions());
		this.diagramCombo.setRenderer(new DiagramRenderer(this));

		this.includePoolsCheck = new javax.swing.JCheckBox(Localizer.translate("Include Pools and Lanes"));

		this.topicLabel = new javax.swing.JLabel(Localizer.translate("Topic:"));
		this.topicArea = new javax.swing.JTextArea();
		this.topicScroll = new javax.swing.JScrollPane(this.topicArea);

		this.systemNameLabel = new javax.swing.JLabel(Localizer.translate("System name:"));
		this.systemNameArea = new javax.swing.JTextArea();
		this.systemNameScroll = new javax.swing.JScrollPane(this.systemNameArea);

		this.processLabel = new javax.swing.JLabel(Localizer.translate("Process / Sub-Process:"));
		this.processArea = new javax.swing.JTextArea();
		this.processScroll = new javax.swing.JScrollPane(this.processArea);

		this.containerLabel = new javax.swing.JLabel(Localizer.translate("Container:"));
		this.containerArea = new javax.swing.JTextArea();
		this.containerScroll = new javax.swing.JScrollPane(this.containerArea);

		this.componentLabel = new javax.swing.JLabel(Localizer.translate("Component:"));
		this.componentArea = new javax.swing.JTextArea();
		this.componentScroll = new javax.swing.JScrollPane(this.componentArea);

		// All five areas wrap at word boundaries, so long input grows downward in its scroll pane
		// instead of running off to the side.
		final JTextArea[] areas = new JTextArea[] { this.topicArea, this.systemNameArea, this.processArea,
				this.containerArea, this.componentArea };
		for (final JTextArea a : areas) {
			a.setLineWrap(true);
			a.setWrapStyleWord(true);
		}

		// The DFD-level and C4 listeners are created first because DiagramTypeListener takes both
		// of them.
		DfdLevelListener dfdLevelUpdater = new DfdLevelListener(this);
		C4DiagramListener c4ComponentUpdater = new C4DiagramListener(this);
		DiagramTypeListener arrangeVisibility = new DiagramTypeListener(this, dfdLevelUpdater, c4ComponentUpdater);

		// Listeners are attached only after every control exists and the type combo is filled; the
		// three update calls below then set the initial state explicitly, in type, level, diagram
		// order.
		this.diagramTypeCombo.addItemListener(arrangeVisibility);
		this.levelCombo.addItemListener(dfdLevelUpdater);
		this.diagramCombo.addItemListener(c4ComponentUpdater);

		arrangeVisibility.update();
		dfdLevelUpdater.update();
		c4ComponentUpdater.update();
	}

	/**
	 * Copies the registry list into an array, sorts it and adds one item per descriptor. An empty
	 * registry leaves the combo empty, and getSelectedDiagramType then returns empty.
	 */
	private void populateDiagramTypes() {
		DiagramRegistry registry = DiagramRegistry.getInstance();
		List<DiagramDescriptor> list = registry.getDiagramTypes();
		final DiagramDescriptor[] descriptors = list
				.toArray(new DiagramDescriptor[list.size()]);
		Arrays.sort(descriptors, new DiagramTypeComparator(this));
		for (final DiagramDescriptor d : descriptors) {
			this.diagramTypeCombo.addItem(toDiagramItem(d));
		}
	}

	/**
	 * Unwraps the descriptor from the selected item; returns empty when nothing is selected or the
	 * selection is not a DiagramTypeItem, and buildRequest reports that as "Please select diagram
	 * type".
	 */
	public Optional<DiagramDescriptor> getSelectedDiagramType() {
		Object selection = this.diagramTypeCombo.getSelectedItem();
		if (selection instanceof DiagramTypeItem) {
			return Optional.of((DiagramDescriptor) ((DiagramTypeItem) selection).getValue());
		}
		return Optional.empty();
	}

	/**
	 * Pairs the descriptor's name with the catalog icon for its type and keeps the descriptor
	 * itself as the item value.
	 */
	private DiagramTypeItem toDiagramItem(DiagramDescriptor s) {
		return new DiagramTypeItem(s.getName(), DiagramCatalog.getInstance().getIcon(s.getType()), s);
	}

	/**
	 * Each option pairs a display label with the command code that buildRequest copies into the
	 * descriptor. The leading null means no viewpoint: the combo model selects it first,
	 * ItemRenderer shows it as "<Unspecified>", and buildRequest then keeps the registry
	 * descriptor unchanged.
	 */
	private static GenerationOption[] viewpointOptions() {
		return new GenerationOption[] {
				null,
				new GenerationOption("Application Cooperation", "generateAlvoTorDiagram_viewpoint_ApplicationCooperation"),
				new GenerationOption("Application Usage", "generateAlvoTorDiagram_viewpoint_ApplicationUsage"),
				new GenerationOption("Business Process", "generateAlvoTorDiagram_viewpoint_BusinessProcess"),
				new GenerationOption("Business Process Cooperation",
						"generateAlvoTorDiagram_viewpoint_BusinessProcessCooperation"),
				new GenerationOption("Capability Map", "generateAlvoTorDiagram_viewpoint_CapabilityMap"),
				new GenerationOption("Goal Contribution", "generateAlvoTorDiagram_viewpoint_GoalContribution"),
				new GenerationOption("Goal Realization", "generateAlvoTorDiagram_viewpoint_GoalRealization"),
				new GenerationOption("Implementation and Deployment", "generateAlvoTorDiagram_viewpoint_ImplementationAndDeployment"),
				new GenerationOption("Implementation Migration", "generateAlvoTorDiagram_viewpoint_ImplementationMigration"),
				new GenerationOption("Information Structure", "generateAlvoTorDiagram_viewpoint_InformationStructure"),
				new GenerationOption("Introductory", "generateAlvoTorDiagram_viewpoint_Introductory"),
				new GenerationOption("Migration", "generateAlvoTorDiagram_viewpoint_Migration"),
				new GenerationOption("Motivation", "generateAlvoTorDiagram_viewpoint_Motivation"),
				new GenerationOption("Organization", "generateAlvoTorDiagram_viewpoint_Organization"),
				new GenerationOption("Outcome Realization", "generateAlvoTorDiagram_viewpoint_OutcomeRealization"),
				new GenerationOption("Physical", "generateAlvoTorDiagram_viewpoint_Physical"),
				new GenerationOption("Principles", "generateAlvoTorDiagram_viewpoint_Principles"),
				new GenerationOption("Product", "generateAlvoTorDiagram_viewpoint_Product"),
				new GenerationOption("Project", "generateAlvoTorDiagram_viewpoint_Project"),
				new GenerationOption("Requirements Realization", "generateAlvoTorDiagram_viewpoint_RequirementsRealization"),
				new GenerationOption("Resource Map", "generateAlvoTorDiagram_viewpoint_ResourceMap"),
				new GenerationOption("Service Realization", "generateAlvoTorDiagram_viewpoint_ServiceRealization"),
				new GenerationOption("Stakeholder", "generateAlvoTorDiagram_viewpoint_Stakeholder"),
				new GenerationOption("Strategy", "generateAlvoTorDiagram_viewpoint_Strategy"),
				new GenerationOption("Technology", "generateAlvoTorDiagram_viewpoint_Technology"),
				new GenerationOption("Technology Usage", "generateAlvoTorDiagram_viewpoint_TechnologyUsage"), };
	}

	/**
	 * The codes end in the level number; only generateDFD_2 makes buildRequest require a process
	 * name. The first entry, level 0, is selected at start.
	 */
	private static GenerationOption[] levelOptions() {
		return new GenerationOption[] { new GenerationOption("Context-Level (level 0)", "generateDFD_0"),
				new GenerationOption("First-Level (level 1)", "generateDFD_1"),
				new GenerationOption("Lower-Level (level 2 or beyond)", "generateDFD_2"), };
	}

	/**
	 * Each C4 option carries the catalog icon for its diagram kind. generateC4Model_Component is
	 * the code that makes buildRequest require a container name.
	 */
	private static GenerationOption[] diagramOptions() {
		return new GenerationOption[] {
				new GenerationOption("System Context", "generateC4Model_SystemContext")
						.withIcon(DiagramCatalog.getInstance().getIcon("C4modelSystemContextDiagram")),
				new GenerationOption("Containers", "generateC4Model_Container")
						.withIcon(DiagramCatalog.getInstance().getIcon("C4modelContainerDiagram")),
				new GenerationOption("Components", "generateC4Model_Component")
						.withIcon(DiagramCatalog.getInstance().getIcon("C4modelComponentDiagram")),
				new GenerationOption("System Landscape", "generateC4Model_SystemLandscape")
						.withIcon(DiagramCatalog.getInstance().getIcon("C4modelSystemLandscapeDiagram")),
				new GenerationOption("Dynamic", "generateC4Model_Dynamic")
						.withIcon(DiagramCatalog.getInstance().getIcon("C4modelDynamicDiagram")),
				new GenerationOption("Deployment", "generateC4Model_Deployment")
						.withIcon(DiagramCatalog.getInstance().getIcon("C4modelDeploymentDiagram")), };
	}
}
