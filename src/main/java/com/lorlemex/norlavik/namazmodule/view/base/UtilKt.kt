/*
 * Provides top-level helpers for the prayer-time module: dialogs, ad views, sharing, screenshots,
 * location lookup, date conversion and notification alarms. The alarm path starts in
 * prayerTimeNotification. It reads the stored notification settings, derives one request code per
 * day, prayer time and early offset, cancels old alarms, and passes each AlarmModel to
 * scheduleNotification. That function checks the notification permission and hands the model to
 * sendeNotification, which records the code in the alarm_list preference and sets an exact alarm
 * that fires NotificationReceiver; cancelAlarm undoes both steps with the same code. Three dialogs
 * keep a reference in a top-level variable, so a repeated call while one is showing does nothing.
 * Many functions come in a plain form and an extension form that only delegates to it.
 */
@file:JvmName("UtilKt")

package com.lorlemex.norlavik.namazmodule.view.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.model.AlarmModel
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.model.NotificationTypeEnum
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeNotificationModel
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import a.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Holds the alarm that was waiting when the notification permission prompt was launched.
 * onNotificationPermissionResult sends it once the permission is granted and then clears it; a
 * later request overwrites it.
 */
var alarmModelUtil: AlarmModel? = null

/**
 * The single progress dialog shared by showProgressBarDialog and dismissProgressBarDialog;
 * non-null means one has been created and not yet dismissed.
 */
private var alertDialog: androidx.appcompat.app.AlertDialog? = null

/**
 * The calibration warning currently on screen, cleared by its dismiss listener, so at most one is
 * shown at a time.
 */
private var calibrationDialog: Dialog? = null

/**
 * The settings dialog from showSettingsDialog, kept so that a second permission denial doesn't
 * stack another copy while it is still showing.
 */
var dialog: AlertDialog? = null

/**
 * Launcher for the notification permission prompt, registered by scheduleNotification and reset to
 * null when the activity that registered it is destroyed.
 */
var requestPermissionLauncher: ActivityResultLauncher<String>? = null

/**
 * The extension compiles to the same JVM signature as the plain
 * showDialogFragment(FragmentManager, DialogFragment), so it needs a distinct JvmName; the other
 * JvmName wrappers below follow the same pattern.
 */
@JvmName("showDialogFragmentOn")
fun FragmentManager.showDialogFragment(dialogFragment: DialogFragment) = showDialogFragment(this, dialogFragment)

/** The circumflex letters folded to plain ones, so "Fâtiha" matches the query "fati". */
fun String.withoutCircumflex() = replace('â', 'a').replace('î', 'i').replace('û', 'u')
    .replace('Â', 'A').replace('Î', 'I').replace('Û', 'U')

/** A dialog fragment has its window only once it starts, so the dim behind it is set then. */
fun DialogFragment.dimBehindOnStart(amount: Float) = lifecycle.addObserver(LifecycleEventObserver { _, event ->
    if (event == Lifecycle.Event.ON_START) dialog?.window?.setDimAmount(amount)
})

/**
 * Shows the fragment inside a transaction that is added to the back stack, so Back or popBackStack
 * removes the dialog. The tag is the fragment's class simple name.
 */
fun showDialogFragment(fragmentManager: FragmentManager, dialogFragment: DialogFragment) {
    val transaction = fragmentManager.beginTransaction()
    transaction.addToBackStack(null)
    dialogFragment.show(transaction, dialogFragment::class.java.simpleName)
}

/**
 * Offers a shortcut to this app's system details screen, where a permanently denied notification
 * permission can be turned on. It returns early if the previous copy is still showing.
 */
private fun showSettingsDialog(activity: FragmentActivity) {
    if (dialog != null && dialog!!.isShowing) return

    dialog = AlertDialog.Builder(activity)
        .setTitle(activity.getString(R.string.permission_dialog))
        .setMessage(activity.getString(R.string.permission_dialog_desc_notification))
        .setPositiveButton(R.string.settings_dialog) { _, _ ->
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package: URI carrying this app's package name is what tells the details screen
            // which app to open.
            val uri = Uri.fromParts("package", activity.packageName, null)
            i.setData(uri)
            activity.startActivity(i)
        }
        .setNegativeButton(activity.getString(R.string.dialog_reject)) { di, _ ->
            di.dismiss()
        }.create()
    dialog!!.show()
}

/**
 * Turns a 1-based day of the year into ISO text. For example, 32 gives 1 February of the chosen
 * year in yyyy-MM-dd form. withDayOfYear throws a DateTimeException when the day is out of range
 * for that year, such as 366 in a non-leap year.
 */
fun dayOfYearToDateString(dayOfYear: Int, year: Int? = null): String {
    val localDate = if (year == null) {
        // Şu anki yılı kullan
        LocalDate.now().withDayOfYear(dayOfYear)
    } else {
        // Belirtilen yılı kullan
        LocalDate.of(year, 1, 1).withDayOfYear(dayOfYear)
    }

    // Tarihi ISO-8601 formatında döndür
    return localDate.toString()
}

