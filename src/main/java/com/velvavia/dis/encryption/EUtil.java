/*
 * Static helpers that hash a string with the MessageDigest algorithm named by MD5SIG and render
 * the digest as lowercase hex, plus a check of the app's debuggable flag. DataEncUtil runs each
 * preferences key through en, so these hashes are the key names actually stored.
 */
package com.velvavia.dis.encryption;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.velvavia.dis.data.DataLibGlobalCon;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing method
 */
public class EUtil {

    /**
     * Non-instantiable
     */
    private EUtil() {
        // Throwing here stops creation even through reflection.
        throw new RuntimeException(DataLibGlobalCon.NOT_ALLOWED_INSTANCE);
    }

    /**
     * @return String MD5
     */
    public static String en(String val) {

        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance(DataLibGlobalCon.MD5SIG);
            digest.reset();
            // getBytes uses the platform default charset, so a key hashes identically only where
            // that charset is the same.
            digest.update(val.getBytes());

            //Transform the array into string.
            return bytesToHexString(digest.digest());

        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm becomes an unchecked exception, so en never returns null.
            e.printStackTrace();

            throw new RuntimeException(new String(new byte[]{(byte) 69, (byte) 32, (byte) 105, (byte) 115
                    , (byte) 32, (byte) 102, (byte) 97, (byte) 105, (byte) 108, (byte) 101, (byte) 100, (byte) 44
                    , (byte) 32, (byte) 99, (byte) 97, (byte) 110, (byte) 32, (byte) 121, (byte) 111, (byte) 117
                    , (byte) 32, (byte) 115, (byte) 117, (byte) 114, (byte) 101, (byte) 32, (byte) 105, (byte) 116
                    , (byte) 39, (byte) 115, (byte) 32, (byte) 114, (byte) 101, (byte) 97, (byte) 108, (byte) 121
                    , (byte) 32, (byte) 115, (byte) 117, (byte) 112, (byte) 112, (byte) 111, (byte) 114, (byte) 116
                    , (byte) 101, (byte) 100, (byte) 63, (byte) 33}));
        }
    }

    /**
     * Transform the array into string.
     *
     * @param bytes an array of bytes
     * @return String of hex
     */
    public static String bytesToHexString(byte[] bytes) {
        // builder for the hex string
        StringBuilder md5Str = new StringBuilder();

        // Transform to string
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i] & 0xFF;

            // Pads values below 16 so each byte gives exactly two characters; for example, 10
            // becomes 0a, not a, and n bytes yield 2n characters.
            if (digital < 16) {
                md5Str.append("0");
            }
            md5Str.append(Integer.toHexString(digital));
        }
        return md5Str.toString();
    }


    /**
     * 判断是否为调试模式
     */
    public static boolean getDebug(Context context) {
        // Reads the debuggable flag from the installed application info rather than from
        // BuildConfig.DEBUG.
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

}
