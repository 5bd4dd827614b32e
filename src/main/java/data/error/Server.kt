package data.error

import app.util.UiUtils
import okhttp3.ResponseBody

/**
 * The OkHttp body can be consumed only once, so read it in one place.
 */
data class Server(val errorBody: ResponseBody?) : UiUtils()
