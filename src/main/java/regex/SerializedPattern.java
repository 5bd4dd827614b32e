/*
 * Serial form of Regex that holds only the pattern text and flags. readResolve recompiles them, so
 * deserializing yields a new Regex in place of this object.
 */
package regex;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {
   public final int flags;
   public final String pattern;

   public SerializedPattern(String pattern, int flags) {
      this.pattern = pattern;
      this.flags = flags;
   }

   private final Object readResolve() {
      Pattern compiled = Pattern.compile(this.pattern, this.flags);
      compiled.getClass();
      return new Regex(compiled);
   }
}
