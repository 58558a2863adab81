package com.beldator.framework.utils;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The first item, or null for an empty array.
     */
    public static <T> T first(T[] items) {
        return items.length == 0 ? null : items[0];
    }
}
