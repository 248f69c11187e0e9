/*
 * A scope annotation kept at runtime; ConfigPersistentComponent is annotated with it.
 */
package com.cydedor.roomdisplay.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {

}
