package sharecontent;

import android.net.Uri;

/** An image shared in a post, by its address. */
public final class SharedImage {
    public final Uri imageUri;

    public SharedImage(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