/**
 * Briefly shows whether sound is on or off, pinned to the top of the screen with no dim and a
 * transparent window, so it reads like a banner rather than a modal.
 */
fun showDialogSound(context: Context, isSilent: Boolean) {
    val dialog = Dialog(context).apply {
        setContentView(R.layout.dialog_sound)
        // The layout has to be applied to a window that exists, which setContentView guarantees
        // here.
        window!!.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setDimAmount(0.0f)
        window?.setBackgroundDrawableResource(R.color.trans)
        window?.setGravity(Gravity.TOP)
    }

    val textView = dialog.findViewById<TextView>(R.id.text_view)
    val imageView = dialog.findViewById<ImageView>(R.id.image_view)
    // When isSilent is true, the banner shows the off text and the closed speaker icon; otherwise
    // it shows the on text and the open speaker icon.
    if (isSilent){
            textView.text = context.getString(R.string.sound_off_alert)
            imageView.setImageResource(R.drawable.ic_speaker_close)

    }else{
        textView.text = context.getString(R.string.sound_on_alert)
        imageView.setImageResource(R.drawable.ic_speaker)
    }

    dialog.show()

    // The dialog closes itself 2 seconds after showing, from the main looper.
    Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 2000) // 2 saniye gecikme
}

@JvmName("createAdViewIn")
fun Activity.createAdView(size: AdSize, adUnitId: String) = createAdView(this, size, adUnitId)

/**
 * Builds an ad view that isn't yet loaded. A medium rectangle request also accepts the large
 * banner and a 320x200 size, and a banner request also accepts the large banner, so the ad server
 * can fill with any of them. Any other size is used alone.
 */
fun createAdView(
    activity: Activity,
    size: AdSize,
    adUnitId: String
): AdManagerAdView {
    val adView = AdManagerAdView(activity)
    if (size == AdSize.MEDIUM_RECTANGLE) {
        adView.setAdSizes(
            AdSize.LARGE_BANNER,
            AdSize.MEDIUM_RECTANGLE,
            AdSize(320, 200)) // 3 boyut ekledik.
    } else if (size == AdSize.BANNER) {
        adView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
    } else {
        adView.setAdSize(size)
    }
    adView.adUnitId = adUnitId

    // Wrap-content, weight 1 and centre gravity make the ad share space evenly and sit centred
    // when added to a horizontal LinearLayout.
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams.weight = 1f
    layoutParams.gravity = Gravity.CENTER
    adView.layoutParams = layoutParams
    adView.setOnCreateContextMenuListener { _, _, _ -> }
    return adView
}

/**
 * Registers a default-importance channel. NotificationChannel and createNotificationChannel need
 * API 26 or higher. Calling it again with the same id updates the name and description but leaves
 * the importance the user may have changed.
 */
fun createNotificationChannel(context: Context, channelId: String, channelName: String, channelDescription: String) {
    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
    channel.description = channelDescription
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
}

/**
 * Only on API 35 and above, where apps are drawn edge to edge, the view gets top padding equal to
 * the status bar height. The listener removes itself after the first inset pass, so the padding is
 * set once and later inset changes don't move it.
 */
fun applyStatusBarPaddingIfNeeded(view: View) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Left, right and bottom padding are reset to 0 here; only the top comes from the
            // insets.
            v.setPadding(0, statusBar.top, 0, 0)
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            // The insets are returned unchanged, so child views still receive them.
            insets
        }
    }
}

@JvmName("getNotificationImageOf")
fun getNotificationImage(list: ArrayList<PrayerTimeNotificationModel>, timeType: TimeTypeEnum, dayOfWeek: DayOfWeek) = list.getNotificationImage(timeType, dayOfWeek)

/**
 * Picks the icon for the first setting whose time type matches and whose day list contains the
 * weekday. If no setting matches, the result is the bell-off icon, the same as an explicitly
 * closed setting.
 */
fun ArrayList<PrayerTimeNotificationModel>.getNotificationImage(timeType: TimeTypeEnum, dayOfWeek: DayOfWeek): Int {
    val notificationModel = find { it.timeType == timeType && it.listDay.contains(dayOfWeek) }
        ?: return R.drawable.ic_bell_off
    return when (notificationModel.notifcationType) {
        NotificationTypeEnum.SLIENT -> R.drawable.ic_silent
        NotificationTypeEnum.BIP -> R.drawable.ic_bell
        NotificationTypeEnum.PRAY_SOUND -> R.drawable.ic_ezan
        NotificationTypeEnum.CLOSED -> R.drawable.ic_bell_off
    }
}

@JvmName("getNotificationEarlyTimeOf")
fun getNotificationEarlyTime(list: ArrayList<PrayerTimeNotificationModel>, timeType: TimeTypeEnum, dayOfWeek: DayOfWeek) = list.getNotificationEarlyTime(timeType, dayOfWeek)

/**
 * Returns the minutes-before reminder of the first setting matching the time type and weekday, or
 * 0 when none matches, which callers treat as no early reminder.
 */
fun ArrayList<PrayerTimeNotificationModel>.getNotificationEarlyTime(timeType: TimeTypeEnum, dayOfWeek: DayOfWeek): Int {
    val notificationModel = find { it.timeType == timeType && it.listDay.contains(dayOfWeek) }
        ?: return 0
    return notificationModel.earlyTime
}

