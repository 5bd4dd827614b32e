package dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.galvanix.feed.SeriesAdapter;

/**
 * Click action built at bind time. Kind 25: an episode row hands its item to the episode list's
 * click listener (SeriesAdapter mode 0 keeps it in data).
 */
public final class DispatchAction implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object item;

    public DispatchAction(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object clicked) {
        switch (kind) {
            case 25:
            default:
                ((Function1) ((SeriesAdapter) owner).data).invoke(item);
                return Unit.INSTANCE;
        }
    }
}
