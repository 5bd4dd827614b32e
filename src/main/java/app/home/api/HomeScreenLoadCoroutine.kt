/*
 * Requests the home page for one session, region, device and platform, always with the fixed
 * screen name "App/HomeScreen", and returns the untyped response.
 */
package app.home.api

class HomeScreenLoadCoroutine(
    private val service: HomeRemoteDataSource,
    private val sessionId: String,
    private val regionCode: String,
    private val deviceId: String,
    private val platform: String,
) {
    suspend operator fun invoke(): Any? {
        return service.remoteService.getHomePage(
            sessionId,
            "App/HomeScreen",
            regionCode,
            deviceId,
            platform
        )
    }
}
