package app.userfollow.ui;

import features.FeatureCallback;

/**
 * Click holder of a followed-content row: the row's data goes to presenter.
 */
public final class FollowFeatureHandler {
    public final FeatureCallback presenter;

    public FollowFeatureHandler(FeatureCallback presenter) {
        this.presenter = presenter;
    }
}
