/*
 * Holds the Regions JSON array as an ArrayList, null when absent.
 */
package selsano.view.features.profile.data.dto.response

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("Regions")
    val regions: ArrayList<Region>?
)
