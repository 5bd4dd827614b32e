/*
 * Iterates the lines of a string, splitting on \n, \r and \r\n and leaving the separators out.
 * hasNext finds and caches the end of the next line, and next returns that line and moves index
 * past its separator. A trailing separator yields one final empty line, and an empty string yields
 * one empty line.
 */
package regex;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import errors.ErrorReporter;

public final class LinesIterator implements Iterator<String>, KMappedMarker {
   public int index;
   public int lineEnd;
   public int separatorLength;
   /**
    * 0 means the next line is not yet found, 1 means it is ready, and 2 means iteration is
    * finished.
    */
   public int state;
   public final String text;

   public LinesIterator(String text) {
      this.text = text;
   }

   @Override
   public boolean hasNext() {
      int state = this.state;
      if (state != 0) {
         return state == 1;
      }

      // Starts at 2 for a \r\n pair and drops to 1 for a lone \r or \n.
      int separator = 2;
      if (this.separatorLength < 0) {
         this.state = 2;
         return false;
      }

      String text = this.text;
      int end = text.length();
      int position = this.index;
      int length = text.length();

      while (true) {
         if (position >= length) {
            // the last line has no separator after it
            separator = -1;
            break;
         }

         char ch = text.charAt(position);
         if (ch != '\n' && ch != '\r') {
            ++position;
            continue;
         }

         int nextPosition;
         if (ch != '\r' || (nextPosition = position + 1) >= text.length() || text.charAt(nextPosition) != '\n') {
            separator = 1;
         }

         end = position;
         break;
      }

      this.state = 1;
      this.separatorLength = separator;
      this.lineEnd = end;
      return true;
   }

   @Override
   public String next() {
      if (this.hasNext()) {
         this.state = 0;
         String text = this.text;
         int end = this.lineEnd;
         int start = this.index;
         // Example "a\r\nb": the first line ends at 1 with a separator of 2, so index becomes 3.
         // The last line sets separatorLength to -1, and the next hasNext ends the iteration.
         this.index = this.separatorLength + end;
         return text.subSequence(start, end).toString();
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
