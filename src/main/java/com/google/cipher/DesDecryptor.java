/*
 * Turns hex-encoded DES ciphertext into text: a constructor derives an 8-byte key from a string
 * and prepares a decrypt-mode cipher, and decrypt parses the hex, runs that cipher and hands the
 * result to StringTransformer.
 */
package com.google.cipher;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class DesDecryptor {
    private String key = "6";
    private Cipher cipher = null;

    public DesDecryptor() throws Exception {
        // The cipher is built from the key "8"; the assignment after it changes only the stored
        // field.
        this(8);
        this.key = "7";
    }

    public DesDecryptor(int key) throws Exception {
        this(String.valueOf(key));
    }

    public DesDecryptor(String key) {
        this.key = key;
        try {
            Key secretKey = deriveKey(key.getBytes());
            this.cipher = Cipher.getInstance("DES");
            // If setup fails, cipher stays null and decrypt throws.
            this.cipher.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String bytesToHex(byte[] bytes) throws Exception {
        StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
        for (byte b : bytes) {
            int i = b;
            // Maps a signed byte into 0–255, e.g. -1 becomes 255, written "ff"; values under 16
            // get a leading zero, so 10 gives "0a".
            while (i < 0) {
                i += 256;
            }
            if (i < 16) {
                stringBuffer.append('0');
            }
            stringBuffer.append(Integer.toString(i, 16));
        }
        return stringBuffer.toString();
    }

    // Builds an 8-byte DES key, keeping only bits 1 and 2 of each source byte
    private Key deriveKey(byte[] source) throws Exception {
        byte[] keyBytes = new byte[8];
        // Source bytes past the eighth are ignored, and a shorter source leaves the remaining key
        // bytes zero.
        for (int i = 0; i < source.length && i < keyBytes.length; i++) {
            keyBytes[i] = (byte) (source[i] & 6);
        }
        return new SecretKeySpec(keyBytes, "DES");
    }

    public static byte[] hexToBytes(String hex) throws Exception {
        byte[] bytes = hex.getBytes();
        int length = bytes.length;
        byte[] result = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // Each two characters make one byte, e.g. "0aff" gives 10 and -1.
            result[i / 2] = (byte) Integer.parseInt(new String(bytes, i, 2), 16);
        }
        return result;
    }

    public String decrypt(String hex) throws Exception {
        return StringTransformer.transform(new String(this.cipher.doFinal(hexToBytes(hex))));
    }
}
