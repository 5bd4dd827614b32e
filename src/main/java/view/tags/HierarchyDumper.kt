/*
 * Writes view trees as text. RootResolver supplies the window roots, and dumpView writes each view
 * and recurses into its children with a prefix two spaces deeper. Web views met on the way are
 * kept in extraDumper, so one is listed only when WebViewDumper.dump runs after the dumpView call
 * that met it.
 */
package view.tags

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import app.core2.AppCallbacks
import java.io.PrintWriter

/**
 * Writes the view trees of the process's windows for the "e2e" dump (AppCallbacks.dumpViewHierarchy):
 * one line per view with its class, visibility, screen bounds, id, text and tag.
 */
class HierarchyDumper {
    class Root(@JvmField val view: View?, @JvmField val params: WindowManager.LayoutParams)

    // Window roots are read from WindowManagerGlobal's private lists, in the order windows were added
    class RootResolver {
        fun listRoots(): MutableList<Root?>? {
            return try {
                val global = Class.forName("android.view.WindowManagerGlobal")
                val instance = global.getMethod("getInstance").invoke(null)
                val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
                val params = global.getDeclaredField("mParams").apply { isAccessible = true }.get(instance) as List<*>
                // Views and params are paired by index, so a params list shorter than the views
                // throws, and that is caught below.
                views.indices.mapTo(ArrayList()) { Root(views[it] as View?, params[it] as WindowManager.LayoutParams) }
            } catch (e: Exception) {
                // Any reflection or pairing failure yields null, not an empty list.
                null
            }
        }
    }

    // Web views met during a dump are listed after the trees, then forgotten
    class WebViewDumper {
        val webViews = ArrayList<WebView>()

        fun dump(writer: PrintWriter) {
            for (webView in webViews) {
                writer.println("WebView " + Integer.toHexString(webView.hashCode()) + " url=" + webView.url)
            }
            // Clearing means the next dump lists only web views met since this one.
            webViews.clear()
        }
    }

    @JvmField
    val rootResolver = RootResolver()

    @JvmField
    val extraDumper = WebViewDumper()

    fun dumpView(prefix: String, writer: PrintWriter, view: View, left: Int, top: Int, withWebView: Boolean, withProps: Boolean) {
        writer.print(prefix)
        writer.print(view.javaClass.name + "{" + Integer.toHexString(view.hashCode()))
        writer.print(
            when (view.visibility) {
                View.VISIBLE -> " V"
                View.INVISIBLE -> " I"
                else -> " G"
            }
        )
        // left and top are the parent's screen origin. E.g. origin 100,200 and a view with left
        // 10, top 5, right 60 and bottom 55 prints 110,205-160,255.
        writer.print(" " + (left + view.left) + "," + (top + view.top) + "-" + (left + view.right) + "," + (top + view.bottom))
        if (view.id != View.NO_ID) {
            writer.print(" #" + Integer.toHexString(view.id))
        }
        if (view is TextView) {
            writer.print(" text=\"" + AppCallbacks.shortenText(view.text, 200) + "\"")
        }
        if (withProps && view.contentDescription != null) {
            writer.print(" desc=\"" + AppCallbacks.shortenText(view.contentDescription, 50) + "\"")
        }
        AppCallbacks.dumpViewTag(writer, view)
        writer.println("}")
        // Web views are only collected here; their URLs are written later by extraDumper.dump.
        if (withWebView && view is WebView) {
            extraDumper.webViews.add(view)
        }
        if (view is ViewGroup) {
            val location = IntArray(2)
            // Children are offset by this group's own on-screen position, not by the offsets
            // passed in.
            view.getLocationOnScreen(location)
            for (i in 0 until view.childCount) {
                dumpView("$prefix  ", writer, view.getChildAt(i), location[0], location[1], withWebView, withProps)
            }
        }
    }

    companion object {
        @JvmField
        var instance: HierarchyDumper? = null
    }
}
