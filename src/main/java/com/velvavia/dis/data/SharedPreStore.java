/*
 * Singleton wrapper over one SharedPreferences file that hashes every key through
 * DataEncUtil.encrypt before reading or writing. The file therefore holds only hashed names, and
 * entries are found only by passing the original key back through these methods. Writers commit
 * synchronously. Typed getters return 0, false, an empty string or null for absent keys, while
 * getValue returns a default the caller supplies.
 */
package com.velvavia.dis.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvavia.dis.encryption.DataEncUtil;

import java.util.Map;
import java.util.Set;

/**
 * Storage class SharedPreferences
 */
public final class SharedPreStore {

    /**
     * Static and overwritten by each getInstance call, so the single instance always works on
     * whichever file was requested most recently, even if it was obtained earlier for another
     * file.
     */
    private static SharedPreferences _sp;


    private SharedPreStore() {
    }

    /**
     * Store key pairs
     */
    public void putInt(String key, int value) {
        _sp.edit().putInt(DataEncUtil.encrypt(key), value).commit();
    }

    public void putFloat(String key, float value) {
        _sp.edit().putFloat(DataEncUtil.encrypt(key), value).commit();
    }

    public void putLong(String key, long value) {
        // Only putLong tolerates a missing preferences object; the other methods dereference it
        // and need a successful getInstance first.
        if (null == _sp) {
            return;
        }
        _sp.edit().putLong(DataEncUtil.encrypt(key), value).commit();
    }

    public void putBoolean(String key, boolean value) {
        _sp.edit().putBoolean(DataEncUtil.encrypt(key), value).commit();
    }

    public void putString(String key, String value) {
        _sp.edit().putString(DataEncUtil.encrypt(key), value).commit();
    }

    public void putStringSet(String key, Set<String> value) {
        _sp.edit().putStringSet(DataEncUtil.encrypt(key), value).commit();
    }


    /**
     * Store key pairs
     *
     * @param key   the corresponding key
     * @param value The suppored type is the basic type and Set.
     */
    public synchronized void putValue(String key, Object value) {
        String newKey = DataEncUtil.encrypt(key);
        // All branches share one editor and a single commit; a null value, or a value of an
        // unlisted type such as Double, matches no branch and the commit writes nothing.
        SharedPreferences.Editor spEdit = _sp.edit();

        if (value instanceof Integer) {
            spEdit.putInt(newKey, (int) value);
        } else if (value instanceof Long) {
            spEdit.putLong(newKey, (long) value);
        } else if (value instanceof Float) {
            spEdit.putFloat(newKey, (float) value);
        } else if (value instanceof Boolean) {
            spEdit.putBoolean(newKey, (boolean) value);
        } else if (value instanceof String) {
            spEdit.putString(newKey, (String) value);
        } else if (value instanceof Set) {
            // The set's element type is not checked here.
            spEdit.putStringSet(newKey, (Set<String>) value);
        }
        spEdit.commit();
    }


    public int getInt(String key) {
        String newKey = DataEncUtil.encrypt(key);
        // Checking contains first makes an absent key yield 0; the other typed getters follow the
        // same pattern with false, an empty string or null.
        return _sp.contains(newKey) ? _sp.getInt(newKey, 0) : 0;
    }

    public long getLong(String key) {
        String newKey = DataEncUtil.encrypt(key);
        return _sp.contains(newKey) ? _sp.getLong(newKey, 0) : 0;
    }

    public float getFloat(String key) {
        String newKey = DataEncUtil.encrypt(key);
        return _sp.contains(newKey) ? _sp.getFloat(newKey, 0) : 0;
    }

    public boolean getBoolean(String key) {
        String newKey = DataEncUtil.encrypt(key);
        return _sp.contains(newKey) ? _sp.getBoolean(newKey, false) : false;
    }

    public String getString(String key) {
        String newKey = DataEncUtil.encrypt(key);
        return _sp.contains(newKey) ? _sp.getString(newKey, "") : "";
    }

    public Set<String> getSet(String key) {
        String newKey = DataEncUtil.encrypt(key);
        return _sp.contains(newKey) ? _sp.getStringSet(newKey, null) : null;
    }


    /**
     * Get the value of the specified key.
     *
     * @param key          the key to look up
     * @param defaultValue returned when the key is not stored
     */
    public synchronized <T> T getValue(String key, Object defaultValue) {
        String newKey = DataEncUtil.encrypt(key);

        // The stored object is returned under an unchecked cast, so a type mismatch surfaces only
        // where the caller assigns the result; for example, a Long stored via putValue must be
        // read back as Long.
        if (!_sp.contains(newKey))
            return (T) defaultValue;

        // getAll gives a snapshot of the whole file; if the key was removed between the contains
        // check and this read, the scan finds nothing and defaultValue is returned.
        Map<String, ?> allConts = _sp.getAll();
        if (null != allConts && !allConts.isEmpty()) {
            if (allConts.containsKey(newKey)) {
                for (Map.Entry<String, ?> entry : allConts.entrySet()) {
                    if (null != entry && newKey.equals(entry.getKey())) {
                        return (T) entry.getValue();
                    }
                }
            }
        }
        return (T) defaultValue;
    }

    /**
     * Clear all
     */
    public void clear() {
        _sp.edit().clear().commit();
    }

    /**
     * remove key
     */
    public void remove(String key) {
        String newKey = DataEncUtil.encrypt(key);
        if (!_sp.contains(newKey)) {
            return;
        }
        _sp.edit().remove(newKey).commit();
    }


    /**
     * Holder for the single instance.
     */
    private static class Singleton {
        private static final SharedPreStore INSTANCE = new SharedPreStore();

        private static SharedPreStore getINSTANCE() {
            return INSTANCE;
        }
    }

    public static SharedPreStore getInstance(Context context) {
        return getInstance(context, DataLibGlobalCon.SP_BASE_FILE);
    }

    /**
     * Create an instance of storage. The application context is used to prevent a memory leak.
     */
    public static SharedPreStore getInstance(Context con, String specialSpFile) {
        con = con.getApplicationContext();
        _sp = getSpaIns(con, specialSpFile);
        // A null preferences object makes this return null; DataStoreImpl.put checks for that
        // result.
        synchronized (SharedPreStore.class) {
            if (null == _sp)
                return null;
        }
        return Singleton.getINSTANCE();
    }

    public static SharedPreferences getSpaIns(Context con, String specialSpFile) {
        // Opens the file asked for on every call (the context caches it).
        return con.getSharedPreferences(specialSpFile, Context.MODE_PRIVATE);
    }
}
