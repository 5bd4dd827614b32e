/*
 * Holds one notification settings row and the adapter that created it, using the binding's root as
 * the item view. The switch's checked-change listener is installed once here from the adapter and
 * this holder, so binding only updates the switch's state.
 */
package ui.notifications;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupItemBinding;

import selsano.view.common.components.core.CustomSwitchButton;

import app.repository.MultiSourceRepository;

public final class NotificationSettingsViewHolder extends RecyclerView.ViewHolder {
    public final NotificationSettingsAdapter adapter;
    public final GroupItemBinding binding;

    public NotificationSettingsViewHolder(NotificationSettingsAdapter adapter, GroupItemBinding binding) {
        super((ConstraintLayout) binding.container);
        this.adapter = adapter;
        this.binding = binding;
        ((CustomSwitchButton)binding.secondView).setOnCheckedChangeListener(new MultiSourceRepository(8, adapter, this));
    }
}
