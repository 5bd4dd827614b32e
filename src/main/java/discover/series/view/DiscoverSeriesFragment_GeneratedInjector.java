package discover.series.view;

/**
 * Injection entry for DiscoverSeriesFragment. The fragment component implements it; the Hilt base class casts its
 * generated component to this type and then sets the fragment's fields itself.
 */
public interface DiscoverSeriesFragment_GeneratedInjector {
}
