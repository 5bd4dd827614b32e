package model;

import android.graphics.Bitmap;

/** An image asset of an animation; ImageAssetManager sets its decoded bitmap. */
public final class ImageAsset {
    public Bitmap bitmap;
}
