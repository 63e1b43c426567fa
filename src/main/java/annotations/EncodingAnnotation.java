/*
 * Runtime-retained annotation holding one encoding name, binary unless given.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingAnnotation {
  String encoding() default "binary";
}
