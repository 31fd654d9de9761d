// Stand-in for Realm's io.realm.RealmQuery: the real library is native Android code that cannot run on
// the JVM under Robolectric. Supports the equalTo/findFirst/findAll calls the app makes.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(findField(fieldName));
        values.add(value);
        return this;
    }

    /** The first matching managed object, or null. */
    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    /** A snapshot list of the matching managed objects, in insertion order. */
    public List<E> findAll() {
        List<E> result = new ArrayList<>();
        for (E object : realm.objectsOf(clazz)) {
            if (matches(object)) {
                result.add(object);
            }
        }
        return result;
    }

    private boolean matches(E object) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object actual = fields.get(i).get(object);
                Object expected = values.get(i);
                if (actual == null ? expected != null : !actual.equals(expected)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field findField(String fieldName) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in " + clazz.getName());
    }
}
