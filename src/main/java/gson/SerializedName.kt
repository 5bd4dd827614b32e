package gson

/** The Gson field-name annotation under the name this package's callers use. */
typealias SerializedName = com.google.gson.annotations.SerializedName
