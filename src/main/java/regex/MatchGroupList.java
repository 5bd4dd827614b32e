/*
 * List with two roles chosen by kind. With kind 0, source holds a match whose Matcher supplies the
 * group strings, and index 0 is the whole match. With a non-zero kind, source is a List shown in
 * reverse order, read through on every get. Size, get and the search methods switch on zero versus
 * non-zero kind, while the iterator methods switch on kind 1.
 */
package regex;

import collections.AbstractList;
import collections.ListIteratorImpl;

import com.google.firebase.messaging.u_2;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

import ranges.IntRange;

public final class MatchGroupList extends AbstractList {
   public final int kind;
   public final Object source;

   public MatchGroupList(Object source, int kind) {
      super(0);
      this.kind = kind;
      this.source = source;
   }

   @Override
   public int getSize() {
      switch (this.kind) {
         case 0:
            // One slot for each capture group, plus group 0.
            return ((Matcher) ((u_2)this.source).a).groupCount() + 1;
         default:
            return ((List)this.source).size();
      }
   }

   @Override
   public boolean contains(Object element) {
      boolean result;
      switch (this.kind) {
         case 0:
            // Group values are Strings, so any other type gets false without a scan.
            if (!(element instanceof String)) {
               result = false;
            } else {
               result = super.contains((String)element);
            }
            break;
         default:
            result = super.contains(element);
      }

      return result;
   }

   @Override
   public Object get(int index) {
      switch(this.kind) {
         case 0:
            String group = ((Matcher) ((u_2)this.source).a).group(index);
            String value = group;
            // Matcher.group returns null for a group that did not take part, and that group is
            // reported as "" instead.
            if (group == null) {
               value = "";
            }

            return value;
         default:
            List list = (List)this.source;
            // Reversed read: for a source [a, b, c], get(0) returns c and get(2) returns a. An
            // index outside 0..size-1 throws IndexOutOfBoundsException naming the index and the
            // valid range.
            if (index >= 0 && index <= this.size() - 1) {
               // elements are read back to front
               return list.get(this.size() - 1 - (index));
            } else {
               StringBuilder message = new StringBuilder();
               message.append("Element index ");
               message.append(index);
               message.append(" must be in range [");
               message.append(new IntRange(0, this.size() - 1, 1));
               message.append("].");
               throw new IndexOutOfBoundsException(message.toString());
            }
      }
   }

   @Override
   public int indexOf(Object element) {
      int result;
      switch(this.kind) {
         case 0:
            // As in contains, a non-String cannot be found, so -1 comes back at once.
            if (!(element instanceof String)) {
               result = -1;
            } else {
               result = super.indexOf((String)element);
            }
            break;
         default:
            result = super.indexOf(element);
      }

      return result;
   }

   @Override
   public Iterator iterator() {
      switch(this.kind) {
         case 1:
            // The reversed view gets a ListIteratorImpl built over this view rather than over the
            // source list.
            return new ListIteratorImpl(this, 0);
         default:
            return super.iterator();
      }
   }

   @Override
   public int lastIndexOf(Object element) {
      int result;
      switch(this.kind) {
         case 0:
            if (!(element instanceof String)) {
               result = -1;
            } else {
               result = super.lastIndexOf((String)element);
            }
            break;
         default:
            result = super.lastIndexOf(element);
      }

      return result;
   }

   @Override
   public ListIterator listIterator() {
      switch(this.kind) {
         case 1:
            return new ListIteratorImpl(this, 0);
         default:
            return super.listIterator();
      }
   }

   @Override
   public ListIterator listIterator(int index) {
      switch(this.kind) {
         case 1:
            // index is a starting position within the reversed view.
            return new ListIteratorImpl(this, index);
         default:
            return super.listIterator(index);
      }
   }
}
