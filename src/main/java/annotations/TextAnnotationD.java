/*
 * Runtime-retained annotation with a single optional string member called value.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TextAnnotationD {
  String value() default "";
}
