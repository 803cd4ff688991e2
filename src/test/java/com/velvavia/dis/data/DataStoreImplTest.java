/*
 * Checks a key-value store whose entries expire after a maximum age, set through setMaxTime.
 * Expired reads give the caller's default and empty the DATA_STORE preferences file, while the
 * default SharedPreStore file is untouched. Each test uses tiny windows and real sleeps, so short
 * windows stand in for a day passing.
 */
package com.velvavia.dis.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void putGetAndRemoveInsideTheWindow() {
        DataStoreImpl store = DataStoreImpl.getInstance(context);
        assertTrue(store.put("count", 3));
        // get takes a default, and -1 is returned whenever the key is absent or expired, which the
        // later assertions rely on.
        assertEquals(Integer.valueOf(3), store.get("count", -1));
        assertFalse(store.isNextDay());

        store.remove("count");
        assertEquals(Integer.valueOf(-1), store.get("count", -1));
    }

    @Test
    public void expiredValuesAreDroppedAndTheDefaultFileIsLeftAlone() throws InterruptedException {
        SharedPreStore.getInstance(context).putString("user", "ann");
        DataStoreImpl store = DataStoreImpl.getInstance(context);
        store.put("count", 3);
        store.setMaxTime(50);
        // Sleeping 80 ms against a 50 ms window leaves a 30 ms margin, so expiry is certain
        // without timing flakiness.
        Thread.sleep(80);

        assertTrue(store.isNextDay());
        assertEquals(Integer.valueOf(-1), store.get("count", -1));
        // Expiry must clear the stored file itself, not just hide values from get.
        assertTrue(context.getSharedPreferences(DataLibGlobalCon.DATA_STORE, 0).getAll().isEmpty());
        // The "ann" value written on the default file proves that expiry clears only the
        // DATA_STORE file.
        assertEquals("ann", SharedPreStore.getInstance(context).getString("user"));
    }

    @Test
    public void aValuePutAfterExpiryIsKept() throws InterruptedException {
        DataStoreImpl store = DataStoreImpl.getInstance(context);
        store.put("old", 1);
        store.setMaxTime(50);
        Thread.sleep(80);

        // A put after expiry must survive: the stale contents are dropped before the new value
        // lands, so only "old" is lost.
        store.put("new", 2);
        assertEquals(Integer.valueOf(2), store.get("new", -1));
        assertEquals(Integer.valueOf(-1), store.get("old", -1));
    }

    @Test
    public void getInstanceResetsTheMaximumToADay() throws InterruptedException {
        DataStoreImpl store = DataStoreImpl.getInstance(context);
        store.put("count", 3);
        store.setMaxTime(1);
        // A 20 ms sleep past a 1 ms window means the store has expired before getInstance is
        // called again.
        Thread.sleep(20);

        DataStoreImpl.getInstance(context);
        // Assertions go through the earlier reference, so the reset made by the second getInstance
        // must reach this same store.
        assertFalse(store.isNextDay());
        assertEquals(Integer.valueOf(3), store.get("count", -1));
    }
}
