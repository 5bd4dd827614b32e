package com.obsalio

/**
 * @suppress
 */
open class NMProfileAttribute<T>
/**
 * Instantiates a new Nm profile attribute.
 */(
        var nmProfileAttributeChangeRequests: MutableList<NMProfileAttributeChangeRequest<T>> = mutableListOf()
) : BaseModel() {

    /**
     * Set new custom profile attribute value.
     *
     * @param value new value of custom profile attribute. Should not be null
     */
    fun set(value: T?) {
        // A null value is ignored and leaves any pending requests in place.
        if (value == null) {
            NMSDKModule.getLogger().d("ignore NMProfileAttribute::set. value is null")
            return
        }
        // Replaces the whole list, so add or remove requests queued earlier are discarded.
        nmProfileAttributeChangeRequests = mutableListOf(
                NMProfileAttributeChangeRequest(value, NMProfileOperation.SET)
        )
    }

    /**
     * Reset custom profile attribute value for the current user.
     */
    fun unset() {
        // Also replaces the list, discarding earlier requests.
        nmProfileAttributeChangeRequests = mutableListOf(
                NMProfileAttributeChangeRequest(null, NMProfileOperation.UNSET)
        )
    }
}
