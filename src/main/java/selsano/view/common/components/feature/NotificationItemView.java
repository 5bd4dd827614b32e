/*
 * A list row showing one notification. The constructor inflates the layout, looks up each required
 * child by ID in a fixed order and wraps them in a binding. If a child is missing, the first
 * missing one is reported by its resource name and construction fails. setData then fills the
 * binding from a NotificationsViewData. The row sizes itself to full width and wrap-content height
 * using RecyclerView layout params.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import a.AppUtils;
import viewbinding.NotificationItemBinding;

public final class NotificationItemView extends ConstraintLayout
{
    public final NotificationItemBinding binding;

    public NotificationItemView(@NotNull final Context context)
    {
        super(context, null, 0);
        // The layout is inflated with attachToRoot false and then added with addView, so its root
        // becomes a child of this view.
        final View v = LayoutInflater.from(context).inflate(R.layout.view_notifications, this, false);
        addView(v);
        // n tracks the ID currently being looked up, so the error names the first missing child.
        // For example, if ivCover and ivUnread exist but tvTime does not, n holds tvTime's ID when
        // the report is made.
        int n = R.id.ivCover;
        RoundedImageView cover = (RoundedImageView) app.events.ViewFinder.findChildViewById(R.id.ivCover, v);
        if (cover != null)
        {
            n = R.id.ivUnread;
            AppCompatImageView unread = (AppCompatImageView) app.events.ViewFinder.findChildViewById(R.id.ivUnread, v);
            if (unread != null)
            {
                n = R.id.tvTime;
                AppCompatTextView time = (AppCompatTextView) app.events.ViewFinder.findChildViewById(R.id.tvTime, v);
                if (time != null)
                {
                    n = R.id.tvTitleAndSpot;
                    AppCompatTextView titleAndSpot = (AppCompatTextView) app.events.ViewFinder.findChildViewById(R.id.tvTitleAndSpot, v);
                    if (titleAndSpot != null)
                    {
                        n = R.id.view2;
                        View view2 = app.events.ViewFinder.findChildViewById(R.id.view2, v);
                        if (view2 != null)
                        {
                            binding = new NotificationItemBinding((ConstraintLayout) v, cover, unread, time, titleAndSpot, view2);
                            setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            return;
                        }
                    }
                }
            }
        }
        // After the report, throw null raises a NullPointerException, so no instance is left with
        // an unset binding.
        errors.ErrorReporter.report("Missing required view with ID: ".concat(v.getResources().getResourceName(n)));
        throw null;
    }

    public final NotificationItemBinding getBinding()
    {
        return this.binding;
    }

    public final void setData(NotificationsViewData data)
    {
        // Dereferencing data makes a null argument fail with NullPointerException before any view
        // is touched.
        data.getClass();
        NotificationItemBinding binding = this.binding;
        // The listener captures this data object, so rebinding a recycled row replaces the
        // listener with one for the new data.
        binding.root.setOnClickListener(v -> data.getOnClick().invoke(data));
        boolean isRead = data.getReadStatus();
        Number readColor = R.color.notification_read;
        Number unreadColor = R.color.notification_unread;
        // Read items get the read colour and unread items the unread colour. The unread indicator
        // below is hidden in both cases.
        int colorRes = (!isRead ? unreadColor : readColor).intValue();
        setBackgroundColor(getContext().getColor(colorRes));
        binding.unread.setVisibility(View.GONE);
        binding.titleAndSpot.setText(data.getTitleAndSpot());
        // A null push date shows as empty text.
        binding.time.setText(data.getObsalioPushDate() != null ? data.getObsalioPushDate() : "");
        RoundedImageView cover = binding.cover;
        String imageUrl = data.getImageUrl();
        // A null image URL becomes an empty string before the image is loaded.
        if (imageUrl == null)
        {
            imageUrl = "";
        }
        AppUtils.loadImage(cover, imageUrl, 6);
    }
}
