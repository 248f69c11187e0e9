package com.cydedor.roomdisplay.data.network.safety;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a user-facing entity name (string resource id) to a model class, used in
 * missing-field errors instead of the prettified class name.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityName {
    /** String resource id of the entity name. */
    int value();
}
