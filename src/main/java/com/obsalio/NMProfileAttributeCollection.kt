package com.obsalio

/**
 * @suppress
 */
class NMProfileAttributeCollection<T : Collection<*>?> : NMProfileAttribute<T> {
    /**
     * Instantiates a new Nm profile attribute.
     */
    constructor() : super() {}

    /**
     * Keeps the passed list itself, so later add and remove calls append to the caller's list
     * until set or unset replaces it.
     */
    constructor(list: MutableList<NMProfileAttributeChangeRequest<T>>) : super(list) {}

    /**
     * Add values to existing custom profile attribute
     *
     * @param collection new values of the custom profile attribute. Neither be null nor have empty value
     */
    fun add(collection: T) {
        // Copying to a List freezes the values at call time; the stored value is a List even when
        // T is, say, a Set. Null or empty input is ignored.
        var collection = if (collection != null) collection.toList() else null
        if (collection == null || collection.isEmpty()) {
            NMSDKModule.getLogger().d("ignore NMProfileAttributeCollection::add. value is " + if (collection == null) "null" else "empty")
            return
        }
        // Appends after existing requests, so call order is preserved; a later set or unset
        // discards it.
        nmProfileAttributeChangeRequests.add(
            NMProfileAttributeChangeRequest(
                collection as T,
                NMProfileOperation.ADD
            )
        )
    }

    /**
     * Remove values from existing custom profile attribute
     *
     * @param collection values to remove from custom profile attribute. Neither be null nor have empty value
     */
    fun remove(collection: T) {
        var collection = if (collection != null) collection.toList() else null
        if (collection == null || collection.isEmpty()) {
            NMSDKModule.getLogger().d("ignore NMProfileAttributeCollection::remove. value is " + if (collection == null) "null" else "empty")
            return
        }
        nmProfileAttributeChangeRequests.add(
            NMProfileAttributeChangeRequest(
                collection as T,
                NMProfileOperation.REMOVE
            )
        )
    }
}
