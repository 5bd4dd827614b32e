/*
 * Binds the bottom_sheet_location layout, whose binding holds seventeen required children plus the
 * root. inflate builds the view tree and hands it to bind, which looks up each child by id through
 * o_2.g in a fixed order. Each result is cast to its expected type and must be non-null before the
 * next lookup runs. A full chain yields a new binding. The first null stops the chain: its
 * resource name is reported through ErrorReporter and bind returns null. The field order,
 * constructor parameter order and lookup order all match, so a new child must be added to all
 * three together.
 */
package com.lorlemex.norlavik.namazmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lorlemex.norlavik.namazmodule.R;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

public final class BottomSheetLocationBinding implements ViewBinding {
    /**
     * All public fields are final and set only by the private constructor, so they cannot be
     * swapped after bind.
     */
    public final MaterialTextView automaticText;
    public final CardView cardView;
    public final MaterialTextView cityNameText;
    public final ImageView closeImage;
    public final MaterialTextView currentLocationText;
    /**
     * Held as a plain View, so any view type under that id is accepted.
     */
    public final View dividerAutomatic;
    public final ImageView headImage;
    public final TextInputEditText locationSearchEditText;
    public final TextInputLayout locationSearchTextInputLayout;
    public final MaterialTextView locationSelectTextview;
    public final MaterialTextView manuelTitle;
    /**
     * A nested ConstraintLayout inside the sheet, separate from the private root.
     */
    public final ConstraintLayout presentLocationContainer;
    /**
     * Card views come in a pair, and so do the RecyclerViews below; each is looked up under its
     * own id, so either can be missing on its own.
     */
    public final MaterialCardView recyclerCardView;
    public final MaterialCardView recyclerCardViewSelected;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewSelected;
    /**
     * Private; exposed through getRoot as the layout's top-level ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Typed as AppCompatImageView rather than ImageView, so the cast in bind needs that class or a
     * subclass.
     */
    public final AppCompatImageView selectedIcon;

    /**
     * Reached only from bind after all seventeen lookups returned non-null, so every field of a
     * returned binding is set.
     */
    private BottomSheetLocationBinding(ConstraintLayout rootView, MaterialTextView automaticText, CardView cardView, MaterialTextView cityNameText, ImageView closeImage, MaterialTextView currentLocationText, View dividerAutomatic, ImageView headImage, TextInputEditText locationSearchEditText, TextInputLayout locationSearchTextInputLayout, MaterialTextView locationSelectTextview, MaterialTextView manuelTitle, ConstraintLayout presentLocationContainer, MaterialCardView recyclerCardView, MaterialCardView recyclerCardViewSelected, RecyclerView recyclerView, RecyclerView recyclerViewSelected, AppCompatImageView selectedIcon) {
        this.rootView = rootView;
        this.automaticText = automaticText;
        this.cardView = cardView;
        this.cityNameText = cityNameText;
        this.closeImage = closeImage;
        this.currentLocationText = currentLocationText;
        this.dividerAutomatic = dividerAutomatic;
        this.headImage = headImage;
        this.locationSearchEditText = locationSearchEditText;
        this.locationSearchTextInputLayout = locationSearchTextInputLayout;
        this.locationSelectTextview = locationSelectTextview;
        this.manuelTitle = manuelTitle;
        this.presentLocationContainer = presentLocationContainer;
        this.recyclerCardView = recyclerCardView;
        this.recyclerCardViewSelected = recyclerCardViewSelected;
        this.recyclerView = recyclerView;
        this.recyclerViewSelected = recyclerViewSelected;
        this.selectedIcon = selectedIcon;
    }

