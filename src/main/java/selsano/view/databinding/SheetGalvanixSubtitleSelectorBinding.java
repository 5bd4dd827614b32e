/*
 * Binds the subtitle selector sheet: inflate creates its layout, optionally adds it to the parent,
 * and finds its chip group and close view by id.
 */
package selsano.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import selsano.view.R;

/**
 * Binding of sheet_galvanix_subtitle_selector: the views its sheet looks up and keeps.
 */
public final class SheetGalvanixSubtitleSelectorBinding implements ViewBinding {
    public final LinearLayout root;

    public final ChipGroup chipGroupSpeed;

    public final View viewClose;

    public SheetGalvanixSubtitleSelectorBinding(LinearLayout root, ChipGroup chipGroupSpeed, View viewClose) {
        this.root = root;
        this.chipGroupSpeed = chipGroupSpeed;
        this.viewClose = viewClose;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SheetGalvanixSubtitleSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView gives the same result as attaching
        // directly, but requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_galvanix_subtitle_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The subtitle chip group is looked up under R.id.chipGroupSpeed and kept in a field of
        // that name; a missing id leaves the field null rather than throwing.
        return new SheetGalvanixSubtitleSelectorBinding((LinearLayout) root, (ChipGroup) root.findViewById(R.id.chipGroupSpeed), root.findViewById(R.id.viewClose));
    }
}