@JvmName("scheduleNotificationIn")
fun FragmentActivity.scheduleNotification(alarmModel_: AlarmModel?) = scheduleNotification(this, alarmModel_)

/**
 * On API 33 and above, the model is sent straight away only if POST_NOTIFICATIONS is granted.
 * Otherwise it is parked in alarmModelUtil and the permission prompt is launched;
 * onNotificationPermissionResult continues from there. A null model with the permission granted
 * does nothing, but without the permission it still triggers the prompt.
 */
fun scheduleNotification(activity: FragmentActivity, alarmModel_: AlarmModel?) {
    try {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                if (alarmModel_ != null){
                    sendeNotification(activity, alarmModel_)
                }
            } else { //izin yok ise izin iste
                alarmModelUtil = alarmModel_
                if(requestPermissionLauncher == null){
                    // The launcher is registered once per activity and kept globally until that
                    // activity is destroyed, when its registry drops it. registerForActivityResult
                    // throws if the activity is already started, and any exception in this block
                    // ends in the settings dialog.
                    requestPermissionLauncher = activity.registerForActivityResult(
                        ActivityResultContracts.RequestPermission(),
                    ){res ->
                        onNotificationPermissionResult(activity, res)
                    }
                    activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) requestPermissionLauncher = null
                    })
                }
                // Each call launches the prompt, and only the model from the latest call survives
                // in alarmModelUtil.
                requestPermissionLauncher!!.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else { //diğer sürümlerde
            // Below API 33, posting notifications needs no runtime permission, so the alarm is set
            // directly.
            if (alarmModel_ != null){
                sendeNotification(activity, alarmModel_)
            }
        }
    } catch (ex: Exception) {
        // Any exception, including a failed launcher registration or launch, falls back to the
        // settings dialog.
        showSettingsDialog(activity)
    }
}

@SuppressLint("MissingPermission")
fun sendeNotification(context: Context, alarmModel: AlarmModel) {
    // Alarms whose time has already passed are skipped, so replaying a whole day's list never
    // fires past prayers at once.
    if(alarmModel.timeInMillis > System.currentTimeMillis()){
        // During Ramadan, as stored in the ramadan_start and ramadan_end preferences, the evening
        // prayer's name in the message is swapped for the iftar text. The model's message field is
        // changed in place.
        if(alarmModel.message.contains(context.getString(R.string.aksam_time)) && convertMillisToLocalDate(alarmModel.timeInMillis).isCurrentlyRamadan()){
            alarmModel.message = alarmModel.message.replace(context.getString(R.string.aksam_time), context.getString(R.string.iftar_vakti))
        }
        val intent = Intent(context.applicationContext, NotificationReceiver::class.java)
        intent.putExtra("title", alarmModel.title)
        intent.putExtra("message", alarmModel.message)
        intent.putExtra("channel", alarmModel.channel)
        intent.putExtra("requestCode", alarmModel.requestCode)
        // The receiver gets primitive extras rather than the model. The time type name has its
        // first letter capitalised, or is null when the model has no time type.
        intent.putExtra("soundType", alarmModel.soundType.type)
        intent.putExtra("timeType", alarmModel.timeType?.timeName?.replaceFirstChar(Char::uppercaseChar))
        intent.putExtra("deepLinkBase", AdvertisementManager.getDeepLinkBase())
        // The request code, as text, is the key stored in alarm_list; cancelAlarm removes the same
        // key.
        val alarmName = alarmModel.requestCode.toString()
        AppUtils.prefs?.let { prefs ->
            val existingSet = prefs.getStringSet("alarm_list", LinkedHashSet())?.toMutableSet() ?: LinkedHashSet()
            existingSet.add(alarmName)
            val editor = prefs.edit()
            editor.putStringSet("alarm_list", existingSet)
            // commit writes synchronously, so the list is on disk before the alarm is set.
            editor.commit()
        }
        // The request code separates alarms. FLAG_UPDATE_CURRENT makes a repeat call with the same
        // code replace the extras of the existing PendingIntent, and setExact then moves that
        // alarm to the new time instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(context.applicationContext, alarmModel.requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock milliseconds and wakes the device when the alarm fires.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmModel.timeInMillis, pendingIntent)
    }
}

/**
 * Rebuilds an intent that matches the one from sendeNotification, with the same receiver class and
 * request code. Because PendingIntent matching ignores extras, this finds the scheduled alarm and
 * cancels it, then drops its key from alarm_list. Cancelling a code that was never set only
 * touches the preference.
 */
