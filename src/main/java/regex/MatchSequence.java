/*
 * Lazy source of split pieces over input, where each iterator call starts a new MatchIterator, so
 * the sequence can be walked more than once. nextMatch takes the text and a start index and
 * returns an (index, length) Pair, or null when nothing more matches. A limit of zero or less
 * means no limit.
 */
package regex;

import java.util.Iterator;

import functions.BiAction;

import ranges.IntRange;

import sequences.Sequence;

public final class MatchSequence implements Sequence {
   public final CharSequence input;
   public final int limit;
   public final BiAction nextMatch;

   public MatchSequence(CharSequence input, int limit, BiAction nextMatch) {
      input.getClass();
      this.input = input;
      this.limit = limit;
      this.nextMatch = nextMatch;
   }

   @Override
   public Iterator<IntRange> iterator() {
      return new MatchIterator(this);
   }
}
