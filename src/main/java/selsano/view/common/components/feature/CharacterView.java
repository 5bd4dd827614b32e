/*
 * Inflates a character card layout into this LinearLayout and keeps its image view and two text
 * views in a binding. The constructor builds the binding, and setData fills it from a data object.
 * The constructor must succeed before setData can run, and each setData call replaces the texts,
 * the image request and the click listener.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.GroupItemBinding;
import app.events.ViewFinder;
import listeners.ClickListener;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import errors.ErrorReporter;
import a.AppUtils;

public final class CharacterView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;
    public final GroupItemBinding binding;

    // Bit 2 of defaultsMask drops the attribute set.
    public CharacterView(Context context, AttributeSet attributeSet, int defaultsMask) {
        // The mask is tested only against 2. The two-argument constructor passes 4, which in
        // binary is 100, so the 2 bit is clear and the attribute set is kept.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, DEFAULT_VALUE);
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_character, this, false);
        addView(inflate);
        // i always holds the ID being looked up, so the failure message names the first view that
        // is missing.
        int i = R.id.ivCharacter;
        RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildViewById(R.id.ivCharacter, inflate);
        if (roundedImageView != null) {
            i = R.id.tvCharacterName;
            AppCompatTextView characterNameView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvCharacterName, inflate);
            if (characterNameView != null) {
                i = R.id.tvName;
                AppCompatTextView nameView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvName, inflate);
                if (nameView != null) {
                    // setData casts firstView to RoundedImageView and writes the names to
                    // thirdView and secondView, so those casts hold only while the slot order
                    // matches the views passed here.
                    this.binding = new GroupItemBinding((LinearLayout) inflate, roundedImageView, characterNameView, nameView, 5);
                    return;
                }
            }
        }
        // Reached only when a lookup fails. If fail returns, throw null raises a
        // NullPointerException, so no instance is left without a binding.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public final void setData(CharacterViewData data) {
        AppUtils.loadImage((RoundedImageView) binding.firstView, data.getImageUrl(), 6);
        ((AppCompatTextView) binding.thirdView).setText(data.getName());
        ((AppCompatTextView) binding.secondView).setText(data.getCharacterName());
        LinearLayout linearLayout = (LinearLayout) binding.container;
        // Each call sets a new listener that captures the current data and replaces the earlier
        // one.
        linearLayout.setOnClickListener(new ClickListener(data, 27));
    }

    /**
     * Delegates with mask 4, which keeps attributeSet, as traced in the three-argument
     * constructor.
     */
    public CharacterView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

}