fun cancelAlarm(context: Context, requestCode: Int) {
    val intent = Intent(context.applicationContext, NotificationReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(pendingIntent)

    val alarmIdToRemove = requestCode.toString()
    AppUtils.prefs?.let { prefs ->
        val existingSet = prefs.getStringSet("alarm_list", LinkedHashSet())?.toMutableSet() ?: LinkedHashSet()
        existingSet.remove(alarmIdToRemove)
        val editor = prefs.edit()
        editor.putStringSet("alarm_list", existingSet)
        editor.commit()
    }
}

/**
 * When the permission is granted, the parked alarm is sent once and cleared. After a denial, a
 * false rationale flag means the system won't show the prompt again, so the user is sent to the
 * settings dialog; when the rationale flag is true, nothing happens.
 */
private fun onNotificationPermissionResult(activity: FragmentActivity, isGranted: Boolean) {
    if (isGranted) {
        alarmModelUtil?.let {
            sendeNotification(activity, it)
            alarmModelUtil = null
        }
    } else {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            showSettingsDialog(activity)
        }
    }
}

/**
 * Returns the MD5 digest of the UTF-8 bytes as lowercase hex, two characters per byte, so always
 * 32 characters. It returns an empty string only if the MD5 algorithm is unavailable.
 */
fun md5(input: String): String {
    var md: MessageDigest? = null
    try {
        md = MessageDigest.getInstance("MD5")
        val array = md.digest(input.toByteArray(Charsets.UTF_8))
        val sb = StringBuffer()
        for (i in array) {
            // Masking with 0xFF turns signed bytes into 0..255, so a byte of -1 prints as ff
            // rather than a negative value.
            sb.append(String.format("%02x", i.toInt() and 0xFF))
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Multiplies dp by the screen density and adds 0.5. For example, 10dp at density 2.75 gives 28.0,
 * and truncating the result to Int then rounds to the nearest pixel.
 */
fun dpToPx(dp: Float, resources: Resources): Float {
    val density = resources.displayMetrics.density
    return dp * density + 0.5f
}

/**
 * Reads the Ramadan bounds as ISO dates from preferences. The start day counts as inside and the
 * end day itself counts as outside, so the day before the end is the last match. A missing or
 * unparsable value makes parse throw, which is caught and yields false.
 */
fun LocalDate.isCurrentlyRamadan(): Boolean {
    return try {
        val startDate = LocalDate.parse(AppUtils.prefs?.getString("ramadan_start", null))
        val endDate = LocalDate.parse(AppUtils.prefs?.getString("ramadan_end", null))
        val isBeforeStart = this.isBefore(startDate)
        val isBeforeEnd = !this.isAfter(endDate) && !this.isEqual(endDate)
        !isBeforeStart && isBeforeEnd
    } catch (e: Exception) {
        false
    }
}

@JvmName("setTestOn")
fun ContentResolver.setTest() = setTest(this)

fun setTest(@Suppress("unused") contentResolver: ContentResolver) {
}

@JvmName("showErrorDialogIn")
fun Context.showErrorDialog(next: () -> Unit, back: () -> Unit, message: String, icon: Int, nextTitle: String, backTitle: String) =
    showErrorDialog(this, next, back, message, icon, nextTitle, backTitle)

/**
 * Shows a dimmed dialog with an icon, a message and up to two buttons. Each button runs its
 * callback and then closes the dialog.
 */
fun showErrorDialog(
    context: Context,
    next: () -> Unit,
    back: () -> Unit,
    message: String,
    icon: Int,
    nextTitle: String,
    backTitle: String
) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_base_error)
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setDimAmount(0.87f)
    dialog.window?.setBackgroundDrawableResource(R.color.trans)

    val okeyButton = dialog.findViewById<Button>(R.id.okey_button)
    val rejectButton = dialog.findViewById<Button>(R.id.reject_button)
    val iconView = dialog.findViewById<ImageView>(R.id.alert_dialog_icon)
    val titleView = dialog.findViewById<TextView>(R.id.txt_dialog_title)
    val divider = dialog.findViewById<View>(R.id.divider_2)

    iconView.setImageResource(icon)
    okeyButton.text = nextTitle
    rejectButton.text = backTitle
    titleView.text = message

    // Passing an empty title hides that button together with the divider. If both titles are
    // empty, neither button shows and the dialog can still be closed with Back or an outside tap.
    if (rejectButton.text.isEmpty()) {
        rejectButton.visibility = View.GONE
        divider.visibility = View.GONE
    }

    if (okeyButton.text.isEmpty()) {
        okeyButton.visibility = View.GONE
        divider.visibility = View.GONE
    }

    okeyButton.setOnClickListener {
        next()
        dialog.dismiss()
    }
    rejectButton.setOnClickListener {
        back()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Asks whether to choose a location by hand or automatically; each button runs its callback before
 * dismissing.
 */
fun showManuelLocationDialog(context: Context, onManuel: () -> Unit, onAutomatic: () -> Unit) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.location_dialog)
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setDimAmount(0.87f)
    dialog.window?.setBackgroundDrawableResource(R.color.trans)

    val manuelButton = dialog.findViewById<Button>(R.id.manuel_button)
    val automaticButton = dialog.findViewById<Button>(R.id.automatic_button)
    manuelButton.setOnClickListener {
        onManuel()
        dialog.dismiss()
    }
    automaticButton.setOnClickListener {
        onAutomatic()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Confirms or rejects the manual location choice; each button runs its callback before dismissing.
 */
fun showManuelSelectLocationDialog(context: Context, onConfirm: () -> Unit, onReject: () -> Unit) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.manuel_select_location_dialog)
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setDimAmount(0.87f)
    dialog.window?.setBackgroundDrawableResource(R.color.trans)

    val okeyButton = dialog.findViewById<Button>(R.id.okey_button)
    val rejectButton = dialog.findViewById<Button>(R.id.reject_button)
    okeyButton.setOnClickListener {
        onConfirm()
        dialog.dismiss()
    }
    rejectButton.setOnClickListener {
        onReject()
        dialog.dismiss()
    }
    dialog.show()
}

@JvmName("showShareVerseDialogIn")
fun Context.showShareVerseDialog(shareImageAction: () -> Unit, shareTextAction: () -> Unit, closeAction: () -> Unit) =
    showShareVerseDialog(this, shareImageAction, shareTextAction, closeAction)

fun showShareVerseDialog(
    context: Context,
    shareImageAction: () -> Unit,
    shareTextAction: () -> Unit,
    closeAction: () -> Unit
) {
    closeAction()
}

@JvmName("showPermissionLocationDialogIn")
fun Context.showPermissionLocationDialog(onContinue: () -> Unit) = showPermissionLocationDialog(this, onContinue)

/**
 * Shows a full-screen explanation that cannot be cancelled with Back or an outside tap. A tap
 * anywhere on its container is the only way on, and it runs onContinue before closing.
 */
fun showPermissionLocationDialog(context: Context, onContinue: () -> Unit) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.permission_dialog)
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window?.setDimAmount(0.87f)
    dialog.window?.setBackgroundDrawableResource(R.color.trans)
    dialog.setCancelable(false)

    dialog.findViewById<ConstraintLayout>(R.id.dialog_container_layout).setOnClickListener {
        onContinue()
        dialog.dismiss()
    }
    dialog.show()
}

