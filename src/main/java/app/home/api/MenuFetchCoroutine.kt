/*
 * Fetches menu data for a path. Variant 0 loads dynamic filters, and any other variant loads the
 * app menu with fixed "GeneralGraphRequest" and "/app-menu" arguments.
 */
package app.home.api

class MenuFetchCoroutine(
    private val service: HomeRemoteDataSource,
    private val path: String,
    private val variant: Int,
) {
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> service.remoteService.getDynamicFilters(path)
            else -> service.remoteService.getAppMenu(
                path,
                "GeneralGraphRequest",
                "/app-menu"
            )
        }
    }
}
