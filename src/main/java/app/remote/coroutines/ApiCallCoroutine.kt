/*
 * Runs one of eleven remote or storage calls as a suspend lambda, chosen by kind: kinds 0 to 9,
 * with every other value falling to the last branch. Each instance serves as a template. invoke
 * copies kind, firstArg and secondArg into a fresh instance through create and drives
 * invokeSuspend from label 0. At label 0 a branch resolves its service and URL, sets label to its
 * resume point and starts the call through callWith with itself as completion. The call's value is
 * returned directly, or COROUTINE_SUSPENDED is returned and the value later comes back into
 * invokeSuspend at that label. Kind 2 alone has more than one step: it reads a DataStore through
 * the reflective helpers at the end of the file and turns a failed read into a ReadException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.remote.coroutines

import app.core2.MultiTypeHolder
import app.data.DataRepository
import app.state.StateApi
import app.datasource.DataSourceService
import analytics.ScreenParams
import request.ExploreRequest
import app.home.api.HomeRemoteDataSource
import app.model2.ContentParams
import app.model2.ParamsUiModel
import app.model2.PlaybackParams2
import app.notifications.api.NotificationsApi
import app.profile.remote.ProfileApi
import app.repository.ExternalId
import app.repository.MultiSourceRepository
import app.sections.ListFilter
import app.core2.EnvironmentEndpoints
import selsano.view.features.home.data.dto.UserUpdateContentRequestDto
import com.google.android.gms.auth.api.signin.internal.m_2
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as StoreState
import home.api.HomeApi
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Suspend lambda bodies for remote calls; [kind] selects which body runs.
 */
