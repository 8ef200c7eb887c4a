/*
 * Marks which lifelines a combined fragment covers, judged by horizontal position on the canvas.
 */
package app.uml;

import app.model.CombinedFragmentModel;
import app.shape.DiagramCanvas;
import diagram.nodes.DiagramLeaf;

public class FragmentLifelineAttacher {
    private final DiagramCanvas combinedFragment;
    private final DiagramLeaf[] lifelines;

    public FragmentLifelineAttacher(DiagramCanvas combinedFragment, DiagramLeaf[] lifelines) {
        this.combinedFragment = combinedFragment;
        this.lifelines = lifelines;
    }

    public void attachLifelines() {
        CombinedFragmentModel fragmentElement = (CombinedFragmentModel) this.combinedFragment.getModelElement();
        // Example: a fragment at x=80 with width 100 spans 80 to 180. A lifeline at x=100 with
        // width 40 spans 100 to 140 and is covered, while one at x=160 with width 40 ends at 200
        // and is not.
        for (DiagramLeaf lifeline : this.lifelines) {
            // Only lifelines lying horizontally inside the fragment are covered by it.
            if (lifeline.getX() >= this.combinedFragment.getX()
                    && lifeline.getX() + lifeline.getWidth() <= this.combinedFragment.getX() + this.combinedFragment.getWidth()) {
                fragmentElement.getCoveredLifelines(true).addMetaModelElement(lifeline.getModelElement());
            }
        }
    }
}
