package com.cydedor.roomdisplay.data.network.safety;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a model that must not be null after deserialization.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
    /**
     * String resource id for the missing value's name. Defaults to 0: the name is then
     * derived from the field name.
     */
    int value() default 0;
}