@JvmName("showProgressBarDialogIn")
fun Context.showProgressBarDialog() = showProgressBarDialog(this)

/**
 * Creates and shows the shared non-cancelable spinner only if none exists. Repeated calls are
 * ignored until dismissProgressBarDialog resets the reference, so every show needs a matching
 * dismiss.
 */
fun showProgressBarDialog(context: Context) {
    if (alertDialog == null) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_progress_bar, null)
        view.setBackgroundColor(Color.TRANSPARENT)
        builder.setView(view)
        builder.setCancelable(false)
        alertDialog = builder.create()
        // The transparent window background leaves only the spinner layout visible, without the
        // default dialog frame.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
    }
}

/**
 * Dismisses the spinner if it is showing and always clears the reference, so the next show builds
 * a new dialog, possibly for a different context.
 */
fun dismissProgressBarDialog() {
    if (alertDialog != null && alertDialog?.isShowing == true) {
        alertDialog?.dismiss()
    }
    alertDialog = null
}

/**
 * Loads the image with Glide and, on success or failure, stops and hides the shimmer and shows the
 * image view. With a null URL, the shimmer is hidden but the image view's visibility is left as it
 * was.
 */
fun ImageView.downloadFromUrl(url: String?, shimmer: ShimmerFrameLayout) {
    if (url != null) {
        Glide.with(context)
            .load(url)
            .fitCenter()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    this@downloadFromUrl.visibility = View.VISIBLE
                    // Returning false lets Glide continue its normal failure handling, such as an
                    // error placeholder, after this listener runs.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    this@downloadFromUrl.visibility = View.VISIBLE
                    // Returning false lets Glide set the loaded drawable into the view itself.
                    return false
                }
            })
            .into(this)
    } else {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    }
}

/**
 * Shows one calibration dialog with an animated GIF; a call while one is already showing is
 * ignored.
 */
fun showCalibrationWarning(context: Context) {
    if (calibrationDialog?.isShowing == true) return

    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_calibration)
    dialog.window?.let {
        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        it.setDimAmount(0.87f)
        it.setBackgroundDrawableResource(R.color.trans)
    }

    val calibrationGif = dialog.findViewById<ImageView>(R.id.calibration_gif)
    val okeyButton = dialog.findViewById<Button>(R.id.okey_button)

    Glide.with(context).asGif().load(R.drawable.calibration).into(calibrationGif)

    okeyButton.setOnClickListener { dialog.dismiss() }
    // The dismiss listener clears the reference however the dialog closes, including Back or an
    // outside tap, so a later call can show it again.
    dialog.setOnDismissListener { calibrationDialog = null }
    calibrationDialog = dialog
    dialog.show()
}

/**
 * If nav_home is already on the back stack, everything above it is popped. Otherwise the stack is
 * cleared up to and including the graph's start destination before navigating, so Back from home
 * leaves the graph rather than returning to the previous screen.
 */
fun navigateToHome(navController: NavController) {
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setPopUpTo(navController.graph.startDestinationId, true)
        .build()
    if (!navController.popBackStack(R.id.nav_home, false)) {
        navController.navigate(R.id.nav_home, null, navOptions)
    }
}

/**
 * Converts epoch milliseconds to the calendar date in the device's current time zone, so the same
 * instant can map to different dates on devices in different zones.
 */
