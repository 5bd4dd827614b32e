/*
 * Holds two rounded image views; the first one passed is also the root that getRoot returns, so
 * the second is reached only through secondaryImage.
 */
package app.binding;

import android.view.View;

import selsano.view.common.components.core.RoundedImageView;

public final class RoundedImagesBinding implements androidx.viewbinding.ViewBinding {
    public final RoundedImageView primaryImage;


    public final RoundedImageView secondaryImage;

    public RoundedImagesBinding(RoundedImageView primaryImg, RoundedImageView secondaryImg) {
        primaryImage = primaryImg;
        secondaryImage = secondaryImg;
    }

    @Override
    public View getRoot() {
        return primaryImage;
    }


}
