/*
 * Runtime-retained annotation with one required string value and an allowUnsafeNonAsciiValues
 * flag, default false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderAnnotation {
  String value();

  boolean allowUnsafeNonAsciiValues() default false;
}
