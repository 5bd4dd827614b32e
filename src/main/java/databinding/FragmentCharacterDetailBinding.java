/*
 * Inflates the character detail layout and keeps its root and five child views, each found by id
 * once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import selsano.view.R;

/**
 * Binding of fragment_character_detail (CharacterDetailFragment): close button, the character's
 * image, name, character name and description.
 */
public final class FragmentCharacterDetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView watchExitApp;

    public final ImageView ivCharacter;

    public final TextView tvCharacterName;

    public final TextView tvOless;

    public final TextView tvCharacterDeatil;

    /**
     * An id missing from the layout leaves its field null; nothing checks these lookups.
     */
    private FragmentCharacterDetailBinding(ConstraintLayout root) {
        this.root = root;
        this.watchExitApp = root.findViewById(R.id.watchExitApp);
        this.ivCharacter = root.findViewById(R.id.ivCharacter);
        this.tvCharacterName = root.findViewById(R.id.tvCharacterName);
        this.tvOless = root.findViewById(R.id.tvOless);
        this.tvCharacterDeatil = root.findViewById(R.id.tvCharacterDeatil);
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FragmentCharacterDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply the root's layout
        // params, while the caller decides whether to add the view.
        View root = inflater.inflate(R.layout.fragment_character_detail, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        return new FragmentCharacterDetailBinding((ConstraintLayout) root);
    }
}
