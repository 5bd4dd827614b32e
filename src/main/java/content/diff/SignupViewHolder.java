package content.diff;

import androidx.recyclerview.widget.RecyclerView;

import selsano.view.common.components.feature.SignupView;

/**
 * Keeps its creating adapter, so binding can take the signup click callback from adapter.callbacks.
 */
public final class SignupViewHolder extends RecyclerView.ViewHolder {
    public final ContentListAdapter adapter;
    public final SignupView view;
    public SignupViewHolder(ContentListAdapter adapter, SignupView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}
