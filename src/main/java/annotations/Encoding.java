/*
 * Declares a documented parameter annotation, kept at runtime for reflection, whose encoding
 * string is "binary" when a use site omits it.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
    public abstract String encoding() default "binary";
}
