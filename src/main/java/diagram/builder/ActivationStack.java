package diagram.builder;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import app.shape.ActivationElement;
import app.shape.LifelineNode;

/**
 * One stack of open activations per lifeline, so nested activations close innermost first.
 */
class ActivationStack {
  private final Map<LifelineNode, Stack<ActivationElement>> activationStacks = new HashMap<>();

  /**
   * Pushes an activation element onto the stack for a specific lifeline.
   *
   * @param activation the activation element to push
   * @param lifeline   the lifeline to associate with the activation element
   */
  public void push(ActivationElement activation, LifelineNode lifeline) {
    Stack<ActivationElement> stack = activationStacks.get(lifeline);
    if (stack == null) {
      stack = new Stack<>();
      activationStacks.put(lifeline, stack);
    }
    stack.push(activation);
  }

  /**
   * Returns the top activation element for a specific lifeline without removing it.
   *
   * @param lifeline the lifeline to peek at
   * @return the top activation element, or null if the stack is empty
   */
  public ActivationElement peek(LifelineNode lifeline) {
    Stack<ActivationElement> stack = activationStacks.get(lifeline);
    if (stack == null) return null;
    if (stack.isEmpty()) return null;

    // lastElement is the top of the Stack, the innermost open activation.
    return stack.lastElement();
  }

  /**
   * Pops the top activation element for a specific lifeline and makes it end at the given offset.
   *
   * @param lifeline the lifeline to pop from
   * @param offset   the final position of the activation element
   */
  public void pop(LifelineNode lifeline, int offset) {
    Stack<ActivationElement> stack = activationStacks.get(lifeline);
    if (stack == null) return;
    if (stack.isEmpty()) return;

    ActivationElement result = stack.pop();
    // The end row is included: y 100 and offset 160 give height 61.
    int newHeight = offset + 1 - result.getY();
    result.setHeight(newHeight);
    // Empty stacks are removed, so the map holds only lifelines with an open activation.
    if (stack.isEmpty()) {
      activationStacks.remove(lifeline);
    }
  }
}
