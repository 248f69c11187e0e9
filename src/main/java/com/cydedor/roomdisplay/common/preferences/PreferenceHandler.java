/*
 * Contract for a key-value preference store. Writers are named remember*, readers remind*, and
 * forget removes a key. Each writer returns the handler so calls can be chained, and each has an
 * overload taking a Callback. Primitive and string readers take a default for an absent key, while
 * the object readers take instead the Class the stored value is read back as.
 */
package com.cydedor.roomdisplay.common.preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface PreferenceHandler {
    String getName();

    /**
     * Simple interface to allow callbacks
     */
    interface Callback {
        /**
         * success reports whether the write or removal went through.
         */
        void apply(boolean success);
    }

    PreferenceHandler rememberString(String key, String value);

    PreferenceHandler rememberString(String key, String value, Callback callback);

    PreferenceHandler rememberFloat(String key, float value);

    PreferenceHandler rememberFloat(String key, float value, Callback callback);

    PreferenceHandler rememberStringSet(String key, Set<String> value);

    PreferenceHandler rememberStringSet(String key, Set<String> value, Callback callback);

    PreferenceHandler rememberInt(String key, int value);

    PreferenceHandler rememberInt(String key, int value, Callback callback);

    PreferenceHandler rememberObject(String key, Object object);

    PreferenceHandler rememberObject(String key, Object object, Callback callback);

    <T> PreferenceHandler rememberListObject(String key, List<T> object);

    <T> PreferenceHandler rememberListObject(String key, List<T> object, Callback callback);

    PreferenceHandler rememberLong(String key, long value);

    PreferenceHandler rememberLong(String key, long value, Callback callback);

    PreferenceHandler rememberBoolean(String key, boolean value);

    PreferenceHandler rememberBoolean(String key, boolean value, Callback callback);

    void forget(String key);

    void forget(String key, Callback callback);

    /**
     * The object readers take no default, so this lets callers check that a key is stored before
     * calling them.
     */
    boolean isRemember(String key);

    String remindString(String key, String defaultValue);

    float remindFloat(String key, float defaultValue);

    Set<String> remindStringSet(String key, Set<String> defaultValue);

    int remindInt(String key, int defaultValue);

    <T> T remindObject(String key, Class<T> objectClass);

    <T> ArrayList<T> remindListObject(String key, Class<T> objectClass);

    long remindLong(String key, long defaultValue);

    boolean remindBoolean(String key, boolean defaultValue);

}
