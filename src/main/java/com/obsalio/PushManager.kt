/*
 * Turns incoming push payloads into notifications, popups, in-app messages, config syncs or
 * recalls, and handles what happens when the user opens, taps or dismisses the resulting
 * notifications. handlePushMessage parses the payload, drops repeats, reports delivery and then
 * branches on the push type. A notification is built through a chain of image downloads
 * (thumbnail, then large icon, then style images), and each step moves on whether its download
 * succeeds or fails, so text content is still posted when images are missing. The open and button
 * handlers save the action in pushActionInfo for callPushActionCallbackByPushType to deliver to
 * the app's callbacks, and the token methods save the sender id, fetch a device token and register
 * it when it changes.
 */
package com.obsalio

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import datasource.ImageSource
import dialog.AlertDialogBuilder
import engine.LoadError
import notification.BigPictureStyle
import notification.BigTextStyle
import notification.NotificationBuilder
import request.ImageLoadListener
import target.ImageTarget
import app.result.Pair as ValuePair

/**
 * Keeps only one piece of mutable state, pushActionInfo, so calls that overlap on the same
 * instance share that pending action.
 */
internal class PushManager {

    /**
     * Holds the most recent open, carousel-open or button action string with its bundle until
     * callPushActionCallbackByPushType delivers it and sets it back to null; a second open before
     * that delivery replaces the first.
     */
    private var pushActionInfo : ValuePair<String, Bundle>? = null

    /**
     * Has source retention, so the annotation exists only at compile time and nothing can read it
     * at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PushStateSource

    /**
     * Serializes the whole push object to JSON with Gson and passes it, with the bundle, to
     * NMBannerWorker; this path never calls notifyManager, so the builder made earlier is not
     * posted from here.
     */
    private fun applyStyleBanner(context: Context, pushObject: ObsalioPushObject, bundle: Bundle)
    {
        val jsonString = GsonFactory.getGson().toJson(pushObject)

        NMBannerWorker.createAndStart(context, jsonString, bundle)
    }

    private fun applyStyleBigPicture(
        pushStyle: ObsalioPushStyle,
        builder: NotificationBuilder,
        pushObject: ObsalioPushObject
    ) {
        val bigPictureStyle = BigPictureStyle()

        // The big title is set only for a non-empty value; a null or empty one leaves the style's
        // default.
        if (pushStyle.bigContentTitle?.isNotEmpty() == true) {
            bigPictureStyle.bigContentTitle =
                NotificationBuilder.textOf(
                    pushStyle.bigContentTitle
                )
        }
        // With no subText, or an empty one, the summary line falls back to contentText and
        // summaryTextSet is flagged; with a non-empty subText, neither summaryText nor
        // summaryTextSet is set here.
        if (pushStyle.subText == null || pushStyle.subText!!.isEmpty() == true) {
            bigPictureStyle.summaryText =
                NotificationBuilder.textOf(
                    pushStyle.contentText
                )
            bigPictureStyle.summaryTextSet = true
        }
        // The notification is posted from inside this listener, so nothing is shown until the big
        // picture download ends in either callback.
        val listener: ImageLoadListener<Bitmap> = object : ImageLoadListener<Bitmap> {
            override fun onResourceReady(
                bitmap: Bitmap,
                model: Any,
                target: ImageTarget<Bitmap>?,
                dataSource: ImageSource,
                isFirstResource: Boolean
            ): Boolean {
                // Wraps the downloaded bitmap as an icon and attaches the style to the builder
                // before building, so the posted notification includes the picture.
                val bigPic = IconCompat.createWithBitmap(bitmap)
                bigPictureStyle.picture = bigPic
                builder.setStyle(bigPictureStyle)

                notifyManager(pushObject, builder)
                return false
            }

            override fun onLoadFailed(
                e: LoadError?,
                model: Any?,
                target: ImageTarget<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                NMSDKModule.getLogger().d("Push image cannot be downloaded. Simple text push will be shown!")
                // On a failed download the same builder is restyled as big text and still posted,
                // so the user gets the text content without the image.
                applyStyleBigText(pushStyle, builder, pushObject)
                return false
            }
        }
        val imageFetcher: ActionStateError = NMSDKModule.getImageFetcher()
        val bigPicturePath: String? = pushStyle.bigPicturePath

        // A null or empty bigPicturePath is passed on as it is; the listener decides what happens
        // if the download fails.
        GlideUtil.downloadImageWithListener(imageFetcher.context, bigPicturePath, listener)
    }

