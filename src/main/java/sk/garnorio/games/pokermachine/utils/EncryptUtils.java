package sk.garnorio.games.pokermachine.utils;

import com.badlogic.gdx.utils.Base64Coder;

import java.nio.charset.StandardCharsets;

/**
 * The stored form of a preference value: its text, mixed with the preference's key byte by byte,
 * in Base64. Reading it back with the same key gives the value.
 */
public class EncryptUtils {

    public static String encryptBoolean(boolean value, String key) {
        return encrypt(String.valueOf(value), key);
    }

    public static String encryptLong(long value, String key) {
        return encrypt(String.valueOf(value), key);
    }

    public static String encryptInteger(int value, String key) {
        return encrypt(String.valueOf(value), key);
    }

    public static boolean decryptBoolean(String s, String key) {
        return Boolean.parseBoolean(decrypt(s, key));
    }

    public static long decryptLong(String s, String key) {
        return Long.parseLong(decrypt(s, key));
    }

    public static int decryptInteger(String s, String key) {
        return Integer.parseInt(decrypt(s, key));
    }

    /**
     * Decodes nothing: the key goes on to the billing helper as it is given.
     */
    public static String decryptIAP(String s) {
        return s;
    }

    private static String encrypt(String value, String key) {
        return new String(Base64Coder.encode(mix(value.getBytes(StandardCharsets.UTF_8), key)));
    }

    private static String decrypt(String s, String key) {
        return new String(mix(Base64Coder.decode(s), key), StandardCharsets.UTF_8);
    }

    private static byte[] mix(byte[] bytes, String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        return result;
    }
}
