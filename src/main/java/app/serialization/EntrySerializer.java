package app.serialization;

import java.util.Comparator;

import app.cookie.CookieHolder;

/**
 * Kind 12 (the tracker's queue) tells whether two queued entries are requests of the same playback
 * session: 0 when their uids are equal.
 */
public final class EntrySerializer implements Comparator<Object> {
    public final int kind;

    public EntrySerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = uid(first);
        String b = uid(second);
        return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
    }

    private static String uid(Object holder) {
        CookieHolder h = (CookieHolder) holder;
        return h == null || h.entry == null || h.entry.request == null ? null : h.entry.request.uid;
    }
}
