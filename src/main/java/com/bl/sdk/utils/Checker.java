package com.bl.sdk.utils;

public class Checker {
    /**
     * Refuses a null entity before it is serialized.
     */
    public static void check(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("entity is null");
        }
    }
}
