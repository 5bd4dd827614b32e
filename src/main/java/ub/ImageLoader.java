package ub;

/**
 * The image-loading module instance of the view-model component; it carries no state of its own.
 */
public final class ImageLoader {

    public ImageLoader() {
    }
}
