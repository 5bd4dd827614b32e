/*
 * Binds the fragment_calendar layout, which has two required children, an AdView and a
 * CalendarComponent, under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind returns a binding only when both ids are found; otherwise it reports the first
 * missing id name and returns null.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.component.CalendarComponent;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewContainer;

  @NonNull
  public final CalendarComponent calendarComponent;

  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewContainer, @NonNull CalendarComponent calendarComponent) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.calendarComponent = calendarComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that inflate returns the layout root, not the parent, which
    // bind expects. Attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ad view is looked up first, so when both children are absent only ad_view_container is
   * reported. The cast of the root to ConstraintLayout throws if the view given is not one.
   */
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view_container;
      AdView adViewContainer = (AdView) ViewFinder.findChildViewById(id, rootView);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.calendar_component;
      CalendarComponent calendarComponent = (CalendarComponent) ViewFinder.findChildViewById(id, rootView);
      if (calendarComponent == null) {
        break missingId;
      }

      return new FragmentCalendarBinding((ConstraintLayout) rootView, adViewContainer,
          calendarComponent);
    }
    // Reached only through a break, with id naming the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
