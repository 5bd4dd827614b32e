/*
 * Presents the entries of a y9_2 map as a set view: each operation reads or changes the backing
 * map directly, so changes made through either one show in the other. add and remove first call
 * contains, which compares the stored value with the entry's value, so their boolean results say
 * whether the map actually changed.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class x9_2 extends AbstractSet {
   public final y9_2 a;

   public x9_2(y9_2 map) {
      this.a = map;
   }

   @Override
   public final boolean add(Object o) {
      Map.Entry entry = (Map.Entry)o;
      boolean added;
      if (!this.contains(entry)) {
         y9_2 map = this.a;
         Comparable key = (Comparable)entry.getKey();
         Object value = entry.getValue();
         // The key is cast to Comparable, so adding an entry with a key of any other type throws
         // ClassCastException.
         map.g(key, value);
         added = true;
      } else {
         added = false;
      }

      return added;
   }

   @Override
   public final void clear() {
      this.a.clear();
   }

   @Override
   public final boolean contains(Object o) {
      Map.Entry entry = (Map.Entry)o;
      boolean found = true;
      Object key = entry.getKey();
      Object stored = this.a.get(key);
      Object value = entry.getValue();
      // The same reference, including both being null, counts as a match; otherwise equals on the
      // stored value decides, and a null stored value never matches a non-null one.
      if (stored != value) {
         if (stored != null && stored.equals(value)) {
            found = true;
         } else {
            found = false;
         }
      }

      return found;
   }

   @Override
   public final Iterator iterator() {
      return new androidx.datastore.preferences.protobuf.e1(this.a);
   }

   @Override
   public final boolean remove(Object o) {
      Map.Entry entry = (Map.Entry)o;
      boolean removed;
      // Removal happens only when both key and value match, so an entry with a different value
      // leaves the map untouched.
      if (this.contains(entry)) {
         this.a.remove(entry.getKey());
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   @Override
   public final int size() {
      return this.a.size();
   }
}
