package app.core2;

import app.galvanix.stream.StreamState;

/**
 * Adds no members to StreamState. SuspendContinuation holds one as its component.
 */
public interface BaseComponent extends StreamState {

}
