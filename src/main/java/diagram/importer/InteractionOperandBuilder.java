package diagram.importer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;

import app.account.validation.ConstraintElement;
import app.account.validation.FragmentElement;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.asm.DiagramLayout;
import diagram.asm.Span;

/**
  Builds an interaction operand spanning a range of rows.
*/
public class InteractionOperandBuilder
extends ElementBuilder
implements Span {

  public final CombinedFragmentElement fragment;

  private final int index;
  /**
   * -1 means no end row yet; height is set only once setPosition gives one.
   */
  private int endIndex = -1;

  private Collection<MessageElement> links = new ArrayList<>();

  /**
    @param fragment the parent element of this builder
    @param index start row
  */
  public InteractionOperandBuilder(DiagramContext context
          , JsonObject json
          , CombinedFragmentElement fragment
          , int index)
  {
    super(context, json, JsonHelper.getString(json, "uid"));
    this.fragment = fragment;
    this.index = index;
    // Registers with the fragment at construction, so the fragment's children include every
    // operand, built or not.
    fragment.addChild(this);
  }

  @Override
  public int getStart() {
    return index;
  }

  @Override
  public int getEnd() {
    return endIndex;
  }

  @Override
  public void setPosition(int y) {
    // Sets the end row; the start row is fixed at construction.
    endIndex = y;
  }

  /**
    Keep a list of all attached links to me,
    for the purposes of adjusting my geometry after all
    messages have been built.
  */
  public void addLink(MessageElement link) {
    links.add(link);
  }


  @Override
  public void resolveLinks() {
    super.resolveLinks();
    // adopt my parent...
    if (fragment.getParent2()==null) {
      fragment.setParent(getParent2());
    }
    // After resolveLinks an operand's parent is its fragment, which extendChildren relies on.
    setParent(fragment);

  }


  /**
    Make me.
  */
  @Override
  protected BuildResult createResult()
  {
    TextBlock guard = LabelParser.parseText(json, "display").joinLines(true);
    BuildResult bx = super.buildResult("InteractionOperand", null, "InteractionOperand");

    FragmentElement fragment = (FragmentElement) bx.modelElement;
    // A new InteractionConstraint is made on every build, holding the joined display text as the
    // guard.
    ConstraintElement constraint = (ConstraintElement) modelFactory.create("InteractionConstraint");
    constraint.setSpecification(guard.text);
    fragment.setGuard(constraint);

    return bx;
  }



  /**
    Set when an enclosing operand has already resized this frame.
  */
  private boolean resized = false;

  /**
    Do a post-build after parents and children have shifted about.
  */
  @Override
  public void postBuild() {
    super.postBuild();

    DiagramElement2 ch = (DiagramElement2)getGraphicNode();

    // Sentinels: if no linked entity has a graphic, horizontal geometry is left as built.
    int x1 = Integer.MAX_VALUE;
    int x2 = Integer.MIN_VALUE;
    for (MessageElement lx : this.links) {
      ElementBuilder [] nodes = new ElementBuilder[] {
        context.findElement(lx.sourceName),
        context.findElement(lx.targetName)
      };
      for (ElementBuilder nx : nodes) {
        if (nx!=null) {
          DiagramElement dx = nx.getGraphicNode();
          if (dx!=null) {
            int nodeX = dx.getX();
            int nodeWidth = dx.getWidth();
            x1 = Math.min(x1, nodeX);
            x2 = Math.max(x2, nodeX + nodeWidth);
          }
        }
      }
    }
    if (x1==Integer.MAX_VALUE || x2==Integer.MIN_VALUE) {
      // not included in the sequence flow, so put where you like...
    }
    else {
      final int PAD = 20;
      // Adds 20 padding each side. Entities at x 100 (width 50) and x 300 (width 80) give x1 80,
      // x2 400, width 320.
      x2 += PAD; x1 -= PAD;
      // Before any inner operand widened this frame, it is set exactly; afterwards it only grows,
      // so the outer padding is kept.
      if (!resized) {
        ch.setX(x1);
        ch.setWidth(x2 - x1);
      }
      else {
        // shift frame to acommodate
        if (ch.getX() > x1) {
          ch.setX(x1);
        }
        if (ch.getX() + ch.getWidth() < x2) {
          ch.setWidth(x2 - ch.getX());
        }
      }
    }

    // Top comes from the start row even when no end row is known.
    int y1 = DiagramLayout.rowY(index);
    int y2;
    ch.setY(y1);

    if (endIndex!=-1) {

      // vertical position...
      y2 = DiagramLayout.rowY(endIndex);
      ch.setHeight(y2 - y1);

      // A groupingStart operand sets the whole fragment's bounds from its own; other operands only
      // stretch the fragment's height to their end row.
      if ("groupingStart".equals(JsonHelper.getString(json, "type"))) {
        if (x1==Integer.MAX_VALUE || x2==Integer.MIN_VALUE) {
          // not included in the sequence flow, so put where you like...
        }
        else {
          fragment.getGraphicNode().setX(x1);
          fragment.getGraphicNode().setWidth(x2 - x1);
          fragment.getGraphicNode().setY(ch.getY());
          fragment.getGraphicNode().setHeight(y2 - ch.getY());
        }
      }
      else {
        fragment.getGraphicNode().setHeight(y2 - fragment.getGraphicNode().getY());
      }

      if (x1==Integer.MAX_VALUE || x2==Integer.MIN_VALUE) {
        // not included in the sequence flow, so put where you like...
      }
      else {
        // ADJUST THE PARENT also
        y1 = ch.getX();
        y2 = ch.getX() + ch.getWidth();
        extendChildren(y1, y2);
      }

    }


  }

  /**
    Widen the enclosing fragments and their operands
    so each encloses the next inner one with padding.
    @param left new left x of frame relative to canvas.
    @param right new right x of frame relative to canvas.
  */
  private void extendChildren(int left, int right) {
    // Walks outward while the fragment's parent is an operand, adding 20 more padding per level:
    // frame 80..400 gives 60..420 for the first enclosing fragment, then 40..440.
    ElementBuilder par = fragment.getParent2();
    // only parent-operands
    while (par!=null && (par instanceof InteractionOperandBuilder)) {
      final int PAD = 20;
      left -= PAD; right += PAD;
      // Relies on an operand's parent being its CombinedFragmentElement.
      CombinedFragmentElement par2 = (CombinedFragmentElement)par.getParent2();
      DiagramElement dx = par2.getGraphicNode();

      if (dx.getX() > left) {
        // extend left
        int widening = dx.getX() - left;
        Collection<DiagramElement> bounds = new ArrayList<>();
        bounds.add(dx);
        for (InteractionOperandBuilder b : par2.getChildren()) {
          // Marks sibling operands so their own postBuild only grows the frame. Operands whose
          // postBuild already ran are unaffected.
          b.resized = true;
          bounds.add(b.getGraphicNode());
        }
        for (DiagramElement bx : bounds) {
          bx.setX(left);
          bx.setWidth(bx.getWidth() + widening);
        }
      }

      if (dx.getX() + dx.getWidth() < right) {
        // extend right
        int newWidth = right - dx.getX();
        Collection<DiagramElement> bounds = new ArrayList<>();
        bounds.add(dx);
        for (InteractionOperandBuilder b : par2.getChildren()) {
          b.resized = true;
          bounds.add(b.getGraphicNode());
        }
        for (DiagramElement bx : bounds) {
          bx.setWidth(newWidth);
        }

      }

      // Continue with the fragment that encloses this level's fragment.
      par = par2.getParent2();
    }
  }

}
