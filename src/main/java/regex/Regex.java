/*
 * Wraps a compiled java.util.regex.Pattern with matching helpers. matchAt and matchEntire return a
 * result built from the Matcher and the input, or null when nothing matches, while matches only
 * answers true or false. Serialization goes through SerializedPattern, which stores the pattern
 * text and flags and rebuilds the Regex.
 */
package regex;

import com.google.firebase.messaging.u_2;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.RegexOption;

public final class Regex implements Serializable {
   public final Pattern nativePattern;

   public Regex(String pattern) {
      pattern.getClass();
      Pattern compiled = Pattern.compile(pattern);
      compiled.getClass();
      this.nativePattern = compiled;
   }

   public Regex(String pattern, RegexOption option) {
      pattern.getClass();
      option.getClass();
      int value = option.getValue();
      // case-insensitive matching is extended to Unicode case folding
      Pattern compiled = Pattern.compile(pattern, (value & 2) != 0 ? value | 0x40 : value);
      compiled.getClass();
      this.nativePattern = compiled;
   }

   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      // A stream holding a Regex directly is refused; only the SerializedPattern form written by
      // writeReplace can be read back.
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   public final u_2 matchAt(int index, String input) {
      input.getClass();
      // The region starts at index, and lookingAt requires the match to begin exactly there.
      // Transparent bounds let lookaround see text before index, and non-anchoring bounds stop ^
      // from matching at index. For \d+ on "ab12", index 2 matches "12" and index 0 gives null; an
      // index past the length makes region throw.
      Matcher matcher = this.nativePattern.matcher(input).useAnchoringBounds(false).useTransparentBounds(true).region(index, input.length());
      u_2 result;
      if (matcher.lookingAt()) {
         matcher.getClass();
         result = new u_2(matcher, input);
      } else {
         result = null;
      }

      return result;
   }

   public final u_2 matchEntire(String input) {
      input.getClass();
      Matcher matcher = this.nativePattern.matcher(input);
      matcher.getClass();
      u_2 result;
      if (!matcher.matches()) {
         result = null;
      } else {
         result = new u_2(matcher, input);
      }

      return result;
   }

   public final boolean matches(CharSequence input) {
      input.getClass();
      return this.nativePattern.matcher(input).matches();
   }

   @Override
   public String toString() {
      String text = this.nativePattern.toString();
      text.getClass();
      return text;
   }

   private final Object writeReplace() {
      String pattern = this.nativePattern.pattern();
      pattern.getClass();
      return new SerializedPattern(pattern, this.nativePattern.flags());
   }

   public Regex(Pattern nativePattern) {
      this.nativePattern = nativePattern;
   }
}
