package um;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Headers attached to the request.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
  /**
   * Each entry is one header. It is retained at runtime so it can be read by reflection.
   */
  String[] value();

  /** Whether the values may contain non-ASCII characters. */
  boolean allowUnsafeNonAsciiValues() default false;
}
