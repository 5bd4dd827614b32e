package selsano.view.features.home.data.dto

/**
 * The answer to ProfileApi.saveProfileAttributes. Nothing reads its body, so no field is mapped.
 */
class SetProfileAttributesResponse
