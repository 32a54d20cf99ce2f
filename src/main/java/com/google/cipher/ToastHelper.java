/*
 * Decrypts a hex string with a DesDecryptor keyed by Settings.decryptKey and shows the text as a
 * short toast; showDefaultMessage feeds it the stored ciphertext.
 */
package com.google.cipher;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void showDecryptedMessage(String hex, Context context) {
        // A new decryptor is built on every call.
        DesDecryptor desDecryptor = new DesDecryptor(Settings.decryptKey);
        try {
            // Any decryption failure is swallowed, so no toast appears.
            Toast.makeText(context, desDecryptor.decrypt(hex), Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

    public static void showDefaultMessage(Context context) {
        showDecryptedMessage(Settings.encryptedText, context);
    }
}
