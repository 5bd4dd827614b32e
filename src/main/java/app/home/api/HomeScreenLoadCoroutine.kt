package app.home.api

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class HomeScreenLoadCoroutine(
    private val service: HomeRemoteDataSource,
    private val sessionId: String,
    private val regionCode: String,
    private val deviceId: String,
    private val platform: String,
) {
    suspend operator fun invoke(): Any? {
        // componentPageId is fixed, so this always requests the home screen page, whatever the
        // other arguments hold.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            service.remoteService.getHomePage(
                sessionId,
                "App/HomeScreen",
                regionCode,
                deviceId,
                platform,
                continuation
            )
        }
    }
}
