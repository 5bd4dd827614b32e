package app.label.model;

import kotlin.collections.AbstractList;
import java.util.Iterator;

public final class OpenTargetLookupKt {
    /**
     * Returns the first OpenTarget, in declaration order, whose value matches with the ignore-case
     * flag set. Returns null when nothing matches, including a null input.
     */
    public static OpenTarget findByValue(String value) {
        AbstractList list = (AbstractList)OpenTarget.getEntries();
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) {
            Object entry = iterator.next();
            if(kotlin.text.StringsKt.equals(((OpenTarget)entry).getValue(), value, true)) {
                return (OpenTarget)entry;
            }
        }

        return null;
    }
}
