package app.ui.sheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.m0_2;
import androidx.fragment.app.p1_2;

import java.util.Iterator;

import app.action.ActionRunner;
import app.ads2.RecommendedContentPageArgs;
import app.ads2.RecommendedContentPageFragment;
import app.binding.FrameItemBinding;
import app.core2.BaseBottomSheetFragment;
import app.model2.DynamicFilterType;
import selsano.view.R;
import selsano.view.common.components.feature.DispatchClickListener;

public final class RecommendedContentBottomSheet extends BaseBottomSheetFragment {
    public static final String TAG = "RecommendedContentBottomSheetFragment";
    public static final RecommendedContentCompanion Companion = new RecommendedContentCompanion();

    public RecommendedContentBottomSheet() {
        super(RecommendedContentBindingInflater.INSTANCE);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        super.onDismiss(dialogInterface);
        // Removes each child fragment in its own transaction when the sheet is dismissed, so the
        // embedded page does not outlive the sheet.
        Iterator it = getChildFragmentManager().c.f().iterator();
        while (it.hasNext()) {
            m0_2 fragment = (m0_2) it.next();
            p1_2 childFragmentManager = getChildFragmentManager();
            childFragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
            transaction.l(fragment);
            transaction.i(true, true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        // The source id comes from resources, so it follows the current configuration.
        final String string = ((FrameItemBinding) getBinding()).root.getContext().getString(R.string.galvanix_recommended_source_id);
        RecommendedContentPageArgs recommendedContentPageArgs = new RecommendedContentPageArgs(DynamicFilterType.RECOMMENDED_SLIDER, "", string, new ActionRunner(this, 2));
        RecommendedContentPageFragment recommendedContentPageFragment = new RecommendedContentPageFragment();
        Bundle bundle2 = new Bundle();
        // The child page reads its arguments under the key "data". Renaming it on one side breaks
        // the other.
        bundle2.putParcelable("data", recommendedContentPageArgs);
        recommendedContentPageFragment.setArguments(bundle2);
        p1_2 childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
        // Puts the page into fragmentRecommendedContainer under a fixed tag, so it can be looked
        // up by that tag later.
        transaction.e(R.id.fragmentRecommendedContainer, recommendedContentPageFragment, "tag_content_fragment_recommended");
        transaction.c(null);
        transaction.p = true;
        transaction.i(true, true);
        ((FrameItemBinding) getBinding()).topView.setOnClickListener(new DispatchClickListener(this, 29));
    }
}
