package applicationrequests

import app.applications.ApplicationsApi
import app.repository.MultiSourceRepository
import kotlin.coroutines.Continuation

/**
 * The request body of MultiSourceRepository.getApplications: the applications page from the
 * repository's primary, an ApplicationsApi.
 */
class ApplicationsRequestCall(
    private val repository: MultiSourceRepository,
    completion: Continuation<*>?,
    kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (repository.primary as ApplicationsApi).getApplications()
}
