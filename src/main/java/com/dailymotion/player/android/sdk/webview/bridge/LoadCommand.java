package com.dailymotion.player.android.sdk.webview.bridge;

import com.google.android.gms.internal.measurement.o8_2;

import collections.ListUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * [load] command to initiate playback of new content.
 *
 * @param video The ID of the video to load (optional)
 * @param playlist The ID of the playlist to load (optional)
 * @param start Timestamp from which to start playback (optional)
 */
public final class LoadCommand extends BridgeCommand {
    public final String video;
    public final String playlist;
    public final Long start;

    public LoadCommand(String video, String playlist, Long start) {
        // Mask 60 nulls all base payloads, so load carries video, playlist and start in its own
        // fields.
        super("load", GeneralCategory.INSTANCE, null, null, null, null, 60);
        this.video = video;
        this.playlist = playlist;
        this.start = start;
    }

    @Override
    public final String toJson() {
        // Only non-null fields are written, e.g. video "x2" and start 30 join as
        // "video":"x2","start":30.
        ArrayList<String> list = new ArrayList<>();
        if (video != null) {
            list.add("\"video\":" + JSONObject.quote(video));
        }
        if (playlist != null) {
            list.add("\"playlist\":" + JSONObject.quote(playlist));
        }
        if (start != null) {
            // start is written as a bare number, without quotes.
            list.add("\"start\":" + start);
        }
        return o8_2.o(new StringBuilder("{"), ListUtils.joinToString(list, ",", null, null, null, 62), "}");
    }
}
