/*
 * Runtime-visible annotation pairing a mandatory string value with an encoded flag that defaults
 * false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValueAnnotationC {
  boolean encoded() default false;

  String value();
}
