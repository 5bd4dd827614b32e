/*
 * Bottom sheet that hosts a recommended-content page as a child fragment. onViewCreated builds the
 * page's arguments from the recommended-slider filter, an empty string, a source id read from
 * resources and an ActionRunner callback. It stores these as a Parcelable under "data" and adds
 * the page to the container with a back-stack entry. onDismiss removes every child fragment again,
 * and a click on the top view is routed through DispatchClickListener.
 */
package app.ui.sheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

import app.action.ActionRunner;
import app.ads2.RecommendedContentPageFragmentData;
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
        // Each child fragment is removed in its own transaction. commitAllowingStateLoss lets the
        // removal go ahead even after state has been saved, but the change may then be lost if the
        // state is restored.
        Iterator it = getChildFragmentManager().getFragments().iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            FragmentManager childFragmentManager = getChildFragmentManager();
            childFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        final String string = ((FrameItemBinding) getBinding()).getRoot().getContext().getString(R.string.galvanix_recommended_source_id);
        RecommendedContentPageFragmentData recommendedContentPageArgs = new RecommendedContentPageFragmentData(DynamicFilterType.RECOMMENDED_SLIDER, "", string, (kotlin.jvm.functions.Function0) new ActionRunner(this, 2));
        RecommendedContentPageFragment recommendedContentPageFragment = new RecommendedContentPageFragment();
        Bundle bundle2 = new Bundle();
        // putParcelable requires RecommendedContentPageFragmentData to implement Parcelable.
        bundle2.putParcelable("data", recommendedContentPageArgs);
        recommendedContentPageFragment.setArguments(bundle2);
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The tag lets the page be looked up later with findFragmentByTag on the child fragment
        // manager.
        transaction.add(R.id.fragmentRecommendedContainer, recommendedContentPageFragment, "tag_content_fragment_recommended");
        // The back-stack entry has no name, and allowing reordering lets the fragment manager
        // optimise the operations in this transaction.
        transaction.addToBackStack(null);
        transaction.setReorderingAllowed(true);
        transaction.commitAllowingStateLoss();
        ((FrameItemBinding) getBinding()).topView.setOnClickListener(new DispatchClickListener(this, 29));
    }
}
