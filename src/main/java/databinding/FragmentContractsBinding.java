package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_contracts (built by contracts.ContractsBindingInflater): close button, the
 * contract text and the line under the header.
 */
public final class FragmentContractsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView ivClose;

    public final TextView contractText;

    public final View viewLine;

    public FragmentContractsBinding(ConstraintLayout root, ImageView ivClose, TextView contractText, View viewLine) {
        this.root = root;
        this.ivClose = ivClose;
        this.contractText = contractText;
        this.viewLine = viewLine;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
