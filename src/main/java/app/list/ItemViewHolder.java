/*
 * Binds one TextPairBinding row and wires its text view and its second layout to the same
 * ActionStateError handler, so a tap on either passes this row's item. The listeners are set once
 * here and serve every later bind of the holder.
 */
package app.list;

import adapter.ActionStateError;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextPairBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public ItemViewHolder(ActionStateError actionStateError, TextPairBinding textPairBinding) {
        super(textPairBinding.root);
        this.binding = textPairBinding;
        textPairBinding.textView.setOnClickListener(new ItemClickListener(this, actionStateError, 0));
        textPairBinding.secondLayout.setOnClickListener(new ItemClickListener(this, actionStateError, 1));
    }
}
