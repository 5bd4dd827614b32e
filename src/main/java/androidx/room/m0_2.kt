/*
 * Bundles five suspend jobs into one function object that runs on a coroutine scope, picked by the
 * kind code. Kind 0 hands l0_2's maintenance job to the connection manager. Kind 1 applies input
 * state to a text field, kind 2 saves a notification setting, and kind 3 reloads what the main
 * activity shows. Any other kind runs l0_2's trailer job while the view is started. invoke casts
 * first and second to the types each kind expects, so a kind paired with the wrong values throws
 * ClassCastException. Every job reads the shared enabled flag.
 */
package androidx.room

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import content.HomeContentFragment
import selsano.view.core.MainActivity
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment
import selsano.view.features.home.presentation.HomeFragment
import selsano.view.features.library.presentation.LibraryFragment
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingReloadTask
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import library.LibraryReloadTask
import models.Content
import models.NotificationSettingRequest
import app.ui.UiModel
import network.getRepository
import result.Failure
import result.Success
import trailer.TrailerFragment
import trailer.VideoPlayerSupport
import video.VideoDataHolder

class m0_2(val first: Any?, val second: Any?, val enabled: Boolean, val kind: Int) : suspend (CoroutineScope) -> Unit {

    constructor(owner: RoomDatabase, enabled: Boolean, payload: Array<String>) : this(owner, payload, enabled, 0)

    /**
     * first stays null because kind 3 reads only the activity, from second.
     */
    constructor(activity: MainActivity, enabled: Boolean) : this(null, activity, enabled, 3)

    /** The form Java callers use, with the unused completion of a suspend lambda before kind. */
    constructor(first: Any?, second: Any?, enabled: Boolean, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(first, second, enabled, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> runRefresh(first as RoomDatabase, second as Array<String>)
            1 -> runEdit(first as AppCompatEditText, second as TextInputLayout)
            2 -> runNotification(first as NotificationSettingsViewModel, second as String)
            3 -> runActivity(second as MainActivity)
            else -> runLifecycle(first as TrailerFragment, second as VideoDataHolder)
        }
    }

    suspend fun runRefresh(owner: RoomDatabase, payload: Array<String>) {
        owner.connectionManager.f.E(false, l0_2(owner, enabled, payload))
    }

    suspend fun runEdit(text: AppCompatEditText, layout: TextInputLayout) {
        VideoPlayerSupport.applyInputState(text, layout, enabled)
    }

    suspend fun runNotification(viewModel: NotificationSettingsViewModel, name: String) {
        val result = getRepository(
            viewModel.repository,
            NotificationSettingRequest(viewModel.session.userId(), enabled, name, "NotificationSettingsFragment")
        )
        // Only a Success whose UiModel reports success changes local state. A Failure, null data
        // or an unsuccessful response leaves it untouched.
        when (result) {
            is Failure -> {
            }
            is Success -> {
                val response = result.data as UiModel?
                if (response?.success == true) {
                    // Each item is cast to Content, and the first one whose key equals name is
                    // changed in place. toList copies only the list, so the change lands on the
                    // object the use case state holds.
                    val item = viewModel.pushNotificationsUseCase.state.items.toList()
                        .firstOrNull { (it as Content).key == name } as Content?
                    item?.enabled = enabled
                }
            }
        }
    }

    suspend fun runActivity(activity: MainActivity) {
        val curFragment: Fragment? = activity.currentFragment()
        // The delay suspends this coroutine, not the thread. The fragment read before it is
        // compared below with the one read after it.
        delay(1000L)
        val latest: Fragment? = activity.currentFragment()
        // Only act if the same fragment is still shown and has a view
        if (latest == curFragment && latest?.view != null) {
            if (curFragment is HomeFragment) {
                val child = curFragment.childFragmentManager
                    .findFragmentByTag("tag_content_fragment_" + curFragment.tabState().selectedId())
                if (child is HomeContentFragment) {
                    if (child.view != null) {
                        // The n job launches whenever the child has a view, even when enabled is
                        // false; only refresh depends on the flag.
                        child.viewLifecycleOwner.lifecycleScope.launch(block = n(child, null, 19))
                        if (enabled) {
                            child.refresh(true, false)
                        }
                    }
                }
            } else if (curFragment is GalvaNixHomeFragment) {
                // For GalvaNixHomeFragment nothing at all happens when `enabled` is false.
                if (enabled) {
                    val child = curFragment.childFragmentManager
                        .findFragmentByTag("tag_content_fragment_" + curFragment.tabState().selectedId())
                    if (child is HomeContentFragment) {
                        if (child.view != null) {
                            child.refresh(true, false)
                        }
                    }
                }
            } else if (curFragment is ContinueWatchingFragment) {
                // ContinueWatchingFragment and LibraryFragment reload whatever enabled is. Each
                // job runs in the view-lifecycle scope, so it is cancelled when the view is
                // destroyed.
                curFragment.viewLifecycleOwner.lifecycleScope
                    .launch(block = ContinueWatchingReloadTask(curFragment, null))
            } else if (curFragment is LibraryFragment) {
                curFragment.viewLifecycleOwner.lifecycleScope
                    .launch(block = LibraryReloadTask(curFragment, null, 1))
            }
        }
    }

    suspend fun runLifecycle(viewer: TrailerFragment, data: VideoDataHolder) {
        val content: Lifecycle = viewer.viewLifecycleOwner.lifecycle
        val state: Lifecycle.State = Lifecycle.State.STARTED
        // repeatOnLifecycle starts the l0_2 job each time the view reaches STARTED and cancels it
        // when the view falls below that, so the trailer can load more than once. This call
        // suspends until the lifecycle is destroyed.
        content.repeatOnLifecycle(state, l0_2(viewer, data, enabled))
    }
}