fun convertMillisToLocalDate(millis: Long): LocalDate =
    Instant.ofEpochMilli(millis)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()

/**
 * The URL defaults to the receiver string; any failure to launch the Custom Tab is ignored.
 */
fun String.openBrowser(context: Context, url: String = this) {
    try {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }catch (ex: Exception) {}
}

/**
 * Returns today's Gregorian and Hijri dates, both as day, full month name and year in the language
 * from getLanguage, joined by " / ".
 */
fun getDateHome(): String {
    val currentGregorianFormatted = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale(getLanguage())))
    val currentHijriDate = LocalDate.now()
    val currentHijri = HijrahDate.from(currentHijriDate)
    val currentHijriFormatted = currentHijri.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale(getLanguage())))
    return "$currentGregorianFormatted / $currentHijriFormatted"
}

// The device language is checked but the app language always stays Turkish.
fun getLanguage(): String {
    try {
        Locale.getDefault().language == "en"
    } catch (e: Exception) {
    }
    return "tr"
}

/**
 * Uses the stored device coordinate when location service is on and one is saved. Otherwise it
 * uses the selected city, which is the automatically found city when the service is on and the
 * manual one when it is off. If no city is stored either, it falls back to a fixed coordinate.
 */
fun getLatLng(): LatLng {
    return if (AppUtils.getPrefBoolean("location_service") && AppUtils.getPrefObject(LatLng::class.java, "lat_lng") != null){
        AppUtils.getPrefObject(LatLng::class.java, "lat_lng") as LatLng
    } else {
        val manualLatLng = getSelectedCity()
        manualLatLng?.let {
            LatLng(it.latitude!!, it.longitude!!)
        } ?: LatLng(41.0, 29.0)
    }
}

/**
 * The location_service flag decides which stored city is read; the result is null when that entry
 * is absent.
 */
fun getSelectedCity(): LocationModel? {
    return if (AppUtils.getPrefBoolean("location_service")){
        AppUtils.getPrefObject(LocationModel::class.java, "auto_selected_location") as LocationModel?
    } else {
        AppUtils.getPrefObject(LocationModel::class.java, "manuel_selected_location") as LocationModel?
    }
}

@JvmName("showDialogTutorialIn")
fun Context.showDialogTutorial(topMargin: Int) = showDialogTutorial(this, topMargin)

/**
 * Shows a full-screen overlay whose image is moved down by topMargin pixels, so it can line up
 * with a control on the screen behind; tapping the card closes it.
 */
fun showDialogTutorial(context: Context, topMargin: Int) {
    val tutorialDialog = Dialog(context).apply {
        setContentView(R.layout.dialog_save_tutorial)
        window!!.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setDimAmount(0.5f)
        window?.setBackgroundDrawableResource(R.color.trans)
        window?.setGravity(Gravity.TOP)
    }

    val imageManagement = tutorialDialog.findViewById<ImageView>(R.id.imageView)
    val cardViewClose = tutorialDialog.findViewById<CardView>(R.id.card_view)

    // The params are modified and then reassigned, since reassigning layoutParams is what requests
    // a new layout.
    imageManagement.layoutParams = (imageManagement.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.topMargin = topMargin
    }

    cardViewClose.setOnClickListener { tutorialDialog.dismiss() }
    tutorialDialog.show()
}

@JvmName("shareImageOf")
fun Bitmap.shareImage(context: Context) = shareImage(this, context)

@SuppressLint("SetWorldReadable")
fun shareImage(bitmap: Bitmap, context: Context) {
    val imagesFolder = File(context.cacheDir, "shared_image.png")
    val stream = FileOutputStream(imagesFolder)
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    stream.flush()
    stream.close()
    imagesFolder.setReadable(true, false)
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", imagesFolder)
    val intent = Intent(Intent.ACTION_SEND)
    intent.setType("image/png")
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
}

@JvmName("getScreenShotOf")
fun View.getScreenShotFromView(): Bitmap = getScreenShotFromView(this)

/**
 * Draws the view into a new bitmap of its current size. The view must already be laid out, since a
 * zero width or height makes createBitmap throw.
 */
fun getScreenShotFromView(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

/**
 * Captures the whole scrollable content, not only the visible part. The bitmap is as tall as the
 * first child, and re-laying out the scroll view to that height before drawing makes draw cover
 * all of it. The scroll view keeps that layout until its next layout pass.
 */
fun ScrollView.getFullScrollViewScreenshot(scrollView: ScrollView = this): Bitmap {
    val bitmap: Bitmap = Bitmap.createBitmap(
        scrollView.width,
        scrollView.getChildAt(0).height, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    scrollView.layout(
        0, 0, scrollView.width,
        scrollView.getChildAt(0).height
    )
    scrollView.draw(canvas)
    return bitmap
}

@JvmName("shareTextWithSubjectFrom")
fun Context.shareTextWithSubject(subject: String, text: String) = shareTextWithSubject(this, subject, text)

/**
 * Sends plain text with a subject through a chooser, so the user picks the receiving app each
 * time.
 */
fun shareTextWithSubject(context: Context, title: String, text: String){
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, title)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
}

/**
 * Parses time as HH:mm on this date, subtracts the given minutes and converts the result to epoch
 * milliseconds in the device zone. For example, "05:30" with 15 minutes gives the instant for
 * 05:15 local time. A subtraction that crosses midnight moves to the previous day.
 */
fun LocalDate.getTimeInMillis(time: String?, minutes: Int): Long {
    val localDate = this

    val subDate = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm")).let { time ->
        val combinedDateTime = LocalDateTime.of(localDate, time)
        val adjustedDateTime = combinedDateTime.minusMinutes(minutes.toLong())
        adjustedDateTime.atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }
    return subDate
}

