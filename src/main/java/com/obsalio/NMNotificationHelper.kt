/*
 * Builds and posts push notifications from an ObsalioPushObject and its ObsalioPushStyle.
 * createNotification derives a numeric id and picks a channel id and name from the style's sound,
 * vibrate and custom channel settings. It then fills a k0.o_2 builder through the private setup
 * steps and returns it without posting it. On API 26 and above it makes sure the channel exists;
 * below that it writes sound, vibration and light defaults onto the builder. notifyNotification
 * posts the finished Notification under the same id and records it in the StateManager, which
 * isNotificationActive reads, and recallNotification cancels it.
 */
package com.obsalio

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.DrawableRes
import java.security.SecureRandom

class NMNotificationHelper : ContextWrapper(NMMainModule.getContext()) {

    private val stateManager: StateManager = NMSDKModule.getStateManager()
    private val requestSender: RequestSender = NMSDKModule.getRequestSender()

    /**
     * The safe cast leaves this null if the service is not a NotificationManager; every use goes
     * through ?., so posting, cancelling and channel creation are then silently skipped.
     */
    private val notificationManager: NotificationManager? =
        getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    private val logger: ObsalioLogger = NMSDKModule.getLogger()

    /**
     * Returns the channel id and name as a pair. The id always starts with the package name, so
     * channels stay distinct per app.
     */
    private fun channelSetup(style: ObsalioPushStyle): Pair<String, String> {
        var channelId: String? = "${applicationContext.packageName}.default"
        var channelName = "default"
        val gotSound = !style.sound.isNullOrEmpty() // we have sound == TRUE
        val gotVibrate = style.shouldVibrate()
        // check if given channel ID/NAME params exists and valid
        val gotCustomChannel = !style.channelId.isNullOrEmpty() && !style.channelName.isNullOrEmpty()

        // The first matching branch wins, so a custom channel overrides every sound and vibrate
        // rule. If no sound is set and vibration is requested but the VIBRATE check is not
        // PERMISSION_GRANTED, no branch matches and the "<package>.default" channel is kept.
        when {
            gotCustomChannel -> { // user defined channel
                channelId = style.channelId
                channelName = style.channelName ?: "default"
            }
            !gotSound && gotVibrate && kf.h_2.a(
                applicationContext,
                Manifest.permission.VIBRATE
            ) == PackageManager.PERMISSION_GRANTED -> { // no sound but vibrate set & TRUE = then route to CHANNEL_VIBRATE
                channelId = "${applicationContext.packageName}.vibrate"
                channelName = "vibrate"
            }
            !gotSound && !gotVibrate -> { //  no sound & no vibrate =  then route to CHANNEL_SILENT
                channelId = "${applicationContext.packageName}.sdxsilent"
                channelName = "silent"
            }
            // Example: sound "chime" without vibration gives name "s_chime" and id
            // "<package>.s_chime", and with vibration "sv_chime". Encoding the sound in the id
            // gives each sound and vibrate combination its own channel.
            gotSound && !gotVibrate -> { // with sound but no vibrate required
                channelName = KEY_PREFIX_CHANNEL_NAME_ONLY_SOUND + style.sound
                channelId = "${applicationContext.packageName}.$channelName"
            }
            gotSound && gotVibrate -> { // with sound and vibrate required
                channelName = KEY_PREFIX_CHANNEL_NAME_SOUND_VIBRATE + style.sound
                channelId = "${applicationContext.packageName}.$channelName"
            }
        }
        // orEmpty covers a null style.channelId, which the non-empty check above already rules out
        // on the custom branch.
        return Pair(channelId.orEmpty(), channelName)
    }

