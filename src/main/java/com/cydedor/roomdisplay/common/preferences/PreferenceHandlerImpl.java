/*
 * Stores app settings in one private SharedPreferences file and reads them back with defaults.
 * Each remember method builds an editor, puts or removes one key, and passes it to save. save
 * commits synchronously, reports the result to an optional callback, and returns this so calls can
 * be chained. Objects and lists go through one Gson instance that writes ZonedDateTime as ISO-8601
 * text. The remindObject and remindListObject methods read them back with the same Gson, so a key
 * must be read back as the kind it was written as.
 */
package com.cydedor.roomdisplay.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

/**
 * PreferenceHandler on the app's SharedPreferences. Objects and lists are kept as JSON, times as
 * ISO-8601 text; a String given as an object is kept as it is, so remindString reads it back.
 * Storing a null object removes the key.
 */
public class PreferenceHandlerImpl implements PreferenceHandler {

    /**
     * Name of the preferences file. A new name opens a different, empty file, and the values in
     * the old file are no longer read.
     */
    private static final String NAME = "room_display_preferences";

    private final SharedPreferences preferences;
    /**
     * This adapter writes a ZonedDateTime with toString and reads it back with parse, so both the
     * instant and the zone id survive the round trip.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ZonedDateTime.class, new TypeAdapter<ZonedDateTime>() {
                @Override
                public void write(JsonWriter out, ZonedDateTime value) throws IOException {
                    // A null time is written as JSON null and read back as null, so parse never
                    // sees a missing value.
                    if (value == null) {
                        out.nullValue();
                    } else {
                        out.value(value.toString());
                    }
                }

                @Override
                public ZonedDateTime read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return ZonedDateTime.parse(in.nextString());
                }
            })
            .create();

    @Inject
    public PreferenceHandlerImpl(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * commit blocks until the write finishes and returns whether it succeeded, which is what the
     * callback receives. A null callback is skipped.
     */
    private PreferenceHandler save(SharedPreferences.Editor editor, Callback callback) {
        boolean success = editor.commit();
        if (callback != null) {
            callback.apply(success);
        }
        return this;
    }

    @Override
    public PreferenceHandler rememberString(String key, String value) {
        return rememberString(key, value, null);
    }

    @Override
    public PreferenceHandler rememberString(String key, String value, Callback callback) {
        return save(preferences.edit().putString(key, value), callback);
    }

    @Override
    public PreferenceHandler rememberFloat(String key, float value) {
        return rememberFloat(key, value, null);
    }

    @Override
    public PreferenceHandler rememberFloat(String key, float value, Callback callback) {
        return save(preferences.edit().putFloat(key, value), callback);
    }

    @Override
    public PreferenceHandler rememberStringSet(String key, Set<String> value) {
        return rememberStringSet(key, value, null);
    }

    @Override
    public PreferenceHandler rememberStringSet(String key, Set<String> value, Callback callback) {
        return save(preferences.edit().putStringSet(key, value), callback);
    }

    @Override
    public PreferenceHandler rememberInt(String key, int value) {
        return rememberInt(key, value, null);
    }

    @Override
    public PreferenceHandler rememberInt(String key, int value, Callback callback) {
        return save(preferences.edit().putInt(key, value), callback);
    }

    @Override
    public PreferenceHandler rememberObject(String key, Object object) {
        return rememberObject(key, object, null);
    }

    @Override
    public PreferenceHandler rememberObject(String key, Object object, Callback callback) {
        // A null object removes the key, so isRemember turns false and the read methods fall back
        // to their defaults.
        if (object == null) {
            return save(preferences.edit().remove(key), callback);
        }
        // A String is stored raw, not as a quoted JSON string, so remindString and remindObject
        // with String.class read back the same text. Any other object becomes JSON.
        String value = object instanceof String ? (String) object : gson.toJson(object);
        return save(preferences.edit().putString(key, value), callback);
    }

    @Override
    public <T> PreferenceHandler rememberListObject(String key, List<T> object) {
        return rememberListObject(key, object, null);
    }

    @Override
    public <T> PreferenceHandler rememberListObject(String key, List<T> object, Callback callback) {
        // Lists take the same JSON path as single objects. The element type is not stored, so the
        // reader must pass the element class.
        return rememberObject(key, object, callback);
    }

    @Override
    public PreferenceHandler rememberLong(String key, long value) {
        return rememberLong(key, value, null);
    }

    @Override
    public PreferenceHandler rememberLong(String key, long value, Callback callback) {
        return save(preferences.edit().putLong(key, value), callback);
    }

    @Override
    public PreferenceHandler rememberBoolean(String key, boolean value) {
        return rememberBoolean(key, value, null);
    }

    @Override
    public PreferenceHandler rememberBoolean(String key, boolean value, Callback callback) {
        return save(preferences.edit().putBoolean(key, value), callback);
    }

    @Override
    public void forget(String key) {
        forget(key, null);
    }

    @Override
    public void forget(String key, Callback callback) {
        // Removing a key still commits and reports the result to the callback.
        save(preferences.edit().remove(key), callback);
    }

    @Override
    public boolean isRemember(String key) {
        return preferences.contains(key);
    }

    @Override
    public String remindString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public float remindFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public Set<String> remindStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    @Override
    public int remindInt(String key, int defaultValue) {
        // SharedPreferences throws ClassCastException when a key holds a different type, so each
        // key must always be written and read as one type.
        return preferences.getInt(key, defaultValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T remindObject(String key, Class<T> objectClass) {
        String value = preferences.getString(key, null);
        // String.class skips Gson because rememberObject stored the text raw, and parsing it as
        // JSON could fail. A missing key gives null for any class.
        if (value == null || objectClass == String.class) {
            return (T) value;
        }
        return gson.fromJson(value, objectClass);
    }

    @Override
    public <T> ArrayList<T> remindListObject(String key, Class<T> objectClass) {
        String value = preferences.getString(key, null);
        // A missing key gives a new empty list instead of null, so callers can iterate without a
        // check.
        if (value == null) {
            return new ArrayList<>();
        }
        // The parameterized ArrayList<objectClass> type makes Gson build objectClass elements. A
        // raw ArrayList would give generic maps for objects.
        return gson.fromJson(value, TypeToken.getParameterized(ArrayList.class, objectClass).getType());
    }

    @Override
    public long remindLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public boolean remindBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
