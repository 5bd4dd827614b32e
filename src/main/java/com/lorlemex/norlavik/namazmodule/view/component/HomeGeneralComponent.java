/*
 * The constructor only inflates component_home_general, and all content arrives through setData.
 * setData looks up the child views, wires three click listeners, sets the title and descriptions,
 * and starts loading the image from a URL with the shimmer container. It also shows or hides the
 * "all" button, the share button and the second description. It can be called again on the same
 * view, and each call overwrites the texts, listeners and visibilities.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

public final class HomeGeneralComponent extends ConstraintLayout {
    public HomeGeneralComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        context.getClass();
        attrs.getClass();

        View.inflate(context, R.layout.component_home_general, this);
    }

    public final void setData(
            String title,
            String description,
            String secondDescription,
            boolean showAllButton,
            String imageUrl,
            boolean showShareButton,
            View.OnClickListener allClickListener,
            View.OnClickListener shareClickListener,
            View.OnClickListener imageClickListener
    ) {
        // Every String and listener must be non-null or the call throws, but an empty string is
        // accepted.
        title.getClass();
        description.getClass();
        secondDescription.getClass();
        imageUrl.getClass();

        allClickListener.getClass();
        shareClickListener.getClass();
        imageClickListener.getClass();

        // The layout must hold these ids with matching types (TextView, ImageView, Button,
        // ShimmerFrameLayout), or the null checks or casts throw.
        View titleView = findViewById(R.id.title_textview);
        titleView.getClass();
        TextView titleText = (TextView) titleView;

        View descriptionView = findViewById(R.id.description_text);
        descriptionView.getClass();
        TextView descriptionText = (TextView) descriptionView;

        View allButtonView = findViewById(R.id.all_button);
        allButtonView.getClass();
        TextView allButton = (TextView) allButtonView;

        View imageViewRef = findViewById(R.id.image);
        imageViewRef.getClass();
        ImageView imageView = (ImageView) imageViewRef;

        View shareButtonView = findViewById(R.id.share_button);
        shareButtonView.getClass();
        Button shareButton = (Button) shareButtonView;

        View shimmerView = findViewById(R.id.shimmer_view_container);
        shimmerView.getClass();
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;

        View secondDescriptionView = findViewById(R.id.description2_text);
        secondDescriptionView.getClass();
        TextView secondDescriptionText = (TextView) secondDescriptionView;

        // Listeners are set even when a button is then hidden, and a GONE button simply cannot be
        // clicked.
        allButton.setOnClickListener(allClickListener);
        shareButton.setOnClickListener(shareClickListener);
        imageView.setOnClickListener(imageClickListener);

        titleText.setText(title);
        descriptionText.setText(description);

        // For example, showAllButton false gives GONE, which also frees the button's space in the
        // layout rather than only hiding it.
        allButton.setVisibility(((showAllButton) ? VISIBLE : GONE));

        // The shimmer layout is passed to the URL loader along with the target ImageView.
        UtilKt.downloadFromUrl(imageView, imageUrl, shimmerFrameLayout);

        shareButton.setVisibility(((showShareButton) ? VISIBLE : GONE));

        secondDescriptionText.setText(secondDescription);

        // Hidden when empty and shown again when a later call on the same view passes text.
        secondDescriptionText.setVisibility(((secondDescription.length() == 0) ? GONE : VISIBLE));
    }
}
