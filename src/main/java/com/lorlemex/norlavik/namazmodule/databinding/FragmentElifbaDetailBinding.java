/*
 * Binds the fragment_elifba_detail layout: three TextViews under a ConstraintLayout root. inflate
 * builds the views and passes the root to bind. bind looks up tvDetayHarf, tvDetayOkunus and
 * tvOkunusEtiket in that order and builds the binding only if all three are found.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;

import errors.ErrorReporter;

public final class FragmentElifbaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetayHarf;

  @NonNull
  public final TextView tvDetayOkunus;

  @NonNull
  public final TextView tvOkunusEtiket;

  private FragmentElifbaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDetayHarf, @NonNull TextView tvDetayOkunus,
      @NonNull TextView tvOkunusEtiket) {
    this.rootView = rootView;
    this.tvDetayHarf = tvDetayHarf;
    this.tvDetayOkunus = tvDetayOkunus;
    this.tvOkunusEtiket = tvOkunusEtiket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElifbaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElifbaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate yields the layout root for bind. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_elifba_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several views are missing, only the first in lookup order is reported: with tvDetayOkunus
   * and tvOkunusEtiket both absent, the message names tvDetayOkunus. The root must be a
   * ConstraintLayout for the final cast.
   */
  public static FragmentElifbaDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDetayHarf;
      TextView tvDetayHarf = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDetayHarf == null) {
        break missingId;
      }

      id = R.id.tvDetayOkunus;
      TextView tvDetayOkunus = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDetayOkunus == null) {
        break missingId;
      }

      id = R.id.tvOkunusEtiket;
      TextView tvOkunusEtiket = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOkunusEtiket == null) {
        break missingId;
      }

      return new FragmentElifbaDetailBinding((ConstraintLayout) rootView, tvDetayHarf,
          tvDetayOkunus, tvOkunusEtiket);
    }
    // Builds the report from the id that stopped the lookups, then returns null to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
