/*
 * Declares a documented parameter annotation, kept at runtime for reflection, whose one boolean
 * member encoded is false unless set.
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
public @interface Encoded {
	public abstract boolean encoded() default false;
}
