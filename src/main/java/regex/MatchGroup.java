/*
 * Value type for one captured group: its text and its range in the input. equals needs both fields
 * to match, and hashCode mixes them as the value hash times 31 plus the range hash, so equal
 * groups hash alike.
 */
package regex;

import kotlin.ranges.IntRange;
public final class MatchGroup {
   public final IntRange range;
   public final String value;

   public MatchGroup(String value, IntRange range) {
      this.value = value;
      this.range = range;
   }

   /** The decompiled regex code's own range type, kept as the real Kotlin range. */
   public MatchGroup(String value, ranges.IntRange range) {
      this(value, range.toKotlin());
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof MatchGroup && this.value.equals(((MatchGroup)other).value) && this.range.equals(((MatchGroup)other).range)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.range.hashCode() + this.value.hashCode() * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MatchGroup(value=");
      builder.append(this.value);
      builder.append(", range=");
      builder.append(this.range);
      builder.append(')');
      return builder.toString();
   }
}
