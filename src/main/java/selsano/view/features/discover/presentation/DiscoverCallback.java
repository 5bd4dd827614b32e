package selsano.view.features.discover.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.galvanix.feed.SeriesAdapter;

/**
 * Callback built at bind time. Kind 19: an episode row's dialog result goes to the episode list's
 * second listener (SeriesAdapter mode 0 keeps it in inflaterLazy).
 */
public final class DiscoverCallback implements Function1 {
    public final Object owner;
    public final int kind;

    public DiscoverCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 19:
            default:
                ((Function1) ((SeriesAdapter) owner).inflaterLazy).invoke(value);
                return Unit.INSTANCE;
        }
    }
}
