/*
 * Runtime-retained annotation requiring a method string, with an optional path and a hasBody flag
 * defaulting false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequestAnnotation {
  String method();
  String path() default "";
  boolean hasBody() default false;
}
