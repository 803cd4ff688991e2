/*
 * String constants built from byte arrays with the platform default charset. The storage and
 * hashing classes use them as preferences file names, a key suffix, a timestamp key, a digest
 * algorithm name and an exception message.
 */
package com.velvavia.dis.data;

/**
 * 全局常量
 */
public class DataLibGlobalCon {

    public static final String SP_BASE_FILE = new String(new byte[]{(byte)98, (byte)102});
    public static final String NOT_ALLOWED_INSTANCE = new String(new byte[]{(byte)78, (byte)111, (byte)116, (byte)32
            , (byte)97, (byte)108, (byte)108, (byte)111, (byte)119, (byte)101, (byte)100, (byte)33});
    public static final String MD5SIG = new String(new byte[]{(byte)77, (byte)68, (byte)53});
    /**
     * Appended to every key before it is Base64-encoded and hashed.
     */
    public static final String SP_ENCRYPT_PRO = new String(new byte[]{(byte)95, (byte)111, (byte)115
            , (byte)111, (byte)112});
    public static final String DATA_STORE = new String(new byte[]{(byte)100, (byte)83, (byte)116, (byte)111});
    public static final String FIRST_TIME = new String(new byte[]{(byte)102, (byte)105, (byte)114, (byte)115
            , (byte)116, (byte)68, (byte)97, (byte)116, (byte)101});
}