    /**
     * Also serves as the fallback for unknown style numbers and for failed big picture downloads.
     */
    private fun applyStyleBigText(
        pushStyle: ObsalioPushStyle,
        builder: NotificationBuilder,
        pushObject: ObsalioPushObject
    ) {
        val bigTextStyle = BigTextStyle()
        if (pushStyle.bigContentTitle?.isNotEmpty() == true) bigTextStyle.bigContentTitle =
            NotificationBuilder.textOf(pushStyle.bigContentTitle)
        // The expanded text prefers bigContentText and falls back to contentText when
        // bigContentText is null or empty.
        if (pushStyle.bigContentText?.isNotEmpty() == true) {
            bigTextStyle.bigText = NotificationBuilder.textOf(pushStyle.bigContentText)
        } else bigTextStyle.bigText = NotificationBuilder.textOf(pushStyle.contentText)
        builder.setStyle(bigTextStyle)

        notifyManager(pushObject, builder)
    }

    /**
     * Loads every carousel image first, then has the carousel manager build and show the
     * notification from the bundle and builder in the completion block.
     */
    private fun applyStyleCarousel(
        bundle: Bundle,
        pushObject: ObsalioPushObject,
        builder: NotificationBuilder
    ) {
        /** Download images and notify*/
        val imageFetcher: ActionStateError = NMSDKModule.getImageFetcher()
        // The build step runs only inside the completion lambda, so it cannot start before
        // loadImages reports that it is finished.
        ActionStateError.loadImages(
            imageFetcher.context,
            pushObject.pushStyle.carouselObjects
        ) {
            NMSDKModule.getCarouselManager().build(bundle, builder)
        }
    }

    /**
     * Works like the carousel path, but the build is skipped when the style has no carousel
     * objects, so an empty product list posts nothing.
     */
    private fun applyStyleProductDiscovery(
        bundle: Bundle,
        pushObject: ObsalioPushObject,
        builder: NotificationBuilder
    ) {
        val imageFetcher: ActionStateError = NMSDKModule.getImageFetcher()
        ActionStateError.loadImages(
            imageFetcher.context,
            pushObject.pushStyle.carouselObjects
        ) {
            val carouselObjects = pushObject.pushStyle.carouselObjects

            // Reads the list again inside the callback and checks for null or empty before
            // building.
            if (!carouselObjects.isNullOrEmpty()) {
                NMSDKModule.getCarouselManager().build(bundle, builder)
            }
        }
    }

    /**
     * Matches applyStyleCarousel step for step: the carousel objects are loaded, then the same
     * carousel manager build runs.
     */
    private fun applyStyleSlider(
        bundle: Bundle,
        pushObject: ObsalioPushObject,
        builder: NotificationBuilder
    ) {
        /** Download images and notify*/
        val imageFetcher: ActionStateError = NMSDKModule.getImageFetcher()
        ActionStateError.loadImages(
            imageFetcher.context,
            pushObject.pushStyle.carouselObjects
        ) {
            NMSDKModule.getCarouselManager().build(bundle, builder)
        }
    }

