/*
 * Turns a chapter link into a 32-character lowercase hex id that is the same on every run.
 */
package com.rentelin.novelstore.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IdUtils {
    // A stable id for a chapter: the MD5 of its link in hex.
    public static String generateId(String link) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(link).getBytes(StandardCharsets.UTF_8));
            // The %032x padding keeps leading zero bytes: a digest that starts with 0x0f prints
            // "0f" at the front instead of dropping the zero.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
