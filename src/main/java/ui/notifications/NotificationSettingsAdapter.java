/*
 * Shows notification settings rows, each with a cover image, a title and a switch.
 * onCreateViewHolder inflates a row, checks its three required views and wraps them in a binding
 * held by a NotificationSettingsViewHolder. The full bind fills every view from a
 * NotificationsAdapterUiModel, while the payload bind can refresh only the switch's enabled state.
 * Taps on the cover pass the row's model to clickListener.
 */
package ui.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.binding.GroupItemBinding;
import app.diff.ContentDiffCallback;
import app.events.ViewFinder;
import app.ui.model.NotificationsAdapterUiModel;

import a.AppUtils;

import errors.ErrorReporter;

import java.util.List;

import selsano.view.R;
import selsano.view.common.components.core.CustomSwitchButton;
import selsano.view.common.components.core.RoundedImageView;

public final class NotificationSettingsAdapter extends ListAdapter {
    public final Function2 dataSource;
    public final Function1 clickListener;

    public NotificationSettingsAdapter(Function2 dataSource, Function1 clickListener) {
        super(new ContentDiffCallback(4));
        this.dataSource = dataSource;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationSettingsViewHolder viewHolder = (NotificationSettingsViewHolder)holder;
        NotificationsAdapterUiModel uiModel = (NotificationsAdapterUiModel)this.getItem(position);
        GroupItemBinding binding = viewHolder.binding;
        // The holder's adapter is the one that created it, so its clickListener handles cover
        // taps.
        NotificationSettingsAdapter adapter = viewHolder.adapter;
        AppCompatTextView tvTitle = (AppCompatTextView)binding.thirdView;
        RoundedImageView ivCover = (RoundedImageView)binding.firstView;
        tvTitle.setText(uiModel.getProgramTitle());
        String coverImageUrl = uiModel.getCoverImageUrl();
        // With no URL no image is loaded, and the recycled ImageView's earlier load is cancelled and cleared.
        if(coverImageUrl != null) {
            AppUtils.loadImage(ivCover, coverImageUrl, 6);
        } else {
            Glide.with(ivCover).clear(ivCover);
        }

        ((CustomSwitchButton)binding.secondView).setChecked(uiModel.isChecked());
        // A disabled switch is also drawn at half opacity, 0.5 against 1.0 when enabled.
        boolean isEnabled = uiModel.isEnabled();
        ((CustomSwitchButton)binding.secondView).setEnabled(isEnabled);
        float alpha = 1.0f;
        if(!isEnabled) {
            alpha = 0.5f;
        }

        ((CustomSwitchButton)binding.secondView).setAlpha(alpha);
        // Reset on every bind so a recycled row reports the model it now shows, not one from an
        // earlier position.
        ivCover.setOnClickListener(v -> adapter.clickListener.invoke(uiModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification_settings, parent, false);
        // missingId tracks the view being looked up, so the report names the first one absent,
        // e.g. tvTitle when the cover and switch are found.
        int missingId = R.id.iv_cover;
        RoundedImageView ivCover = (RoundedImageView) ViewFinder.findView(R.id.iv_cover, view);
        if(ivCover != null) {
            missingId = R.id.sbReminder;
            CustomSwitchButton sbReminder = (CustomSwitchButton) ViewFinder.findView(R.id.sbReminder, view);
            if(sbReminder != null) {
                missingId = R.id.tvTitle;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findView(R.id.tvTitle, view);
                if(tvTitle != null) {
                    // Views are passed as cover, switch, title, matching the firstView, secondView
                    // and thirdView casts used when binding.
                    return new NotificationSettingsViewHolder(this, new GroupItemBinding(((ConstraintLayout)view), ivCover, sbReminder, tvTitle, 3));
                }
            }
        }

        ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        NotificationSettingsViewHolder viewHolder = (NotificationSettingsViewHolder)holder;
        // No payloads means a full rebind, which super routes to the two-argument
        // onBindViewHolder.
        if(payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
            return;
        }

        // Partial rebind: only the switch's enabled state changed
        Object obj = payloads.get(0);
        // Only the first payload is read, and it must be a String; for this value the switch's
        // enabled state and alpha follow the current item while title, cover and checked state
        // stay as they are, and any other value changes nothing.
        if(((String)obj).equals("SWITCH_ENABLED_STATE")) {
            boolean isEnabled = ((NotificationsAdapterUiModel)this.getItem(position)).isEnabled();
            GroupItemBinding binding = viewHolder.binding;
            ((CustomSwitchButton)binding.secondView).setEnabled(isEnabled);
            ((CustomSwitchButton)binding.secondView).setAlpha((isEnabled ? 1.0f : 0.5f));
        }
    }
}
