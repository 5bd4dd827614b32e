package data.error

import app.util.UiUtils
import okhttp3.ResponseBody

/**
 * The error body may be null, and an OkHttp body can be read only once.
 */
data class Authentication(val errorBody: ResponseBody?) : UiUtils()
