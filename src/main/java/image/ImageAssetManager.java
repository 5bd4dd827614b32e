/*
 * Keeps a map of ImageAsset values, a folder path made to end with a slash, and the application
 * context of the callback when that callback is a View; updateBitmap swaps an asset's bitmap under
 * one lock shared by every instance.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import model.ImageAsset;

public final class ImageAssetManager {
    public static final Object bitmapLock = new Object();
    public final Context context;
    public final String imagesFolder;
    public final Map assets;

    public ImageAssetManager(Drawable.Callback callback, String str, Map map) {
        // A null or empty path is kept as given; otherwise a slash is appended only when missing,
        // so "img" becomes "img/" and "img/" stays unchanged.
        if (TextUtils.isEmpty(str) || str.charAt(str.length() - 1) == '/') {
            this.imagesFolder = str;
        } else {
            this.imagesFolder = str.concat("/");
        }
        this.assets = map;
        if (!(callback instanceof View)) {
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext().getApplicationContext();
    }

    public final void updateBitmap(String str, Bitmap bitmap) {
        synchronized (bitmapLock) {
            ((ImageAsset) this.assets.get(str)).bitmap = bitmap;
        }
    }
}
