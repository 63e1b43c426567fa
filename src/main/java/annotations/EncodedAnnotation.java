/*
 * Runtime-retained annotation with a single boolean encoded flag, false unless set.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedAnnotation {
  boolean encoded() default false;
}
