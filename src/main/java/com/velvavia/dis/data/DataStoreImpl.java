/*
 * Key-value store over the preferences file named by DATA_STORE, whose whole contents are wiped
 * once mMaxTime has passed since a recorded first timestamp. get, put and isNextDay each check
 * expiry through isOutOfDate, which stamps the current time on its first call. clear erases that
 * stamp along with everything else, so the next check starts a new window. getInstance must run
 * first, because it sets the static context that every other method reads.
 */
package com.velvavia.dis.data;

import android.content.Context;

/**
 * Data store whose contents expire after a maximum time
 */

public final class DataStoreImpl implements IDataStore {

    /**
     * 1 hour
     **/
    public static final long HOUR = 3600000L;
    /**
     * 1 day
     **/
    public static final long DAY = 86400000L;
    /**
     * 1 min
     **/
    public static final long MIN = 60000L;
    private static Context mContext;
    private static long mMaxTime;


    /**
     * Holder for the single instance; it is created once when the class is first loaded.
     */
    private static class Singleton {

        private static DataStoreImpl INSTANCE = new DataStoreImpl();

        private static DataStoreImpl getINSTANCE() {
            return INSTANCE;
        }
    }

    public static DataStoreImpl getInstance(Context con) {
        mContext = con.getApplicationContext();
        // Each getInstance call resets the window to one day, so a value given to setMaxTime lasts
        // only until the next getInstance.
        mMaxTime = DAY;
        return Singleton.getINSTANCE();
    }

    /**
     * constructor of DataStoreImpl
     */
    private DataStoreImpl() {
    }


    @Override
    public void clear() {
        SharedPreStore.getInstance(mContext, DataLibGlobalCon.DATA_STORE).clear();
    }


    @Override
    public synchronized <T> T get(String key, Object defaultValue) {
        SharedPreStore spstore = SharedPreStore.getInstance(mContext, DataLibGlobalCon.DATA_STORE);

        if (isOutOfDate(spstore)) {
            clear();
            return (T) defaultValue;
        }

        return SharedPreStore.getInstance(mContext, DataLibGlobalCon.DATA_STORE).getValue(key, defaultValue);
    }

    @Override
    public synchronized boolean put(String key, Object value) {

        SharedPreStore sps = SharedPreStore.getInstance(mContext, DataLibGlobalCon.DATA_STORE);

        if (null == sps) {
            return false;
        }

        if (isOutOfDate(sps)) {
            clear();
        }

        sps.putValue(key, value);
        return true;
    }

    public void setMaxTime(long maxTime) {
        mMaxTime = maxTime;
    }


    /**
     * Check if the data is expired.
     *
     * @param sps SharedPreStore
     */
    private boolean isOutOfDate(SharedPreStore sps) {

        long now = System.currentTimeMillis();
        long firstTime = sps.getLong(DataLibGlobalCon.FIRST_TIME);

        // getLong reads a missing stamp as 0, so the first check records now and reports the data
        // as fresh.
        if (0 == firstTime) {
            sps.putLong(DataLibGlobalCon.FIRST_TIME, now);
            return false;
        }

        // The absolute difference means a clock moved back by the window also expires the data;
        // with the default, a stamp exactly 86400000 ms old already counts as expired.
        return (Math.abs(now - firstTime) >= mMaxTime);
    }

    public void remove(String key) {
        SharedPreStore.getInstance(mContext, DataLibGlobalCon.DATA_STORE).remove(key);
    }

    /**
     * Check whether the maximum time (a day by default) has passed.
     */
    public boolean isNextDay() {
        return isOutOfDate(SharedPreStore.getInstance(mContext, DataLibGlobalCon.DATA_STORE));
    }

}
