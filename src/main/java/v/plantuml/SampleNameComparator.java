package v.plantuml;

import java.util.Comparator;

import samples.loader.Sample;

/**
 * Sorts samples according to their name in a case-insensitive manner.
 */
 class SampleNameComparator implements Comparator {
	final SampleGrid grid;

	SampleNameComparator(SampleGrid grid) {
		this.grid = grid;
	}

	public int compareNames(Sample s1, Sample s2) {
		return s1.getName().compareToIgnoreCase(s2.getName());
	}

	@Override
	public int compare(Object o, Object o1) {
		// Raw Comparator: elements that are not Samples throw ClassCastException.
		return compareNames((Sample)o, (Sample)o1);
	}
}
