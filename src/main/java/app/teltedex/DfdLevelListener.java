package app.teltedex;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows the process input while the level combo shows and level 2 or beyond is chosen.
 */
class DfdLevelListener implements ItemListener {
	final DialogControls owner;

	DfdLevelListener(DialogControls dialogControls) {
		this.owner = dialogControls;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		if (event.getStateChange() == ItemEvent.SELECTED) {
			update();
		}
	}

	void update() {
		GenerationOption level = (GenerationOption) this.owner.levelCombo.getSelectedItem();
		boolean process = this.owner.levelCombo.isVisible() && level != null && level.code.equals("generateDFD_2");
		this.owner.processLabel.setVisible(process);
		this.owner.processScroll.setVisible(process);
	}
}
