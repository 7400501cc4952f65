package ru.lorvimex.tds.sdk.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Custom annotation for constraint validation of integer values.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntRange2 {

    /**
     * Defaults leave the upper end open and the lower end at zero, so negatives fail unless min is
     * lowered.
     */
    int max() default Integer.MAX_VALUE;

    int min() default 0;
}
