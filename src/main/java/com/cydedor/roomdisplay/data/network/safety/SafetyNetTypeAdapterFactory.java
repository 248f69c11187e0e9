package com.cydedor.roomdisplay.data.network.safety;

import android.content.res.Resources;

import com.cydedor.roomdisplay.data.network.exceptions.exception.MissingFieldException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps Gson's default adapter for this app's model classes and, right after
 * deserialization, checks that every {@link Required} field is non-null. A null
 * required field raises a {@link MissingFieldException} naming the entity, the
 * instance (via {@link DisplayName}) and the field.
 */
public class SafetyNetTypeAdapterFactory implements TypeAdapterFactory {

    /** Only classes from this app's package are validated; all others pass untouched. */
    private static final String PROJECT_PACKAGE = "com.cydedor.roomdisplay";

    private final Resources resources;
    /**
     * Concurrent map because Gson adapters may be used from several threads; a race only costs a
     * duplicate scan.
     */
    private final Map<Class<?>, ClassMeta> metaCache = new ConcurrentHashMap<>();

    public SafetyNetTypeAdapterFactory(Resources resources) {
        this.resources = resources;
    }

    /**
     * Returning null hands non-project types back to Gson's other factories unchanged.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!isProjectClass(type.getRawType())) {
            return null;
        }
        // The delegate skips this factory, so the wrapped adapter does not wrap itself again.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // A null JSON value gives null, which is returned without validation.
                T value = delegate.read(in);
                if (value != null) {
                    validate(value);
                }
                return value;
            }
        };
    }

    // region VALIDATION

    private boolean isProjectClass(Class<?> rawType) {
        if (rawType == null) {
            return false;
        }
        // getPackage can be null for arrays, primitives and some generated classes; these are
        // treated as external.
        Package pkg = rawType.getPackage();
        // A prefix match also accepts sibling packages whose names start with the same text.
        return pkg != null && pkg.getName().startsWith(PROJECT_PACKAGE);
    }

    private void validate(Object value) {
        final Class<?> clazz = value.getClass();

        ClassMeta meta = metaCache.get(clazz);
        if (meta == null) {
            meta = scan(clazz);
            metaCache.put(clazz, meta);
        }

        // Classes without @Required fields return here, so only annotated models pay for
        // reflection.
        if (meta.requiredFields.isEmpty()) {
            return;
        }

        // The first null required field throws, so only one missing field is reported per object.
        for (Field field : meta.requiredFields) {
            try {
                if (field.get(value) == null) {
                    // The instance name can be null when no @DisplayName field exists or its value
                    // is null.
                    throw new MissingFieldException(entityNameOf(clazz), extractInstanceName(meta, value), labelOf(field));
                }
            } catch (IllegalAccessException ignored) {
                // fields are made accessible during the scan
            }
        }
    }

    /** Walks the hierarchy once per class and caches the required fields + display field. */
    private ClassMeta scan(Class<?> clazz) {
        List<Field> required = new ArrayList<>();
        Field display = null;

        Class<?> current = clazz;
        // Superclass fields are included, so @Required on a base class applies to subclasses.
        while (current != null && current != Object.class) {
            for (Field field : current.getDeclaredFields()) {
                if (field.isAnnotationPresent(Required.class)) {
                    field.setAccessible(true);
                    required.add(field);
                }
                // The first @DisplayName found wins, and the subclass is scanned before its
                // parents.
                if (display == null && field.isAnnotationPresent(DisplayName.class)) {
                    field.setAccessible(true);
                    display = field;
                }
            }
            current = current.getSuperclass();
        }

        return new ClassMeta(required, display);
    }

    private String extractInstanceName(ClassMeta meta, Object value) {
        if (meta.displayField == null) {
            return null;
        }
        try {
            Object name = meta.displayField.get(value);
            return name != null ? name.toString() : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * The subject of a failed field: a @Required string resource if the field
     * declares one, otherwise the prettified property name.
     */
    private String labelOf(Field field) {
        Required required = field.getAnnotation(Required.class);
        // A resource id of 0 is the default and means no custom label.
        if (required != null && required.value() != 0) {
            return resources.getString(required.value());
        }
        return prettifyField(field.getName());
    }

    /** Class subject: an @EntityName resource if declared, otherwise the prettified simple name. */
    private String entityNameOf(Class<?> clazz) {
        EntityName entityName = clazz.getAnnotation(EntityName.class);
        if (entityName != null) {
            return resources.getString(entityName.value());
        }
        return prettifyClass(clazz.getSimpleName());
    }

    /** "defaultPaxLimit" → "default pax limit". */
    static String prettifyField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            return "";
        }
        // split before each upper-case letter that starts a new word
        String spaced = fieldName.replaceAll("([a-z0-9])([A-Z])", "$1 $2");
        // Separates an acronym from the following word: "HTTPRequest" becomes "HTTP Request" here
        // and "http request" after lowering.
        spaced = spaced.replaceAll("([A-Z]+)([A-Z][a-z])", "$1 $2");
        return spaced.toLowerCase();
    }

    /** "RoomWithSettings" → "Room With Settings". */
    static String prettifyClass(String simpleName) {
        if (simpleName == null || simpleName.isEmpty()) {
            return "";
        }
        // The same splitting as prettifyField, but case is kept and each word starts upper-case,
        // so "URLParser" becomes "URL Parser".
        String[] words = simpleName.replaceAll("([a-z0-9])([A-Z])", "$1 $2")
                .replaceAll("([A-Z]+)([A-Z][a-z])", "$1 $2")
                .split(" ");
        StringBuilder out = new StringBuilder();
        for (String word : words) {
            // split can yield empty pieces, which are skipped so no double spaces appear.
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(Character.toUpperCase(word.charAt(0)));
            if (word.length() > 1) {
                out.append(word.substring(1));
            }
        }
        return out.toString();
    }

    // endregion

    private static final class ClassMeta {
        final List<Field> requiredFields;
        final Field displayField;

        ClassMeta(List<Field> requiredFields, Field displayField) {
            this.requiredFields = requiredFields;
            this.displayField = displayField;
        }
    }
}
