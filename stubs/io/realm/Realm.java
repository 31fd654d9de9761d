// Stand-in for Realm's io.realm.Realm: the real library is native Android code that cannot run on the
// JVM under Robolectric. Only the members this app calls are here. All instances share one in-memory
// store; every committed transaction writes it as JSON (Gson) to "default.realm.json" in the context's
// files dir, and the store is read back from that file on first use after Realm.init, so stored objects
// survive a restart of the app.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static final String FILE_NAME = "default.realm.json";
    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();

    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    /** The file the store was read from; null when it must be read (again). */
    private static File loadedFile;
    /** The file's contents by class name; a class is turned into objects when first used. */
    private static JsonObject storedJson;
    /** Objects of the classes used so far, by class name, in insertion order. */
    private static final Map<String, List<RealmObject>> objects = new HashMap<>();

    private boolean inTransaction;
    private boolean closed;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            Context application = context.getApplicationContext();
            Realm.context = application != null ? application : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
            loadedFile = null;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
            loadedFile = null;
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            ensureLoaded();
        }
        return new Realm();
    }

    /** Runs the transaction and writes the store to the file; if it throws, its changes are dropped. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        synchronized (LOCK) {
            ensureLoaded();
            boolean committed = false;
            inTransaction = true;
            try {
                transaction.execute(this);
                save();
                committed = true;
            } finally {
                inTransaction = false;
                if (!committed) {
                    loadedFile = null; // re-read the last committed state
                }
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object and returns that copy, which is managed. */
    public <E extends RealmObject> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkInTransaction();
        synchronized (LOCK) {
            E copy = copyOf(object);
            objectsOf(object.getClass());
            objects.get(object.getClass().getName()).add(copy);
            copy.realm = this;
            return copy;
        }
    }

    /** Unmanaged copies of the given objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> result = new ArrayList<>();
        for (E object : realmObjects) {
            result.add(copyOf(object));
        }
        return result;
    }

    public void close() {
        closed = true;
    }

    /** The stored objects of the class, marked as managed by this instance. */
    <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        checkOpen();
        synchronized (LOCK) {
            ensureLoaded();
            List<RealmObject> list = objects.get(clazz.getName());
            if (list == null) {
                list = new ArrayList<>();
                JsonElement stored = storedJson.get(clazz.getName());
                if (stored != null) {
                    try {
                        for (JsonElement element : stored.getAsJsonArray()) {
                            list.add(GSON.fromJson(element, clazz));
                        }
                    } catch (JsonParseException | IllegalStateException e) {
                        migrationFailed(e);
                        list.clear();
                    }
                }
                objects.put(clazz.getName(), list);
            }
            List<E> result = new ArrayList<>();
            for (RealmObject object : list) {
                object.realm = this;
                result.add(clazz.cast(object));
            }
            return result;
        }
    }

    void delete(RealmObject object) {
        checkInTransaction();
        synchronized (LOCK) {
            List<RealmObject> list = objects.get(object.getClass().getName());
            for (int i = 0; list != null && i < list.size(); i++) {
                if (list.get(i) == object) {
                    list.remove(i);
                    break;
                }
            }
            object.realm = null;
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    private static void ensureLoaded() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (file.equals(loadedFile)) {
            return;
        }
        objects.clear();
        storedJson = new JsonObject();
        loadedFile = file;
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            storedJson = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            migrationFailed(e);
        } catch (IOException e) {
            loadedFile = null;
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    /** The file does not fit the model classes: delete it if the configuration allows, else fail. */
    private static void migrationFailed(RuntimeException e) {
        if (!defaultConfiguration.deleteRealmIfMigrationNeeded) {
            File file = loadedFile;
            loadedFile = null;
            throw new IllegalStateException("Stored data in " + file + " does not fit the model classes", e);
        }
        loadedFile.delete();
        storedJson = new JsonObject();
        objects.clear();
    }

    private static void save() {
        for (Map.Entry<String, List<RealmObject>> entry : objects.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                array.add(GSON.toJsonTree(object));
            }
            storedJson.add(entry.getKey(), array);
        }
        File temporary = new File(loadedFile.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temporary), StandardCharsets.UTF_8)) {
            GSON.toJson(storedJson, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + temporary, e);
        }
        if (!temporary.renameTo(loadedFile)) {
            throw new IllegalStateException("Could not replace " + loadedFile);
        }
    }
}
