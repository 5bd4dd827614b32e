package app.image;

/**
 * The image loader ProfileViewModel is handed (as its imageLoader); it carries no state and the view
 * model calls none of its members.
 */
public final class ImageLoader {

    public ImageLoader() {
    }
}
