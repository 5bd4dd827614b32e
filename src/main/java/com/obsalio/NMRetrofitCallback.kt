package com.obsalio

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads a backend answer as the request's response class; an error status or a failed call is
 * handed on as an ObsalioError with the status code (null when there was none).
 */
abstract class NMRetrofitCallback<T : ResponseBody?>(private val requestBase: RequestBase) : Callback<T> {
    abstract fun handleResponseData(responseBase: ResponseBase)

    abstract fun handleError(error: ObsalioError, eCode: Int?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            handleError(ObsalioError("Request " + requestBase.path() + " failed with " + response.code()), response.code())
            return
        }
        val text = response.body()?.string()
        val responseBase = try {
            GsonFactory.getGson().fromJson(text, requestBase.responseClass)
        } catch (e: Exception) {
            null
        }
        handleResponseData(responseBase ?: ResponseBase())
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        handleError(ObsalioError(t.message.toString()), null)
    }
}
