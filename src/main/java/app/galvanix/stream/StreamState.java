package app.galvanix.stream;

/**
 * A data source whose calls go through DataLayerHelper.fetchEndpointData. It adds no members.
 */
public interface StreamState {

}