    /**
     * Resolves the small icon resource. It uses the dark icon name in dark mode, looks the name up
     * as a drawable and then as a mipmap, and otherwise falls back to the application icon.
     */
    @DrawableRes
    private fun getIconId(style: ObsalioPushStyle): Int {
        val iconName =
            if (ObsalioUtils.isDarkMode(applicationContext)) style.darkSmallIconName else style.smallIconName
        val context = applicationContext

        var iconId: Int = if (iconName == null || TextUtils.isEmpty(iconName)) {
            context.applicationInfo.icon
        } else {
            var id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            if (id == 0) {
                id = context.resources.getIdentifier(iconName, "mipmap", context.packageName)
            }
            if (id != 0) id else context.applicationInfo.icon
        }

        // A zero here means neither the named icon nor the manifest application icon exists, so
        // the bundled white circle is used and an error is logged.
        if (iconId == 0) {
            iconId = R.drawable.obsalio_white_circle
            logger.e("No valid notification small icon was found. Please add custom icon or ensure you have icon in manifest application tag.")
        }
        return iconId
    }

    /**
     * Uses pushInstanceId only when it is non-empty and stateManager.usePushInstanceId is on;
     * otherwise it uses pushId. A null or non-numeric id makes parseInt throw, which is caught,
     * reported as a log event, and mapped to 9999. Unrelated invalid pushes therefore share the id
     * 9999.
     */
    private fun getNotificationId(pushObject: ObsalioPushObject): Int {
        return try {
            val pushInstanceId: String? = pushObject.pushInstanceId
            if (pushInstanceId.isNullOrEmpty().not() && stateManager.usePushInstanceId) {
                Integer.parseInt(pushObject.pushInstanceId)
            } else {
                Integer.parseInt(pushObject.pushId)
            }
        } catch (e: Exception) {
            requestSender.sendRequestEvent(ObsalioLogEvent("notification", "Invalid push ID detected. NotificationId was set to $DEFAULT_NOTIFICATION_ID!!"))
            DEFAULT_NOTIFICATION_ID
        }
    }

