/*
 * Wraps the SuperContent payload, which is null if the JSON lacks that key.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("SuperContent")
    val superContent: SuperContent?
)
