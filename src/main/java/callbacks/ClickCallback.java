package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.galvanix.feed.PhotoGalleryAdapter;

/**
 * Click callback set on a list item's data at bind time. Kind 5: a photo gallery row reports its
 * item and the holder's current position to the adapter's listener.
 */
public final class ClickCallback implements Function1 {
    public final Object owner;
    public final Object item;
    public final Object holder;
    public final int kind;

    public ClickCallback(Object owner, Object item, Object holder, int kind) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object clicked) {
        switch (kind) {
            case 5:
            default:
                // The position is read at click time, so a moved row reports where it is now.
                Function2 listener = (Function2) ((PhotoGalleryAdapter) owner).listener;
                listener.invoke(item, ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition());
                return Unit.INSTANCE;
        }
    }
}
