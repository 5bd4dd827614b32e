package jc

/** The Gson field-name annotation under its short name. */
typealias c_2 = com.google.gson.annotations.SerializedName
