/*
 * Exercises a typed wrapper over SharedPreferences, obtained through getInstance with an optional
 * file name. Typed puts must read back unchanged through the matching getters. Missing keys give
 * fixed fallbacks: zero, false, an empty string, or null for sets. putValue writes only the value
 * types it supports, and getValue returns the caller's default when nothing was stored. Instances
 * with different file names hold separate values under the same key.
 */
package com.velvavia.dis.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SharedPreStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typedValuesRoundTrip() {
        SharedPreStore store = SharedPreStore.getInstance(context);
        Set<String> tags = new HashSet<>(Collections.singleton("a"));
        store.putInt("i", 7);
        store.putFloat("f", 1.5f);
        // 1L << 40 is beyond int range, so a long squeezed through an int would fail the equality
        // check.
        store.putLong("l", 1L << 40);
        store.putBoolean("b", true);
        store.putString("s", "ann");
        store.putStringSet("set", tags);

        assertEquals(7, store.getInt("i"));
        // A delta of 0 demands an exact float match; 1.5f is exactly representable, so this holds.
        assertEquals(1.5f, store.getFloat("f"), 0f);
        assertEquals(1L << 40, store.getLong("l"));
        assertTrue(store.getBoolean("b"));
        assertEquals("ann", store.getString("s"));
        assertEquals(tags, store.getSet("set"));
    }

    @Test
    public void missingKeysGiveZeroValuesNullSetAndTheDefault() {
        SharedPreStore store = SharedPreStore.getInstance(context);
        assertEquals(0, store.getInt("none"));
        assertEquals(0f, store.getFloat("none"), 0f);
        assertEquals(0L, store.getLong("none"));
        assertFalse(store.getBoolean("none"));
        // Strings fall back to "" rather than null, unlike sets, which fall back to null.
        assertEquals("", store.getString("none"));
        assertNull(store.getSet("none"));
        assertEquals("dflt", store.getValue("none", "dflt"));
    }

    @Test
    public void putValueStoresSupportedTypesAndSkipsOthers() {
        SharedPreStore store = SharedPreStore.getInstance(context);
        // A Long is a type putValue accepts, so it reads back as 3 instead of the default -1.
        store.putValue("n", 3L);
        // A Double is not written at all; no exception is expected, and the later read falls back
        // to "skipped".
        store.putValue("d", 2.5d);

        assertEquals(Long.valueOf(3L), store.getValue("n", -1L));
        assertEquals("skipped", store.getValue("d", "skipped"));
    }

    @Test
    public void removeAndClear() {
        SharedPreStore store = SharedPreStore.getInstance(context);
        store.putString("a", "1");
        store.putString("b", "2");

        store.remove("a");
        assertEquals("", store.getString("a"));
        assertEquals("2", store.getString("b"));

        // clear empties the whole file, so "b", which survived remove("a"), is gone too.
        store.clear();
        assertEquals("", store.getString("b"));
    }

    @Test
    public void eachNamedFileKeepsItsOwnValue() {
        SharedPreStore.getInstance(context, "alpha").putString("k", "A");
        SharedPreStore.getInstance(context, "beta").putString("k", "B");

        assertEquals("A", SharedPreStore.getInstance(context, "alpha").getString("k"));
        assertEquals("B", SharedPreStore.getInstance(context, "beta").getString("k"));
        // The default instance uses its own file, so "k" from alpha or beta is invisible and reads
        // as "".
        assertEquals("", SharedPreStore.getInstance(context).getString("k"));
    }
}