    /**
     * Picks the rendering path from the numeric style field; each branch is responsible for
     * posting the notification itself, directly or after its own downloads.
     */
    private fun applyStyleToNotificationAndNotifyManager(
        bundle: Bundle,
        context: Context,
        pushObject: ObsalioPushObject,
        builder: NotificationBuilder
    ) {
        /*Apply push style to notification and notify*/
        val pushStyle = pushObject.pushStyle
        // For example, style 1 goes to the big picture path, style 4 to product discovery, and a
        // style of 7 falls through to big text.
        when (pushStyle.pushStyle) {
            0 -> applyStyleBigText(pushStyle, builder, pushObject)
            1 -> applyStyleBigPicture(pushStyle, builder, pushObject)
            2 -> applyStyleSlider(bundle, pushObject, builder)
            3 -> applyStyleCarousel(bundle, pushObject, builder)
            5 -> applyStyleBanner(context, pushObject, bundle)
            4 -> applyStyleProductDiscovery(bundle, pushObject, builder)
            else -> {
                applyStyleBigText(pushStyle, builder, pushObject)
            }
        }
    }
    /**
     * Second step of the build chain: downloads the large icon if one is set, then styles and
     * posts the notification.
     */
    private fun checkBigPictureAndContinue(
        context: Context,
        bundle: Bundle,
        pushObject: ObsalioPushObject,
        builder: NotificationBuilder
    ) {
        val pushStyle = pushObject.pushStyle

        // If large icon exists, download and continue
        if (pushStyle.largeIconPath?.isNotEmpty() == true) {
            val listener: ImageLoadListener<Bitmap> = object : ImageLoadListener<Bitmap> {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    model: Any,
                    target: ImageTarget<Bitmap>?,
                    dataSource: ImageSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Overwrites any large icon set earlier from the thumbnail, so when both paths
                    // load, the large icon is the one shown.
                    builder.setLargeIcon(bitmap)
                    applyStyleToNotificationAndNotifyManager(bundle, context, pushObject, builder)
                    return false
                }

                override fun onLoadFailed(
                    e: LoadError?,
                    model: Any?,
                    target: ImageTarget<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed large icon download does not stop the notification; it goes on with
                    // whatever icon the builder already has.
                    applyStyleToNotificationAndNotifyManager(bundle, context, pushObject, builder)
                    return false
                }
            }
            val imageFetcher: ActionStateError = NMSDKModule.getImageFetcher()
            val largeIconPath: String? = pushStyle.largeIconPath

            GlideUtil.downloadImageWithListener(imageFetcher.context, largeIconPath, listener)
        } else {
            applyStyleToNotificationAndNotifyManager(bundle, context, pushObject, builder)
        }
    }

    /**
     * First step of the build chain: creates the builder, downloads the thumbnail if one is set,
     * then hands over to checkBigPictureAndContinue.
     */
    private fun createBasicNotificationAndCallApplyStyle(
        context: Context,
        bundle: Bundle,
        pushObject: ObsalioPushObject
    ) {
        // Without a style object, nothing is built and nothing is shown.
        val pushStyle = pushObject.pushStyle ?: return

        // An empty or null contentText also ends the chain silently, so a push with only a title
        // or images produces no notification.
        if (pushStyle.contentText?.isNotEmpty() == true) {
            /*First create notification and download thumbnail if exist, finally apply style with downloaded images*/
            val builder = NMSDKModule.getNotificationHelper().createNotification(bundle, pushObject)

            // If thumbnail exist, download and continue
            if (pushStyle.thumbnailPath?.isNotEmpty() == true) {
                val listener: ImageLoadListener<Bitmap> = object : ImageLoadListener<Bitmap> {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        model: Any,
                        target: ImageTarget<Bitmap>?,
                        dataSource: ImageSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The thumbnail is used as the large icon; a large icon loaded later
                        // replaces it.
                        builder.setLargeIcon(bitmap)
                        checkBigPictureAndContinue(context, bundle, pushObject, builder)
                        return false
                    }

                    override fun onLoadFailed(
                        e: LoadError?,
                        model: Any?,
                        target: ImageTarget<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the chain goes on without a thumbnail, so the download result
                        // never decides whether the notification is shown.
                        checkBigPictureAndContinue(context, bundle, pushObject, builder)
                        return false
                    }
                }
                val imageFetcher: ActionStateError = NMSDKModule.getImageFetcher()
                val thumbnailPath: String? = pushStyle.thumbnailPath

                GlideUtil.downloadImageWithListener(imageFetcher.context, thumbnailPath, listener)
            } else {
                checkBigPictureAndContinue(context, bundle, pushObject, builder)
            }
        }
    }

    /**
     * Saves an in-app message with a callback for later presentation by the state manager.
     */
    private fun handleInAppMessage(pushObject: ObsalioPushObject, context: Context) {
        // An instant-show message that arrives while the app is in the background is dropped
        // instead of saved, because saving it would show it late.
        if (pushObject.isInstantShow && !AppForegroundTracker.isForeground) {
            NMSDKModule.getLogger().d("App is on background, instant show in-app message will not be stored for future presentation.")
            return
        }
        val inAppMessage = InAppMessage(
            pushObject.inAppMessageAction, pushObject.pushId,
            pushObject.pushInstanceId, pushObject.pushAction, pushObject.popupExpirationTime
        )
        // InAppCallback gets the context, the message and the push object, so the presentation
        // step can reach the original push.
        NMSDKModule.getStateManager().putInAppMessage(inAppMessage, InAppCallback(context, inAppMessage, pushObject))
    }

    /**
     * Final step of every style path that posts here: builds the notification and gives it, with
     * the push object, to the notification helper.
     */
    private fun notifyManager(pushObject: ObsalioPushObject, builder: NotificationBuilder) {
        NMSDKModule.getNotificationHelper().notifyNotification(pushObject, builder.build())
    }

    /**
     * Re-broadcasts a received push inside the host app so that its own receivers can react to it.
     */
    private fun sendPushReceivedBroadcast(
        context: Context,
        pushSenderId: String?,
        bundle: Bundle?
    ) {
        // Copies the incoming bundle before adding the sender id, so the caller's bundle is not
        // given an extra key; a null bundle becomes an empty one.
        val extras = if (bundle != null) Bundle(bundle) else Bundle()
        extras.putString(KEY_SENDER_ID, pushSenderId)
        val intent =
            Intent("com.obsalio.push.intent.RECEIVE").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(extras)
        // Setting the package limits delivery to receivers in this app's package.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * Delivers the pending open, carousel-open or button action to the app's registered callbacks
     * and then clears it; nothing happens if no action is pending or no callbacks are registered.
     */
    fun callPushActionCallbackByPushType() {

        pushActionInfo?.let {
            val action = it.first
            val bundle = it.second
            // Parses the push object again from the saved bundle instead of keeping the object, so
            // only the bundle needs to be stored.
            val pushObject = ScreenNameUtils.parsePushObject(bundle)

            when (action) {

                "com.obsalio.push.intent.OPEN" -> {
                Obsalio.nmPushActionCallbacks?.onPushOpen(NMMainModule.getContext(), bundle, pushObject)
            }

                "com.obsalio.push.intent.carousel.OPEN" -> {
                // Bundle.getInt returns 0 when the key is missing, so a bundle without a start
                // index reports the first carousel object.
                val carouselIndex =
                    bundle.getInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX)
                Obsalio.nmPushActionCallbacks?.onPushOpen(NMMainModule.getContext(), bundle, pushObject)
                // For example, an index of 2 reports the third carousel object to
                // onCarouselObjectSelected, after onPushOpen has already been called.
                pushObject.pushStyle.carouselObjects?.let { carObjects->
                    Obsalio.nmPushActionCallbacks?.onCarouselObjectSelected(
                        NMMainModule.getContext(),
                        bundle,
                        pushObject,
                        carouselIndex,
                        carObjects[carouselIndex]
                    )
                }
            }

                "com.obsalio.push.intent.BUTTON" -> {
                Obsalio.nmPushActionCallbacks?.onPushButtonClicked(NMMainModule.getContext(), bundle, pushObject)
            }
        }
        }
        // Cleared after the dispatch, so the same action is not delivered twice.
        pushActionInfo = null
    }

    /**
     * Handles a tap on one carousel item: cancels the notification, saves the action for the app
     * callbacks, then acts now, acts in the background or opens the app.
     */
    fun handleCarouselPushOpen(
        context: Context,
        bundle: Bundle,
        pushObject: ObsalioPushObject?,
        notificationId: Int,
        carouselListIndex: Int
    ) {
        // A null push object ends the call before the notification is cancelled or any state
        // changes.
        if (pushObject == null) return

        // Cancel the notification
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
            notificationId
        )

        // Saved before any branch runs, so the app callback can still be delivered when no action
        // is performed below.
        pushActionInfo = ValuePair("com.obsalio.push.intent.carousel.OPEN", bundle)

        //update pushId and pushInstanceId
        NMSDKModule.getStateManager().updatePushIdAndPushInstanceId(
            pushObject.pushId,
            pushObject.pushInstanceId
        )
        //Get carousel object from specific list index
        pushObject.pushStyle.carouselObjects?.get(carouselListIndex)?.let { carouselObject ->
            //If session exist then we can perform action instantly
            val sessionId = NMSDKModule.getStateManager().identifiers.sessionId
            // A non-empty session id means the SDK is running, so the open event, the item's
            // action, the cache clearing and the state reset all happen now.
            if (!sessionId.isNullOrEmpty()){
                //Send push open event to the server
                NMSDKModule.getRequestSender().sendRequestEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id))

                //Get action manager
                NMSDKModule.getActionManager().performAction(
                    context,
                    carouselObject.action,
                    ActionManager.ActionSource.CLICKED_PUSH,
                    callback = PushActionCallback(this, 0)
                )

                //Clear bitmap cache
                NMSDKModule.getImageFetcher().clear()

                //Set notification state
                NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)

                //Clear object
                NMSDKModule.getStateManager().clearWaitingPushObjectDelayedOneSec()
                // The waiting push object and carousel index are cleared after a one-second delay,
                // not right away, according to the method names.
                NMSDKModule.getStateManager().clearWaitingCarouselObjectIndexDelayedOneSec()
                return
            }

            //If SDK is not started and push action method decided to handle it then perform action on background
            if (!NMSDKModule.getStateManager().isSDKStarted) {
                // This branch runs only when the SDK is not started; if it is started but has no
                // session, the method ends with just the saved action and the updated ids.
                val shouldHandleNotification =
                    NMSDKModule.getActionManager().shouldHandleNotificationInBackground(carouselObject.action)

                if (shouldHandleNotification) {
                    //Send push open event to the server
                    NMSDKModule.getRequestSender().sendRequestEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id))

                    //Get action manager
                    NMSDKModule.getActionManager().performAction(
                        context,
                        carouselObject.action,
                        callback = PushActionCallback(this, 1)
                    )

                    //Clear bitmap cache
                    NMSDKModule.getImageFetcher().clear()

                    //Set notification state
                    NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)
                    // Returns before openApp, so an action handled in the background does not open
                    // the app as well.
                    return
                }

                // Open the app if needed
                NMSDKModule.getActionManager().openApp(context)
            }
        }
    }

    /**
     * Shows a popup now when the app is in the foreground and UI presentation is allowed;
     * otherwise saves it for later unless it is marked instant show.
     */
    fun handlePopup(context: Context?, popup: Popup) {
        // In this branch context is force-unwrapped, so callers must pass a non-null context
        // whenever the app may be in the foreground.
        if (AppForegroundTracker.isForeground && NMSDKModule.getStateManager().allowUIPresentation) {
            //If app is in foreground and UI presentation is allowed present popup instantly
            NMSDKModule.getActionManager().performAction(context!!, popup.action, ActionManager.ActionSource.RECEIVED_POPUP, popup)
            // Present popup instantly.
            NMSDKModule.getLogger().d("Present popup.")
        } else {
            // An instant-show popup is meant only for the moment it arrives, so it is logged and
            // dropped instead of saved.
            if (popup.isInstantShow) {
                NMSDKModule.getLogger().d("Popup couldn't present, instant show popup will not be stored for future presentation.")
                return
            }
            // Saved with the default state callback; presentation happens later, outside this
            // class.
            NMSDKModule.getStateManager().putPopup(popup, PopupStateCallback.DEFAULT)
        }
    }

    /**
     * Mirrors handleCarouselPushOpen for an interactive notification button, reporting the
     * button's id in the open event instead of a carousel object id.
     */
    fun handlePushButtonClicked(
        context: Context,
        bundle: Bundle,
        pushObject: ObsalioPushObject?,
        interactiveAction: ObsalioInteractiveAction?,
        notificationId: Int
    ) {
        // Both the push object and the button action are required; if either is null, the
        // notification is not even cancelled.
        if (pushObject == null || interactiveAction == null) return

        // Cancel the notification
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
            notificationId
        )

        // Saves the button action before branching, so the app's button callback can run later
        // even if nothing is performed here.
        pushActionInfo = ValuePair("com.obsalio.push.intent.BUTTON", bundle)

        //update pushId and pushInstanceId
        NMSDKModule.getStateManager().updatePushIdAndPushInstanceId(
            pushObject.pushId,
            pushObject.pushInstanceId
        )

        //If session exists, perform action instantly
        val sessionId = NMSDKModule.getStateManager().identifiers.sessionId
        // With an active session the action runs now, and the waiting push object and button index
        // are scheduled to be cleared; unlike the carousel path, the bitmap cache is not cleared.
        if (!sessionId.isNullOrEmpty()){
            //Send push open event to the server
            NMSDKModule.getRequestSender().sendRequestEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, interactiveAction.id))

            //Get action manager
            NMSDKModule.getActionManager().performAction(
                context,
                interactiveAction.action,
                ActionManager.ActionSource.CLICKED_PUSH,
                callback = PushActionCallback(this, 2)
            )

            //Set notification state
            NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)

            //Clear object
            NMSDKModule.getStateManager().clearWaitingPushObjectDelayedOneSec()
            NMSDKModule.getStateManager().clearWaitingInteractiveActionIndexDelayedOneSec()
            return
        }

        //If SDK is not started and push action method decided to handle it then perform action on background
        if (!NMSDKModule.getStateManager().isSDKStarted) {
            // Without a started SDK, the action manager decides from the action itself whether it
            // can run without bringing the app up.
            val shouldHandleNotification = NMSDKModule.getActionManager().shouldHandleNotificationInBackground(interactiveAction.action)

            if (shouldHandleNotification) {
                //Send push open event to the server
                NMSDKModule.getRequestSender().sendRequestEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, interactiveAction.id))

                //Get action manager
                NMSDKModule.getActionManager().performAction(
                    context,
                    interactiveAction.action,
                    callback = PushActionCallback(this, 3)
                )

                //Set notification state
                NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)
                // Returning here skips openApp, so a background-handled button does not launch the
                // app.
                return
            }

            // Open the app if needed
            NMSDKModule.getActionManager().openApp(context)
        }
    }

    /**
     * Reports that a notification was dismissed, clears the bitmap cache and marks the
     * notification's state false; a null push object does nothing.
     */
    fun handlePushDismiss(pushObject: ObsalioPushObject?, notificationId: Int) {
        if (pushObject == null) return

        NMSDKModule.getRequestSender().sendRequestPushDismissEvent(EventPushDismiss(pushObject.pushId, pushObject.pushInstanceId))

        //Clear bitmap cache
        NMSDKModule.getImageFetcher().clear()

        //Set notification state
        NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)

        //Log
        NMSDKModule.getLogger().d("Send push dismissed event.")
    }

    /**
     * Entry point for every incoming push message; bundles that do not belong to the SDK are only
     * re-broadcast.
     */
    fun handlePushMessage(context: Context, pushSenderId: String?, bundle: Bundle?) {
        // A null bundle is still broadcast with an empty extras bundle that carries only the
        // sender id.
        if (bundle == null) {
            sendPushReceivedBroadcast(context, pushSenderId, bundle)
            return
        }

        // Only bundles with the KEY_PUSH_DATA entry are handled as SDK pushes; all others go
        // straight to the broadcast at the end.
        if (bundle.containsKey(KEY_PUSH_DATA)) {
            // If parsing fails, the method returns silently, with no broadcast and no delivery
            // event.
            val pushObject = ScreenNameUtils.parsePushObject(bundle) ?: return

            NMSDKModule.getLogger().json(bundle.getString(KEY_PUSH_DATA))

            // If show once is set true check last shown push.
            if (pushObject.isShowOnce) {
                // Only the last shown push id is remembered, so pushes A, A are shown once, but A,
                // B, A shows A twice.
                if (NMSDKModule.getStateManager().lastShownPushId == pushObject.pushId)
                    return

                NMSDKModule.getStateManager().lastShownPushId = pushObject.pushId
            }

            //Send event if delivery tracking enabled
            if (pushObject.isDeliveryRequested) {
                // Sent before the type branch, so delivery is reported even for pushes that the
                // branches below drop, such as popups skipped while a force popup is active.
                NMSDKModule.getRequestSender().sendRequestPushReceiveEvent(EventPushReceive(pushObject.pushId, pushObject.pushInstanceId))
                NMSDKModule.getLogger().d("Send push received event.")
            }

            // Push types not listed below, such as 4, are reported and logged but produce no
            // notification, popup or broadcast.
            when (pushObject.pushType) {
                // Builds the notification asynchronously and broadcasts right away, so receivers
                // can get the broadcast before the notification appears.
                1, 2 -> {
                    //Show basic, slider or big text big picture notification
                    createBasicNotificationAndCallApplyStyle(context, bundle, pushObject);
                    // Send broadcast for notification received
                    sendPushReceivedBroadcast(context, pushSenderId, bundle);
                    NMSDKModule.getLogger().d("Show push notification.")
                }
                3, 14 -> {
                    // While a force popup is active, ordinary popups are dropped without being
                    // saved.
                    if (NMSDKModule.getStateManager().isForcePopupActive)
                        return

                    handlePopup(
                        context,
                        Popup(
                            pushObject.pushId, pushObject.pushInstanceId,
                            pushObject.pushAction, pushObject.popupExpirationTime,
                            ActionManager.isShowWebWidgetAction(pushObject),
                            pushObject.isInstantShow
                        )
                    )
                }
                // A silent push shows nothing and is only re-broadcast to the app's receivers.
                6 -> {
                    // Send broadcast for silent push received.
                    sendPushReceivedBroadcast(context, pushSenderId, bundle)
                    NMSDKModule.getLogger().d("Silent push received.")
                }
                // Syncs only when the pushed version is higher: with version 3 saved, a push
                // carrying 4 requests the config, while one carrying 3 or lower is ignored.
                8 -> {
                    //Check configuration version and sync if it is necessary
                    if (NMSDKModule.getStateManager().appConfigVersion < pushObject.appConfigVersion) {
                        NMSDKModule.getRequestSender().sendRequestAppConfig()
                    }
                    NMSDKModule.getLogger().d("Config push received.")
                }
                // Ignored while a force popup is active; unlike type 13, it does not set
                // isForcePopupActive itself.
                12 -> {
                    // If a force popup is active, ignore force update request completely
                    if (NMSDKModule.getStateManager().isForcePopupActive) return

                    // Prepare popup action
                    val forceUpdatePopupAction = JsonObject()
                    // Builds the popup action from a fresh JSON object instead of the push's own
                    // action.
                    forceUpdatePopupAction.addProperty("at", 6)
                    handlePopup(
                        context,
                        Popup(
                            pushObject.pushId, pushObject.pushInstanceId,
                            forceUpdatePopupAction, pushObject.popupExpirationTime, false,
                            pushObject.isInstantShow
                        )
                    )
                }
                // Always accepted, even when a force popup is already active, and it then marks a
                // force popup as active.
                13 -> {
                    NMSDKModule.getLogger().i("Force update dialog in progress, other popup dialogs will be skipped.")

                    // Prepare action for popup
                    val forceCancellablePopupAction = pushObject.pushAction
                    // Adds the dismissCancel flag to the parsed push's own action object in place,
                    // then passes that same object to the popup.
                    forceCancellablePopupAction.add("dismissCancel", JsonPrimitive(true))

                    handlePopup(
                        context,
                        Popup(
                            pushObject.pushId, pushObject.pushInstanceId,
                            forceCancellablePopupAction, pushObject.popupExpirationTime, false,
                            pushObject.isInstantShow
                        )
                    )
                    // Set after handlePopup returns, whether the popup was shown, saved or dropped
                    // as instant show, so later type 3, 12 and 14 pushes are skipped.
                    NMSDKModule.getStateManager().isForcePopupActive = true
                }
                // Type 11 cancels a notification that was already posted for this push.
                11 -> {
                    //Cancel push notification that is already notified
                    NMSDKModule.getNotificationHelper().recallNotification(pushObject)
                }
                // Type 10 is handled as an in-app message and posts no notification.
                10 -> {
                    handleInAppMessage(pushObject, context)
                }
            }
        } else {
            sendPushReceivedBroadcast(context, pushSenderId, bundle)
        }
    }

    /**
     * Runs a push's action directly: type 1 performs the push action, and type 2 shows a dialog of
     * its interactive actions when it has any; other types do nothing.
     */
    fun handlePushObject(context: Context, pushObject: ObsalioPushObject) {
        // Types other than 1 and 2 have no branch and so cause no action.
        when (pushObject.pushType) {
            //if push type is simple notification then handle push action
            1 -> {
                NMSDKModule.getActionManager().performAction(context, pushObject.pushAction)
            }
            // Type 2 with no interactive actions behaves like type 1 and runs the push action.
            2 -> {
                val interactiveActions = pushObject.interactiveActions
                //if action list is not empty then show the actions in a dialog
                if (!interactiveActions.isNullOrEmpty()) {
                    val pushStyle = pushObject.pushStyle

                    //Prepare dialog
                    val pushDialog = AlertDialogBuilder(context)
                    // The title is set only when contentTitle is non-empty; the message prefers
                    // bigContentText and falls back to contentText.
                    if (pushStyle.contentTitle?.isNotEmpty() == true) {
                        pushDialog.setTitle(pushStyle.contentTitle)
                    }
                    if (pushStyle.bigContentText?.isNotEmpty() == true) {
                        pushDialog.params.message = pushStyle.bigContentText
                    } else {
                        pushDialog.params.message = pushStyle.contentText
                    }
                    //Add click listener to the first button
                    val firstAction = interactiveActions[0]
                    // The first interactive action becomes the positive button; clicking it runs
                    // that action and reports an open event with the action's id.
                    pushDialog.setPositiveButton(
                        firstAction.actionTitle,
                        DialogInterface.OnClickListener { _, _ ->
                            // Perform the action if needed.
                            NMSDKModule.getActionManager().performAction(
                                context,
                                firstAction.action
                            )

                            //Send push action event
                            NMSDKModule.getRequestSender().sendRequestEvent(EventPushOpen(
                                pushObject.pushId, pushObject.pushInstanceId,
                                firstAction.id
                            ))
                        }
                    )
                    //If action list has two button add click listener to the second button
                    if (interactiveActions.size == 2) {
                        // Only a list of exactly two actions gets a second button; with three or
                        // more actions, only the first one gets a button.
                        val secondAction = interactiveActions[1]
                        pushDialog.params.secondButtonText =
                            secondAction.actionTitle
                        pushDialog.params.secondButtonListener =
                            DialogInterface.OnClickListener { _, _ ->
                                // Perform the action if needed.
                                NMSDKModule.getActionManager().performAction(
                                    context,
                                    secondAction.action
                                )

                                //Send push action event
                                NMSDKModule.getRequestSender().sendRequestEvent(EventPushOpen(
                                    pushObject.pushId, pushObject.pushInstanceId,
                                    secondAction.id
                                ))
                            }
                    }
                    // Show dialog on Activity.
                    pushDialog.create().show()
                } else {
                    //If action list is not exist then perform action
                    NMSDKModule.getActionManager().performAction(
                        context,
                        pushObject.pushAction
                    )
                }
            }
        }
    }

    /**
     * Handles a tap on the notification body and uses the same session and background branches as
     * the carousel and button handlers, reporting an open event with no item id.
     */
    fun handlePushOpen(context: Context, bundle: Bundle, pushObject: ObsalioPushObject?) {
        if (pushObject == null) return

        // Saved before branching so that onPushOpen can be delivered later, even when no action
        // runs here.
        pushActionInfo = ValuePair("com.obsalio.push.intent.OPEN", bundle)

        //update pushId and pushInstanceId
        NMSDKModule.getStateManager().updatePushIdAndPushInstanceId(
            pushObject.pushId,
            pushObject.pushInstanceId
        )

        //If session exists, perform action instantly
        val sessionId = NMSDKModule.getStateManager().identifiers.sessionId
        // With an active session, the push action runs now, the bitmap cache is cleared, and the
        // waiting push object is cleared after a delay; the notification state is not changed
        // here.
        if (!sessionId.isNullOrEmpty()){
            //Send push open event to the server
            NMSDKModule.getRequestSender().sendRequestEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))

            //Get action manager
            NMSDKModule.getActionManager().performAction(
                context,
                pushObject.pushAction,
                ActionManager.ActionSource.CLICKED_PUSH,
                callback = PushActionCallback(this, 4)
            )

            //Clear bitmap cache
            NMSDKModule.getImageFetcher().clear()

            //Clear object
            NMSDKModule.getStateManager().clearWaitingPushObjectDelayedOneSec()
            return
        }
        //If SDK is not started and push action method decided to handle it then perform action on background
        if (!NMSDKModule.getStateManager().isSDKStarted) {
            val shouldHandleNotification =
                NMSDKModule.getActionManager().shouldHandleNotificationInBackground(pushObject.pushAction)

            // When background handling is allowed, the action runs with no action source and the
            // method returns without opening the app.
            if (shouldHandleNotification) {
                //Send push open event to the server
                NMSDKModule.getRequestSender().sendRequestEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))

                //Get action manager
                NMSDKModule.getActionManager().performAction(
                    context,
                    pushObject.pushAction,
                    callback = PushActionCallback(this, 5)
                )

                //Clear bitmap cache
                NMSDKModule.getImageFetcher().clear()
                return
            }

            // Open the app if needed
            NMSDKModule.getActionManager().openApp(context)
        }
    }

    /**
     * The second string argument is handled as the new device token: it is checked, saved as
     * pushToken and sent for registration.
     */
    fun handlePushToken(context: Context, oldPushSenderId: String?, pushSenderId: String?, forceRegister: Boolean) {
        // A null or empty token is logged as an error, and nothing is saved or sent.
        if (pushSenderId.isNullOrEmpty()) {
            NMSDKModule.getLogger().e("Received empty Push Token.")
            return
        }
        //Send register request if forced, or if the sender id is the saved one and the token has changed
        if (forceRegister || (oldPushSenderId == NMSDKModule.getStateManager().pushSenderId && pushSenderId != NMSDKModule.getStateManager().pushToken)) {
            // Registers when forced, or when the old sender id matches the saved one and the token
            // has changed; for example, saved token T1 and incoming T2 registers, while incoming
            // T1 only logs.
            NMSDKModule.getLogger().d("Registration succeeded.\nToken = $pushSenderId")

            //Save Push Token
            NMSDKModule.getStateManager().pushToken = pushSenderId

            // The token is saved before the register request is sent, so an unchanged token is not
            // registered again later unless registration is forced.
            NMSDKModule.getRequestSender().sendRequestPushRegister(pushSenderId)

            //Send broadcast
            val extras = Bundle()
            // The broadcast carries the old sender id and the new token under separate keys,
            // limited to this app's package.
            extras.putString(KEY_SENDER_ID, oldPushSenderId)
            extras.putString(KEY_TOKEN, pushSenderId)
            val intent =
                Intent("com.obsalio.push.intent.REGISTER")
            intent.putExtras(extras)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        } else {
            NMSDKModule.getLogger().d("Received same Push Token.")
        }
    }

    /**
     * Saves the sender id, then asks the provider component for a device token and passes the
     * result to handlePushToken.
     */
    fun registerPush(
        context: Context,
        pushSenderId: String
    ) {
        //Save push sender id
        NMSDKModule.getStateManager().pushSenderId = pushSenderId

        // The sender id is already saved before this check, so it stays saved even when the
        // provider component is missing and no token is fetched.
        val nmProviderComponent = Obsalio.nmProviderComponent
        if (nmProviderComponent == null) {
            NMSDKModule.getLogger().e("Obsalio Provider component not found!! -registerPush() was failed")
            return
        }

        //Get push token
        nmProviderComponent.getDeviceToken(pushSenderId) { token, error ->
            if (!error.isNullOrEmpty()) {
                NMSDKModule.getRequestSender().sendRequestEvent(ObsalioLogEvent("token", error))
                NMSDKModule.getLogger().e(error)
            } else {
                // Passes the sender id that was just saved as the old id, so the sender check in
                // handlePushToken matches and registration depends on whether the token changed.
                handlePushToken(context, NMSDKModule.getStateManager().pushSenderId, token, false)
            }
        }
    }

    /**
     * Keys and values shared by this class and the intents and bundles it works with.
     */
    companion object {
        /**
         * Bundle key whose presence marks an SDK push; its string value is the payload that is
         * logged on arrival.
         */
        const val KEY_PUSH_DATA = "_nm"
        const val KEY_SENDER_ID = "key.sender.id"
        const val KEY_TOKEN = "key.token"
        const val KEY_CLICKED_BUTTON_INDEX = "key.clicked.button.index"

        /**
         * Numeric values named for the two push state sources, system and app.
         */
        const val PUSH_STATE_SOURCE_SYSTEM = 0
        const val PUSH_STATE_SOURCE_APP = 1
    }
}
