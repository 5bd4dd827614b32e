package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ItemViewBinding;
import app.events.ViewFinder;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher;
import selsano.view.R;
import errors.ErrorReporter;
import a.AppUtils;

public final class BannerView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;
    public final ItemViewBinding binding;

    // Bit 2 of defaultsMask drops the attribute set.
    public BannerView(Context context, AttributeSet attrs, int defaultsMask) {
        // The two-argument constructor passes 4, and 4 & 2 == 0, so XML attributes reach the
        // frame. A mask with bit 2 set, such as 2 or 6, drops them.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, DEFAULT_VALUE);
        View root = LayoutInflater.from(context).inflate(R.layout.view_banner, this, false);
        addView(root);
        AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBanner, root);
        if (imageView == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.ivBanner)));
            // If fail returns, throw null still ends construction, so binding is never left
            // unassigned.
            throw null;
        }
        this.binding = new ItemViewBinding(25, imageView, (FrameLayout) root);
    }

    public final void setData(BannerViewData data) {
        AppUtils.loadImage((AppCompatImageView) binding.rootView, data.getImageUrl(), 6);

        String link = data.getLink();
        // A null or empty link adds no click listener, and a listener set by an earlier setData
        // call is removed.
        if (link != null && link.length() != 0) {
            ((FrameLayout) binding.rootGroup).setOnClickListener(new ClickDispatcher(6, this, link));
        } else {
            ((FrameLayout) binding.rootGroup).setOnClickListener(null);
        }
        // Full width, and height taken from the image. This replaces any params from the parent on every call.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

}
