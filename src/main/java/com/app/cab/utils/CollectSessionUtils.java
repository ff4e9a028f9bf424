package com.app.cab.utils;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Fresh values for requests and uploads: ids, file names, nonces and timestamps.
 */
public class CollectSessionUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A new random UUID text. */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /** A unique name for an uploaded file (32 hex digits, no extension). */
    public static String generateFileName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A 16-digit random number text, new on each call, sent beside a hashed password. */
    public static String getNonce() {
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            nonce.append(RANDOM.nextInt(10));
        }
        return nonce.toString();
    }

    /** The current time in milliseconds, as text. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
