package selsano.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewRootImpl
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.home.mapper.HomeMappers
import com.facebook.internal.FacebookInitProvider
import databinding.FragmentLoginBinding
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import selsano.view.core.MainActivity
import selsano.view.features.login.presentation.LoginFragment
import standins.BackendStandIn
import standins.ObsalioBackendStandIn
import com.obsalio.Obsalio
import com.obsalio.callbacks.NMUpdateUserListener

/**
 * Waits up to 20 s for [check], running the main looper between looks ([pause] ms apart): what is due, or with [step]
 * the looper's clock moved on by that much (delays, debounces and frames run).
 */
@JvmOverloads
fun waitFor(step: Duration? = null, pause: Long = 20, check: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 20_000
    while (!check() && System.currentTimeMillis() < end) {
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(pause)
    }
    return check()
}

/**
 * Touches [view] as a finger does: its window in touch mode, the looper run so layout is done, then ACTION_DOWN and
 * ACTION_UP at the view's centre on its window, dispatched through its root view, so whatever lies on top there (or
 * nothing, for a 0×0 view) takes the touch; what the touch posts (the click) runs before it returns.
 */
fun tap(view: View) {
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    view.viewRootImpl?.let { root ->
        ViewRootImpl::class.java.getDeclaredMethod("ensureTouchMode", Boolean::class.java).apply { isAccessible = true }.invoke(root, true)
    }
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also(view::getLocationInWindow)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val down = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Ends what a test left going, so nothing of it runs in a later test's set-up: runs what is due on the main looper, then
 * pauses and destroys the activities still alive (their lifecycle and view-model scopes cancel the app's calls in
 * flight). What their ending posts stays queued, and Robolectric clears the looper after the test.
 */
fun endActivities() {
    shadowOf(Looper.getMainLooper()).idle()
    val monitor = ActivityLifecycleMonitorRegistry.getInstance()
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    monitor.getActivitiesInStage(Stage.RESUMED).forEach(instrumentation::callActivityOnPause)
    Stage.values().filter { it != Stage.DESTROYED }.flatMap(monitor::getActivitiesInStage).forEach(instrumentation::callActivityOnDestroy)
}

/**
 * The start the app's job tests share: the backend stand-in with every part (a test reaches a part's state as
 * backend.home, backend.library, ...) the app reaches in the LOCAL environment, stopped after each test once its
 * activities are ended.
 */
abstract class AppJobTest {
    protected lateinit var backend: BackendStandIn
    protected lateinit var prefs: SharedPreferences

    /** The looper clock's move per look in [waitFor] (null runs only what is due), and the ms between looks. */
    protected open val step: Duration? get() = null
    protected open val pause: Long get() = 20

    /**
     * Frames run only as the test moves the clock: an endless animation (the shimmer of a series page, also one a live
     * programme opens) would otherwise keep a touch's looper run going.
     */
    protected open val pausedFrames: Boolean get() = false

    @Before
    fun startStandIn() {
        if (pausedFrames) ShadowChoreographer.setPaused(true)
        backend = BackendStandIn().start()
        System.setProperty("selsano.backend", backend.baseUrl())
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
        prefs.edit().putString("last_selected_environment", "LOCAL").commit()
    }

    @After
    fun stopStandIn() {
        if (pausedFrames) ShadowChoreographer.setPaused(false)
        endActivities()
        backend.stop()
    }

    protected fun waitFor(check: () -> Boolean): Boolean = selsano.view.waitFor(step, pause, check)

    /** Starts the app (MainActivity) and waits till home shows. */
    protected fun startApp(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        return activity
    }

    /**
     * Starts the app and logs in as the user types it in the login screen (opened as LoginJobTest opens it, against
     * the stand-in's AccountBackend: its "Log in", then the form's fields and button), and waits till home shows for
     * the signed-in user.
     */
    protected fun logIn(email: String, password: String): MainActivity {
        // A device creates the manifest's providers at start (the login screen needs Facebook's); Robolectric leaves that to the host.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = startApp()
        assertTrue(waitFor { shown(activity) != null })
        with(HomeMappers) { shown(activity)!!.navigateToLoginFromFragment() }
        assertTrue(waitFor { shown(activity) is LoginFragment })
        val form = (shown(activity) as LoginFragment).binding as FragmentLoginBinding
        // "Log in" drops a touch in the clock's first second (common.SafeClickListener): a device's clock counts from its
        // boot, Robolectric's from 0.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(form.onboardingLoginButton)
        assertTrue(waitFor { form.loginButton.isShown && form.loginButton.height > 0 })
        form.email.setText(email)
        form.password.setText(password)
        // The form scrolls, as a swipe moves it, till the login button is in its middle.
        form.scrollLayout.scrollTo(0, form.loginButton.top + form.loginButton.height / 2 - form.scrollLayout.height / 2)
        tap(form.loginButton)
        assertTrue(waitFor { prefs.getString("token", null) != null && shown(activity) !is LoginFragment })
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        return activity
    }

    /** A push stand-in that knows the signed-in user (u-1001, token-1), as the reminders need (their user's metadata); the test stops it. */
    protected fun pushUser(): ObsalioBackendStandIn {
        val push = ObsalioBackendStandIn(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("obsalio_sdk", Context.MODE_PRIVATE).edit().putString("base_url", push.baseUrl()).commit()
        app.getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE).edit().putString("token", "token-1").commit()
        Obsalio.updateExternalId("u-1001", object : NMUpdateUserListener {
            override fun onSuccess() {}
            override fun onFailure(error: String?) {}
        })
        assertTrue(waitFor { Obsalio.getCurrentExternalId() == "u-1001" })
        return push
    }

    /**
     * A real touch on [view] once its middle shows on the screen, scrolled there as a finger would, and it has come to rest
     * ten looks in a row (where frames run only as the clock moves, a page lays out, a header scrolls away and a sheet
     * slides in between looks).
     */
    protected fun tapAtRest(view: View) {
        var last: List<Int>? = null
        var still = 0
        assertTrue(waitFor {
            view.requestRectangleOnScreen(android.graphics.Rect(view.width / 2, view.height / 2, view.width / 2 + 1, view.height / 2 + 1), true)
            val at = IntArray(2).also(view::getLocationInWindow).toList()
            val shown = android.graphics.Rect()
            still = if (view.isShown && view.getGlobalVisibleRect(shown) && shown.contains(at[0] + view.width / 2, at[1] + view.height / 2) && at == last) still + 1 else 0
            last = at
            still >= 10
        })
        tap(view)
    }

    /**
     * The system ends [activity] and starts MainActivity again from what it saved, as on a turn or a process restore
     * (Robolectric's recreate would wait for a frame, and where frames run only as the clock moves none comes).
     */
    protected fun turn(activity: MainActivity): MainActivity {
        val saved = android.os.Bundle()
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(activity)
            callActivityOnStop(activity)
            callActivityOnSaveInstanceState(activity, saved)
            callActivityOnDestroy(activity)
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
    }

    /** The screen the navigation host shows last. */
    protected fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.lastOrNull()
}
