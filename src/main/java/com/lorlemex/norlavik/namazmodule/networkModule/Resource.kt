/*
 * Wraps a result with a status: success carries data, error may carry a message, data and cause,
 * and loading may carry data already at hand.
 */
package com.lorlemex.norlavik.namazmodule.networkModule

data class Resource<out T>(val status: Status, val data: T?, val message: String?, val networkError: Throwable?) {

	companion object {
		fun <T> success(data: T?): Resource<T> {
			return Resource(Status.SUCCESS, data, null, null)
		}

		fun <T> error(message: String? = null, data: T? = null, networkError: Throwable? = null): Resource<T> {
			return Resource(Status.ERROR, data, message, networkError)
		}

		fun <T> loading(data: T?): Resource<T> {
			return Resource(Status.LOADING, data, null, null)
		}
	}
}
