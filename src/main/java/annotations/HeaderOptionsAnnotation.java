/*
 * Runtime-retained annotation whose only member is the allowUnsafeNonAsciiValues flag, which
 * defaults to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderOptionsAnnotation {
  boolean allowUnsafeNonAsciiValues() default false;
}
