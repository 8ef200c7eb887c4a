/*
 * Sets which of the dialog's inputs show from the prefix of the chosen diagram type's command. It
 * then hands off to the DFD level and C4 diagram listeners so that their dependent inputs follow.
 */
package app.teltedex;

import java.util.Optional;

import app.generation.DiagramDescriptor;

/**
 * Shows the inputs the chosen diagram type takes, by the prefix of its command: a viewpoint for
 * "generateAlvoTorDiagram", a level with the system's name for "generateDFD_", a C4 diagram with
 * the topic for "generateC4Model_", "Include Pools and Lanes" with the topic for
 * "generateBPMN", the topic alone for the others.
 */
class DiagramTypeListener extends FormListener {
	private final DfdLevelListener levelListener;
	private final C4DiagramListener diagramListener;

	DiagramTypeListener(DialogControls dialogControls, DfdLevelListener dfdLevelListener,
			C4DiagramListener c4DiagramListener) {
		super(dialogControls);
		this.levelListener = dfdLevelListener;
		this.diagramListener = c4DiagramListener;
	}

	@Override
	void update() {
		Optional<DiagramDescriptor> type = this.owner.getSelectedDiagramType();
		// With no type chosen the command is empty, no prefix matches, and only the topic input
		// stays visible.
		String command = type.isPresent() ? type.get().getCommand() : "";
		boolean viewpoint = command.startsWith("generateAlvoTorDiagram");
		boolean level = command.startsWith("generateDFD_");
		boolean diagram = command.startsWith("generateC4Model_");
		boolean pools = command.startsWith("generateBPMN");
		this.owner.viewpointLabel.setVisible(viewpoint);
		this.owner.viewpointCombo.setVisible(viewpoint);
		this.owner.levelLabel.setVisible(level);
		this.owner.levelCombo.setVisible(level);
		this.owner.systemNameLabel.setVisible(level);
		this.owner.systemNameScroll.setVisible(level);
		this.owner.diagramLabel.setVisible(diagram);
		this.owner.diagramCombo.setVisible(diagram);
		this.owner.includePoolsCheck.setVisible(pools);
		// DFD levels take the system's name instead of the topic, so the topic pair hides exactly
		// when the level pair shows.
		this.owner.topicLabel.setVisible(!level);
		this.owner.topicScroll.setVisible(!level);
		// These run last because both read whether their combo is visible, which the lines above
		// have just set; called earlier, they would see the old visibility.
		this.levelListener.update();
		this.diagramListener.update();
	}
}
