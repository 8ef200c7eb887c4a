/*
 * Event index range; InteractionRegistry.covers treats -1 on either bound as unset.
 */
package diagram.asm;

public interface Span {

	int getStart();

	int getEnd();

	void setPosition(int end);
}
