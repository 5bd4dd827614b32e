/*
 * Fetches content for an id from the repository's primary source, cast to GuideService: mode 0
 * asks for the latest trailer, any other mode for the guide.
 */
package coroutines2

import app.repository.MultiSourceRepository

class ContractsFetchCoroutine(
    private val repository: MultiSourceRepository,
    private val id: String,
    private val mode: Int
) {

    suspend fun fetch(): Any? {

        val guideService =
            repository.primary as GuideService

        return if (mode == 0) {

            guideService.getLatestTrailer(id)

        } else {

            guideService.getGuide(id)
        }
    }

}