    /**
     * Runs only on API 26+. An existing channel with this id is left exactly as it is, so the
     * style settings apply only when the channel is first created.
     */
    private fun setupChannel(channelId: String, style: ObsalioPushStyle, channelName: String) {
        var channel: NotificationChannel? = notificationManager?.getNotificationChannel(channelId)
        if (channel == null) {
            val notificationImportance =
                if (style.isHighPriority) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
            channel = NotificationChannel(channelId, channelName, notificationImportance)
            val soundToPlay = style.sound
            // Without a sound the channel is explicitly muted. If the name does not resolve to a
            // Uri, the channel keeps the system default sound.
            if (soundToPlay.isNullOrEmpty()) {
                channel.setSound(null, null)
            } else {
                val soundUri =
                    ObsalioUtils.getSoundUri(applicationContext, soundToPlay)
                if (soundUri != null) {
                    val audioAttributes =
                        AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    channel.setSound(soundUri, audioAttributes)
                }
            }
            channel.enableVibration(style.shouldVibrate())
            channel.enableLights(style.shouldEnableLights())
            channel.setShowBadge(style.shouldShowBadge())

            val lightColor = style.lightColor
            if (!lightColor.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException for an unparseable string, and
                // nothing here catches it.
                val intLightColor = Color.parseColor(lightColor)
                channel.lightColor = intLightColor
            }

            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * In dark mode a non-empty darkAccentColor wins and returns early; otherwise accentColor is
     * used. When both are empty, builder.s is not touched.
     */
    private fun setupColor(style: ObsalioPushStyle, builder: k0.o_2) {
        val darkTheme = ObsalioUtils.isDarkMode(applicationContext)
        if (darkTheme) {
            val darkAccentColor = style.darkAccentColor
            if (!darkAccentColor.isNullOrEmpty()) {
                builder.s = Color.parseColor(darkAccentColor)
                return
            }
        }
        val accentColor = style.accentColor
        if (!accentColor.isNullOrEmpty()) {
            builder.s = Color.parseColor(accentColor)
        }
    }

    private fun setupContentAndDeleteIntents(
        bundle: Bundle,
        pushObject: ObsalioPushObject,
        builder: k0.o_2,
        random: SecureRandom
    ) {
        // The dismiss broadcast carries the same bundle as the tap intent, and setPackage
        // restricts its delivery to this app.
        val deleteIntent = Intent("com.obsalio.push.intent.DISMISS")
        deleteIntent.putExtras(bundle)
        deleteIntent.setPackage(applicationContext.packageName)

        val contentIntent: Intent
        val pushAction = pushObject.pushAction
        val context: Context = applicationContext
        // When pushAction passes t("at") and p("at").d() equals 3, the tap opens
        // ObsalioActivityPushDoNothing; otherwise it opens ObsalioActivityPush.
        contentIntent = if (pushAction != null
            && pushAction.t("at")
            && pushAction.p("at").d() == 3
        ) {
            ObsalioActivityPushDoNothing.newIntent(context)
        } else {
            ObsalioActivityPush.newIntent(context)
        }

        contentIntent.action = "com.obsalio.push.intent.OPEN"
        contentIntent.putExtra(EXTRA_NOTIFICATION_ID, pushObject.pushId)
        contentIntent.putExtras(bundle)
        contentIntent.setPackage(applicationContext.packageName)

        // Each PendingIntent gets a random request code. PendingIntents that differ only in extras
        // count as equal, so a shared code would let FLAG_UPDATE_CURRENT overwrite the extras of
        // other notifications.
        val contentPendingIntent = PendingIntent.getActivity(
            applicationContext,
            random.nextInt(),
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.g = contentPendingIntent

        val deletePendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            random.nextInt(),
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.z.deleteIntent = deletePendingIntent
    }

    /**
     * When no title is given, API 24+ leaves the title unset, while older versions show the
     * application label instead.
     */
    private fun setupContentTitle(style: ObsalioPushStyle, builder: k0.o_2) {
        val contentTitle = style.contentTitle
        if (!contentTitle.isNullOrEmpty()) {
            builder.e = k0.o_2.b(contentTitle)
        } else if (Build.VERSION.SDK_INT < 24) {
            // set app label as a title below API 24
            val applicationLabel: CharSequence =
                applicationContext.packageManager.getApplicationLabel(applicationContext.applicationInfo)
            builder.e = k0.o_2.b(applicationLabel)
        }
    }

    /**
     * Used only below API 26, where sound, vibration and lights are set per notification. Example:
     * a resolved sound, granted vibration and no light color give defaults = DEFAULT_VIBRATE or
     * DEFAULT_LIGHTS = 2 or 4 = 6.
     */
    private fun setupDefaults(style: ObsalioPushStyle, builder: k0.o_2) {
        var defaults = 0
        val soundToPlay = style.sound
        if (!soundToPlay.isNullOrEmpty()) {
            val soundUri = ObsalioUtils.getSoundUri(applicationContext, soundToPlay)
            if (soundUri != null) {
                val builderNotification = builder.z
                builderNotification.sound = soundUri
                builderNotification.audioStreamType = Notification.STREAM_DEFAULT
                builderNotification.audioAttributes = k0.n.a(
                    k0.n.d(
                        k0.n.c(k0.n.b(), AudioAttributes.CONTENT_TYPE_SONIFICATION),
                        AudioAttributes.USAGE_NOTIFICATION
                    )
                )
            } else {
                // A sound name that does not resolve falls back to the system default sound.
                defaults = defaults or Notification.DEFAULT_SOUND
            }
        }

        if (style.shouldVibrate()) {
            if (kf.h_2.a(
                    applicationContext,
                    Manifest.permission.VIBRATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                defaults = defaults or Notification.DEFAULT_VIBRATE
            } else {
                logger.d("Vibration has been requested for push notification but app DOES NOT have vibrate permission!")
            }
        }

        val lightColor = style.lightColor
        if (!lightColor.isNullOrEmpty()) {
            val intLightColor = Color.parseColor(lightColor)
            val builderNotification = builder.z
            builderNotification.ledARGB = intLightColor
            // The LED is on for 1000 ms and off for 10000 ms. The flag expression clears and then
            // sets FLAG_SHOW_LIGHTS, so the net effect is to set it.
            builderNotification.ledOnMS = 1000
            builderNotification.ledOffMS = 10000
            builderNotification.flags =
                builderNotification.flags and Notification.FLAG_SHOW_LIGHTS.inv() or Notification.FLAG_SHOW_LIGHTS
        } else {
            defaults = defaults or Notification.DEFAULT_LIGHTS
        }

        val builderNotification = builder.z
        builderNotification.defaults = defaults
        // Without a custom light color, DEFAULT_LIGHTS is set above, and this also sets
        // FLAG_SHOW_LIGHTS.
        if (builderNotification.defaults and Notification.DEFAULT_LIGHTS != 0) {
            builderNotification.flags = builderNotification.flags or Notification.FLAG_SHOW_LIGHTS
        }
    }

    /**
     * Puts the builder into a group and posts that group's summary right away. Every grouped push
     * re-posts the summary under the same id, replacing the previous one.
     */
    private fun setupGroup(
        pushObject: ObsalioPushObject,
        channelId: String,
        @DrawableRes icon: Int,
        builder: k0.o_2
    ) {
        val groupKey = if (pushObject.groupPushId != null) {
            val groupPushIdString = pushObject.groupPushId
            val groupPushId = try {
                Integer.parseInt(groupPushIdString)
            } catch (e: Exception) {
                // A non-numeric group id gives a summary id of -9999, but the group key still uses
                // the raw string, so the key and the summary id can disagree.
                requestSender.sendRequestEvent(ObsalioLogEvent("notification", "Invalid group push ID detected. groupPushId was set to $DEFAULT_NOTIFICATION_ID!!"))
                DEFAULT_NOTIFICATION_ID
            }

            // Example: groupPushId "12" gives key "OBSALIO_GROUP_12", with the summary posted
            // under id -12 so it cannot clash with the positive ids of the members.
            val groupKey = GROUP_KEY + groupPushIdString
            val groupBuilder = k0.o_2(applicationContext, channelId)
            groupBuilder.f = k0.o_2.b(pushObject.pushStyle.contentText)
            groupBuilder.z.icon = icon
            groupBuilder.z.`when` = System.currentTimeMillis()
            groupBuilder.n = groupKey
            groupBuilder.o = true
            groupBuilder.c(Notification.FLAG_AUTO_CANCEL, true)
            // the group summary is posted under the negated group id
            notificationManager?.notify(groupPushId * -1, groupBuilder.a())
            groupKey
        } else {
            UNGROUPED_KEY
        }

        builder.n = groupKey
    }

    /**
     * Each button's index is written into the shared bundle just before putExtras copies it, so
     * every button intent carries its own index. After the loop the bundle keeps the last index;
     * the tap and delete intents were built earlier and do not carry one.
     */
    private fun setupInteractiveActions(
        pushObject: ObsalioPushObject,
        bundle: Bundle,
        random: SecureRandom,
        builder: k0.o_2
    ) {
        val interactiveActions = pushObject.interactiveActions
        if (interactiveActions != null) {
            for ((index, interactiveAction) in interactiveActions.withIndex()) {
                bundle.putInt("key.clicked.button.index", index)
                val intent: Intent
                val pushAction = interactiveAction.action
                val context: Context = applicationContext
                intent = if (pushAction != null
                    && pushAction.t("at")
                    && pushAction.p("at").d() == 3
                ) {
                    ObsalioActivityPushDoNothing.newIntent(context)
                } else {
                    ObsalioActivityPush.newIntent(context)
                }
                intent.action = "com.obsalio.push.intent.BUTTON"
                intent.putExtra(EXTRA_NOTIFICATION_ID, pushObject.pushId)
                intent.putExtras(bundle)
                intent.setPackage(applicationContext.packageName)
                // Unlike the tap and delete intents, these use FLAG_IMMUTABLE without
                // FLAG_UPDATE_CURRENT, and they get a fresh random request code each time.
                val actionIntent = PendingIntent.getActivity(
                    applicationContext,
                    random.nextInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val iconName: String? = interactiveAction.actionIconName
                // An empty icon name, or one found neither as a drawable nor as a mipmap, gives
                // the transparent action icon.
                val icon = if (TextUtils.isEmpty(iconName)) {
                    R.drawable.obsalio_ic_action_transparent
                } else {
                    val context = applicationContext
                    var id = context.resources
                            .getIdentifier(iconName, "drawable", context.packageName)
                    if (id == 0) {
                        id = context.resources
                                .getIdentifier(iconName, "mipmap", context.packageName)
                    }
                    if (id != 0) {
                        id
                    } else {
                        R.drawable.obsalio_ic_action_transparent
                    }
                }
                val text = interactiveAction.actionTitle
                builder.b.add(k0.i_2(icon, text, actionIntent))
            }
        }
    }

    /**
     * The order matters. The id goes into the bundle before any intent copies the bundle, the
     * group step needs the resolved icon, and the buttons are added last. The builder is returned
     * unposted; the caller builds it and passes the result to notifyNotification.
     */
    fun createNotification(
        bundle: Bundle,
        pushObject: ObsalioPushObject
    ): k0.o_2 {
        val notificationId = getNotificationId(pushObject)
        val pushStyle = pushObject.pushStyle
        val random = SecureRandom()

        bundle.putInt(KEY_NOTIFICATION_ID, notificationId)

        val channelSetup = channelSetup(pushStyle)
        val channelId = channelSetup.first
        val channelName = channelSetup.second

        val iconId = getIconId(pushStyle)

        val builder = k0.o_2(applicationContext, channelId)
        builder.f = k0.o_2.b(pushStyle.contentText)
        builder.z.icon = iconId
        builder.z.`when` = System.currentTimeMillis()
        builder.c(Notification.FLAG_AUTO_CANCEL, true)

        setupGroup(pushObject, channelId, iconId, builder)
        setupContentTitle(pushStyle, builder)
        setupContentAndDeleteIntents(bundle, pushObject, builder, random)

        // Priority is raised either by the style or whenever the stateManager reports the app as
        // active.
        if (pushStyle.isHighPriority || stateManager.isAppActive) {
            builder.j = Notification.PRIORITY_HIGH
        }

        setupColor(pushStyle, builder)

        val subText = pushStyle.subText
        if (!subText.isNullOrEmpty()) {
            builder.m = k0.o_2.b(subText)
        }

        when {
            // NotificationChannel exists only from API 26, so older versions take the
            // per-notification defaults instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                setupChannel(channelId, pushStyle, channelName)
            }
            else -> setupDefaults(pushStyle, builder)
        }

        setupInteractiveActions(pushObject, bundle, random, builder)
        return builder
    }

    /**
     * Reads the stateManager's record, which notifyNotification and setNotificationState keep,
     * instead of the system's list of shown notifications.
     */
    fun isNotificationActive(pushObject: ObsalioPushObject): Boolean {
        val notificationId = getNotificationId(pushObject)
        return stateManager.isNotificationActive(notificationId)
    }

    fun notifyNotification(pushObject: ObsalioPushObject, notification: Notification) {
        val notificationId = getNotificationId(pushObject)
        notificationManager?.notify(notificationId, notification)
        // Marks the id active only after the post is issued; the mark is still recorded when
        // notificationManager is null.
        setNotificationState(notificationId, true)
    }

    fun recallNotification(pushObject: ObsalioPushObject) {
        val notificationId = getNotificationId(pushObject)
        notificationManager?.cancel(notificationId)
    }

    /**
     * Adds the id to or removes it from the stateManager's set of active notifications.
     */
    fun setNotificationState(notificationId: Int, isActive: Boolean) {
        if (isActive) {
            stateManager.putActiveNotification(notificationId)
        } else {
            stateManager.removeActiveNotification(notificationId)
        }
    }

    companion object {
        const val GROUP_KEY = "OBSALIO_GROUP_"
        const val UNGROUPED_KEY = "OBSALIO_WITHOUT_GROUP"
        const val CHANNEL_VIBRATE = "vibrate"
        const val CHANNEL_SILENT = "silent"
        const val KEY_PREFIX_CHANNEL_NAME_ONLY_SOUND = "s_"
        const val KEY_PREFIX_CHANNEL_NAME_SOUND_VIBRATE = "sv_"
        const val CHANNEL_DEFAULT = "default"
        /**
         * Fallback id used for any push or group id that fails to parse; group summaries use its
         * negative, -9999.
         */
        const val DEFAULT_NOTIFICATION_ID = 9999
        const val EXTRA_NOTIFICATION_ID = "notification"
        const val KEY_NOTIFICATION_ID = "key.notification.id"
    }
}
