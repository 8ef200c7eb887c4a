/*
 * Renders C4 diagram options exactly as LevelRenderer does, with label and icon.
 */
package app.teltedex;

/**
 * Shows a C4 diagram's label with the icon of its diagram type.
 */
class DiagramRenderer extends LevelRenderer {

	DiagramRenderer(DialogControls dialogControls) {
		super(dialogControls);
	}
}