/**
 * Builds the alarm request code from the ISO date text, the enum's string form and the early
 * minutes, then hashes it. The same three inputs always give the same code, which lets cancelAlarm
 * and FLAG_UPDATE_CURRENT find an earlier alarm.
 */
fun getHashCodeOfPrayerTime(date : LocalDate, timeTypeEnum : TimeTypeEnum, earlyTime: Int): Int {
    return ("${date}$timeTypeEnum$earlyTime").hashCode()
}

@JvmName("prayerTimeNotificationFor")
fun prayerTimeNotification(activity: FragmentActivity, list: List<PrayerTimeModel>) = activity.prayerTimeNotification(list)

/**
 * Reschedules alarms for every prayer time in the list that is still in the future. Each time is
 * matched against the stored setting for its type and weekday. Types with no matching setting are
 * skipped, and any alarm already set for them is left untouched. The silent preference makes every
 * alarm use the silent sound type.
 */
fun FragmentActivity.prayerTimeNotification(list: List<PrayerTimeModel>) {
    val isSilent = AppUtils.prefs?.getBoolean("slient", false) == true
    val notificationJson = AppUtils.prefs!!.getString("pray_time_notification_list", "")
    // A missing, empty or unparsable settings JSON gives an empty list, and then no alarm is
    // changed.
    val notificationList: ArrayList<PrayerTimeNotificationModel> = if (!notificationJson.isNullOrEmpty()) {
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<PrayerTimeNotificationModel>>() {}.type
        try {
            var result: ArrayList<Any?> = gson.fromJson<ArrayList<Any?>>(notificationJson, listType) ?: ArrayList()
            // Elements parsed as maps are converted to notification models
            if (result.isNotEmpty() && result[0] is Map<*, *>) {
                val convertedResult = ArrayList<Any?>()
                for (item in result) {
                    convertedResult.add(gson.fromJson(gson.toJson(item), PrayerTimeNotificationModel::class.java))
                }
                result = convertedResult
            }
            @Suppress("UNCHECKED_CAST")
            val models = result as ArrayList<PrayerTimeNotificationModel>
            models
        } catch (_: Exception) {
            ArrayList()
        }
    } else {
        ArrayList()
    }

    list.forEach { prayerTimeModel ->
        val date = java.time.LocalDate.now()
        val prayDate = java.time.LocalDate.parse(prayerTimeModel.gregorianDateShort)
        // Days before today are skipped; today and later days are processed.
        if (prayDate.isAfter(date) || prayDate.equals(date)) {
            TimeTypeEnum.entries.forEach { timeTypeEnum ->
                val time = java.time.LocalDateTime.of(
                    prayDate,
                    LocalTime.parse(prayerTimeModel.getTime(timeTypeEnum))
                )
                // Prayer times that have already passed today are skipped, so their alarms are
                // neither cancelled nor reset.
                if (java.time.LocalDateTime.now().isBefore(time)) {
                    notificationList.find { it.listDay.contains(prayDate.dayOfWeek) && it.timeType == timeTypeEnum }?.let { model ->
                        listOf(0, 5, 15, 30, 45).forEach { min ->
                            cancelAlarm(
                                this,
                                getHashCodeOfPrayerTime(
                                    prayDate,
                                    timeTypeEnum,
                                    min
                                )
                            )
                        }
                        // The early reminder fires earlyTime minutes before the prayer. It always
                        // uses the beep sound, or the silent one when muted, whatever the main
                        // notification type is.
                        if (model.earlyTime > 0) {
                            val time = prayerTimeModel.getTime(timeTypeEnum)
                            scheduleNotification(
                                this,
                                AlarmModel(
                                    title = this.getString(R.string.early_reminder_title),
                                    message = this.getString(R.string.early_reminder_message, getSelectedCity()?.name, this.getString(timeTypeEnum.timeDesc), model.earlyTime.toString()),
                                    channel = "Vakit",
                                    timeInMillis = prayDate.getTimeInMillis(time, model.earlyTime),
                                    requestCode = getHashCodeOfPrayerTime(
                                        prayDate,
                                        timeTypeEnum,
                                        model.earlyTime
                                    ),
                                    soundType = if (isSilent) NotificationTypeEnum.SLIENT else NotificationTypeEnum.BIP,
                                    timeType = model.timeType
                                )
                            )
                        }
                        // A CLOSED setting still gets its old alarms cleared above but gets no new
                        // main alarm.
                        if (model.notifcationType != NotificationTypeEnum.CLOSED) {
                            // During Ramadan, the evening prayer is titled as iftar and the dawn
                            // prayer as imsak; every other case uses the general prayer-time
                            // title.
                            val prayerTimeName = if (prayDate.isCurrentlyRamadan()) {
                                if (timeTypeEnum == TimeTypeEnum.MAGHRIB) {
                                    this.getString(R.string.iftar_vakti)
                                } else if (timeTypeEnum == TimeTypeEnum.FAJR) {
                                    this.getString(R.string.imsak_vakti)
                                } else {
                                    getString(R.string.namaz_vakti)
                                }
                            }else{
                                getString(R.string.namaz_vakti)
                            }
                            val time = prayerTimeModel.getTime(timeTypeEnum)
                            scheduleNotification(
                                this,
                                AlarmModel(
                                    title = prayerTimeName,
                                    message = this.getString(R.string.normal_reminder_message, getSelectedCity()?.name, this.getString(timeTypeEnum.timeDesc), prayerTimeModel.getTime(timeTypeEnum)),
                                    channel = "Vakit",
                                    timeInMillis = prayDate.getTimeInMillis(time, 0),
                                    requestCode = getHashCodeOfPrayerTime(prayDate, timeTypeEnum, 0),
                                    soundType = if (isSilent) NotificationTypeEnum.SLIENT else model.notifcationType,
                                    timeType = model.timeType
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

private fun FragmentActivity.cancelPrayerAlarmAction(prayDate: LocalDate, timeTypeEnum: TimeTypeEnum) {
    cancelAlarm(this, getHashCodeOfPrayerTime(prayDate, timeTypeEnum, 0))
}

@JvmName("logScreenFrom")
fun Fragment.logScreen(screenName: String) = logScreen(this, screenName)

/**
 * Logs only while the fragment is attached to an activity; nothing is logged when no page logger
 * is set.
 */
fun logScreen(fragment: Fragment, screenName: String) {
    fragment.activity?.let {
        QiblaLoggingConfig.pageLogger?.invoke(screenName, it)
    }
}

fun logScreen(activity: Activity, screenName: String) {
    QiblaLoggingConfig.pageLogger?.invoke(screenName, activity)
}

/**
 * Shows a banner at the top with no dim, coloured for success or failure. A null or empty message
 * is replaced by the default text for that outcome. The banner closes after five seconds or when
 * the close button is pressed.
 */
fun setMessageAlertDialog(context: Context, message: String? = null, failure: Boolean) {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.message_dialog_base)
    dialog.window?.setGravity(Gravity.TOP)
    dialog.window?.setBackgroundDrawableResource(R.color.trans)
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setDimAmount(0.0f)

    val txtTitle = dialog.findViewById<TextView>(R.id.txt_message_dialog_base_title)
    val btnCancel = dialog.findViewById<ImageButton>(R.id.message_dialog_close)
    val cardView = dialog.findViewById<CardView>(R.id.message_dialog_card)

    txtTitle.text = message
    if (failure) {
        cardView.setCardBackgroundColor(context.getColor(R.color.error_background))
        btnCancel.setImageResource(R.drawable.ic_dialog_error)

        if (message.isNullOrEmpty()) {
            txtTitle.text = context.getString(R.string.error_message)
        }
    } else {
        cardView.setCardBackgroundColor(context.getColor(R.color.success_background))
        btnCancel.setImageResource(R.drawable.ic_dialog_succes)

        if (message.isNullOrEmpty()) {
            txtTitle.text = context.getString(R.string.success_message)
        }
    }
    btnCancel.setOnClickListener { dialog.cancel() }

    dialog.show()

    Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 5000)
}

/**
 * Edits a zikir target that starts at targetValue. The OK button passes the raw text to action and
 * then closes the dialog.
 */
fun showZikirTargetDialog(context: Context, action: (String) -> Unit, targetValue: Int) {
    val dialog = Dialog(context).apply {
        setContentView(R.layout.dialog_zikir_target)
        window!!.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        window?.setDimAmount(0.87f) // Arkaplanı siyah ve yarı saydam yapmak için
        window?.setBackgroundDrawableResource(R.color.trans)
    }

    val btnOkey = dialog.findViewById<Button>(R.id.okey_button)
    val btnReject = dialog.findViewById<Button>(R.id.reject_button)
    val targetEditText = dialog.findViewById<TextInputEditText>(R.id.target_edit_text)
    targetEditText.setText(targetValue.toString())
    // The watcher is attached after the initial text is set, so the button's starting enabled
    // state comes from the layout, and this check runs only on later edits.
    targetEditText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            // An empty field or a value of 0 disables OK, so a target of at least 1 is needed to
            // confirm.
            if (p0.isNullOrEmpty() || p0.toString().toInt() == 0) {
                btnOkey.isEnabled = false
            } else {
                btnOkey.isEnabled = true
            }
        }

    })

    btnReject.setOnClickListener { dialog.dismiss() }
    btnOkey.setOnClickListener {
        action(targetEditText.text.toString())
        dialog.dismiss()
    }

    dialog.show()
}
