/*
 * Renders one row of the prayer-time list as a card. setData fills the icon, title, "HH:mm" time
 * and alert icon, and shows an early-time badge only when the item is current and
 * previousTimeMinute is positive. It then picks grey, primary or black styling from isCurrent,
 * isPassed and isNext, plus the device's local clock. It returns true only when the item is
 * current and its time has not yet gone by today. Because setData may run again on the same card,
 * every branch sets colours, stroke and enabled state explicitly instead of relying on earlier
 * values.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class PrayerTimeItemComponent extends MaterialCardView {
    public PrayerTimeItemComponent(Context context, AttributeSet attribute) {
        super(context, attribute);
        View.inflate(context, R.layout.item_prayer_time, this);
    }

    public final boolean setData(String time, int icon, String title, int alertIcon, boolean isPassed, boolean isCurrent, boolean isNext, int previousTimeMinute) {
        View vimageView = findViewById(R.id.image_view);
        ImageView imageView = (ImageView) vimageView;
        View vtextView = findViewById(R.id.text_view);
        TextView textView = (TextView) vtextView;
        View vtimeText = findViewById(R.id.time_text);
        TextView timeText = (TextView) vtimeText;
        View vnotification = findViewById(R.id.notification_image);
        ImageView notificationImage = (ImageView) vnotification;
        View vear = findViewById(R.id.early_time_info);
        ImageView earlyTimeInfo = (ImageView) vear;
        View vearly = findViewById(R.id.early_time_text);
        TextView textTime = (TextView) vearly;

        // Example: current with previousTimeMinute 15 shows the badge with minutes_unit formatted
        // around "15". A value of 0, a negative value, or a non-current item hides the badge
        // entirely with GONE.
        if (isCurrent && previousTimeMinute > 0) {
            earlyTimeInfo.setVisibility(View.VISIBLE);
            textTime.setVisibility(View.VISIBLE);
            textTime.setText(getContext().getString(R.string.minutes_unit, Integer.toString(previousTimeMinute)));
        } else {
            earlyTimeInfo.setVisibility(View.GONE);
            textTime.setVisibility(View.GONE);
        }

        timeText.setText(time);
        imageView.setImageResource(icon);
        textView.setText(title);
        // alertIcon goes straight to setImageResource, so it must be a drawable resource id.
        notificationImage.setImageResource(alertIcon);
        LocalTime localTime = LocalTime.now(ZoneId.systemDefault());
        // time must match "HH:mm", such as "05:30". A string like "5:30" makes LocalTime.parse
        // throw DateTimeParseException before any colour is applied.
        LocalTime itemTime = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm"));
        if (isCurrent) {
            // The time has already gone by today: grey the item out
            if (localTime.isAfter(itemTime)) {
                timeText.setTextColor(getContext().getColor(R.color.gray_400));
                imageView.setColorFilter(getContext().getColor(R.color.gray_400));
                textView.setTextColor(getContext().getColor(R.color.gray_400));
                notificationImage.setColorFilter(getContext().getColor(R.color.gray_400));
                setStrokeWidth(0);
                textTime.setEnabled(false);
                earlyTimeInfo.setEnabled(false);
                return false;
            }
            // The grey branch above disables the badge views, so a later call on the same card
            // must enable them again here.
            textTime.setEnabled(true);
            earlyTimeInfo.setEnabled(true);
            // Example: isCurrent true, clock 05:00, time "05:30", isPassed false gives primary
            // colours, a 1.2 dp primary stroke and a return of true. With the clock at 05:45, the
            // grey branch wins and returns false whatever isPassed is.
            if (!isPassed) {
                timeText.setTextColor(getContext().getColor(R.color.color_primary));
                imageView.setColorFilter(getContext().getColor(R.color.color_primary));
                textView.setTextColor(getContext().getColor(R.color.color_primary));
                notificationImage.setColorFilter(getContext().getColor(R.color.color_primary));
                setStrokeColor(getContext().getColor(R.color.color_primary));
                Resources resources = getContext().getResources();
                // The dp-to-pixel result is truncated by the int cast before it becomes the stroke
                // width.
                setStrokeWidth((int) UtilKt.dpToPx(1.2F, resources));
            } else {
                timeText.setTextColor(getContext().getColor(R.color.black_base));
                imageView.setColorFilter(getContext().getColor(R.color.black_base));
                textView.setTextColor(getContext().getColor(R.color.black_base));
                notificationImage.setColorFilter(getContext().getColor(R.color.black_100));
                setStrokeWidth(0);
            }
            return true;
        }
        // A non-current next item gets the same grey styling as a current item whose time has gone
        // by. Any other non-current item gets black text with a lighter alert-icon tint.
        if (isNext) {
            timeText.setTextColor(getContext().getColor(R.color.gray_400));
            imageView.setColorFilter(getContext().getColor(R.color.gray_400));
            textView.setTextColor(getContext().getColor(R.color.gray_400));
            notificationImage.setColorFilter(getContext().getColor(R.color.gray_400));
            setStrokeWidth(0);
        } else {
            timeText.setTextColor(getContext().getColor(R.color.black_base));
            imageView.setColorFilter(getContext().getColor(R.color.black_base));
            textView.setTextColor(getContext().getColor(R.color.black_base));
            notificationImage.setColorFilter(getContext().getColor(R.color.black_100));
            setStrokeWidth(0);
        }
        // Every non-current item returns false, whatever isNext is.
        return false;
    }
}
