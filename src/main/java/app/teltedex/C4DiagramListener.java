/*
 * Shows or hides the container and component inputs from the option code chosen in the C4 diagram
 * combo; it runs on selection and when DiagramTypeListener refreshes.
 */
package app.teltedex;

/**
 * Shows the container input for a C4 components diagram and the component input for a C4 code
 * diagram, while the C4 diagram combo shows.
 */
class C4DiagramListener extends FormListener {

	C4DiagramListener(DialogControls dialogControls) {
		super(dialogControls);
	}

	@Override
	void update() {
		GenerationOption diagram = (GenerationOption) this.owner.diagramCombo.getSelectedItem();
		// A hidden combo or no selection gives an empty code, which matches neither option, so
		// both input pairs hide.
		String code = this.owner.diagramCombo.isVisible() && diagram != null ? diagram.code : "";
		this.owner.containerLabel.setVisible(code.equals("generateC4Model_Component"));
		this.owner.containerScroll.setVisible(code.equals("generateC4Model_Component"));
		this.owner.componentLabel.setVisible(code.equals("generateC4Model_Code"));
		this.owner.componentScroll.setVisible(code.equals("generateC4Model_Code"));
	}
}
