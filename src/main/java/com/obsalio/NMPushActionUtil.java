/*
 * Dispatches a push-related Intent by its action string to the push manager or the registered push
 * callbacks. The extras carry the notification id, push payload and button or carousel indices.
 * Open, carousel-open and button actions rebuild an ObsalioPushObject from the extras first, and
 * an unknown or null action is only logged.
 */
package com.obsalio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obsalio.callbacks.NMPushActionCallbacks;

public final class NMPushActionUtil {
    public static final NMPushActionUtil INSTANCE = new NMPushActionUtil(0);

    private NMPushActionUtil() {}

    public final void executePush(Context context, Intent intent) {
        context.getClass();

        intent.getClass();
        NMSDKModule.getLogger().i("Push message will be prepared for execution!");
        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        // Without extras there is nothing to parse, so the push is logged as an error and dropped.
        if (extras == null) {
            NMSDKModule.getLogger().e(h2.a_2.i("Push couldn't be executed because of the empty bundle - OnReceive!! :: ", action));
        } else {

            // Read once for all branches; Bundle.getInt yields 0 when the key is absent.
            int notificationId = extras.getInt("key.notification.id");
            if (action != null) {
                ObsalioPushObject pushObject;
                // Each case checks the hash first and then confirms with equals, because different
                // strings can share a hash; a failed equals falls through to the unknown-action
                // log.
                switch(action.hashCode()) {
                    case -1907332833:
                        if (!action.equals("com.obsalio.push.intent.OPEN")) {
                            break;
                        }

                        pushObject = ScreenNameUtils.pushObjectFrom(extras);
                        NMSDKModule.getPushManager().handlePushOpen(context, extras, pushObject);
                        return;
                    case -1531840776:
                        if (!action.equals("com.obsalio.push.intent.REGISTER")) {
                            break;
                        }

                        // Registration is forwarded only when the host app has set callbacks;
                        // otherwise it is silently ignored.
                        NMPushActionCallbacks pushActionCallbacks = Obsalio.nmPushActionCallbacks;
                        if (pushActionCallbacks != null) {
                            String senderId = extras.getString("key.sender.id");
                            String token = extras.getString("key.token");
                            pushActionCallbacks.onPushRegister(context, senderId, token);
                        }

                        return;
                    case 367650531:
                        if (!action.equals("com.obsalio.push.intent.carousel.OPEN")) {
                            break;
                        }

                        pushObject = ScreenNameUtils.pushObjectFrom(extras);
                        // The carousel's starting slide index comes from the extras and defaults
                        // to 0 when missing.
                        int startIndex = extras.getInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX);
                        NMSDKModule.getPushManager().handleCarouselPushOpen(context, extras, pushObject, notificationId, startIndex);
                        return;
                    case 637076679:
                        if (!action.equals("com.obsalio.push.intent.BUTTON")) {
                            break;
                        }

                        pushObject = ScreenNameUtils.pushObjectFrom(extras);
                        ObsalioInteractiveAction interactiveAction;
                        // The clicked button's custom JSON and id are copied onto the push object
                        // before hand-off; when no push object is rebuilt, a null action is passed
                        // on too.
                        if (pushObject != null) {
                            int buttonIndex = extras.getInt("key.clicked.button.index");
                            interactiveAction = (ObsalioInteractiveAction) pushObject.getInteractiveActions().get(buttonIndex);
                            pushObject.setCustomJson(interactiveAction.getCustomJson());
                            pushObject.setActionId(interactiveAction.getId());
                        } else {
                            interactiveAction = null;
                        }

                        NMSDKModule.getPushManager().handlePushButtonClicked(context, extras, pushObject, interactiveAction, notificationId);
                        return;
                }
            }

            NMSDKModule.getLogger().d("Unknown action has been received!");
        }
    }

    public NMPushActionUtil(int i) {}
}
