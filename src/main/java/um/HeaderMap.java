package um;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Additional headers specified as key-value pairs. */
@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderMap {
  /** Whether the values may contain non-ASCII characters. */
  boolean allowUnsafeNonAsciiValues() default false;
}
