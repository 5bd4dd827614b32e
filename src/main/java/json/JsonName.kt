package json

/** The Gson field-name annotation under the name this package's callers use. */
typealias JsonName = com.google.gson.annotations.SerializedName
