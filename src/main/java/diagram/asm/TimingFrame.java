/*
 * Builds the frame of a timing diagram. createResult places it at the layout origin with zero
 * size, and postBuild then grows it to enclose the lifelines, which by then have been placed. This
 * works because finishLayout post-builds only after every builder has been built.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import app.model.DiagramElement;
import app.shape.TimingFrameShape;
import diagram.importer.ElementBuilder;

/**
 * The frame of a timing diagram, named by the diagram's title; the players' lifelines lie in it,
 * one under another.
 */
class TimingFrame extends ElementBuilder {

	/**
	 * Zero unless setTickOption is called before the frame is built, when createResult copies it
	 * to the shape.
	 */
	private int tickOption = 0;

	TimingFrame(DiagramContext context, JsonObject diagramData) {
		super(context, diagramData, "timing-frame");
	}

	/** Takes effect when the frame is built. */
	void setTickOption(int tickOption) {
		this.tickOption = tickOption;
	}

	@Override
	protected BuildResult createResult() {
		BuildResult result = buildResult("TimingFrame", JsonHelper.getString(this.json, "title"), "TimingFrame");
		TimingFrameShape frame = (TimingFrameShape) result.graphic;
		frame.setTickOption(this.tickOption);
		// The frame starts at zero size; postBuild gives it its real width and height.
		frame.setBounds(DiagramLayout.origin().x, DiagramLayout.origin().y, 0, 0);
		return result;
	}

	// Encloses the lifelines with a 20 pixel margin once they are placed.
	@Override
	public void postBuild() {
		super.postBuild();
		DiagramElement frame = getGraphicNode();
		// Right and bottom start at the frame's own corner, so with no lifelines the frame is 20
		// by 20. With one 400 by 60 lifeline at x + 20, y + 40, right is x + 420 and bottom is y +
		// 100, which gives a 440 by 120 frame.
		int right = frame.getX();
		int bottom = frame.getY();
		for (DiagramElement lifeline : frame.getChildren()) {
			right = Math.max(right, lifeline.getX() + lifeline.getWidth());
			bottom = Math.max(bottom, lifeline.getY() + lifeline.getHeight());
		}
		frame.setWidth(right - frame.getX() + 20);
		frame.setHeight(bottom - frame.getY() + 20);
	}
}
