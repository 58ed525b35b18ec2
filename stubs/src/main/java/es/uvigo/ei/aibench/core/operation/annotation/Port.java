/*
 * Stand-in for the host workbench's port annotation (not served by any registry): an input
 * setter of an operation, called by the host in ascending order.
 */
package es.uvigo.ei.aibench.core.operation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Port {
	String name();
	Direction direction() default Direction.INPUT;
	int order() default 0;
}
