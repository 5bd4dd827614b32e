/*
 * Collection view over the groups of one regex match, read through the Matcher held in
 * matchResult. Index 0 is the whole match, so the size is groupCount() + 1 and the collection is
 * never empty. Iteration maps the indices lazily through a transforming sequence.
 */
package regex;

import androidx.room.y_2;

import app.codec.MathUtil;

import collections.AbstractCollection;

import com.google.firebase.messaging.u_2;

import java.util.Iterator;
import java.util.regex.Matcher;

import ranges.IntRange;

import sequences.SequenceAdapter;
import sequences.SequenceIterator;
import sequences.TransformingSequence;

public final class MatchGroupCollection extends AbstractCollection {
   public final u_2 matchResult;

   public MatchGroupCollection(u_2 matchResult) {
      this.matchResult = matchResult;
   }

   @Override
   public boolean contains(Object element) {
      boolean result;
      // null and MatchGroup values are checked by the base class; any other type cannot be an
      // element.
      if (element != null && !(element instanceof MatchGroup)) {
         result = false;
      } else {
         result = super.contains((MatchGroup)element);
      }

      return result;
   }

   public MatchGroup getGroup(int index) {
      Matcher matcher = (Matcher) this.matchResult.a;
      IntRange range = IntRange.until(matcher.start(index), matcher.end(index));
      // Matcher.start gives -1 for a group that took no part, such as group 1 of (a)|(b) matching
      // "b", so such a group comes back as null.
      if (range.first >= 0) {
         String value = matcher.group(index);
         value.getClass();
         return new MatchGroup(value, range);
      } else {
         return null;
      }
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   public int getSize() {
      return ((Matcher) this.matchResult.a).groupCount() + 1;
   }

   @Override
   public Iterator iterator() {
      IntRange indices = new IntRange(0, getSize() - 1, 1);
      SequenceAdapter indexSequence = new SequenceAdapter(indices, 3);
      y_2 groupAt = new y_2(this, 3);
      TransformingSequence groups = new TransformingSequence(indexSequence, groupAt);
      return new SequenceIterator(groups);
   }
}