    public static BottomSheetLocationBinding bind(View view) {
        // i is reassigned before each lookup, so when the chain stops it holds the id of the first
        // missing child. Example: if head_image is absent, six lookups succeed, i equals
        // R.id.head_image, and the message ends with that id's resource name.
        int i = R.id.automatic_text;
        // The cast follows the lookup at once, so a child of the wrong type throws
        // ClassCastException instead of being reported as missing.
        MaterialTextView automaticText = (MaterialTextView) o_2.g(i, view);
        if (automaticText != null) {
            i = R.id.card_view;
            CardView cardView = (CardView) o_2.g(i, view);
            if (cardView != null) {
                i = R.id.city_name_text;
                MaterialTextView cityNameText = (MaterialTextView) o_2.g(i, view);
                if (cityNameText != null) {
                    i = R.id.close_image;
                    ImageView closeImage = (ImageView) o_2.g(i, view);
                    if (closeImage != null) {
                        i = R.id.current_location_text;
                        MaterialTextView currentLocationText = (MaterialTextView) o_2.g(i, view);
                        if (currentLocationText != null) {
                            i = R.id.divider_automatic;
                            // No cast here, so only a null result can stop the chain at this step.
                            View dividerAutomatic = o_2.g(i, view);
                            if (dividerAutomatic != null) {
                                i = R.id.head_image;
                                ImageView headImage = (ImageView) o_2.g(i, view);
                                if (headImage != null) {
                                    // From this lookup on, a failure leaves the earlier seven
                                    // children unused, because nothing is built until the end.
                                    i = R.id.location_search_edit_text;
                                    TextInputEditText locationSearchEditText = (TextInputEditText) o_2.g(i, view);
                                    if (locationSearchEditText != null) {
                                        i = R.id.location_search_text_input_layout;
                                        TextInputLayout locationSearchTextInputLayout = (TextInputLayout) o_2.g(i, view);
                                        if (locationSearchTextInputLayout != null) {
                                            i = R.id.location_select_textview;
                                            MaterialTextView locationSelectTextview = (MaterialTextView) o_2.g(i, view);
                                            if (locationSelectTextview != null) {
                                                i = R.id.manuel_title;
                                                MaterialTextView manuelTitle = (MaterialTextView) o_2.g(i, view);
                                                if (manuelTitle != null) {
                                                    i = R.id.present_location_container;
                                                    // Cast to ConstraintLayout, like the root, but taken
                                                    // from its own id, so it is a different view from
                                                    // the one passed in.
                                                    ConstraintLayout presentLocationContainer = (ConstraintLayout) o_2.g(i, view);
                                                    if (presentLocationContainer != null) {
                                                        i = R.id.recycler_card_view;
                                                        MaterialCardView recyclerCardView = (MaterialCardView) o_2.g(i, view);
                                                        if (recyclerCardView != null) {
                                                            i = R.id.recycler_card_view_selected;
                                                            MaterialCardView recyclerCardViewSelected = (MaterialCardView) o_2.g(i, view);
                                                            if (recyclerCardViewSelected != null) {
                                                                // Order matters for the report: if both recycler
                                                                // views are missing, only recyclerView is named,
                                                                // since this lookup runs first.
                                                                i = R.id.recyclerView;
                                                                RecyclerView recyclerView = (RecyclerView) o_2.g(i, view);
                                                                if (recyclerView != null) {
                                                                    i = R.id.recyclerView_selected;
                                                                    RecyclerView recyclerViewSelected = (RecyclerView) o_2.g(i, view);
                                                                    if (recyclerViewSelected != null) {
                                                                        i = R.id.selected_icon;
                                                                        // The last lookup; only after it succeeds is the
                                                                        // binding built.
                                                                        AppCompatImageView selectedIcon = (AppCompatImageView) o_2.g(i, view);
                                                                        if (selectedIcon != null) {
                                                                            // The root is cast to ConstraintLayout here, so a
                                                                            // layout with another root type throws even after
                                                                            // all children were found.
                                                                            return new BottomSheetLocationBinding((ConstraintLayout) view, automaticText, cardView, cityNameText, closeImage, currentLocationText, dividerAutomatic, headImage, locationSearchEditText, locationSearchTextInputLayout, locationSelectTextview, manuelTitle, presentLocationContainer, recyclerCardView, recyclerCardViewSelected, recyclerView, recyclerViewSelected, selectedIcon);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName turns i into the full resource name,
        // such as one ending in id/head_image, for the report.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        ErrorReporter.report(message);
        return null;
    }

    public static BottomSheetLocationBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the caller must place getRoot() into a view tree
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false so that inflate returns the sheet's own root; a parent passed in only
        // supplies layout params.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_location, viewGroup, false);
        if (attachToParent) {
            // Adding happens before bind, so the view stays in the parent even when bind returns
            // null.
            viewGroup.addView(view);
        }
        // bind's null result is passed straight back, so callers of both inflate overloads must
        // check it.
        return bind(view);
    }
}
