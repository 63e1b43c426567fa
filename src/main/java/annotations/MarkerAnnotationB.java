/*
 * Runtime-visible marker annotation without members; only whether it is present can be checked.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerAnnotationB {}
