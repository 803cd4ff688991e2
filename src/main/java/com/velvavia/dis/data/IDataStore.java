package com.velvavia.dis.data;

/**
 * Generic storage interface
 */

public interface IDataStore {


    /**
     * Deletes all the saved data.
     */
    void clear();

    /**
     *
     * @param key saved key
     * @param value saved value
     * @return The save operation’s result. True, success, false otherwise.
     */
    boolean put(String key, Object value);


    /**
     *
     *
     * @param key saved key
     * @param defaultValue Return default values when no saved data was found.
     * @return The corresponding saved data.
     */
    <T> T get(String key, Object defaultValue);
}
