/*
 * Orders participants by ascending x, so ParticipantSpan can take its leftmost and rightmost
 * entries; compare casts both arguments to DiagramLeaf.
 */
package diagram.builder;

import java.util.Comparator;

import diagram.nodes.DiagramLeaf;

class ParticipantComparator implements Comparator {
    final ParticipantSpan owner;
    ParticipantComparator(ParticipantSpan owner) {
    this.owner = owner;
    }

    public int compareByX(DiagramLeaf o1, DiagramLeaf o2) {
      return o1.getX() - o2.getX();
    }

    @Override
    public int compare(Object o, Object t1) {
      return compareByX((DiagramLeaf)o, (DiagramLeaf)t1);
    }
  }
