/*
 * Serializes a view-hierarchy JSON off the main thread, then on the main thread sends it through
 * the JavaScript bridge to the ad sessions whose ids are in the tag set. Mode 0 marks matching
 * sessions not visible and calls the bridge only when a session's state actually changes. Any
 * other mode skips JSON equal to the holder's last stored one and marks matching sessions visible.
 * The base onResult then lets the player run its next task.
 */
package app.async;

import android.text.TextUtils;

import ads.omid.SessionRegistry;
import ads.omid.OmidJsBridge;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import app.core2.MultiTypeHolder;

import adsession.AdSession;

import bridge.AdState;
import bridge.NativeBridgeBase;

import json.JsonUtils;

public final class ViewStateTask extends CallbackTask {
    public final JSONObject json;
    public final long timestamp;
    public final int mode;
    public final HashSet tags;


    public ViewStateTask(MultiTypeHolder holder, HashSet tags, JSONObject json, long timestamp, int mode) {
        super(holder);
        this.mode = mode;
        // Copied, so later changes to the caller's set don't alter which sessions this task
        // targets.
        this.tags = new HashSet(tags);
        this.json=json;
        this.timestamp=timestamp;
    }

    @Override
    public void onResult(String result) {

        if(mode==0){
            // mark matching sessions as not visible
            final SessionRegistry manager=SessionRegistry.instance;
            if(manager!=null) {
                NativeBridgeBase bridgeBase;
                OmidJsBridge bridge=OmidJsBridge.instance;
                Collection<AdSession> adSessions = Collections.unmodifiableCollection(manager.webSessions);
                final HashSet scopedTags=tags;

                for (AdSession adSession : adSessions) {

                     if(scopedTags.contains(adSession.adSessionId)){
                         bridgeBase=adSession.nativeBridge;
                         // Skips sessions whose state was set by a newer task; equal timestamps
                         // still apply.
                         if (timestamp>= bridgeBase.stateTimestamp){
                           if (bridgeBase.adState != AdState.AD_STATE_NOTVISIBLE) {
                               bridgeBase.adState = AdState.AD_STATE_NOTVISIBLE;
                               bridge.callBridge(bridgeBase.getWebView(), "setNativeViewHierarchy", result, bridgeBase.sessionId);
                           }
                         }
                     }

                }
            }
        }
        else if(!TextUtils.isEmpty(result)) {
            final SessionRegistry manager=SessionRegistry.instance;
            if(manager!=null) {
                NativeBridgeBase bridgeBase;
                OmidJsBridge bridge=OmidJsBridge.instance;
                Collection<AdSession> adSessions = Collections.unmodifiableCollection(manager.webSessions);
                final HashSet scopedTags=tags;

                for (AdSession adSession : adSessions) {

                     if(scopedTags.contains(adSession.adSessionId)){
                         bridgeBase=adSession.nativeBridge;
                         if (timestamp>= bridgeBase.stateTimestamp){
                           bridgeBase.adState = AdState.AD_STATE_VISIBLE;
                           bridge.callBridge(bridgeBase.getWebView(), "setNativeViewHierarchy", result, bridgeBase.sessionId);
                         }
                     }

                }
            }
        }


        // Runs after the session updates, so the next queued task starts only once this result is
        // delivered.
        super.onResult(result);

    }


    @Override
    public String doInBackground(Void... voids) {
        switch (mode){
            case 0:
                return json.toString();
            default:
                // unchanged content yields no result
                if(JsonUtils.areEqual(json, (JSONObject)holder.primary)){
                    return null;
                }
                else{
                    // Kept for comparison by the next task in a non-zero mode.
                    holder.primary =json;
                }


                return json.toString();
        }

    }


}
