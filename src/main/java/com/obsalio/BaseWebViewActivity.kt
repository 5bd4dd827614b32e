/*
 * Base activity that shows a popup's web content in a WebView. newIntent serializes a Popup to
 * JSON in the launch intent, and onCreate parses it back and finishes at once if that fails. Once
 * set up, the activity registers on the state manager's event bus and in its list of open web
 * activities, hands the WebView and the subclass-made callbacks to the action manager, and undoes
 * both registrations in onDestroy. Subclasses supply the layout, which must contain the web view
 * and container ids, and may hook theme, window and extra setup.
 */
package com.obsalio

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseWebViewActivity : AppCompatActivity() {
    companion object {
        /**
         * Key in the popup's action JSON holding the auto-dismiss time passed to
         * dismissAfterTimeout.
         */
        protected const val WEB_VIEW_DISMISS_TIME = "ptl"
        const val EXTRA_POPUP_DATA = "com.obsalio.extra.popup_data"

        /**
         * The popup travels as a JSON string extra written with the shared Gson, which
         * getPopupFromIntent reads back with the same Gson.
         */
        internal fun <T : BaseWebViewActivity> newIntent(context: Context, c: Class<out T>, popup: Popup): Intent {
            val webViewIntent = Intent(context, c).apply {
                putExtra(EXTRA_POPUP_DATA, GsonFactory.getGson().toJson(popup))
            }
            return webViewIntent
        }
    }

    lateinit var obsalioWebView: WebView
    abstract fun getLayoutResId(): Int

    private val stateManager = NMSDKModule.getStateManager()
    private val requestSender = NMSDKModule.getRequestSender()
    private val actionManager = NMSDKModule.getActionManager()
    internal var popup: Popup? = null
        private set

    /**
     * Returns null for a missing or empty extra and for any parse failure; Errors from Gson are
     * caught as well as Exceptions, and each failure is logged.
     */
    private fun getPopupFromIntent(intent: Intent?): Popup? {
        val popupDataString = intent?.getStringExtra(EXTRA_POPUP_DATA)
        
        if (popupDataString.isNullOrEmpty()) {
            return null
        }
        
        return try {
            val gson = GsonFactory.getGson()
            val logger = NMSDKModule.getLogger()
            try {
                gson.fromJson(popupDataString, Popup::class.java)
            } catch (e: Error) {
                logger.e("GSON.fromJson() error occurred!! Reason :: Android OS.")
                null
            } catch (e: Exception) {
                logger.e(e, "GSON.fromJson() exception occurred!!. Popup")
                null
            }
        } catch (e: Exception) {
            NMSDKModule.getLogger().e("Failed to parse popup from Intent: ${e.message}")
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 30 and above the window no longer fits system windows, so content can be laid out
        // behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }
        // setUpThemeIfNeeded runs before super.onCreate, while setTheme still affects the
        // activity; the popup is parsed first so overrides can read it.
        popup = getPopupFromIntent(intent)
        setUpThemeIfNeeded()
        super.onCreate(savedInstanceState)

        // Finishing comes after super.onCreate, which Android requires to be called; the web view
        // stays uninitialized and no bus registration happens, which is why onDestroy and the back
        // handler check isInitialized.
        if (popup == null) {
            NMSDKModule.getLogger().e("Popup is null, finishing activity")
            finish()
            return
        }

        // The layout must be set before setupPopupParams and findViewById, which look up
        // obsalio_web_view_container and obsalio_web_view in it.
        setContentView(getLayoutResId())
        setupWindow()
        setupPopupParams()
        obsalioWebView = findViewById<WebView>(R.id.obsalio_web_view)

        // Registration lets closeBroadcastReceiver receive posted strings; onDestroy unregisters
        // it.
        val eventBus = stateManager.obsalioEventBus
        eventBus.register(this)
        actionManager.handleWebContent(obsalioWebView, createWebViewCallback(), createWebActionListener(), popup)
        onCreateAdditionalSetup()
        
        NMSDKModule.getStateManager().obsalioBaseWebViewActivities.add(this)
    }

    open fun onCreateAdditionalSetup() {}

    override fun onDestroy() {
        try {
            if (::obsalioWebView.isInitialized) {
                obsalioWebView.clearCache(true)
            }
        } catch (e: Exception) {
            // Ignored
        }

        val eventBus = stateManager.obsalioEventBus
        eventBus.unregister(this)
        NMSDKModule.getStateManager().obsalioBaseWebViewActivities.remove(this)
        super.onDestroy()
    }

    fun onDestroyAdditionalCleanup() {}

    /**
     * Every registered instance gets each posted String on the main thread, so one close string
     * finishes all open web popups.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeBroadcastReceiver(event: String) {
        if (event == "com.obsalio.web.content.CLOSE") {
            finish()
        }
    }

    internal abstract fun createWebActionListener(): WebActionListener

    internal abstract fun createWebViewCallback(): ObsalioWebViewCallback
    open fun setUpThemeIfNeeded() {
        // No-op by default; override in subclasses if needed
    }
    open fun setupWindow() {
        // No-op by default; override in subclasses if needed
    }
    /**
     * If action.tprms.COC is the string "true", a tap on the container closes the popup. A
     * positive int at action.ptl schedules the timed dismissal in the lifecycle scope. Without
     * tprms the method returns before ptl is read.
     */
    fun setupPopupParams() {
        popup?.let { pop ->
            val tsltPrmsObj = pop.action.getAsJsonObject("tprms") ?: return
            tsltPrmsObj.get("COC")?.let { coc ->
                if (coc.asString == "true") {
                    val container = findViewById<View>(R.id.obsalio_web_view_container)
                    container.setOnClickListener { finish() }
                }
            }
            try {
                // get returns null when ptl is absent, so asInt throws and the catch skips the
                // auto-dismiss.
                val ptl = pop.action.get(WEB_VIEW_DISMISS_TIME).asInt
                if (ptl > 0) {
                    lifecycleScope.launch { dismissAfterTimeout(ptl, this@BaseWebViewActivity) }
                }
            }
            catch (e: Exception){
                // Ignored
            }
        }
    }
    /**
     * Adding the callback on start and removing it on stop means back presses are intercepted only
     * while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onStop() {
        onBackPressedCallback.remove()
        super.onStop()
    }

    /**
     * Back first walks the WebView history; only when there is none does it send a popup-dismiss
     * event for a popup with a non-empty id, then finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Prefer in-page back navigation if possible
            if (this@BaseWebViewActivity::obsalioWebView.isInitialized && obsalioWebView.canGoBack()) {
                obsalioWebView.goBack()
            } else {
                // Report the popup as dismissed before closing
                popup?.let { pop ->
                    pop.id?.takeIf { !it.isEmpty() }?.let { popupId ->
                        requestSender.sendRequestEvent(EventPopupDismiss(pop.id, pop.instanceId))
                    }
                }
                finish()
            }
        }
    }
}
