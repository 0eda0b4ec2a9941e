/*
 * Pairs XOR over UTF-8 bytes with Base64 so that text moves to and from a printable string; encode
 * XORs and then encodes, and decode reverses both steps.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The cipher of the PSOU QR payload (and of the magnet title sent to the server): the UTF-8 bytes
 * are XORed with the key's bytes, repeated, and carried as Base64. encode and decode are its two
 * directions.
 */
public class StringCipher {
    public static String encode(String text, String key) {
        return Base64Decoder.encode(xor(text.getBytes(StandardCharsets.UTF_8), key));
    }

    public static String decode(String text, String key) {
        return new String(xor(Base64Decoder.decode(text), key), StandardCharsets.UTF_8);
    }

    public static byte[] xor(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        // Key bytes repeat by i % k.length, so an empty key throws ArithmeticException whenever
        // data is non-empty.
        for (int i = 0; i < data.length; i++) out[i] = (byte) (data[i] ^ k[i % k.length]);
        return out;
    }
}
