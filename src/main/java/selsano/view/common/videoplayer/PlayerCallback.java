/*
 * Notified when a player is prepared or when its URL changes.
 */
package selsano.view.common.videoplayer;

public interface PlayerCallback {

    void onPrepared();
    void onUrlChanged(String url);
}
