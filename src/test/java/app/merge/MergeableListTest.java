/*
 * Checks that MergeableList folds an item with an existing key into the stored one by uniting
 * their entry arrays. Because the second a is merged, the list keeps two items.
 */
package app.merge;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import app.common.Entry;

class MergeableListTest {

   @Test
   void anEqualItemMergesItsEntriesWithoutDuplicates() {
      MergeableList list = new MergeableList();
      list.mergeItem(new MergeItem("a", new Entry[] { new Entry("x"), new Entry("y") }));
      // An item with a null entry array is accepted.
      list.mergeItem(new MergeItem("b", null));
      list.mergeItem(new MergeItem("a", new Entry[] { new Entry("y"), new Entry("z") }));

      assertEquals(2, list.size());
      // The entries already stored keep their place, and y, which both arrays hold, appears once.
      // assertArrayEquals compares with equals, so separate Entry objects with the same text must
      // be equal.
      assertArrayEquals(new Entry[] { new Entry("x"), new Entry("y"), new Entry("z") },
            list.get(0).getEntries());
   }
}
