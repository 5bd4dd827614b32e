/*
 * Wraps the item_prayer_time layout and keeps direct references to its CardView root and six child
 * views, so callers can set text and images without looking them up again. Both inflate overloads
 * end in bind, which finds the children in a fixed order and builds the instance through the
 * private constructor. If any child is absent, bind reports the resource name of the first one
 * missing and returns null instead of an instance.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class ItemPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView earlyTimeInfo;

  @NonNull
  public final AppCompatTextView earlyTimeText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView notificationImage;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private ItemPrayerTimeBinding(@NonNull CardView rootView, @NonNull ImageView earlyTimeInfo,
      @NonNull AppCompatTextView earlyTimeText, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView notificationImage, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.earlyTimeInfo = earlyTimeInfo;
    this.earlyTimeText = earlyTimeText;
    this.imageView = imageView;
    this.notificationImage = notificationImage;
    this.textView = textView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout params declared on the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so root is the item's own CardView and not the
    // parent.
    View root = inflater.inflate(R.layout.item_prayer_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if early_time_info resolves but early_time_text does not, the report
      // names early_time_text.
      id = R.id.early_time_info;
      ImageView earlyTimeInfo = (ImageView) ViewFinder.find(id, rootView);
      if (earlyTimeInfo == null) {
        break missingId;
      }

      id = R.id.early_time_text;
      AppCompatTextView earlyTimeText = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (earlyTimeText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.notification_image;
      AppCompatImageView notificationImage = (AppCompatImageView) ViewFinder.find(id, rootView);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a CardView fails with
      // ClassCastException instead of a report.
      return new ItemPrayerTimeBinding((CardView) rootView, earlyTimeInfo, earlyTimeText,
          imageView, notificationImage, textView, timeText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
