/*
 * Yields the ranges of text between the matches that a MatchSequence finds, which are the pieces a
 * split returns. calculateNext asks nextMatch for the next (index, length) pair from nextIndex and
 * emits the piece from position up to that index. When no match is left, or the piece limit is
 * reached, the rest of the text becomes the final piece. state is -1 before a piece is computed, 1
 * when pendingRange is ready and 0 when iteration is done.
 */
package regex;

import app.codec.MathUtil;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import ranges.IntRange;

import errors.ErrorReporter;

import app.result.Pair;

public final class MatchIterator implements Iterator<IntRange>, KMappedMarker {
   public int count;
   public final MatchSequence input;
   public int nextIndex;
   public IntRange pendingRange;
   public int position;
   public int state;

   public MatchIterator(MatchSequence sequence) {
      this.input = sequence;
      this.state = -1;
      this.nextIndex = this.position = MathUtil.coerceIn(0, 0, sequence.input.length());
   }

   public final void calculateNext() {
      MatchSequence sequence = this.input;
      CharSequence text = sequence.input;
      int searchIndex = this.nextIndex;
      if (searchIndex < 0) {
         this.state = 0;
         this.pendingRange = null;
         return;
      }

      int limit = sequence.limit;
      // count only grows when a limit is set. With "a,b,c" split on "," and limit 2, the first
      // piece is "a"; the second call then hits the limit and returns 2..4, which is "b,c". A
      // searchIndex past the length arises after an empty match at the very end.
      if (limit > 0 && ++this.count >= limit || searchIndex > text.length()) {
         // the read only triggers the initialization of the range class
         Object companion = IntRange.Companion;
         this.pendingRange = new IntRange(this.position, text.length() - 1, 1);
         // nextIndex -1 makes the following calculateNext report the end.
         this.nextIndex = -1;
      } else {
         // Without a limit, "a,b,c" gives matches at 1 and 3 and then none, so the pieces are "a",
         // "b" and "c".
         Pair match = (Pair) sequence.nextMatch.invoke(text, this.nextIndex);
         if (match == null) {
            Object companion = IntRange.Companion;
            this.pendingRange = new IntRange(this.position, text.length() - 1, 1);
            this.nextIndex = -1;
         } else {
            int index = ((Number) match.getFirst()).intValue();
            int length = ((Number) match.getSecond()).intValue();
            this.pendingRange = IntRange.until(this.position, index);
            this.position = index + length;
            // an empty match advances by one so the search cannot stall
            this.nextIndex = this.position + (length == 0 ? 1 : 0);
         }
      }

      this.state = 1;
   }

   @Override
   public boolean hasNext() {
      if (this.state == -1) {
         this.calculateNext();
      }

      return this.state == 1;
   }

   @Override
   public IntRange next() {
      if (this.state == -1) {
         this.calculateNext();
      }

      if (this.state != 0) {
         IntRange range = this.pendingRange;
         range.getClass();
         this.pendingRange = null;
         // Back to -1 so that the next hasNext or next computes a fresh piece.
         this.state = -1;
         return range;
      } else {
         ErrorReporter.noSuchElement();
         return null;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
