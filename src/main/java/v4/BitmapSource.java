package v4;

import android.graphics.Bitmap;

/** Hands out bitmaps and takes them back; the memory calls let the owner shrink what it keeps. */
public interface BitmapSource {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createEmptyBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void release();

    void trimMemory(int level);
}
