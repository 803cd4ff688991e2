/*
 * Checks the hashing helpers. SharedPreStore writes each value under DataEncUtil.encrypt(key) in
 * the SP_BASE_FILE preferences file, so the raw key name never appears there. EUtil.en hashes a
 * string to lowercase hex. EUtil.getDebug reports the application's debuggable flag.
 */
package com.velvavia.dis.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.velvavia.dis.data.DataLibGlobalCon;
import com.velvavia.dis.data.SharedPreStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keysAreStoredHashedInTheBaseFile() {
        SharedPreStore.getInstance(context).putString("user", "ann");

        SharedPreferences file = context.getSharedPreferences(DataLibGlobalCon.SP_BASE_FILE, 0);
        // Reading the file directly with the encrypted key shows how keys are stored; the null
        // default makes a miss fail the assertion.
        assertEquals("ann", file.getString(DataEncUtil.encrypt("user"), null));
        assertFalse(file.contains("user"));
    }

    @Test
    public void enGivesTheMd5HexAndBytesBelowSixteenKeepALeadingZero() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EUtil.en("abc"));
        // Each byte becomes two hex digits with zero padding: 0 gives "00", 10 gives "0a", 0xff
        // gives "ff".
        assertEquals("000aff", EUtil.bytesToHexString(new byte[]{0, 10, (byte) 0xff}));
    }

    @Test
    public void getDebugReadsTheDebuggableFlag() {
        assertFalse(EUtil.getDebug(context));

        // Setting the flag on the context's ApplicationInfo works only because getDebug reads that
        // same object.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(EUtil.getDebug(context));
    }
}
