/*
 * Runtime-retained annotation holding a required string array and an allowUnsafeNonAsciiValues
 * flag defaulting to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeadersAnnotation {
  String[] value();

  boolean allowUnsafeNonAsciiValues() default false;
}
