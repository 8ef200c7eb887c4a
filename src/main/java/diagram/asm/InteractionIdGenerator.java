/*
 * Prefixes the counter's current value without advancing it. For example, after next() returns 3,
 * messageId() gives msg-3 and refId() gives ref-3.
 */
package diagram.asm;

public class InteractionIdGenerator extends IdCounter {

	public String messageId() {
		return "msg-" + current();
	}

	public String activationId() {
		return "activation-" + current();
	}

	public String combinedFragmentId() {
		return "combfrag-" + current();
	}

	public String operandId() {
		return "operand-" + current();
	}

	public String refId() {
		return "ref-" + current();
	}
}
