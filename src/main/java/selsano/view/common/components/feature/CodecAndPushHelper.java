package selsano.view.common.components.feature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Bundle;

import actions.ActionCallback;
import ads.InterstitialAdState;
import arrays.ArrayCopies;
import bytes.ByteChecks;
import bytes.ByteData;
import regex.Charsets;
import encodingmode.ModeLookahead;
import events.EventCallback;
import text.HashHelper;
import hexcodec.HexDigits;
import imaging.ImageCallback;
import loading.LoadCallback;
import loading.ResponseParser;
import playback.PlaybackListener;
import checks.Checks;
import richtext.RichText;
import sharecontent.SharedImage;
import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import v4.ImageTransition;

import com.google.android.gms.internal.consent_sdk.qa;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;
import com.obsalio.callbacks.NMPushActionCallbacks;

import java.util.Arrays;

import selsano.view.common.videoplayer.PlayerCallback;
import selsano.view.core.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecAndPushHelper implements PlayerCallback, ImageCallback, PlaybackListener,
        com.google.android.exoplayer2.ext.ima.i_2, com.google.android.exoplayer2.mediacodec.a0_2,
        com.google.android.exoplayer2.source.hls.playlist.q_2, qa,
        com.google.firebase.crashlytics.internal.settings.i_2, com.google.zxing.datamatrix.encoder.b_2, LoadCallback,
        NMPushActionCallbacks, ActionCallback, EventCallback {
    // Packs three C40 values from the front of the buffer into two codewords.
    public static void encodeC40Triplet(com.google.zxing.datamatrix.encoder.c_2 context, StringBuilder buffer) {
        int value = (((buffer.charAt(0) * 1600) + (buffer.charAt(1) * 40)) + buffer.charAt(2)) + 1;
        int high = value / 256;
        context.c.append(new String(new char[]{(char) high, (char) (value % 256)}));
        buffer.delete(0, 3);
    }

    public static ByteData decodeHex(String hex) {
        if (hex.length() % 2 == 0) {
            byte[] result = new byte[hex.length() / 2];
            int length = result.length;
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                result[index] = (byte) (HexDigits.decodeDigit(hex.charAt(offset + 1)) + (HexDigits.decodeDigit(hex.charAt(offset)) << 4));
            }
            return new ByteData(result);
        }
        Checks.illegalArgument("Unexpected hex string: " + hex);
        return null;
    }

    // Accepts both the standard and the URL-safe alphabet; returns null on invalid input.
    public static ByteData decodeBase64(String text) {
        char last;
        int length = text.length();
        while (length > 0 && ((last = text.charAt(length - 1)) == '=' || last == 10 || last == 13 || last == ' ' || last == '\t')) {
            length--;
        }
        byte[] output = new byte[(int) ((length * 6L) / 8L)];
        int outCount = 0;
        int word = 0;
        int inCount = 0;
        for (int pos = 0; pos < length; pos++) {
            int bits = text.charAt(pos);
            if (65 <= bits && bits < 91) {
                bits -= 65;
            } else if (97 <= bits && bits < 123) {
                bits -= 71;
            } else if (48 <= bits && bits < 58) {
                bits += 4;
            } else if (bits == 43 || bits == 45) {
                bits = 62;
            } else if (bits == 47 || bits == 95) {
                bits = 63;
            } else if (bits == 10 || bits == 13 || bits == 32 || bits == 9) {
                // whitespace inside the input is skipped
                continue;
            } else {
                return null;
            }
            word = (word << 6) | bits;
            inCount++;
            if (inCount % 4 == 0) {
                output[outCount] = (byte) (word >> 16);
                int third = outCount + 2;
                output[outCount + 1] = (byte) (word >> 8);
                outCount += 3;
                output[third] = (byte) word;
            }
        }
        int tail = inCount % 4;
        if (tail != 1) {
            if (tail == 2) {
                output[outCount] = (byte) ((word << 12) >> 16);
                outCount++;
            } else if (tail == 3) {
                int shifted = word << 6;
                int next = outCount + 1;
                output[outCount] = (byte) (shifted >> 16);
                outCount = next + 1;
                output[next] = (byte) (shifted >> 8);
            }
            if (outCount != output.length) {
                output = Arrays.copyOf(output, outCount);
            }
            return new ByteData(output);
        }
        return null;
    }

    public static com.google.firebase.crashlytics.internal.settings.c_2 createSettingsRequest(com.google.android.material.shape.f_2 provider) {
        return new com.google.firebase.crashlytics.internal.settings.c_2(System.currentTimeMillis() + 3600000, new androidx.work.q_2(8), new Settings.FeatureFlagData(true, false, false), 10.0, 1.2d, 60);
    }

    public static ByteData toBytesPayload(String text) {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        ByteData data = new ByteData(bytes);
        data.utf8 = text;
        return data;
    }

    public static ByteData byteDataOf(byte[] bytes) {
        int length = bytes.length;
        ByteChecks.checkRange(bytes.length, 0, length);
        return new ByteData(ArrayCopies.copyRange(0, bytes, length));
    }

    public static JSONObject toImageJson(SharedImage image) {
        Uri imageUri = image.imageUri;
        if (!Utility.isWebUri(imageUri)) {
            throw new FacebookException("Only web images may be used in OG objects shared via the web dialog");
        }
        JSONObject json = new JSONObject();
        try {
            json.put("url", imageUri.toString());
            return json;
        } catch (JSONException e) {
            throw new FacebookException("Unable to attach images", e);
        }
    }

    public void finishEncoding(com.google.zxing.datamatrix.encoder.c_2 context, StringBuilder buffer) {
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int codewordCount = context.c.length() + unwritten;
        context.c(codewordCount);
        int available = context.f.a() - codewordCount;
        if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                encodeC40Triplet(context, buffer);
            }
            if (context.b()) {
                context.d('\u00fe');
            }
            context.d--;
        } else {
            if (rest == 2) {
                buffer.append('\0');
                while (buffer.length() >= 3) {
                    encodeC40Triplet(context, buffer);
                }
                if (context.b()) {
                    context.d('\u00fe');
                }
            } else if (rest == 0) {
                while (buffer.length() >= 3) {
                    encodeC40Triplet(context, buffer);
                }
                if (available > 0 || context.b()) {
                    context.d('\u00fe');
                }
            } else {
                Checks.illegalState("Unexpected case. Please report!");
                return;
            }
        }
        context.e = 0;
    }

    @Override
    public void c(com.google.zxing.datamatrix.encoder.c_2 context) {
        StringBuilder buffer = new StringBuilder();
        while (true) {
            if (context.b()) {
                char current = context.a();
                context.d++;
                int lastCharSize = encodeCharacter(current, buffer);
                int unwritten = (buffer.length() / 3) * 2;
                int codewordCount = context.c.length() + unwritten;
                context.c(codewordCount);
                int available = context.f.a() - codewordCount;
                if (!context.b()) {
                    // Step back so that the last triplet does not end with a single value
                    StringBuilder removed = new StringBuilder();
                    if (buffer.length() % 3 == 2) {
                        if (available < 2 || available > 2) {
                            buffer.delete(buffer.length() - lastCharSize, buffer.length());
                            context.d--;
                            lastCharSize = encodeCharacter(context.a(), removed);
                            context.f = null;
                        }
                    }
                    while (buffer.length() % 3 == 1 && ((lastCharSize <= 3 && available != 1) || lastCharSize > 3)) {
                        buffer.delete(buffer.length() - lastCharSize, buffer.length());
                        context.d--;
                        lastCharSize = encodeCharacter(context.a(), removed);
                        context.f = null;
                    }
                    break;
                }
                if (buffer.length() % 3 == 0 && ModeLookahead.nextMode(context.a, context.d, getOneValue()) != getOneValue()) {
                    context.e = 0;
                    break;
                }
            } else {
                break;
            }
        }
        finishEncoding(context, buffer);
    }

    @Override
    public boolean j(String name, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    public static String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
        }
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
    }

    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    // Appends the C40 values for one character and returns how many were written.
    public int encodeCharacter(char character, StringBuilder buffer) {
        if (character == ' ') {
            buffer.append('\u0003');
            return 1;
        } else if (character >= '0' && character <= '9') {
            buffer.append((char) ((character - '0') + 4));
            return 1;
        } else if (character >= 'A' && character <= 'Z') {
            buffer.append((char) ((character - 'A') + 14));
            return 1;
        } else if (character < ' ') {
            buffer.append('\0');
            buffer.append(character);
            return 2;
        } else if (character >= '!' && character <= '/') {
            buffer.append('\u0001');
            buffer.append((char) (character - '!'));
            return 2;
        } else if (character >= ':' && character <= '@') {
            buffer.append('\u0001');
            buffer.append((char) (character - 43));
            return 2;
        } else if (character >= '[' && character <= '_') {
            buffer.append('\u0001');
            buffer.append((char) (character - 69));
            return 2;
        } else if (character >= '`' && character <= 127) {
            buffer.append('\u0002');
            buffer.append((char) (character - '`'));
            return 2;
        } else {
            buffer.append("\u0001\u001e");
            return encodeCharacter((char) (character - 128), buffer) + 2;
        }
    }

    public int getOneValue() {
        return 1;
    }

    public boolean isNativeSequence(CharSequence sequence) {
        return sequence instanceof RichText;
    }

    @Override
    public Object zzb() {
        com.google.android.gms.internal.consent_sdk.t0_2 source = com.google.android.gms.internal.consent_sdk.u0_2.b;
        com.google.android.gms.internal.consent_sdk.q0.c(source);
        return new com.google.android.gms.internal.consent_sdk.j1_2(source);
    }

    @Override
    public ResponseParser l() {
        return new com.google.android.exoplayer2.source.hls.playlist.p_2(com.google.android.exoplayer2.source.hls.playlist.m_2.EMPTY, null);
    }

    @Override
    public void onCarouselObjectSelected(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject, int index, ObsalioCarouselObject obsalioCarouselObject) {
    }

    @Override
    public void g(Bitmap bitmap, ImageTransition transition) {
    }

    @Override
    public void a() {
    }

    @Override
    public void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
    }

    @Override
    public void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
    }

    @Override
    public void onPushOpen(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
        InterstitialAdState.INSTANCE.setOpenedFromPush(true);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onPushReceive(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
    }

    @Override
    public void onPushRegister(Context context, String gcmToken, String channelId) {
    }

    @Override
    public boolean m() {
        return false;
    }

    @Override
    public MediaCodecInfo b(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public int k() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public ResponseParser e(com.google.android.exoplayer2.source.hls.playlist.m_2 multivariantPlaylist, com.google.android.exoplayer2.source.hls.playlist.j_2 mediaPlaylist) {
        return new com.google.android.exoplayer2.source.hls.playlist.p_2(multivariantPlaylist, mediaPlaylist);
    }

    @Override
    public com.google.firebase.crashlytics.internal.settings.c_2 f(com.google.android.material.shape.f_2 provider, JSONObject json) {
        return createSettingsRequest(provider);
    }

    @Override
    public boolean h(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public void i() {
    }

    @Override
    public void p() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onUrlChanged(String message) {
        o8_2.v(CodecAndPushHelper.class, HashHelper.concat("PrimeTime Video setup failed: ", message));
    }
}
