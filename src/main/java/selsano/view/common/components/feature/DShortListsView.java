package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerItemBinding;
import app.detail.SpacingItemDecoration;
import app.dispatch.RecyclerViewSetup;
import app.galvanix.feed.ContentAdapter;
import app.events.ViewFinder;
import selsano.view.R;
import errors.ErrorReporter;

import java.util.List;

public final class DShortListsView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;
    public final RecyclerItemBinding binding;

    public DShortListsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_VALUE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_galvanix_list, this, false);
        addView(inflate);

        // i tracks the ID being looked up, so the failure message names the first missing view.
        int i = R.id.flGoToGalvaNix;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.flGoToGalvaNix, inflate);
        if (frameLayout != null) {
            i = R.id.ivTitleLogo;
            // ivTitleLogo and tvGalvaNixDesc are only checked for presence and are not kept in the
            // binding. Removing either from the layout still makes construction fail.
            if (ViewFinder.findChildViewById(R.id.ivTitleLogo, inflate) != null) {
                i = R.id.rvItems;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rvItems, inflate);
                if (recyclerView != null) {
                    i = R.id.tvGalvaNixDesc;
                    if (ViewFinder.findChildViewById(R.id.tvGalvaNixDesc, inflate) != null) {
                        this.binding = new RecyclerItemBinding(
                                (ConstraintLayout) inflate, frameLayout, recyclerView);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
        throw null;
    }

    public final void setData(DShortListsViewData data) {
        RecyclerItemBinding binding = this.binding;
        RecyclerView recyclerView = (RecyclerView) binding.secondView;
        // A new adapter and layout manager are installed on every setData call.
        recyclerView.setAdapter(new ContentAdapter(data, 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.getContext();
        recyclerView.setLayoutManager(linearLayoutManager);
        // The spacing decoration is replaced on every setData call, so repeated calls do not stack
        // spacing and it always uses the current item count.
        if (recyclerView.getItemDecorationCount() != 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        Context context = recyclerView.getContext();
        List list = data.getItems();
        int size = list.size();
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(context, size, null);
        recyclerView.addItemDecoration(spacingItemDecoration);
        RecyclerViewSetup.configure(recyclerView);
        // Slots follow the constructor order: firstView is the inflated root, container is the
        // flGoToGalvaNix frame, and secondView is the list.
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.firstView;
        ViewGroup.LayoutParams params = constraintLayout.getLayoutParams();
        // The root's existing params are changed in place; no setLayoutParams call follows. Only
        // the flGoToGalvaNix frame gets the click listener, not the whole list.
        params.width = com.google.android.material.datepicker.e_2.l(getContext());
        ((FrameLayout) binding.container).setOnClickListener(v -> data.getOnGoToGalvaNixClick().invoke());
    }

}
