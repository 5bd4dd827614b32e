package com.google.android.material.datepicker

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.text.Spanned
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * UI helpers the screens share: toasts, HTML text, the keyboard, compound icons, sizes, the
 * activity behind a context, system bars around full-screen dialogs and the notification check.
 */
object e_2 {
    /** Shows message as a short toast. */
    @JvmStatic
    fun z(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Whether the app may post notifications. */
    @JvmStatic
    fun c(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The activity behind context, or null. */
    @JvmStatic
    fun h(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun j(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun i(context: Context, html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun x(textView: TextView, html: String) {
        textView.text = j(html)
    }

    /** Makes the first occurrence of each phrase in the text tappable; a tap hands the phrase to onClick. */
    @JvmStatic
    fun t(textView: TextView, phrases: Array<String>, onClick: (String) -> Unit) {
        val text = SpannableString(textView.text)
        for (phrase in phrases) {
            val start = text.indexOf(phrase)
            if (start < 0) continue
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(phrase)
            }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The screen width in pixels. */
    @JvmStatic
    fun l(context: Context?): Int = Resources.getSystem().displayMetrics.widthPixels

    /** dp in pixels of the context's density. */
    @JvmStatic
    fun y(context: Context, dp: Number): Float = dp.toFloat() * context.resources.displayMetrics.density

    /** Hides the soft keyboard shown for the field. */
    @JvmStatic
    fun q(context: Context, field: EditText) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(field.windowToken, 0)
    }

    /** Puts the drawable at the start of the text. */
    @JvmStatic
    fun w(textView: TextView, context: Context, drawableRes: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableRes), null, null, null)
    }

    /** Shows (true) or hides (false, swipe to reveal) the system bars of the activity and the dialog. */
    @JvmStatic
    fun r(activity: Activity, show: Boolean, dialog: Dialog) {
        for (window in listOfNotNull(activity.window, dialog.window)) {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            if (show) {
                controller.show(WindowInsetsCompat.Type.systemBars())
            } else {
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    /** Opens the system's notification settings of this app (the notification-settings sheet's action). */
    @JvmStatic
    fun u(context: Context) {
        val intent = android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
