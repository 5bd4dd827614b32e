package app.image;

/**
 * The image loader ProfileViewModel is handed (as its router); it carries no state and the view
 * model calls none of its members.
 */
public final class ImageLoader {

    public ImageLoader() {
    }
}
