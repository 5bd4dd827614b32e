/*
 * Cloneable holder whose equality and hash both come only from its one m5.a_2 field, so two
 * holders with equal fields act as the same key.
 */
package com.bumptech.glide;

import nm.ContentProgressProvider;

public final class a_2 implements Cloneable {
    public m5.a_2 a;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof a_2)) {
            return false;
        }
        return b(obj);
    }

    @Override
    public final int hashCode() {
        return c();
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same field object; a failure is
     * logged and yields null.
     */
    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            ContentProgressProvider.logError(e);
            return null;
        }
    }

    public final int c() {
        m5.a_2 value = this.a;
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    /**
     * Field equality is left to o5.o_2.b, so how it treats null fields decides whether two empty
     * holders compare equal.
     */
    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            return o5.o_2.b(this.a, other.a);
        }
        return false;
    }
}
