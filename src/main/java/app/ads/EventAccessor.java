/*
 * A Function whose behavior is picked by an int selector: selectors 0, 1 and 2 read a
 * TrackingEvent's value, name and id, which TrackingEvent uses as map keys when it builds its
 * lookup tables, and any other selector reads an AccessMode's name.
 */
package app.ads;

import java.util.function.Function;

import java.util.function.Function;

import omid.AccessMode;

public final class EventAccessor implements Function {
    /**
     * Fixed at construction and chooses which getter apply calls.
     */
    public final int selector;

    public EventAccessor(int i) {
        this.selector = i;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.selector) {
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return ((TrackingEvent) obj).getValue();
            case 1:
                return ((TrackingEvent) obj).getName();
            case 2:
                return ((TrackingEvent) obj).getId();
            default:
                return ((AccessMode) obj).getName();
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.selector) {
            default:
                return Function.super.compose(function);
        }
    }
}
