/*
 * Shows or hides the process input pair from the code chosen in the level combo.
 */
package app.teltedex;

/**
 * Shows the process input while the level combo shows and level 2 or beyond is chosen.
 */
class DfdLevelListener extends FormListener {

	DfdLevelListener(DialogControls dialogControls) {
		super(dialogControls);
	}

	@Override
	void update() {
		GenerationOption level = (GenerationOption) this.owner.levelCombo.getSelectedItem();
		// Only the exact code generateDFD_2 shows it; a hidden combo or no selection hides it.
		boolean process = this.owner.levelCombo.isVisible() && level != null && level.code.equals("generateDFD_2");
		this.owner.processLabel.setVisible(process);
		this.owner.processScroll.setVisible(process);
	}
}