class ApiCallCoroutine(
    val kind: Int,
    var firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<*>?
) : SuspendLambda(
    arity = 1,
    completion = completion as Continuation<Any?>?
), Function1<Continuation<*>, Any?> {
    /**
     * Resume point of the state machine. 0 means not yet started. Each branch sets it before
     * starting its call, so that a resumption enters the matching label branch. Any label a kind
     * does not expect reaches that kind's IllegalStateException.
     */
    var label = 0

    /**
     * Builds a kind 2 instance that reads the given store. firstArg starts as null because kind 2
     * uses it only to hold a read failure across the version lookup.
     */
    constructor(dataStore: DataStoreImpl<*>, completion: Continuation<*>?) : this(
        kind = 2,
        firstArg = null,
        secondArg = dataStore,
        completion = completion
    )

    /**
     * Copies the three arguments into a new instance whose label starts at 0. Callers therefore
     * never reuse a template's label, and kind 2's write to firstArg stays on the copy.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ApiCallCoroutine(
            kind = kind,
            firstArg = firstArg,
            secondArg = secondArg,
            completion = completion
        )
    }

    /**
     * Each call starts a new state machine with a successful Unit result. The value returned is
     * the call's value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return (create(p1) as ApiCallCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Entered once from invoke with label 0 and again on each resumption with the callee's outcome
     * in result. A failed result is rethrown by throwOnFailure, except in kind 2's labels 1 and 2,
     * where failures are handled as described there.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The value of this when is the method's return value. For the single-call kinds, that is
        // callWith's value at label 0, or the resumed value at the later label.
        return when (kind) {
            0 -> {
                val owner = firstArg as MultiTypeHolder
                val api = owner.service as AlmeDorApi
                val req = secondArg as ScreenParams

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val baseUrl = (owner.endpoints as EnvironmentEndpoints).getEndpoints().baseUrl
                        label = 1
                        // label must be set before the call starts. If the call suspends, the
                        // resumption has to land in branch 1 rather than restart at 0.
                        callWith { api.fetchAlmeDor("${baseUrl}almedor", req.showUrl) }
                    }

                    1 -> {
                        // Resumed with the call's outcome: a failure is rethrown here, and a
                        // success value becomes this kind's result.
                        result.throwOnFailure()
                        result.getOrNull()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            1 -> {
                // No base URL is joined here; url is passed to fetchContent exactly as given.
                val service = (firstArg as MultiTypeHolder).service as DataSourceService
                val url = secondArg as String

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        callWith { service.fetchContent(url) }
                    }

                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            2 -> {
                // Kind 2 reads the store and always yields a Pair whose second element is true. A
                // read failure is turned into a ReadException instead of being thrown.
                val store = secondArg as DataStoreImpl<*>
                // failure is read only when state is still null. Every path that leaves state null
                // first assigns failure: the catch blocks at labels 0 and 1, or the restore from
                // firstArg at label 2.
                lateinit var failure: Throwable
                // Stays null only when the read failed; a loaded value always ends as the first
                // element of the returned Pair.
                var state: StoreState<*>? = null
                // Non-null only after resuming at label 2. That signals the version lookup below
                // is already done and must not run again.
                var version: Any? = null

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        try {
                            // Set inside the try so that a read that suspends resumes at label 1.
                            // A read that fails synchronously still leaves label at 1, but
                            // execution continues straight to the failure path below, which sets
                            // label to 2.
                            label = 1
                            val loaded = callWith { store.storeReadDataOrHandleCorruption(true) }
                            // A suspended read must be returned immediately. Carrying on would
                            // treat the marker as a loaded state.
                            if (loaded === COROUTINE_SUSPENDED) {
                                return loaded
                            }
                            // The cast is inside the try, so a value of the wrong type is caught
                            // and handled like a failed read.
                            state = loaded as StoreState<*>
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }

                    1 -> {
                        try {
                            result.throwOnFailure()
                            // A failed read rethrown by throwOnFailure, or a null value that fails
                            // the non-null cast, is caught and stored in failure instead of
                            // escaping.
                            state = result.getOrNull() as StoreState<*>
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }

                    2 -> {
                        failure = firstArg as Throwable
                        result.throwOnFailure()
                        version = result.getOrNull()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                // A failed read is wrapped together with the coordinator's current version.
                if (state == null) {
                    // Skipped after resuming at label 2, where the version is already known.
                    // Otherwise the coordinator is asked for it now.
                    if (version == null) {
                        val coordinator = store.storeCoordinator
                        // Saved before the call so that the label 2 branch can rebuild failure if
                        // getVersion suspends.
                        firstArg = failure
                        label = 2
                        version = callWith { coordinator.getVersion() }
                        if (version === COROUTINE_SUSPENDED) {
                            return version
                        }
                    }
                    // Example: a read that throws an IOException, with getVersion returning 3,
                    // gives Pair(ReadException(IOException, 3), true). The version is expected to
                    // be a Number, and it is narrowed with toInt.
                    state = ReadException<Any?>(failure, (version as Number).toInt())
                }
                // Reached with either a loaded state or a ReadException, so callers of kind 2
                // always receive a Pair and never a thrown read error.
                Pair(state, true)
            }

            // Reports a content change for the list named by param.contentType. Each type has its
            // own resume label from 1 to 6, and contentType is a val, so a resumption reaches the
            // same branch that started the call.
            3 -> {
                val param = firstArg as PlaybackParams2
                val data = secondArg as HomeRemoteDataSource
                val service = data.remoteService
                val env = data.urlConfig

                // A contentType outside the six handled values throws NoWhenBranchMatchedException
                // before label changes or any request is sent.
                when (param.contentType) {
                    ListFilter.FOLLOWS -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 1
                                // partNumber?.toString() keeps null as null and turns, for
                                // example, 2 into "2". partNumber, userName, contentId and
                                // duration form the body for the three non-GALVANIX types and for
                                // FOLLOWS_GALVANIX.
                                callWith { service.updateUserContent("${env.getEndpoints().baseUrl}userfollow", UserUpdateContentRequestDto(param.userName, param.contentId, param.partNumber?.toString(), param.duration)) }
                            }

                            1 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.SAVED -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                // A SAVED call resumes at 2. A label from another type's range,
                                // such as 1, hits this type's else branch and throws.
                                label = 2
                                callWith { service.updateSavedContent("${env.getEndpoints().baseUrl}usersaved", UserUpdateContentRequestDto(param.userName, param.contentId, param.partNumber?.toString(), param.duration)) }
                            }

                            2 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.REMAINING -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 3
                                callWith { service.updateRemainingContent("${env.getEndpoints().baseUrl}userremaining", UserUpdateContentRequestDto(param.userName, param.contentId, param.partNumber?.toString(), param.duration)) }
                            }

                            3 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.FOLLOWS_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 4
                                // Uses the same updateUserContent method as FOLLOWS with a
                                // different path. The body is the same four-field request.
                                callWith { service.updateUserContent("${env.getEndpoints().baseUrl}userfollowdshorts", UserUpdateContentRequestDto(param.userName, param.contentId, param.partNumber?.toString(), param.duration)) }
                            }

                            4 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.SAVED_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 5
                                // The path embeds param.extID right after the base. For example,
                                // extID "abc" gives base + "abc/galvanix/watch-later/toggle". The
                                // body carries only contentId and episodeId.
                                callWith { service.postGalvanixAction("${env.getEndpoints().baseUrl}${param.extID}/galvanix/watch-later/toggle", UserGalvaNixRequestDto(contentId = param.contentId, episodeId = param.episodeId)) }
                            }

                            5 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.REMAINING_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 6
                                // Unlike the other types, the body sends episode progress:
                                // contentId, episodeId, lastWatchedTime and isCompleted.
                                // param.extID is placed before the fixed path.
                                callWith { service.updateGalvanixContent("${env.getEndpoints().baseUrl}${param.extID}/galvanix/progress", UserGalvaNixRequestDto(contentId = param.contentId, episodeId = param.episodeId, lastWatchedTime = param.lastWatchedTime, isCompleted = param.isCompleted)) }
                            }

                            6 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            // Fetches the list named by param.contentType, passing the user name with the request,
            // with the same per-type labels 1 to 6 as kind 3.
            4 -> {
                val param = firstArg as ContentParams
                val data = secondArg as HomeRemoteDataSource
                val service = data.remoteService
                val env = data.urlConfig
                // Read on every entry, including resumes, but only passed (as the username query)
                // to the call made at label 0.
                val userName = param.userName

                // Unknown content types throw NoWhenBranchMatchedException, as in kind 3.
                when (param.contentType) {
                    ListFilter.FOLLOWS -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 1
                                callWith { service.getUserContent("${env.getEndpoints().baseUrl}userfollow", userName) }
                            }

                            1 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.SAVED -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 2
                                callWith { service.getUserSavedContent("${env.getEndpoints().baseUrl}usersaved", userName) }
                            }

                            2 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.REMAINING -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 3
                                callWith { service.getRemainingContent("${env.getEndpoints().baseUrl}userremaining", userName) }
                            }

                            3 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.FOLLOWS_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 4
                                // Same service method as FOLLOWS; only the path differs.
                                callWith { service.getUserContent("${env.getEndpoints().baseUrl}userfollowdshorts", userName) }
                            }

                            4 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.SAVED_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 5
                                // Reuses getUserSavedContent with a path literal that begins with
                                // '/', joined directly after baseUrl.
                                callWith { service.getUserSavedContent("${env.getEndpoints().baseUrl}/galvanix/watch-later/toggle", userName) }
                            }

                            5 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.REMAINING_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 6
                                // Reuses getRemainingContent. As with SAVED_GALVANIX, the path
                                // literal begins with '/' and is appended straight after baseUrl.
                                callWith { service.getRemainingContent("${env.getEndpoints().baseUrl}/galvanix/progress", userName) }
                            }

                            6 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            5 -> {
                // Kind 5 removes an entry from the list named by param.contentType. The body is
                // only user and content, not the part and duration as in kind 3, and the per-type labels 1 to 6 work as
                // in kinds 3 and 4.
                val param = firstArg as ParamsUiModel
                val data = secondArg as HomeRemoteDataSource
                val service = data.remoteService
                val env = data.urlConfig

                // Each type maps to a path ending in "remove"; the GALVANIX types add "dshorts"
                // before "remove". An unmatched type throws NoWhenBranchMatchedException.
                when (param.contentType) {
                    ListFilter.FOLLOWS -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 1
                                // FOLLOWS and FOLLOWS_GALVANIX share this method and differ only in
                                // the path.
                                callWith { service.removeUserContent("${env.getEndpoints().baseUrl}userfollowremove", UserUpdateContentRequestDto(param.userName, param.contentId)) }
                            }

                            1 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.SAVED -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 2
                                callWith { service.removeSavedContent("${env.getEndpoints().baseUrl}usersavedremove", UserUpdateContentRequestDto(param.userName, param.contentId)) }
                            }

                            2 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.REMAINING -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 3
                                // The body is built from param.userName and param.contentId only.
                                callWith { service.removeRemainingContent("${env.getEndpoints().baseUrl}userremainingremove", UserUpdateContentRequestDto(param.userName, param.contentId)) }
                            }

                            3 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.FOLLOWS_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 4
                                callWith { service.removeUserContent("${env.getEndpoints().baseUrl}userfollowdshortsremove", UserUpdateContentRequestDto(param.userName, param.contentId)) }
                            }

                            4 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.SAVED_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 5
                                // SAVED and SAVED_GALVANIX share this method and differ only in the
                                // path.
                                callWith { service.removeSavedContent("${env.getEndpoints().baseUrl}usersaveddshortsremove", UserUpdateContentRequestDto(param.userName, param.contentId)) }
                            }

                            5 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    ListFilter.REMAINING_GALVANIX -> {
                        when (label) {
                            0 -> {
                                result.throwOnFailure()
                                label = 6
                                // REMAINING and REMAINING_GALVANIX share this method and differ
                                // only in the path.
                                callWith { service.removeRemainingContent("${env.getEndpoints().baseUrl}userremainingdshortsremove", UserUpdateContentRequestDto(param.userName, param.contentId)) }
                            }

                            6 -> {
                                result.throwOnFailure()
                                result.getOrNull()
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            6 -> {
                val api = (firstArg as m_2).b as HomeApi
                // Passed to getGalvaNixExplore as given; no base URL is joined here.
                val extId = secondArg as String

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        callWith { api.getGalvaNixExplore(extId) }
                    }

                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Requests the dynamic filter for one user. The URL is built from the environment base
            // and a fixed query.
            7 -> {
                val holder = firstArg as m_2
                val api = holder.b as HomeApi

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Resolved only at label 0, so the URL reflects the environment at call
                        // time. baseUrl must end with '/'.
                        val env = (holder.c as EnvironmentEndpoints).getEndpoints()
                        // Only providerId (the user) varies; the rest of the query string is fixed.
                        val type = (secondArg as ExploreRequest).userId
                        label = 1
                        callWith { api.getDynamicFilter("${env.baseUrl}filter?query=GeneralGraphRequest&url=/d-shorts-app-kesfet-sayfasi&metaKey=galvanix_watch_later&providerId=$type") }
                    }

                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Requests the user's notifications from baseUrl + "getusernotifications". The second
            // argument is the last-seen value, or null.
            8 -> {
                val holder = firstArg as MultiTypeHolder
                val api = holder.service as NotificationsApi
                val lastSeen = secondArg as String
                // An empty lastSeen is sent as null, and any other string is sent unchanged. For
                // example, "" becomes null and "42" becomes "42".
                val body = if (lastSeen.isEmpty()) {
                    null
                } else {
                    lastSeen
                }

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // As in kind 0, the base URL is resolved only when the call starts at
                        // label 0.
                        val baseUrl = (holder.endpoints as EnvironmentEndpoints).getEndpoints().baseUrl
                        label = 1
                        callWith { api.fetchNotifications("${baseUrl}getusernotifications", body) }
                    }

                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Fetches state for the given screen name through StateApi. The name is passed as
            // given, with no URL built here.
            9 -> {
                val api = (firstArg as DataRepository).holder as StateApi
                val screenName = secondArg as String

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        callWith { api.fetch(screenName) }
                    }

                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 9, including negative values, lands in this branch. The
                // repository's primary member is expected to be a ProfileApi, and its secondary
                // member is expected to be the endpoints provider.
                val repository = firstArg as MultiSourceRepository
                val api = repository.primary as ProfileApi
                val externalId = secondArg as ExternalId

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val baseUrl = (repository.secondary as EnvironmentEndpoints).getEndpoints().baseUrl
                        label = 1
                        // Asks usermeta/get for the metadata key "SeriesReminder" of the given
                        // external id. Only externalId.id varies between requests.
                        callWith { api.fetchUserMetadata("${baseUrl}usermeta/get", externalId.id, "SeriesReminder") }
                    }

                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }
    }
}

/**
 * Starts block with this lambda as its completion: the callee's value, or COROUTINE_SUSPENDED while
 * it is pending (the value then comes back through invokeSuspend at the label set before).
 */
private fun Continuation<Any?>.callWith(block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(this)

// DataStoreImpl keeps these private (the Kotlin backend cannot reach them even with the suppression):
// called by reflection, the suspend one with this caller's continuation.
private suspend fun DataStoreImpl<*>.storeReadDataOrHandleCorruption(hasWriteFileLock: Boolean): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        try {
            // suspendCoroutineUninterceptedOrReturn hands over the caller's continuation, which is
            // passed as the trailing Continuation argument. The reflective call's return value,
            // whether a loaded value or COROUTINE_SUSPENDED, is passed back unchanged so that kind
            // 2 can test it.
            DataStoreImpl::class.java.getDeclaredMethod("readDataOrHandleCorruption", Boolean::class.javaPrimitiveType, Continuation::class.java)
                .also { it.isAccessible = true }.invoke(this, hasWriteFileLock, continuation)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // Unwraps the reflection wrapper so that kind 2's catch blocks receive the exception
            // the read itself threw.
            throw e.targetException
        }
    }

/**
 * Calls the private getter of the store's coordinator through reflection. The method is looked up
 * again on every access, because nothing caches it. The result is cast to InterProcessCoordinator,
 * which kind 2 uses only for getVersion.
 */
private val DataStoreImpl<*>.storeCoordinator: androidx.datastore.core.InterProcessCoordinator
    get() = DataStoreImpl::class.java.getDeclaredMethod("getCoordinator").also { it.isAccessible = true }
        .invoke(this) as androidx.datastore.core.InterProcessCoordinator
