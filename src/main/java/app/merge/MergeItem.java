/*
 * Pairs a name with an entry array that can be replaced. Equality and hash code use only the name,
 * so two items with one name but different entries are equal.
 */
package app.merge;

import app.common.Entry;

/**
 * An item of a MergeableList: a name and its entries. Items with the same name are equal, so
 * a MergeableList merges their entries.
 */
public class MergeItem {
   private final String name;
   /**
    * Replaceable through setEntries, which leaves equality and hash code unchanged because they
    * read only the name.
    */
   private Entry[] entries;

   public MergeItem(String name, Entry[] entries) {
      this.name = name;
      this.entries = entries;
   }

   public Entry[] getEntries() {
      return entries;
   }

   public void setEntries(Entry[] entries) {
      this.entries = entries;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof MergeItem && name.equals(((MergeItem) other).name);
   }

   @Override
   public int hashCode() {
      return name.hashCode();
   }
}
