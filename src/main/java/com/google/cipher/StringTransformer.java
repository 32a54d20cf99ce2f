package com.google.cipher;

class StringTransformer {
    // The step after DES; it hands its text on unchanged.
    public static String transform(String text) {
        // Returns the same reference, so a null text comes back null.
        return text;
    }
}
