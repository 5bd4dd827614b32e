package app.contentapi;

/**
 * The content detail API ContentViewModel's string mapper is built over (MultiTypeHolder kind 5):
 * the page's almedor request (app.detail fetchPageData).
 */
public interface ContentApi extends app.remote.coroutines.AlmeDorApi {
}
