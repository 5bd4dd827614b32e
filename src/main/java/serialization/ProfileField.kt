package serialization

/** The Gson annotation that marks a field for serialization, under the name its callers use. */
typealias ProfileField = com.google.gson.annotations.Expose
