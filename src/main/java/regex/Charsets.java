/*
 * Looks up standard charsets once, on first use of the class, and keeps four of them in constants.
 */
package regex;

import java.nio.charset.Charset;

public abstract class Charsets {
   public static volatile Charset defaultCharset;
   public static volatile Charset fallbackCharset;
   public static final Charset UTF_8;
   public static final Charset UTF_16BE;
   public static final Charset UTF_16LE;
   public static final Charset ISO_8859_1;

   static {
      // Every Java platform must support each of these names, so forName does not throw here; each
      // getClass call is only a null check.
      Charset charset = Charset.forName("UTF-8");
      charset.getClass();
      UTF_8 = charset;
      charset = Charset.forName("UTF-16");
      charset.getClass();
      charset = Charset.forName("UTF-16BE");
      charset.getClass();
      UTF_16BE = charset;
      charset = Charset.forName("UTF-16LE");
      charset.getClass();
      UTF_16LE = charset;
      charset = Charset.forName("US-ASCII");
      charset.getClass();
      charset = Charset.forName("ISO-8859-1");
      charset.getClass();
      ISO_8859_1 = charset;
   }
}
