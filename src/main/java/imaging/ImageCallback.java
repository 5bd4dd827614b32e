package imaging;

import android.graphics.Bitmap;

import v4.ImageTransition;

/** Image load callback role of CodecAndPushHelper: the loaded bitmap (g) and a no-argument a(); both do nothing there. */
public interface ImageCallback {
    void g(Bitmap bitmap, ImageTransition transition);

    void a();
}
