package result

import selsano.view.core.ApiErrorModel

/*
 * Why a backend call failed, carried as the error of a [Failure]. The first two hold the error
 * body read as an ApiErrorModel (null when it could not be read), the others the failure's
 * message.
 */

class ServerErrorFailure(val model: ApiErrorModel?) : Exception(model?.message)

class AuthFailure(val model: ApiErrorModel?) : Exception(model?.message)

class IoFailure(message: String?) : Exception(message)

class NoInternetFailure(message: String?) : Exception(message)

class UnreachableFailure(message: String?) : Exception(message)
