package applicationrequests

import app.applications.ApplicationsApi
import app.core2.EnvironmentEndpoints
import app.repository.MultiSourceRepository
import kotlin.coroutines.Continuation

/**
 * The request body of MultiSourceRepository.getApplications: the applications page from the
 * repository's primary, an ApplicationsApi, at the secondary's (EnvironmentEndpoints) base URL.
 */
class ApplicationsRequestCall(
    private val repository: MultiSourceRepository,
    completion: Continuation<*>?,
    kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (repository.primary as ApplicationsApi).getApplications(
        "${(repository.secondary as EnvironmentEndpoints).getEndpoints().baseUrl}filter", "GeneralGraphRequest", "/applications")
}
