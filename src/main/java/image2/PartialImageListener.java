/*
 * Returns false for every partial-decode error, so ImageDecoder aborts instead of returning
 * partial data.
 */
package image2;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
