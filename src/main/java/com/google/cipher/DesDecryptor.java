package com.google.cipher;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class DesDecryptor {
    private String key = "6";
    private Cipher cipher = null;

    public DesDecryptor() throws Exception {
        this(8);
        // Changes only the stored key string; the cipher stays initialised from "8".
        this.key = "7";
    }

    public DesDecryptor(int i) throws Exception {
        this(String.valueOf(i));
    }

    public DesDecryptor(String str) {
        this.key = str;
        try {
            Key deriveKey = deriveKey(str.getBytes());
            this.cipher = Cipher.getInstance("DES");
            // If setup fails, cipher stays null and decrypt throws.
            this.cipher.init(Cipher.DECRYPT_MODE, deriveKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String bytesToHex(byte[] bArr) throws Exception {
        StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
        for (byte b : bArr) {
            int i = b;
            // Maps a negative byte into 0..255, e.g. -1 becomes 255 and prints as "ff".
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
    private Key deriveKey(byte[] bArr) throws Exception {
        byte[] bArr2 = new byte[8];
        // Input shorter than eight bytes leaves the rest of the key zero; bytes past eight are
        // ignored.
        for (int i = 0; i < bArr.length && i < bArr2.length; i++) {
            bArr2[i] = (byte) (bArr[i] & 6);
        }
        return new SecretKeySpec(bArr2, "DES");
    }

    public static byte[] hexToBytes(String str) throws Exception {
        byte[] bytes = str.getBytes();
        int length = bytes.length;
        byte[] bArr = new byte[(length / 2)];
        // An odd length makes the last two-character read run past the end and throw.
        for (int i = 0; i < length; i += 2) {
            bArr[i / 2] = (byte) Integer.parseInt(new String(bytes, i, 2), 16);
        }
        return bArr;
    }

    public String decrypt(String str) throws Exception {
        return StringTransformer.transform(new String(this.cipher.doFinal(hexToBytes(str))));
    }
}
