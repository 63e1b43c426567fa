/*
 * Runtime-retained annotation holding an optional text value plus an encoding name defaulting to
 * binary.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedTextAnnotation {
  String value() default "";
  String encoding() default "binary";
}
