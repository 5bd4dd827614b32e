/*
 * Builds pipe-separated paths for views, Compose elements and view actions, and sends them as
 * show-view or view-action events through the SDK's request sender. On a test device every path is
 * sent as a test event carrying the path itself. Otherwise the path must match an entry in the app
 * config's tracked views or tracked actions, whose short code is sent instead, and an unmatched
 * path is only logged. View-action paths are assembled from the activity screen name, the fragment
 * screen name, the resource entry name and an optional tag or list index.
 */
package com.obsalio

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.events.tracking.ShowViewEvent
import com.obsalio.events.tracking.ShowViewTestEvent
import com.obsalio.events.tracking.ViewActionEvent
import com.obsalio.events.tracking.ViewActionTestEvent
import com.obsalio.events.tracking.ViewActionType

class AutoTracking {
    private val requestSender = NMSDKModule.getRequestSender()
    private val stateManager = NMSDKModule.getStateManager()

    /**
     * Walks up from the view until its parent is a RecyclerView or ListView and returns that
     * direct child, the item root; a button inside a row layout inside a RecyclerView yields the
     * row layout. Gives null when a parent is not a View or when 25 steps pass.
     */
    private fun getFirstChildOfRecyclerOrListView(view: View?): View? {
        var currentView = view
        var depth = 0
        val maxDepth = 25 // Maximum number of parents to walk up

        while (currentView != null && depth < maxDepth) {
            val parent = currentView.parent
            when (parent) {
                is RecyclerView, is ListView -> return currentView
                is View -> currentView = parent
                else -> currentView = null // Not a View, but also not a RecyclerView or ListView, stop the search
            }
            depth++
        }

        // Logged whenever the loop used all 25 steps without finding a list parent.
        if (depth >= maxDepth) {
            NMSDKModule.getLogger().w("Max depth of $maxDepth reached while searching for RecyclerView or ListView parent.")
        }

        return null
    }

    /**
     * FragmentManager.findFragment throws when the view is not inside a fragment, so that case
     * yields null and the path is built without a fragment name.
     */
    private fun getFragmentName(view: View): String? {
        return try {
            val fragment = FragmentManager.findFragment<Fragment>(view)
            ScreenNameUtils.getScreenName(fragment)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * RecyclerView items use the containing holder's absoluteAdapterPosition, or null when no
     * holder is found; ListView items use getPositionForView.
     */
    private fun getIndexIfInsideRecyclerViewOrListView(view: View): Int? {
        val firstChild = getFirstChildOfRecyclerOrListView(view) ?: return null
        val parent = firstChild.parent
        return when (parent) {
            is RecyclerView -> {
                val viewHolder = parent.findContainingViewHolder(firstChild)
                viewHolder?.absoluteAdapterPosition
            }
            is ListView -> {
                parent.getPositionForView(firstChild)
            }
            else -> {
                null
            }
        }
    }

    /**
     * getResourceEntryName throws when the id has no resource entry, and the null returned here
     * makes trackViewAction skip the view entirely.
     */
    private fun getViewResourceName(view: View): String? {
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Non-test devices send the configured short code of the matching tracked view, or an empty
     * code if that entry has none.
     */
    private fun sendShowViewEvent(path: String) {
        val appConfig = stateManager.appConfig
        if (appConfig.isTestDevice) {
            val testShowViewEvent = ShowViewTestEvent()
            testShowViewEvent.path = path
            requestSender.sendRequestEvent(testShowViewEvent)
        } else {
            val showViewEvent = ShowViewEvent()
            appConfig.trackedViews?.firstOrNull { it.path == path }?.let {
                showViewEvent.code = it.shortCode ?: ""
                requestSender.sendRequestEvent(showViewEvent)
            }  ?: run {
                NMSDKModule.getLogger().d("view path is not in appConfig [$path]")
            }
        }
    }

    private fun sendViewActionEvent(path: String, actionType: ViewActionType) {
        val appConfig = stateManager.appConfig
        if (appConfig.isTestDevice) {
            val testShowViewEvent = ViewActionTestEvent()
            testShowViewEvent.actionType = actionType
            testShowViewEvent.path = path
            requestSender.sendRequestEvent(testShowViewEvent)
        } else {
            val viewActionEvent = ViewActionEvent()
            viewActionEvent.actionType = actionType
            appConfig.trackedActions?.firstOrNull { it.path == path }?.let {
               viewActionEvent.code = it.shortCode ?: ""
               requestSender.sendRequestEvent(viewActionEvent)
            }  ?: run {
                NMSDKModule.getLogger().d("view action path is not in appConfig [$path]")
            }
        }
    }

    /**
     * Compose paths are prefixed with the current page name, so page "Home" and code "buy" give
     * "Home|buy"; actions always go out with the UNKNOWN type.
     */
    fun trackComposeAction(code: String) {
        val screenName = stateManager.currentPageName
        val actionId = "$screenName|$code"
        sendViewActionEvent(actionId, ViewActionType.UNKNOWN)
    }

    fun trackComposeView(code: String) {
        val screenName = stateManager.currentPageName
        val viewId = "$screenName|$code"
        sendShowViewEvent(viewId)
    }

    /**
     * The code is used as the path unchanged, with no screen prefix.
     */
    fun trackView(code: String) {
        sendShowViewEvent(code)
    }

    /**
     * Builds activity|fragment|resourceName|tag and drops empty parts; activity "Main", fragment
     * "Cart", id name "checkout_btn" and row index 3 give "Main|Cart|checkout_btn|3".
     */
    fun trackViewAction(view: View, actionType: ViewActionType) {
        val viewName = getViewResourceName(view) ?: return
        val screenName = getFragmentName(view)
        var viewActionPath = viewName
        if (!screenName.isNullOrEmpty()) {
            viewActionPath = "$screenName|$viewActionPath"
        }
        val searchResult = view.findActivity()
        val screenActivity = searchResult?.let { ScreenNameUtils.getScreenName(it) } ?: ""
        if (screenActivity.isNotEmpty()) {
            viewActionPath = "$screenActivity|$viewActionPath"
        }
        var tag: String? = null
        
        // Tag or content description is read only when the config allows collecting values; when
        // it is not read, or is blank, the list index is used instead.
        if (stateManager.appConfig.shouldCollectValues){
            tag = view.tag?.toString() ?: view.contentDescription?.toString()
        }

        if (tag == null || tag.isNullOrBlank()) {
            tag = getIndexIfInsideRecyclerViewOrListView(view)?.toString()
        }

        if (tag != null && tag.isNotEmpty()) {
            viewActionPath = "$viewActionPath|$tag"
        }

        sendViewActionEvent(viewActionPath, actionType)
    }
}
