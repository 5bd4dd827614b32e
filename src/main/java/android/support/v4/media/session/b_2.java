/*
 * Converts a user metadata response into its UI model, turning each meta value into a
 * MetaValueUiModel built from its content id, name and date.
 */
package android.support.v4.media.session;

import java.util.LinkedHashSet;
import java.util.Set;

import app.model2.MetaValueUiModel;
import app.model2.UserMetadataDataUiModel;

import selsano.view.features.home.data.dto.MetaValueDto;
import selsano.view.features.home.data.dto.UserMetadataDataDto;
import selsano.view.features.home.data.dto.UserMetadataResponse;

public final class b_2 {
    private b_2() {
    }

    /**
     * The user metadata a response carries, field for field; null when it has no data. A null value
     * set stays null.
     */
    public static UserMetadataDataUiModel r(UserMetadataResponse response) {
        UserMetadataDataDto data = response.getData();
        if (data == null) {
            return null;
        }
        Set<MetaValueDto> values = data.getMetaValue();
        // Stays null when the response has no value set, so a missing set is kept apart from an
        // empty one.
        Set<Object> metaValue = null;
        if (values != null) {
            // LinkedHashSet keeps the values in the order the response's set hands them out.
            metaValue = new LinkedHashSet<>();
            for (MetaValueDto value : values) {
                metaValue.add(new MetaValueUiModel(value.getContentId(), value.getName(), value.getDate()));
            }
        }
        return new UserMetadataDataUiModel(data.getProviderId(), data.getMetaKey(), metaValue);
    }
}
