/*
 * An integer type, fixed at construction, decides how one instance behaves across several callback
 * interfaces. It filters ID3 frame ids, maps a Cursor either to a list of built records or to a
 * row-present flag, picks a media extractor, and reflectively loads optional extractor
 * constructors. Because one instance answers every interface, its type has to suit the method the
 * caller will use. A value that no switch lists falls to that method's default branch. The static
 * throw helpers build a message and never return normally.
 */
package app.dispatch;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import callbacks.FailureCallback;

import com.google.ads.interactivemedia.v3.internal.zzadn;
import com.google.ads.interactivemedia.v3.internal.zzado;
import com.google.ads.interactivemedia.v3.internal.zzvw;
import com.google.android.datatransport.runtime.w;
import com.google.android.exoplayer2.drm.g0_2;
import com.google.android.exoplayer2.drm.y_2;
import com.google.android.exoplayer2.extractor.p_2;

import id3.Id3FrameFilter;

import priority.PriorityCodec;

import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

public final class MultiDispatcher implements FailureCallback, com.google.android.datatransport.runtime.scheduling.persistence.k_2, com.google.android.exoplayer2.j_2, y_2, g0_2, p_2, Id3FrameFilter {

    /**
     * Only 14 in apply, 22 to 28 except 25 in c, and 20 in createExtractorConstructor have their
     * own branches. For example, type 25 in c yields the default ts.e_2(0) extractor.
     */
    public final int type;

    public MultiDispatcher(int type) {
        this.type = type;
    }

    public static ApkChecksum toApkChecksum(Object o) {
        return (ApkChecksum) o;
    }

    public static SigningInfo getSigningInfo(PackageInfo info) {
        return info.signingInfo;
    }

    public static void throwInvalidWireType() throws zzadn {
        throw new zzadn("Protocol message tag had invalid wire type.");
    }

    /**
     * The message is first, number, second and third appended in that order, and capacity only
     * presizes the builder. For first "id ", number 7, second ":" and third "x", the message is
     * "id 7:x".
     */
    public static void throwBuiltMessage(int capacity, int number, Object first, Object second, Object third) {
        String message = new StringBuilder(capacity).append(first).append(number).append(second).append(third).toString();
        throw new zzvw(message);
    }

    /**
     * The message is the prefix followed by the string form of o.
     */
    public static void throwIllegalState(Object o, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(o).toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwFileNotFound(Object o, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(o).toString());
    }

    public static void throwMessageError(String message) throws zzado {
        throw new zzado(message);
    }

    // Matches the COMM and MLLT frames.
    @Override
    public boolean accept(int version, int id0, int id1, int id2, int id3) {
        // For version 2 the fourth id byte is not checked, so only the first three must match.
        // Other versions need all four to match.
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) {
            return true;
        }
        return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public Object apply(Object obj) {
        int mode = this.type;
        Cursor cursor = (Cursor) obj;
        switch (mode) {
            case 14:
                ArrayList arrayList = new ArrayList();
                // Reads columns 1, 2 and 3. A null column 3 gives a null payload; otherwise it is
                // decoded as Base64.
                while (cursor.moveToNext()) {
                    // Each row becomes one built entry, appended in cursor order, and an empty
                    // cursor returns an empty list. Rows are read from the cursor's current
                    // position onward.
                    com.google.android.datatransport.runtime.m_2 builder = w.a();
                    builder.b(cursor.getString(1));
                    builder.d(PriorityCodec.decode(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    builder.c(string == null ? null : Base64.decode(string, Base64.DEFAULT));
                    arrayList.add(builder.a());
                }
                return arrayList;
            // Any type other than 14 only reports whether the cursor has at least one row, so an
            // empty cursor gives Boolean.FALSE. The cursor is not moved.
            default:
                return Boolean.valueOf(cursor.getCount() > 0);
        }
    }

    @Override
    public com.google.android.exoplayer2.k_2 b(Bundle bundle) {
        return com.google.android.exoplayer2.audio.h_2.a(bundle);
    }

    @Override
    public com.google.android.exoplayer2.extractor.m_2[] c(Uri uri, Map map) {
        // Each branch returns a one-element array, and neither uri nor map is consulted.
        switch (this.type) {
            case 22:
                return new com.google.android.exoplayer2.extractor.m_2[]{new com.google.android.exoplayer2.extractor.flv.b_2()};
            case 23:
                return new com.google.android.exoplayer2.extractor.m_2[]{new com.google.android.exoplayer2.extractor.mkv.g_2(0)};
            case 24:
                return new com.google.android.exoplayer2.extractor.m_2[]{new com.google.android.exoplayer2.extractor.mp3.d_2(0)};
            case 26:
                return new com.google.android.exoplayer2.extractor.m_2[]{new com.google.android.exoplayer2.extractor.ogg.e_2()};
            case 27:
                return new com.google.android.exoplayer2.extractor.m_2[]{new com.google.android.exoplayer2.extractor.ts.a_2()};
            case 28:
                return new com.google.android.exoplayer2.extractor.m_2[]{new com.google.android.exoplayer2.extractor.ts.c_2()};
            default:
                return new com.google.android.exoplayer2.extractor.m_2[]{new com.google.android.exoplayer2.extractor.ts.e_2(0)};
        }
    }

    /**
     * Exceptions passed here are discarded.
     */
    @Override
    public void d(Exception exc) {
    }

    /**
     * Type 20 returns FlacExtractor's int constructor only when FlacLibrary.isAvailable() returns
     * Boolean.TRUE, and returns null otherwise. Any other type returns MidiExtractor's no-argument
     * constructor. A missing class surfaces as ClassNotFoundException rather than null.
     */
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.type) {
            case 20:
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(com.google.android.exoplayer2.extractor.m_2.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(com.google.android.exoplayer2.extractor.m_2.class).getConstructor(new Class[0]);
        }
    }

    /**
     * Nothing is held, so release has no effect.
     */
    @Override
    public void release() {
    }
}
