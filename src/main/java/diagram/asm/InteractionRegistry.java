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
 * Lookup of lifelines, messages and combined fragments by part id and event index, shared across
 * one sequence diagram import.
 */
public class InteractionRegistry {

	public final IdCounter idCounter;

	public InteractionRegistry(IdCounter idCounter) {
		this.idCounter = idCounter;
	}

	/**
	 * Inclusive range test. An unset start never matches, and an unset end leaves the span
	 * open-ended. Start 3, end -1 and index 5 give end 6, so the span covers 5.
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
		// The key joins index and part type, so 4 and "msg" give "4@msg".
		visited.add(w + "@" +partType);
	}

	public boolean isVisited(String partType, int w) {
		return visited.contains(w + "@" + partType);
	}
	
	private final Map<String, MessageElement> lifelines = new HashMap<>();

	public void putLifeline(String partId, MessageElement lifeElement) {
		this.lifelines.put(partId, lifeElement);
	}
	
	public MessageElement getLifeline(String partId) {
		return this.lifelines.get(partId);
	}

	private final Map<String, Collection<ActivationShape>> messages = new HashMap<>();

	public void addMessage(String partId, ActivationShape message) {
		Collection<ActivationShape> msgSet = this.messages.get(partId);
		if (msgSet == null) {
			msgSet = new ArrayList();
			this.messages.put(partId, msgSet);
		}
		msgSet.add(message);
	}
	
	/**
	 * When several messages cover w, the last one added wins. Returns null when none does or
	 * partId is unknown.
	 */
	public ActivationShape findMessage(String partId, int w) {
		ActivationShape result = null;
		Collection<ActivationShape> msgSet = this.messages.get(partId);
		if (msgSet != null) {
			for(ActivationShape msg : msgSet) {
				if (this.covers(msg, w)) {
					result = msg;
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
	 * The same last-added-wins rule applies to fragments.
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
