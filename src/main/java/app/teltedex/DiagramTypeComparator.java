/*
 * Sorts diagram descriptors alphabetically by getName and ignores letter case, so "Class" and
 * "class" compare as equal.
 */
package app.teltedex;

import java.util.Comparator;

import app.generation.DiagramDescriptor;

/**
 * Orders the diagram types by their names, as the user reads them.
 */
class DiagramTypeComparator implements Comparator<DiagramDescriptor> {
	final DialogControls owner;

	DiagramTypeComparator(DialogControls dialogControls) {
		this.owner = dialogControls;
	}

	@Override
	public int compare(DiagramDescriptor a, DiagramDescriptor b) {
		return String.CASE_INSENSITIVE_ORDER.compare(a.getName(), b.getName());
	}
}
