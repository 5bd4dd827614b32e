package um;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Named value for request header.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Header {
  /**
   * Required. It is retained at runtime so it can be read by reflection.
   */
  String value();

  /** Whether the value may contain non-ASCII characters. */
  boolean allowUnsafeNonAsciiValues() default false;
}
