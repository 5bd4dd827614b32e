/*
 * Maps an ad-data DTO to its UI model by passing its four values straight through, in a fixed
 * order, with no checks.
 */
package selsano.view.features.player.data.dto.response;

import app.result2.DailymotionAdDataUiModel;

public final class DailymotionAdDataDtoKt {

    /**
     * Convert DailymotionAdDataDto (Data Layer) to DailymotionAdDataUiModel (Domain Layer)
     */
    public static final DailymotionAdDataUiModel toDomain(DailymotionAdDataDto dto) {
        // A null dto throws a NullPointerException on the first getter.
        return new DailymotionAdDataUiModel(
                dto.getKeyValues(),
                dto.getDynamicIU(),
                dto.getOtherParams(),
                dto.getCustomParams()
        );
    }
}
