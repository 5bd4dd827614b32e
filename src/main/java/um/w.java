/*
 * Runtime-retained marker annotation with no members; only its presence carries meaning.
 */
package um;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface w {
}
