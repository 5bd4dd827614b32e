package app.contentapi;

/**
 * The content detail API ContentViewModel's string mapper is built over (MultiTypeHolder kind 5);
 * the view model calls none of its requests.
 */
public interface ContentApi {
}
