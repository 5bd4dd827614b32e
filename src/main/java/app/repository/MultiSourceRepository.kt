/*
 * Packs many small, unrelated roles into one class: the kind fixed at construction decides what
 * the untyped primary and secondary fields hold, and most methods cast them to the types their
 * role needs, so calling a method on an instance built for another role can throw at the cast. The
 * stateful roles keep all their data in those two fields: a circular list of keyed value lists
 * with a key map, a digest cache backed by a pool of digest containers, a synchronized
 * head-and-tail queue, and a lock-file channel. Other roles forward framework callbacks to a
 * wrapped target or executor held in the fields. The suspend request methods read base URLs from
 * the ApiConfigProvider in secondary and run their call through safeApiCall. They then turn the
 * NetworkResponse into a SuccessResult with a mapped domain object, or into an ErrorResult whose
 * failure type follows the error type.
 */
package app.repository

import m.q_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.galvanix.stream.StreamState as ApiCaller
import applicationrequests.ApplicationsRequestCall
import screenparams.ApplicationsParams as ApplicationsQuery
import app.shorts.model.ApplicationsRequest as Applications
import com.google.gson.Gson
import app.core2.EnvironmentEndpoints as ApiConfigProvider
import common.FacebookLoginHandler
import toggle.ToggleListener
import selsano.view.common.components.feature.CodecAndPushHelper
import coroutines2.ContractsFetchCoroutine as GuideRequestCall
import selsano.view.core.ApiErrorModel
import selsano.view.features.applications.data.dto.response.ApplicationsResponse
import selsano.view.features.contracts.data.dto.request.ContractRequestDto
import selsano.view.features.contracts.data.dto.response.ContractsResponse
import selsano.view.features.contracts.data.dto.response.ContractsResponseKt
import selsano.view.features.guide.data.dto.response.GuideResponse
import selsano.view.features.guide.data.dto.response.LatestTrailerResponse
import selsano.view.features.guide.data.dto.response.GuideResponseKt
import selsano.view.features.guide.data.dto.response.LatestTrailerResponseKt
import selsano.view.features.home.data.dto.UserMetadataResponse
import selsano.view.features.login.data.dto.request.FacebookLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto
import selsano.view.features.login.data.dto.request.GoogleLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.LoginRequestDto
import selsano.view.features.login.data.dto.request.MoveRequestDto
import selsano.view.features.login.data.dto.request.SendConfirmationMailRequestDto
import selsano.view.features.login.data.dto.response.ForgotPasswordResponse
import selsano.view.features.login.data.dto.response.LoginResponse
import selsano.view.features.login.data.dto.response.MoveResponse
import selsano.view.features.login.data.dto.response.RegisterResponse
import selsano.view.features.login.data.dto.response.SendConfirmationMailResponse
import selsano.view.features.login.data.dto.response.ForgotPasswordResponseKt
import selsano.view.features.login.data.dto.response.LoginResponseKt
import selsano.view.features.login.data.dto.response.MoveResponseKt
import selsano.view.features.login.data.dto.response.RegisterResponseKt
import selsano.view.features.login.data.dto.response.SendConfirmationMailResponseKt
import app.repository.c_2
import forms.SendConfirmationParams as MailConfirmationForm
import forms.RegisterParams as RegisterRequest
import app.home.mapper.HomeMappers.mapDataResponse
import app.remote.coroutines.ApiCallCoroutine as UserMetaRequestCall
import analytics.datalayer.DataLayerHelper
import data.error.AuthenticationError as ApiError
import data.error.NoInternetError as ConnectionError
import data.error.IoError as GenericError
import data.error.ServerError as HttpError
import data.error.NetworkErrorResponse as NetworkFailure
import data.error.NetworkResponse
import data.error.NetworkSuccessResponse as NetworkSuccess
import data.error.ServerUnreachableError as TimeoutError
import app.ui.model.NotificationsAdapterUiModel
import ui.notifications.NotificationSettingsViewHolder as NotificationViewHolder
import ui.notifications.NotificationSettingsAdapter as NotificationsAdapter
import requests.ApiRequestCall
import result.AuthFailure as ApiFailure
import result.NoInternetFailure as ConnectionFailure
import result.Failure as ErrorResult
import result.IoFailure as GenericFailure
import result.ServerErrorFailure as HttpFailure
import result.Success as SuccessResult
import result.UnreachableFailure as TimeoutFailure
import app.core2.BaseComponent as ScreenApiCaller
import app.metadata.MetadataAction as UserMetaAction
import app.repository.ExternalId as UserMetaQuery
import app.metadata.UserMetadataRequest as UserMetaUpdate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class MultiSourceRepository : androidx.activity.result.ActivityResultCallback<Any?>, com.facebook.internal.WebDialog.OnCompleteListener, androidx.appcompat.view.ActionMode.Callback, ToggleListener, ApiCaller, retrofit2.Callback<Any?>, com.facebook.appevents.internal.FileDownloadTask.Callback,
    ScreenApiCaller, dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    // Selects which role this instance plays; the meaning of primary and secondary depends on it.
    @JvmField
    val kind: Int

    /**
     * First slot, whose content depends on the role: the head of the circular entry list for kind
     * 15, the digest LruCache for kind 18, the queue head, the lock path for kind 6, or the
     * wrapped target that a delegating callback forwards to.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, whose content also depends on the role: the key-to-entry HashMap for kind 15,
     * the container pool for kind 18, the queue tail, the open lock channel, the ApiConfigProvider
     * the request methods read base URLs from, or the object a callback hands its work to.
     */
    @JvmField
    var secondary: Any? = null

    // Kind 19 is Hilt's view-model component builder (primary the application component, secondary
    // the retained activity component); the view-model factory hands it these two before build().
    @JvmField
    var viewModelSavedState: androidx.lifecycle.SavedStateHandle? = null

    /**
     * Set through viewModelLifecycle(); build() checks that it is non-null before creating
     * anything.
     */
    @JvmField
    var viewModelLifecycleValue: dagger.hilt.android.ViewModelLifecycle? = null

    /**
     * Builder-style setter that returns this so the factory can chain it with viewModelLifecycle()
     * before build(); calling it again replaces the earlier handle.
     */
    override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle): dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        viewModelSavedState = handle
        return this
    }

    /**
     * Chaining setter; only the value set last before build() is checked.
     */
    override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle): dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        viewModelLifecycleValue = lifecycle
        return this
    }

    /**
     * A new view-model component for each view model. Its module instances are built fresh, as
     * Dagger does for modules with a no-argument constructor; both values above must be set first.
     */
    override fun build(): dagger.hilt.android.components.ViewModelComponent {
        // checkNotNull throws IllegalStateException naming the missing class plus " must be set"
        // when a setter was skipped, before any module is created.
        checkNotNull(viewModelSavedState) { androidx.lifecycle.SavedStateHandle::class.java.canonicalName + " must be set" }
        checkNotNull(viewModelLifecycleValue) { dagger.hilt.android.ViewModelLifecycle::class.java.canonicalName + " must be set" }
        // primary and secondary must already hold the two parent components, or the casts throw
        // ClassCastException; each call returns a distinct component, with the checked saved-state
        // handle passed last.
        return app.core2.ServiceProviders(
            primary as app.core2.ApplicationComponent, secondary as app.core2.FeatureComponent,
            com.google.firebase.crashlytics.d_2(), app.codec.SettingsStore(), CodecAndPushHelper(), CodecAndPushHelper(),
            ri.RemoteConfig(), CodecAndPushHelper(), app.codec.EventBusLogger(), com.google.android.material.shape.f_2(),
            app.codec.PasswordValidator(), CodecAndPushHelper(), ub.ImageLoader(), com.google.android.material.shape.f_2(),
            ri.RemoteConfig(), ri.RemoteConfig(), CodecAndPushHelper(), ub.ImageLoader(), com.google.android.material.shape.f_2(),
            viewModelSavedState!!
        )
    }

    /**
     * Prepares internal state for the kinds that need it. Kind 15 gets an empty list head and an
     * empty key map for put, get and removeLast. Kind 18 gets a Glide LruCache sized 1000 for
     * digests and a thread-safe pool keeping up to 10 idle digest containers. Every other kind
     * gets a fresh n4.b_2 holder and a null secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                this.primary = v4.c_2(null)
                this.secondary = HashMap<Any?, Any?>()
            }
            18 -> {
                this.primary = com.bumptech.glide.util.LruCache<Any?, Any?>(1000L)
                this.secondary = com.bumptech.glide.util.pool.FactoryPools.threadSafe(10, r9.j_2())
            }
            else -> {
                this.primary = n4.b_2()
                this.secondary = null
            }
        }
    }

    /**
     * Posts dto to the account URL plus "activity/move", tagged with dto.screenName for the
     * screen-view log. The other request methods in this class fold their result the same way as
     * here: failures go into an ErrorResult by error subtype, and successes into a SuccessResult
     * of the mapped body.
     */
    suspend fun move(dto: MoveRequestDto, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().accountUrl + "activity/move"
        val call = ApiRequestCall(this, url, dto, null, 11)
        val screenName = dto.screenName
        val result = safeApiCall(call, showLoading, scope, screenName)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                // The when over error has no else branch, so its branches must cover every error
                // subtype; a new subtype stops this expression from compiling until it gets a
                // branch.
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        // string() consumes the body, so it can be read once. A missing body gives
                        // a null json string, which Gson turns into a null model. Malformed JSON
                        // or a read failure lands in the catch, which also yields a null model.
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                // The inner ErrorResult is unwrapped through .error and wrapped again, so the
                // caller receives a single ErrorResult that holds the failure itself.
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                // A success may carry a null body, which becomes SuccessResult(null) rather than a
                // mapped domain object; the response is also logged at info level through its
                // toString.
                val response = result.data as MoveResponse?
                Log.i("LoginRepository", "move: " + response)
                SuccessResult(response?.let { MoveResponseKt.toDomain(it) })
            }
        }
    }

    /**
     * Relays a font-fetch outcome to the FontRequestCallback in primary, always through the
     * executor in secondary rather than on the calling thread. A b of 0 delivers a as the
     * retrieved typeface. Any other b is passed through as the failure code, so a b of -3 reaches
     * onTypefaceRequestFailed(-3).
     */
    fun onTypefaceResult(result: t0.g_2) {
        val executor = this.secondary as java.util.concurrent.Executor
        val callback = this.primary as androidx.core.provider.FontsContractCompat.FontRequestCallback
        val resultCode = result.b
        if (resultCode == 0) {
            val typeface = result.a
            executor.execute { callback.onTypefaceRetrieved(typeface) }
            return
        }
        executor.execute { callback.onTypefaceRequestFailed(resultCode) }
    }

    /**
     * Removes and returns the head of the queue whose head sits in primary and tail in secondary,
     * with items linked through c. When the last item leaves, the tail is cleared too, keeping
     * head and tail both null or both set. An empty queue returns null, and the returned item's c
     * is left unchanged.
     */
    @Synchronized
    fun poll(): qm.i_2? {
        val head = this.primary as qm.i_2?
        if (head != null) {
            this.primary = head.c
            if (this.primary == null) {
                this.secondary = null
            }
        }
        return head
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun pollBlocking(): qm.i_2? {
        // Waits once, for at most 1000 ms, and only while the queue is empty. wait releases the
        // monitor so enqueue can run and wake this thread through notifyAll. poll runs either way,
        // so the result can still be null after a timeout or a spurious wakeup.
        if ((this.primary as qm.i_2?) == null) {
            (this as java.lang.Object).wait(1000)
        }
        return poll()
    }

    /**
     * Appends value to the value list of key's entry. A new key gets an entry linked just before
     * the head, the end removeLast visits first, and is registered in the map. An existing entry
     * is not moved; the passed key gets a() called on it instead. For example, put(k, x) followed
     * by put(k, y) leaves [x, y], and the next removal returns y.
     */
    fun put(key: v4.h_2, value: Any?) {
        val keyToEntry = this.secondary as HashMap<Any?, v4.c_2>
        var entry = keyToEntry[key]
        if (entry == null) {
            entry = v4.c_2(key)
            entry.d = entry
            val head = this.primary as v4.c_2
            // Splices the entry between the head's d neighbour and the head: entry.d takes the old
            // head.d, entry.c points to the head, and both neighbours point back to the entry.
            // entry.d must be assigned before entry.d.c is written.
            entry.d = head.d
            entry.c = head
            head.d = entry
            entry.d.c = entry
            keyToEntry[key] = entry
        } else {
            key.a()
        }
        // The list is created on first use, so entries reached only through get() hold no list
        // until a value is put.
        if (entry.b == null) {
            entry.b = ArrayList()
        }
        entry.b.add(value)
    }

    suspend fun register(request: RegisterRequest, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().accountUrl + "register"
        val call = ApiRequestCall(this, url, request, null, 12)
        val result = safeApiCall(call, showLoading, scope, "LoginFragment")
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as RegisterResponse?
                SuccessResult(response?.let { RegisterResponseKt.toDomain(it) })
            }
        }
    }

    // Returns the newest pooled value, dropping entries that have run empty from the tail.
    fun removeLast(): Any? {
        val head = this.primary as v4.c_2
        // Starts at head.d, the entry reached last when walking forward through c, and moves
        // toward the head through d.
        var last = head.d
        while (true) {
            val isHead = last == head
            val key = last.a
            var removed: Any? = null
            if (isHead) {
                // Getting back to the head means no visited entry had a value, so there is nothing
                // to return.
                return null
            }
            val values = last.b
            var size = values?.size ?: 0
            // Values come off the end of the list, so the value put most recently for that entry
            // comes back first.
            if (size > 0) {
                val current = last.b
                size--
                removed = current.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // An empty entry is unlinked, dropped from the map, and has a() called on its key. Its
            // own d still points to its former neighbour, so the walk goes on from there.
            val previous = last.d
            previous.c = last.c
            last.c.d = previous
            (this.secondary as HashMap<Any?, Any?>).remove(key)
            (key as v4.h_2).a()
            last = last.d
        }
    }

    /**
     * Posts dto to the user URL, which resolves to the base URLs' actionsUrl, plus
     * "User/SendConfirmationMail", under the screen name LoginFragment.
     */
    suspend fun sendConfirmationMail(
        dto: SendConfirmationMailRequestDto,
        scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>,
        showLoading: Boolean,
        form: MailConfirmationForm
    ): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().userUrl + "User/SendConfirmationMail"
        val call = ApiRequestCall(this, url, dto, null, 13)
        val result = safeApiCall(call, showLoading, scope, "LoginFragment")
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as SendConfirmationMailResponse?
                SuccessResult(response?.let { SendConfirmationMailResponseKt.toDomain(it) })
            }
        }
    }

    /**
     * Sends update to a relative path with no base URL in front: ADD goes to "usermeta/add" and
     * any other action to "usermeta/delete". The call is logged with the default empty screen
     * name, and a non-null body is mapped through b_2.r.
     */
    suspend fun updateUserMetadata(update: UserMetaUpdate, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val url = if (update.action == UserMetaAction.ADD) "usermeta/add" else "usermeta/delete"
        val call = ApiRequestCall(this, url, update, null, 15)
        val result = safeApiCall(call, showLoading, scope)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as UserMetadataResponse?
                SuccessResult(if (response != null) android.support.v4.media.session.b_2.r(response) else null)
            }
        }
    }

    /**
     * Plain delegation to the wrapped callback in primary; this wrapper adds its own steps only in
     * prepare and destroy.
     */
    override fun onCreateActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        return (this.primary as androidx.appcompat.view.ActionMode.Callback).onCreateActionMode(mode, menu)
    }

    /**
     * Feeds a login activity result to Facebook's CallbackManagerImpl, using the SDK's Login
     * request code because the launcher result carries none. The pair must hold the result code
     * first and the nullable Intent second. The launcher stored in primary's b is then
     * unregistered and cleared, so a later call skips that step.
     */
    override fun onActivityResult(result: Any?) {
        val pair = result as Pair<*, *>
        val callbackManager = (this.secondary as FacebookLoginHandler).callbackManager as com.facebook.CallbackManager
        val requestCode = com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        val resultCode = pair.first as Int
        val data = pair.second as Intent?
        (callbackManager as com.facebook.internal.CallbackManagerImpl).onActivityResult(requestCode, resultCode, data)
        val launcherHolder = this.primary as j4.e_2
        val launcher = launcherHolder.b as androidx.activity.result.ActivityResultLauncher<*>?
        if (launcher != null) {
            launcher.unregister()
            launcherHolder.b = null
        }
    }

    /**
     * Handles the end of a rule-file download: stores the model from secondary and the downloaded
     * file on the task handler in primary, then runs the handler's post-execute step if one is
     * set.
     */
    override fun onComplete(file: File) {
        val target = this.primary as com.facebook.appevents.ml.ModelManager.TaskHandler
        target.model = this.secondary as com.facebook.appevents.ml.Model
        target.ruleFile = file
        // The task keeps its post-execute runnable private, so it is read from its field.
        val onReady = target.javaClass.getDeclaredField("onPostExecute").apply { isAccessible = true }.get(target) as Runnable?
        if (onReady != null) {
            // Runs on the thread that reported completion. A null field value skips this step,
            // while a missing field makes getDeclaredField throw NoSuchFieldException earlier.
            onReady.run()
        }
    }

    /**
     * Lets the wrapped callback finish first, then works on the m.y_2 from secondary. It removes
     * the f0 runnable from the decor view when e0 is set, fades d0 out, and reports Z to L through
     * onSupportActionModeFinished. It then clears Z, requests insets on i0 and calls K().
     */
    override fun onDestroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        (this.primary as androidx.appcompat.view.ActionMode.Callback).onDestroyActionMode(mode)
        val delegate = this.secondary as m.y_2
        if (delegate.e0 != null) {
            delegate.l_3.decorView.removeCallbacks(delegate.f0)
        }
        if (delegate.d0 != null) {
            // Any animation still stored in g0 is cancelled before the new fade to alpha 0
            // replaces it there, so two fades never run on d0 at once.
            val previous = delegate.g0
            if (previous != null) {
                previous.cancel()
            }
            val animator = androidx.core.view.ViewCompat.animate(delegate.d0)
            animator.alpha(0.0f)
            delegate.g0 = animator
            animator.setListener(q_2(this, 2))
        }
        (delegate.L as androidx.appcompat.app.AppCompatCallback).onSupportActionModeFinished(delegate.Z)
        // Z is cleared only after L has received it, so the finishing callback still sees the
        // mode.
        delegate.Z = null
        val root = delegate.i0
        androidx.core.view.ViewCompat.requestApplyInsets(root)
        delegate.K()
    }

    override fun onActionItemClicked(mode: androidx.appcompat.view.ActionMode, item: MenuItem): Boolean {
        return (this.primary as androidx.appcompat.view.ActionMode.Callback).onActionItemClicked(mode, item)
    }

    /**
     * Requests a fresh insets pass on i0 before the wrapped callback prepares its menu.
     */
    override fun onPrepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val root = (this.secondary as m.y_2).i0
        androidx.core.view.ViewCompat.requestApplyInsets(root)
        return (this.primary as androidx.appcompat.view.ActionMode.Callback).onPrepareActionMode(mode, menu)
    }

    /**
     * Borrows a container from the pool in secondary, lets the Glide key write its disk-cache
     * bytes into the container's MessageDigest, and hex-encodes the digest. The finally block
     * returns the container to the pool even when updateDiskCacheKey throws.
     */
    fun calculateHexDigest(key: com.bumptech.glide.load.Key): String {
        val container = (this.secondary as androidx.core.util.Pools.Pool<Any>).acquire() as w4.f_2
        val hex: String
        try {
            key.updateDiskCacheKey(container.a)
            // digest() also resets the MessageDigest, so the pooled container starts clean for the
            // next key.
            val digest = container.a.digest()
            val chars = o5.o_2.b
            // The char buffer o5.o_2.b is shared, so it is filled and turned into a String under
            // its lock; String(chars) copies the chars before the lock is released.
            hex = synchronized(chars) {
                for (index in digest.indices) {
                    val value = digest[index]
                    val position = index * 2
                    val hexChars = o5.o_2.a
                    // Each byte fills two chars, high nibble first and low nibble second, each
                    // used as an index into o5.o_2.a. Byte 0xAB is -85 when signed; and 0xff gives
                    // 171, ushr 4 gives 10 and and 0xf gives 11. Without the 0xff mask, -85 ushr 4
                    // would be 268435450, far outside the table.
                    chars[position] = hexChars[(value.toInt() and 0xff) ushr 4]
                    chars[position + 1] = hexChars[value.toInt() and 0xf]
                }
                String(chars)
            }
        } finally {
            (this.secondary as androidx.core.util.Pools.Pool<Any>).release(container)
        }
        return hex
    }

    /**
     * Appends item at the tail and wakes every thread waiting in pollBlocking. On an empty queue,
     * item becomes both head and tail. A head without a tail breaks the pairing that poll
     * maintains, and throws IllegalStateException.
     */
    @Synchronized
    fun enqueue(item: qm.i_2?) {
        val tail = this.secondary as qm.i_2?
        if (tail != null) {
            tail.c = item
            this.secondary = item
        } else {
            if ((this.primary as qm.i_2?) != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            this.secondary = item
            this.primary = item
        }
        (this as java.lang.Object).notifyAll()
    }

    suspend fun forgotPassword(dto: ForgotPasswordRequestDto, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().accountUrl + "forgotpassword"
        val call = ApiRequestCall(this, url, dto, null, 7)
        val screenName = dto.screenName
        val result = safeApiCall(call, showLoading, scope, screenName)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as ForgotPasswordResponse?
                SuccessResult(response?.let { ForgotPasswordResponseKt.toDomain(it) })
            }
        }
    }

    /**
     * Hands a finished web dialog's bundle and exception, either of which may be null, to the
     * handler in secondary, together with the login request kept in primary.
     */
    override fun onComplete(values: Bundle?, error: com.facebook.FacebookException?) {
        (this.secondary as com.facebook.login.WebViewLoginMethodHandler).onWebDialogComplete(this.primary as com.facebook.login.LoginClient.Request, values, error)
    }

    // Moves the entry to the head and returns one of its pooled values, if any.
    fun get(key: v4.h_2): Any? {
        val keyToEntry = this.secondary as HashMap<Any?, v4.c_2>
        // A missing key gets a fresh entry registered in the map. That entry holds no values, so
        // this call returns null, and the entry stays until removeLast drops it. For a found key,
        // a() is called on the passed key instead.
        var entry = keyToEntry[key]
        if (entry == null) {
            entry = v4.c_2(key)
            keyToEntry[key] = entry
        } else {
            key.a()
        }
        // Unlinks the entry from its neighbours and splices it right after the head. entry.d
        // becomes the head and entry.c the old head.c, and both are pointed back to it. An entry
        // moved here is the last one removeLast reaches.
        val previous = entry.d
        previous.c = entry.c
        entry.c.d = previous
        entry.d = this.primary as v4.c_2
        entry.c = entry.d.c
        entry.c.d = entry
        entry.d.c = entry
        val values = entry.b
        var size = values?.size ?: 0
        // As in removeLast, the value taken is the one put most recently for that key.
        if (size > 0) {
            val current = entry.b
            size--
            return current.removeAt(size)
        }
        return null
    }

    /**
     * Fetches applications through ApplicationsRequestCall under the screen name
     * ApplicationsFragment. A non-null body always yields an Applications object: it holds the
     * mapped data, or null when the body has no data. Only a null body gives SuccessResult(null).
     */
    suspend fun getApplications(query: ApplicationsQuery, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val call = ApplicationsRequestCall(this, null, 3)
        val result = safeApiCall(call, showLoading, scope, "ApplicationsFragment")
        return when (result) {
            is NetworkSuccess -> {
                val response = result.data as ApplicationsResponse?
                SuccessResult(
                    if (response != null) {
                        val data = response.data
                        Applications(if (data != null) data.mapDataResponse() else null)
                    } else {
                        null
                    }
                )
            }
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
        }
    }

    suspend fun getContract(dto: ContractRequestDto, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val baseUrl = (this.secondary as ApiConfigProvider).baseUrls().contractUrl
        // Example: id 42 gives "selsano/Contract/42", passed separately from the base URL.
        val path = "selsano/Contract/" + dto.id
        // Unlike the other request methods, which pass one concatenated URL, this call receives
        // the base URL and the path as separate arguments.
        val call = ApiRequestCall(this, baseUrl, path, null, 6)
        val screenName = dto.screenName
        val result = safeApiCall(call, showLoading, scope, screenName)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as ContractsResponse?
                SuccessResult(response?.let { ContractsResponseKt.toDomain(it) })
            }
        }
    }

    /**
     * Lists the work_spec_id of every dependency row whose prerequisite_id equals the given id,
     * using the WorkDatabase_Impl in primary. SQL's = never matches NULL, so a null id returns an
     * empty list.
     */
    fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String> {
        val database: RoomDatabase = this.primary as WorkDatabase_Impl
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (prerequisiteId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, prerequisiteId)
        }
        // Room's guard that fails this blocking query when it is issued inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        try {
            // Sized to the row count; column 0 is the only selected column.
            val list = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            return list
        } finally {
            // Closing the cursor and releasing the query in finally returns the statement to
            // Room's shared pool even when reading throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * Reports a switch change for the row bound to the view holder in secondary. The item at its
     * bindingAdapterPosition in the adapter's current list goes, with the new checked state, to
     * the adapter's dataSource callback. The position is read when the toggle happens, not when
     * the row was bound.
     */
    override fun onToggle(checked: Boolean) {
        val adapter = this.primary as NotificationsAdapter
        val item = adapter.currentList[(this.secondary as NotificationViewHolder).bindingAdapterPosition] as NotificationsAdapterUiModel
        val callback = adapter.dataSource
        callback.invoke(item, checked)
    }

    /**
     * Relays a Retrofit failure to the callback in primary through the executor held by secondary,
     * so the callback runs there instead of on the reporting thread.
     */
    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        val executor = (this.secondary as sm.n).a
        val callback = this.primary as retrofit2.Callback<Any?>
        executor.execute { callback.onFailure(call, t) }
    }

    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        val executor = (this.secondary as sm.n).a
        val callback = this.primary as retrofit2.Callback<Any?>
        // A call cancelled meanwhile reports the cancellation instead of the response.
        executor.execute {
            if (call.isCanceled) callback.onFailure(call, java.io.IOException("Canceled"))
            else callback.onResponse(call, response)
        }
    }

    /**
     * Appends "filter?query=App/LatestTrailer&ixName=" plus ixName to the filter base, which
     * resolves to baseUrl; with ixName "news" the URL ends in "ixName=news". The call is a bound
     * reference to GuideRequestCall.fetch.
     */
    suspend fun getLatestTrailer(scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, ixName: String, screenName: String, showLoading: Boolean): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().filterUrl + "filter" +
            "?query=App/LatestTrailer&ixName=" + ixName
        val call = GuideRequestCall(this, url, 0)::fetch
        val result = safeApiCall(call, showLoading, scope, screenName)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as LatestTrailerResponse?
                SuccessResult(response?.let { LatestTrailerResponseKt.toDomain(it) })
            }
        }
    }

    // Looks the key up in the cache and computes and stores its digest on a miss.
    fun getSafeKey(key: com.bumptech.glide.load.Key): String? {
        // The cache lock is released while the digest is computed, so other lookups are not held
        // up. Two threads missing the same key may both compute it, and the later put overwrites
        // the earlier one. The value is put back even on a hit.
        var safeKey: String?
        synchronized(this.primary as com.bumptech.glide.util.LruCache<Any?, Any?>) {
            safeKey = (this.primary as com.bumptech.glide.util.LruCache<Any?, Any?>).get(key) as String?
        }
        if (safeKey == null) {
            safeKey = calculateHexDigest(key)
        }
        synchronized(this.primary as com.bumptech.glide.util.LruCache<Any?, Any?>) {
            (this.primary as com.bumptech.glide.util.LruCache<Any?, Any?>).put(key, safeKey)
            return safeKey
        }
    }

    /**
     * live picks the page: true gives "query=App/TvGuide&url=/canli-yayin" and false gives
     * "query=App/TvGuide&url=/yayin-akisi", both appended to the filter base plus "filter?".
     */
    suspend fun getTvGuide(scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean, screenName: String, live: Boolean): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().filterUrl + "filter" + "?" +
            "query=App/TvGuide&url=" + (if (live) "/canli-yayin" else "/yayin-akisi")
        val call = GuideRequestCall(this, url, 1)::fetch
        val result = safeApiCall(call, showLoading, scope, screenName)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as GuideResponse?
                SuccessResult(response?.let { GuideResponseKt.toDomain(it) })
            }
        }
    }

    /**
     * Builds the request through UserMetaRequestCall, cast to a suspend lambda, and reports it
     * under the default empty screen name; a non-null body is mapped through b_2.r, as in
     * updateUserMetadata.
     */
    suspend fun fetchUserMetadata(query: UserMetaQuery, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val call = UserMetaRequestCall(10, this, query, null) as suspend () -> Any?
        val result = safeApiCall(call, showLoading, scope)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as UserMetadataResponse?
                SuccessResult(if (response != null) android.support.v4.media.session.b_2.r(response) else null)
            }
        }
    }

    /**
     * The result does not depend on params: it is the z3.h0_2 in secondary, which the constructor
     * taking a z3.h0_2 sets. When secondary is null, the cast throws.
     */
    fun resultFor(params: n4.b_2): Any {
        return this.secondary as z3.h0_2
    }

    /**
     * Only kind 15 gets a custom form, which walks forward through c from the head and prints each
     * key with its value count. Entries k1 with 2 values and k2 with none give "GroupedLinkedMap(
     * {k1:2}, {k2:0} )". The trailing ", " is cut only when an entry was printed, so an empty map
     * gives "GroupedLinkedMap(  )".
     */
    override fun toString(): String {
        when (this.kind) {
            15 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = this.primary as v4.c_2
                var current = head.c
                var hadEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.a)
                    builder.append(':')
                    val values = current.b
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.c
                    hadEntries = true
                }
                if (hadEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    // Fills the shared parameter holder and resolves it.
    fun obtain(
        firstValue: Float,
        secondValue: Float,
        firstObject: Any?,
        secondObject: Any?,
        thirdValue: Float,
        fourthValue: Float,
        fifthValue: Float
    ): Any {
        // The same holder in primary is reused on every call, so each call overwrites the values
        // from the previous one in place.
        val params = this.primary as n4.b_2
        params.a = firstValue
        params.b = secondValue
        params.c = firstObject
        params.d = secondObject
        params.e = thirdValue
        params.f = fourthValue
        params.g = fifthValue
        return resultFor(params)
    }

    /**
     * Reuses the Intent in primary, replacing its data with uri on each call, and starts it with
     * the Bundle in secondary as activity options; a null bundle starts it without options.
     */
    fun launchUrl(context: Context, uri: Uri) {
        val intent = this.primary as Intent
        intent.data = uri
        context.startActivity(intent, this.secondary as Bundle?)
    }

    /**
     * Takes an exclusive lock on the ".lck" file whose path the path constructor stored in
     * primary; a call made while the channel is already held does nothing. Missing parent
     * directories are created first, the FileOutputStream then creates or truncates the file, and
     * FileChannel.lock() blocks until the lock is granted.
     */
    @Throws(IOException::class)
    fun lock() {
        val lockPath = this.primary as String
        if ((this.secondary as FileChannel?) == null) {
            try {
                val file = File(lockPath)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val channel = FileOutputStream(file).channel
                this.secondary = channel
                if (channel != null) {
                    channel.lock()
                }
            } catch (e: Throwable) {
                // Any failure closes the half-opened channel and resets secondary to null, so a
                // later call tries again. The failure is logged through cb.l_2.l rather than
                // thrown, so the method returns normally without a lock.
                val channel = this.secondary as FileChannel?
                if (channel != null) {
                    channel.close()
                }
                this.secondary = null
                cb.l_2.l("Unable to lock file: '" + lockPath + "'.", e)
                return
            }
        }
    }

    suspend fun login(dto: LoginRequestDto, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().accountUrl + "login"
        val call = ApiRequestCall(this, url, dto, null, 8)
        val screenName = dto.screenName
        val result = safeApiCall(call, showLoading, scope, screenName)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as LoginResponse?
                SuccessResult(response?.let { LoginResponseKt.toDomain(it) })
            }
        }
    }

    /**
     * Same flow as login, against "FacebookLoginMobileCallback".
     */
    suspend fun facebookLoginCallback(dto: FacebookLoginMobileCallbackRequestDto, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().accountUrl + "FacebookLoginMobileCallback"
        val call = ApiRequestCall(this, url, dto, null, 9)
        val screenName = dto.screenName
        val result = safeApiCall(call, showLoading, scope, screenName)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as LoginResponse?
                SuccessResult(response?.let { LoginResponseKt.toDomain(it) })
            }
        }
    }

    /**
     * Same flow as login, against "GoogleLoginMobileCallback".
     */
    suspend fun googleLoginCallback(dto: GoogleLoginMobileCallbackRequestDto, scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>, showLoading: Boolean): Any {
        val url = (this.secondary as ApiConfigProvider).baseUrls().accountUrl + "GoogleLoginMobileCallback"
        val call = ApiRequestCall(this, url, dto, null, 10)
        val screenName = dto.screenName
        val result = safeApiCall(call, showLoading, scope, screenName)
        return when (result) {
            is NetworkFailure -> {
                val error = result.error
                val failure = when (error) {
                    is HttpError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(HttpFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(HttpFailure(null))
                    }
                    is ApiError -> try {
                        val gson = Gson()
                        val body = error.errorBody
                        val json = body?.string()
                        val model = gson.fromJson(json, ApiErrorModel::class.java)
                        ErrorResult(ApiFailure(model))
                    } catch (e: Exception) {
                        ErrorResult(ApiFailure(null))
                    }
                    is ConnectionError -> ErrorResult(ConnectionFailure(error.detail))
                    is TimeoutError -> ErrorResult(TimeoutFailure(error.detail))
                    is GenericError -> ErrorResult(GenericFailure(error.detail))
                }
                ErrorResult(failure.error)
            }
            is NetworkSuccess -> {
                val response = result.data as LoginResponse?
                SuccessResult(response?.let { LoginResponseKt.toDomain(it) })
            }
        }
    }

    // Note the swapped order: the first object goes to secondary, the second to primary.
    constructor(kind: Int, first: Any?, second: Any?, swapped: Boolean) {
        this.kind = kind
        this.secondary = first
        this.primary = second
    }

    /**
     * Records kind only; both slots stay null until a caller sets them, and marker only selects
     * this overload.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 24 gets an empty list in primary and the application context in secondary, so the
     * instance does not hold on to the passed context itself, such as an Activity.
     */
    constructor(context: Context) {
        this.kind = 24
        this.primary = ArrayList<Any?>()
        this.secondary = context.applicationContext
    }

    /**
     * Both branches keep the database in primary and wrap it in a v3.b_2 in secondary; kind 14
     * passes 3 as the second argument, and any other kind passes 0.
     */
    constructor(database: WorkDatabase_Impl, kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                this.primary = database
                this.secondary = v3.b_2(database, 3)
            }
            else -> {
                this.primary = database
                this.secondary = v3.b_2(database, 0)
            }
        }
    }

    /**
     * Kind 6 for lock(): the path gets ".lck" appended, so "data/db" becomes "data/db.lck", and no
     * channel exists until lock() runs.
     */
    constructor(path: String) {
        this.kind = 6
        this.primary = path + ".lck"
    }

    /**
     * General form: first goes to primary and second to secondary, the reverse of the swapped
     * constructor above.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Kind 5 for obtain(): a fresh holder in primary and, in secondary, the fixed result that
     * resolving the holder returns.
     */
    constructor(result: z3.h0_2) {
        this.kind = 5
        this.primary = n4.b_2()
        this.secondary = result
    }

    companion object {
        // Pre-encodes each name as a quoted JSON string so it can be matched directly.
        @JvmStatic
        fun of(vararg names: String): MultiSourceRepository? {
            try {
                // One ByteString per name, in the same order as names, so an index selected
                // through the options maps back to names[index].
                val encoded = arrayOfNulls<okio.ByteString>(names.size)
                val buffer = okio.Buffer()
                for (index in names.indices) {
                    val name = names[index]
                    val replacements = c_2.e
                    // 34 is the ASCII code of the double quote that opens the JSON string.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (position in 0 until length) {
                        val ch = name[position]
                        val replacement: String?
                        if (ch < '\u0080') {
                            // A character below 0x80 is escaped only when the table c_2.e has an
                            // entry for it; a null entry leaves it to be copied later as part of a
                            // run.
                            replacement = replacements[ch.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (ch == '\u2028') {
                            // U+2028 and U+2029 are escaped explicitly; every other non-ASCII
                            // character is copied unchanged.
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < position) {
                            buffer.writeUtf8(name, last, position)
                        }
                        buffer.writeUtf8(replacement)
                        last = position + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(name, last, length)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote, so each stored string is the escaped name followed
                    // by only its closing quote.
                    buffer.readByte()
                    // Reading buffer.size bytes empties the shared buffer, ready for the next
                    // name.
                    encoded[index] = buffer.readByteString(buffer.size)
                }
                // Kind 0 keeps a copy of names in primary and the okio Options in secondary, so
                // later changes to the caller's array do not reach it.
                return MultiSourceRepository(0, names.clone(), okio.Options.of(*(encoded as Array<okio.ByteString>)))
            } catch (e: IOException) {
                // An IOException from the buffer goes to l2.h_2.k, and the factory returns null
                // instead of throwing.
                l2.h_2.k(e)
                return null
            }
        }
    }
}

// The repository base's safeApiCall: the call goes through DataLayerHelper.sendScreenView, which
// shows the loader in scope and logs the screen view under screenName.
private suspend fun ScreenApiCaller.safeApiCall(
    call: suspend () -> Any?,
    showLoading: Boolean,
    scope: kotlinx.coroutines.flow.MutableStateFlow<Any?>,
    screenName: String = ""
): NetworkResponse = DataLayerHelper.sendScreenView(this, call, showLoading, scope, screenName) as NetworkResponse

// The names the request methods read from the responses, the errors and the base URLs.
private val NetworkSuccess.data get() = body
/**
 * The three errors without a body expose their message as detail, which the matching failure types
 * receive unchanged.
 */
private val ConnectionError.detail get() = message
private val TimeoutError.detail get() = message
private val GenericError.detail get() = message
/**
 * baseUrls() is getEndpoints() under the name the request methods use; each request method calls
 * it anew rather than keeping an earlier result.
 */
private fun ApiConfigProvider.baseUrls() = getEndpoints()
/**
 * userUrl resolves to actionsUrl and is read only by sendConfirmationMail.
 */
private val app.core2.BaseUrls.userUrl get() = actionsUrl
/**
 * contractUrl and filterUrl both resolve to baseUrl, so the contract, trailer and TV guide
 * requests share one base.
 */
private val app.core2.BaseUrls.contractUrl get() = baseUrl
private val app.core2.BaseUrls.filterUrl get() = baseUrl
