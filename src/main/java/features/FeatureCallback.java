/*
 * Callbacks for a feature item: a tap or long press reports its image-with-info data, and a change
 * reports its watch-later data.
 */
package features;

import selsano.view.common.components.feature.ImageWithInfoViewData;
import selsano.view.common.components.feature.WatchLaterViewData;

public interface FeatureCallback {
     void onFeatureClicked(ImageWithInfoViewData data);

     void onFeatureLongClicked(ImageWithInfoViewData data);

     void onFeatureChanged(WatchLaterViewData data);
}
