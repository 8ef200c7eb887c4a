/*
 * Holds merge items so that adding one equal to a held item folds its entries into the held item
 * rather than growing the list.
 */
package app.merge;

import java.util.ArrayList;
import java.util.Collection;

import app.common.Entry;

public class MergeableList extends ArrayList<MergeItem> {

   /**
    * Adds the item, or, if an equal item is already present, merges the
    * item's entries into that one without duplicates.
    */
   public void mergeItem(MergeItem i) {
      // indexOf compares by MergeItem.equals, which decides whether to add or merge.
      int iPos = indexOf(i);
      if (iPos == -1) {
         add(i);
      }
      else {
         Entry[] newEn = i.getEntries();

         // Null or empty incoming entries leave the held item unchanged.
         if (newEn!=null && newEn.length>0) {
            MergeItem mi = get(iPos);
            Entry[] curEn = mi.getEntries();

            if (curEn==null || curEn.length==0) {
               mi.setEntries(newEn);
            }
            else {
               Collection toMerge = new ArrayList();

               for (Entry anEn: curEn) {
                  toMerge.add(anEn);
               }

               for (Entry anEn: newEn) {
                  // Held order is kept and each new entry is appended once, so [a,b] with [b,c]
                  // gives [a,b,c].
                  if (!toMerge.contains(anEn)) {
                     toMerge.add(anEn);
                  }
               }

               mi.setEntries(
                  (Entry[])toMerge.toArray(new Entry[toMerge.size()])
               );
            }
         }
      }
   }

}
