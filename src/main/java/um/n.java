/*
 * Runtime-retained annotation with one optional string value, readable through reflection.
 */
package um;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface n {
  String value() default "";
}
