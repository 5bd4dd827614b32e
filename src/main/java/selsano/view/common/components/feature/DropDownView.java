/*
 * Shows a title row that goes with a popup list of selectable items. The constructor inflates the
 * row, reads its title and end drawable from attributes, gives the row a click listener, and
 * builds a focusable PopupWindow around separately inflated content. setItems puts a fresh
 * SelectableListAdapter into the popup's RecyclerView. selectedIndex, set by setSelectedItem,
 * carries the highlighted position into every adapter that setItems creates, so the call order
 * between the two methods does not lose a selection.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;
import app.discover.SelectableListAdapter;
import app.events.ViewFinder;
import selsano.view.R;
import errors.ErrorReporter;
import styleable.StyleableIds;

import java.util.List;

public final class DropDownView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;
    public final View popupContent;
    public final ItemViewBinding binding;
    public final PopupWindow popupWindow;
    /**
     * Stays -1 until setSelectedItem is called. setItems copies this value into each new adapter,
     * so a selection made before the items arrive still takes effect.
     */
    public int selectedIndex = -1;

    public DropDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_VALUE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_dropdown, this, false);
        addView(inflate);

        // i holds the ID being looked up, for the failure message.
        int i = R.id.tvTitle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTitle, inflate);
        if (appCompatTextView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            this.binding = new ItemViewBinding(27, appCompatTextView, frameLayout);
            // Index 1 supplies the title and index 0 the end-side drawable resource; 0 is
            // returned when that attribute is absent, leaving no end drawable.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.dropDownViewAttrs);
            appCompatTextView.setText(typedArray.getString(1));
            appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, typedArray.getResourceId(0, 0), 0);
            // Inflated with no parent, so the content gets no layout params from a parent. The
            // reference is kept so the list can be found later.
            this.popupContent = LayoutInflater.from(context).inflate(R.layout.view_popup, null);
            // -2 is WRAP_CONTENT for both width and height, and true makes the popup focusable.
            this.popupWindow = new PopupWindow(popupContent, -2, -2, true);
            typedArray.recycle();
            // The listener is attached to the inflated row root, not to the title text alone.
            frameLayout.setOnClickListener(new DispatchClickListener(this, 8));
        } else {
            String resourceName = inflate.getResources().getResourceName(i);
            ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
            throw null;
        }
    }

    public final void setItems(List items, kotlin.jvm.functions.Function3 onItemSelected) {
        View content = this.popupContent;
        if (content != null) {
            View itemsView = content.findViewById(R.id.listView);
            RecyclerView recyclerView = (RecyclerView) itemsView;
            // Lists of five or more items get a fixed height.
            if (items.size() < 5) {
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // The height is in raw pixels. For example, 4 items wrap their content, while 5 or
                // more items get a fixed height of 600 px.
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 600));
            }
            // Each setItems call builds a new adapter, so the previous adapter's selection is
            // discarded and replaced by selectedIndex below.
            CategorySelectionHandler onItemClicked = new CategorySelectionHandler(0, this, onItemSelected);
            SelectableListAdapter selectableListAdapter = new SelectableListAdapter(items, onItemClicked);
            recyclerView.setAdapter(selectableListAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            int selectedIndex = this.selectedIndex;
            // Both the adapter's starting position and the new one are notified, so exactly those
            // rows rebind to show the highlight.
            int oldPosition = selectableListAdapter.selectedPosition;
            selectableListAdapter.selectedPosition = selectedIndex;
            selectableListAdapter.notifyItemChanged(oldPosition);
            selectableListAdapter.notifyItemChanged(selectableListAdapter.selectedPosition);
        }
    }

    /**
     * The index is stored first, so it survives even when there is no list or adapter yet and the
     * later checks skip the update.
     */
    public final void setSelectedItem(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        View content = this.popupContent;
        if (content != null) {
            RecyclerView listView = (RecyclerView) content.findViewById(R.id.listView);
            if (listView != null) {
                RecyclerView.Adapter<?> baseAdapter = listView.getAdapter();
                if (baseAdapter != null) {
                    // Any adapter that is not a SelectableListAdapter is left untouched.
                    SelectableListAdapter listAdapter = baseAdapter instanceof SelectableListAdapter ? (SelectableListAdapter)baseAdapter : null;
                    if (listAdapter != null) {
                        int oldSelectedPosition = listAdapter.selectedPosition;
                        listAdapter.selectedPosition = selectedIndex;
                        // Only the old row and the new row are redrawn; if both are the same
                        // index, that one row is notified twice.
                        listAdapter.notifyItemChanged(oldSelectedPosition);
                        listAdapter.notifyItemChanged(listAdapter.selectedPosition);
                    }
                }
            }
        }
    }

    /**
     * The cast expects rootView to be the tvTitle view that the constructor put into the binding.
     */
    public final void setTitle(String title) {
        ((AppCompatTextView) binding.rootView).setText(title);
    }

}
