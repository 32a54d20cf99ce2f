/*
 * Robolectric tests that DES-encrypt a message locally, hand the hex ciphertext to ToastHelper,
 * and read the shown toast back through ShadowToast. Two tests overwrite the static Settings
 * fields, so their original values are saved per test instance and written back after each test.
 */
package com.google.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Toast;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {
    /**
     * Read when the instance is built, before any test body changes the static field.
     */
    private final String text = Settings.encryptedText;
    private final String key = Settings.decryptKey;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, pass or fail, so changed Settings never leak into later tests.
     */
    @After
    public void restoreSettings() {
        Settings.encryptedText = text;
        Settings.decryptKey = key;
    }

    // Encrypts with DES under the given 8 key bytes and returns hex.
    private static String encrypt(String message, byte[] keyBytes) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
        return DesDecryptor.bytesToHex(cipher.doFinal(message.getBytes()));
    }

    @Test
    public void showDecryptedMessageShowsShortToast() throws Exception {
        // "1080p" keeps bits 1 and 2 of each byte: all are zero.
        ToastHelper.showDecryptedMessage(encrypt("Hello, world", new byte[8]), context);
        assertEquals("Hello, world", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void showDefaultMessageUsesBothSettings() throws Exception {
        // 'k' & 6 = 2, 'e' & 6 = 4, 'y' & 6 = 0; the rest of the key stays zero.
        Settings.decryptKey = "key";
        Settings.encryptedText = encrypt("Default", new byte[] {2, 4, 0, 0, 0, 0, 0, 0});
        ToastHelper.showDefaultMessage(context);
        assertEquals("Default", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badInputShowsNoToast() {
        // An odd count of hex digits cannot form whole bytes.
        ToastHelper.showDecryptedMessage("abc", context);
        // Four bytes are shorter than one 8-byte DES block, so decryption fails.
        ToastHelper.showDecryptedMessage("00112233", context);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void hexKeepsSmallAndNegativeBytes() throws Exception {
        // Values 0 and 15 check two-digit padding; -1 and -128 check that signed bytes print as ff
        // and 80.
        byte[] bytes = {0, 15, -1, -128};
        assertEquals("000fff80", DesDecryptor.bytesToHex(bytes));
        assertArrayEquals(bytes, DesDecryptor.hexToBytes("000fff80"));
    }
}
