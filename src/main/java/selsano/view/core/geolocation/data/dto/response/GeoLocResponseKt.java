/*
 * Maps a geolocation response to a GeoLocation domain object that carries only its country code.
 */
package selsano.view.core.geolocation.data.dto.response;

import result.GeoLocation;

public final class GeoLocResponseKt {

    public static final GeoLocation toDomain(GeoLocResponse response) {
        return new GeoLocation(response.getCountryCode());
    }
}
