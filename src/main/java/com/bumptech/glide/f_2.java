package com.bumptech.glide;

import java.util.List;

/**
 * Base of the send-confirmation-mail request states (idle, loading, success, failure), and the
 * first-or-null list helper.
 */
public abstract class f_2 {

    /** The first element, or null for an empty list. */
    public static <T> T z(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
