/*
 * Shared hex ciphertext and key string that ToastHelper hands to DesDecryptor for decryption.
 */
package com.google.cipher;

public class Settings {
    public static String encryptedText = "8859e5fd250e35846f649af4cc5014c4059adc779fa13078bde038470b651870fcc966119fa33baef01d1ab32b0d48afeaeb63e5c5e0eb4d0884e8304f164e73d8a7676f8d1b579d";
    public static String decryptKey = "1080p";
}
