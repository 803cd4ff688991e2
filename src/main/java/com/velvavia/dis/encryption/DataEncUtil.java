package com.velvavia.dis.encryption;

import android.util.Base64;

import com.velvavia.dis.data.DataLibGlobalCon;

/**
 * Key hashing utility
 */

public class DataEncUtil {


    /**
     * Non-instantiable
     */
    private DataEncUtil() {
        throw new RuntimeException(DataLibGlobalCon.NOT_ALLOWED_INSTANCE);
    }

    //======================================提供的静态工具方法======================================//


    /**
     * Hash the key after appending a fixed suffix and Base64-encoding it.
     *
     * @param key the key to hash
     * @return Hashed key
     */
    public static String encrypt(String key) {
        StringBuilder sb = new StringBuilder(key);
        sb.append(DataLibGlobalCon.SP_ENCRYPT_PRO);

        // The key plus a fixed suffix is Base64-encoded without padding or line breaks, then
        // MD5-hashed to 32 hex characters; changing any step makes existing entries unreachable.
        return EUtil.en(Base64.encodeToString(sb.toString().getBytes(), Base64.NO_PADDING | Base64.NO_WRAP));
    }

}
