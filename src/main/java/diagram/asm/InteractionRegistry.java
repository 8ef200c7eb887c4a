/*
 * Spans are matched by covers(). findActivation and findCombinedFragment scan in insertion order
 * and keep the last covering span. The shared IdCounter is exposed as a public field.
 */
package diagram.asm;

import diagram.importer.ActivationShape;
import diagram.importer.InteractionOperandBuilder;
import diagram.importer.MessageElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Lookup of messages, activations and combined fragments by anchor, part id and event index, shared across
 * one sequence diagram import.
 */
public class InteractionRegistry {

	public final IdCounter idCounter;

	public InteractionRegistry(IdCounter idCounter) {
		this.idCounter = idCounter;
	}

	/**
	 * An unset bound (-1) becomes index + 1, and both bounds are inclusive. Start 3 with end 5
	 * covers 3 to 5. Start 3 with end -1 covers every index from 3 on. A span whose start is -1
	 * never covers any index.
	 */
	public boolean covers(Span span, int index) {
		int start = span.getStart();
		if(start == -1) {
			start = index + 1;
		}
		int end = span.getEnd();
		if(end == -1) {
			end = index + 1;
		}
		if(start <= index && index <= end) {
			return true;
		}else {
			return false;
		}
	}
	
	private final Collection<String> visited = new HashSet();
	
	public void markVisited(String partType, int w) {
		// The key joins index and part type, as in 4@task, so the same index under different part
		// types is tracked separately.
		visited.add(w + "@" +partType);
	}

	public boolean isVisited(String partType, int w) {
		return visited.contains(w + "@" + partType);
	}
	
	private final Map<String, MessageElement> anchoredMessages = new HashMap<>();

	public void putAnchoredMessage(String anchor, MessageElement message) {
		// A later message under the same anchor replaces the earlier one.
		this.anchoredMessages.put(anchor, message);
	}
	
	public MessageElement getAnchoredMessage(String anchor) {
		return this.anchoredMessages.get(anchor);
	}

	private final Map<String, Collection<ActivationShape>> activations = new HashMap<>();

	public void addActivation(String partId, ActivationShape activation) {
		// A list is created for each part id on first use. Activations keep insertion order, which
		// the last-wins lookup depends on.
		Collection<ActivationShape> activationSet = this.activations.get(partId);
		if (activationSet == null) {
			activationSet = new ArrayList();
			this.activations.put(partId, activationSet);
		}
		activationSet.add(activation);
	}
	
	/**
	 * When several activations cover w, the last one added wins. Returns null when none does or
	 * partId is unknown.
	 */
	public ActivationShape findActivation(String partId, int w) {
		ActivationShape result = null;
		Collection<ActivationShape> activationSet = this.activations.get(partId);
		if (activationSet != null) {
			for(ActivationShape activation : activationSet) {
				if (this.covers(activation, w)) {
					result = activation;
				}
			}
		}
		return result;
	}

	private final Collection<InteractionOperandBuilder> operands = new ArrayList();

	public void addCombinedFragment(InteractionOperandBuilder fragment) {
		this.operands.add(fragment);
	}

	/**
	 * Uses the same last-wins scan as findActivation, but across all operand builders regardless
	 * of part. Returns null when none covers w.
	 */
	public InteractionOperandBuilder findCombinedFragment(int w) {
		InteractionOperandBuilder result = null;
		for(InteractionOperandBuilder fragment : this.operands) {
			if (this.covers(fragment, w)) {
				result = fragment;
			}
		}
		return result;
	}
}
