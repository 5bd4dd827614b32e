/*
 * Routes a tapped application item by its open target. In-app items start one of three activities,
 * chosen by matching the item's name to a deep link action. Webview items go through the
 * navigation controller with the url as an argument. Browser-like targets open a view intent.
 * setNavController must be called first, or webview taps do nothing.
 */
package selsano.view.features.applications.presentation.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.label.model.DeepLinkAction
import app.label.model.OpenTarget
import androidx.navigation.NavController
import com.norlavik.vatan.citynews.CityNewsActivity
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity
import com.melvatec.pharmacysubapp.ui.view.PermissionActivity
import selsano.view.common.components.feature.ApplicationItemViewData

class ApplicationActionManager(
    private val context: Context
) {
    /**
     * Stays null until setNavController runs; navigateToAction skips navigation while it is null.
     */
    private var navController: NavController? = null

    fun setNavController(navController: NavController) {
        this.navController = navController
    }

    /**
     * id is the navigation destination and is used only for WEBVIEW targets; a null viewType is
     * ignored.
     */
    fun handleApplicationAction(item: ApplicationItemViewData, id: Int) {
        when (item.viewType) {
            OpenTarget.INAPP -> handleInAppAction(item)
            OpenTarget.WEBVIEW -> navigateToAction(item.url, id)
            OpenTarget.BROWSER,
            OpenTarget.INAPP_DEEPLINK,
            OpenTarget.EXTERNAL_APP_LANDING_PAGE -> {
                // An empty url skips the launch for all three of these targets.
                if (item.url.isNotEmpty()) {
                    navigateToUrl(item.url)
                }
            }

            null -> Unit
        }
    }

    private fun handleInAppAction(item: ApplicationItemViewData) {
        // Compares ixName with each action's actionName; no match, or a matched action without a
        // branch, does nothing.
        when (DeepLinkAction.entries.find { it.actionName == item.ixName }) {
            DeepLinkAction.PHARMACY_APP -> navigateToPharmacyApp(item)
            DeepLinkAction.QIBLA_FINDER_APP -> navigateToQiblaFinderApp()
            DeepLinkAction.CITY_NEWS -> navigateToCityNewsApp(item.url)
            else -> Unit
        }
    }

    private fun navigateToAction(url: String, id: Int) {
        // The destination reads the address from the "url" argument; the null options mean the
        // default navigation behaviour.
        val bundle = bundleOf("url" to url)
        navController?.navigate(id, bundle, null)
    }

    private fun navigateToCityNewsApp(url: String) {
        val intent = Intent(context, CityNewsActivity::class.java).apply {
            putExtra("city_news_url", url)
            // The context may not be an activity, so a new task flag is needed to start the
            // activity from it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun navigateToPharmacyApp(item: ApplicationItemViewData) {
        val intent = Intent(context, PermissionActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // When args is null, the activity starts with no extras.
            item.args?.let { args ->
                val bundle = Bundle().apply {
                    putString("ixName", args.ixName)
                    putString("target", args.target)
                    putString("scheduledAt", args.scheduledAt)
                }
                putExtras(bundle)
            }
        }
        context.startActivity(intent)
    }

    private fun navigateToQiblaFinderApp() {
        val intent = Intent(context, WelcomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun navigateToUrl(url: String?) {
        try {
            // A null url gives a null uri, so finalUrl is also null and nothing is launched.
            val uri = url?.toUri()
            // A "redirect" query parameter, if present, replaces the original url
            val redirectUrl = uri?.getQueryParameter("redirect")
            // If url carries a redirect query parameter, its decoded value is opened; otherwise
            // url itself is opened.
            val finalUrl = redirectUrl ?: url

            if (finalUrl != null) {
                val intent = Intent(Intent.ACTION_VIEW, finalUrl.toUri()).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Tarayıcı bulunamadı!", Toast.LENGTH_SHORT).show()
        }
    }
}
