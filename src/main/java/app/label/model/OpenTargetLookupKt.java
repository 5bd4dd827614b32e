package app.label.model;

import kotlin.collections.AbstractList;
import iterators.ArrayIterator;

import regex.StringsKt;

public final class OpenTargetLookupKt {
    /**
     * Returns the first OpenTarget, in declaration order, whose value matches with the ignore-case
     * flag set. Returns null when nothing matches, including a null input.
     */
    public static OpenTarget findByValue(String value) {
        AbstractList list = (AbstractList)OpenTarget.getEntries();
        ArrayIterator iterator = new ArrayIterator(list, 1);
        while(iterator.hasNext()) {
            Object entry = iterator.next();
            if(StringsKt.equalsMaybeIgnoreCase(((OpenTarget)entry).getValue(), value, true)) {
                return (OpenTarget)entry;
            }
        }

        return null;
    }
}
