/*
 * A set of unrelated static helpers: building a broadcast-backed RemoteAction, appending values to
 * a StringBuilder, checking index ranges, closing resources by runtime type, logging with prefixed
 * tags, finding system ad-id provider services, parsing JSON strictly, reading float series from
 * sources with optional scaling, loading ExoPlayer effect builders by reflection, and attaching or
 * detaching a per-activity global-layout watcher. The reflection fields are shared state that
 * loadExoplayerBuilders fills lazily, so it must run before they are used. Layout watchers live in
 * a map keyed by the activity's hash code, so register and unregister pair up only when called
 * with the same activity.
 */
package app.series;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.graphics.drawable.Icon;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Strictness;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import checks.Checks;
import base.ComponentBinder;
import app.crash.CrashReporter;
import analytics.datalayer.DataLayerHelper;
import app.pip.RemoteActions;
import app.predict.LayoutWatcher;
import nm.ContentProgressProvider;
import app.resource.Resource;
import text.HashHelper;
import app.ui.ActivityUtils;
import app.codec.MathUtil;


import series.data.SeriesValues;
import series.pair.SeriesPair;
import series.parser.ReaderTypes;
import series.parser.SeriesReader;
import series.scale.ScaleProvider;
import series.settings.Settings;
import series.source.SeriesSourceA;
import series.source.SeriesSourceB;
import series.value.FloatSeries;
import series.value.FloatSeriesB;

public abstract class MiscUtils {
   /**
    * Cached reflection handles for ExoPlayer's ScaleAndRotateTransformation builder. They stay
    * null until loadExoplayerBuilders resolves them.
    */
   public static Constructor scaleRotateBuilderConstructor;
   public static Method setRotationDegreesMethod;
   public static Method scaleRotateBuildMethod;
   /**
    * Cached handles for the DefaultVideoFrameProcessor factory builder, filled by the same loader
    * as the fields above.
    */
   public static Constructor frameProcessorFactoryBuilderConstructor;
   public static Method frameProcessorFactoryBuildMethod;
   public static final int FLAG_A = 0;
   public static final int FLAG_B = 0;
   public static final int FLAG_C = 0;

   /**
    * Wraps a broadcast of the given action string in an immutable PendingIntent. The request code
    * is the action's hash, so each distinct action gets its own PendingIntent, and
    * FLAG_UPDATE_CURRENT refreshes an existing one for the same action instead of creating a
    * second. The action string is passed twice to the RemoteAction factory, together with an icon
    * built from the resource id.
    */
   public static RemoteAction createRemoteAction(ComponentBinder context, String action, int iconRes) {
      Intent intent = new Intent(action);
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      RemoteActions.prepare();
      return RemoteActions.createRemoteAction(Icon.createWithResource(context, iconRes), action, action, pendingIntent);
   }

   /**
    * Appends value to builder. A non-null transform decides the text on its own. Otherwise char
    * sequences and null are appended directly (StringBuilder writes null as the four letters
    * "null"), a Character is appended as a single char, and anything else goes through toString.
    */
   public static void appendValue(StringBuilder builder, Object value, kotlin.jvm.functions.Function1 transform) throws IOException {
      if(transform != null) {
         CharSequence text = (CharSequence)transform.invoke(value);
         builder.append(text);
      } else {
         if(value == null || value instanceof CharSequence) {
            builder.append((CharSequence)value);
         } else if(value instanceof Character) {
            char character = ((Character)value).charValue();
            builder.append(character);
         } else {
            builder.append((CharSequence)value.toString());
         }
      }
   }

   /**
    * Validates a half-open range against size. A negative start or an end beyond size throws
    * IndexOutOfBoundsException with all three numbers in the message; a start after the end is
    * passed to Checks.throwIllegalArgument instead. For example, (2, 5, 4) fails the bounds check,
    * (3, 1, 4) fails the order check, and (4, 4, 4) passes as an empty range.
    */
   public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
      if(fromIndex >= 0 && toIndex <= size) {
         if(fromIndex > toIndex) {
            Checks.throwIllegalArgument(HashHelper.buildOrderMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
         }
      } else {
         throw new IndexOutOfBoundsException(HashHelper.buildSizeMessage(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString());
      }
   }

   /**
    * Closes a resource according to its runtime type. With no pending cause, it chooses close,
    * recycle or release per type; executors go to a separate helper, and unmatched types go to
    * ContentProgressProvider.handleUnknown. With a pending cause, any failure while closing is
    * added to that cause as suppressed rather than replacing it. A null resource does nothing.
    */
   public static final void closeResource(Resource resource, Throwable cause) {
      try {
         if(resource != null) {
            if(cause == null) {
               // The AutoCloseable test comes first, so a type that is also AutoCloseable is
               // closed with close() rather than by its type-specific branch below.
               if(resource instanceof AutoCloseable) {
                  resource.close();
               } else if(resource instanceof ExecutorService) {
                  com.google.ads.interactivemedia.v3.internal.d_2.j((ExecutorService)resource);
               } else if(resource instanceof TypedArray) {
                  ((TypedArray)resource).recycle();
               } else if(resource instanceof MediaMetadataRetriever) {
                  ((MediaMetadataRetriever)resource).release();
               } else if((Object)resource instanceof MediaDrm) {
                  ((MediaDrm)(Object)resource).release();
               } else if(resource instanceof DrmManagerClient) {
                  ((DrmManagerClient)resource).release();
               } else if(resource instanceof ContentProviderClient) {
                  ((ContentProviderClient)resource).release();
               } else {
                  ContentProgressProvider.handleUnknown();
               }
            } else {
               // a failure while closing is attached to the original error
               try {
                  DataLayerHelper.closeResourceQuietly(resource);
               } catch (Throwable closeError) {
                  MathUtil.addSuppressed(cause, closeError);
               }
            }
         }
      } catch (Throwable error) {
         // Anything thrown leaves unchanged through sneakyThrow, so checked exceptions escape even
         // though this method declares none. The throw keyword only lets the method end on a throw
         // statement.
         throw sneakyThrow(error);
      }
   }

   /**
    * Prefixes the tag first, then formats and logs only when debug level is loggable for that tag,
    * so the String.format work is skipped otherwise.
    */
   public static void logDebug(String tag, String format, Object argument) {
      tag = tagFor(tag);
      if(Log.isLoggable(tag, Log.DEBUG)) {
         Object[] arguments = new Object[]{argument};
         Log.d(tag, String.format(format, arguments));
      }

   }

   /**
    * Handles the tag the same way as logDebug. The exception is passed to Log.e so its stack trace
    * is logged with the message.
    */
   public static void logError(String tag, Exception exception, String message) {
      tag = tagFor(tag);
      if(Log.isLoggable(tag, Log.ERROR)) {
         Log.e(tag, message, exception);
      }

   }

   /**
    * Finds services that answer the ad-id provider action and belong to system apps. From API 24
    * the query itself filters with MATCH_SYSTEM_ONLY; older releases instead check each package's
    * FLAG_SYSTEM. The result is an immutable empty list when nothing resolves, otherwise a new
    * mutable list of ServiceInfo.
    */
   public static List queryAdIdProviders(PackageManager packageManager) {
      Intent intent = new Intent("androidx.ads.identifier.provider.GET_AD_ID");
      int flags;
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         flags = PackageManager.MATCH_SYSTEM_ONLY;
      } else {
         flags = 0;
      }

      List resolved = packageManager.queryIntentServices(intent, flags);
      Object providers;
      if(resolved != null && !resolved.isEmpty()) {
         ArrayList services = new ArrayList();
         Iterator iterator = resolved.iterator();

         while(iterator.hasNext()) {
            ResolveInfo info = (ResolveInfo)iterator.next();
            ServiceInfo serviceInfo = info.serviceInfo;
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
               String packageName = serviceInfo.packageName;

               // below API 24 only system apps are accepted
               boolean isSystemApp;
               try {
                  if((packageManager.getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                     isSystemApp = false;
                  } else {
                     isSystemApp = true;
                  }
               } catch (PackageManager.NameNotFoundException e) {
                  // A package that disappears between the query and this lookup is skipped, so one
                  // missing package does not abort the whole scan.
                  continue;
               }

               if(!isSystemApp) {
                  continue;
               }
            }

            services.add(serviceInfo);
         }

         providers = services;
      } else {
         providers = Collections.EMPTY_LIST;
      }

      return (List)providers;
   }

   /**
    * Prefixes names with "TRuntime.". Before API 26 the result is cut to 23 characters, the tag
    * length limit on those releases. For example, a 20-character name gives 9 + 20 = 29
    * characters, trimmed to the prefix plus the first 14 characters of the name.
    */
   public static String tagFor(String name) {
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
         StringBuilder builder = (new StringBuilder("TRuntime.")).append(name);
         name = builder.toString();
         if(builder.length() > 23) {
            name = name.substring(0, 23);
         }
      } else {
         name = (new StringBuilder("TRuntime.")).append(name).toString();
      }

      return name;
   }

   /**
    * Parses a whole string into one JSON element. Malformed input and bad numbers become
    * JsonSyntaxException, and other I/O failures become JsonIOException. Content after the first
    * value is rejected, except when that value is JSON null, which skips the end-of-document
    * check.
    */
   public static JsonElement parseJson(String json) {
      StringReader reader = new StringReader(json);
      try {
         JsonReader jsonReader = new JsonReader(reader);
         JsonElement element = readJsonElement(jsonReader);
         // Dereferences the element so that a null parse result fails immediately rather than
         // later in the caller.
         element.getClass();
         if(!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonSyntaxException("Did not consume the entire document.");
         }

         return element;
      } catch (MalformedJsonException | NumberFormatException e) {
         throw new JsonSyntaxException(e);
      } catch (IOException e) {
         throw new JsonIOException(e);
      }
   }

   /**
    * Reads with unit scale and TYPE_B. The trailing integer differs per factory: 0 here, 1 for the
    * B and merged variants, 2 for TYPE_D and 3 for scaled TYPE_F.
    */
   public static FloatSeries createFloatSeriesA(SeriesSourceA source, Settings settings) throws androidx.datastore.preferences.protobuf.l_2 {
      return new FloatSeries(SeriesReader.read(source, settings, 1.0F, ReaderTypes.TYPE_B, false), 0);
   }

   public static FloatSeriesB createFloatSeriesB(SeriesSourceB source, Settings settings, boolean scaled) throws androidx.datastore.preferences.protobuf.l_2 {
      float scale;
      // The provider's scale applies only when scaled is true; otherwise the values are read at
      // 1.0.
      if(scaled) {
         scale = ScaleProvider.getScale();
      } else {
         scale = 1.0F;
      }

      return new FloatSeriesB(SeriesReader.read(source, settings, scale, ReaderTypes.TYPE_C, false), 1);
   }

   /**
    * Reads value pairs using a reader set up from count. For each pair whose two sides hold
    * different numbers of values, it replaces both sides' values with their sorted union without
    * duplicates. Pairs with a null side, or with equal lengths, stay as read even if their values
    * differ. For example, [0, 0.5, 1] and [0, 1] merge to [0, 0, 0.5, 1, 1], and that collapses to
    * [0, 0.5, 1] on both sides.
    */
   public static FloatSeries mergeFloatStops(SeriesSourceA source, Settings settings, int count) throws androidx.datastore.preferences.protobuf.l_2 {
      androidx.work.q_2 valueReader = new androidx.work.q_2();
      valueReader.a = count;
      ArrayList list = SeriesReader.read(source, settings, 1.0F, valueReader, false);

      for(int index = 0; index < list.size(); ++index) {
         SeriesPair pair = (SeriesPair)list.get(index);
         SeriesValues first = (SeriesValues)pair.first;
         SeriesValues second = (SeriesValues)pair.second;
         // give both ends the same sorted, distinct set of stops
         if(first != null && second != null && first.values.length != second.values.length) {
            float[] firstValues = first.values;
            float[] secondValues = second.values;
            int total = firstValues.length + secondValues.length;
            float[] merged = new float[total];
            System.arraycopy(firstValues, 0, merged, 0, firstValues.length);
            System.arraycopy(secondValues, 0, merged, firstValues.length, secondValues.length);
            Arrays.sort(merged);
            // NaN compares unequal to every float, so the first sorted value is always kept.
            float previous = Float.NaN;
            int distinct = 0;

            // Compacts the array in place. Writes never overtake reads, because distinct never
            // exceeds position.
            for(int position = 0; position < total; ++position) {
               float current = merged[position];
               if(current != previous) {
                  merged[distinct] = current;
                  ++distinct;
                  previous = merged[position];
               }
            }

            float[] stops = Arrays.copyOfRange(merged, 0, distinct);
            pair = new SeriesPair(first.withValues(stops), second.withValues(stops));
         }

         // The pair is written back at its index whether or not it was replaced, so the list keeps
         // its length and order.
         list.set(index, pair);
      }

      return new FloatSeries(list, 1);
   }

   public static FloatSeries createFloatSeriesC(SeriesSourceB source, Settings settings) throws androidx.datastore.preferences.protobuf.l_2 {
      return new FloatSeries(SeriesReader.read(source, settings, 1.0F, ReaderTypes.TYPE_D, false), 2);
   }

   /**
    * Unlike the other factories, this one always applies the provider's scale and passes true as
    * the last read flag.
    */
   public static FloatSeries createFloatSeriesD(SeriesSourceA source, Settings settings) throws androidx.datastore.preferences.protobuf.l_2 {
      return new FloatSeries(SeriesReader.read(source, settings, ScaleProvider.getScale(), ReaderTypes.TYPE_F, true), 3);
   }

   /**
    * Relaxes a LEGACY_STRICT reader to lenient for the parse, then restores the caller's
    * strictness in finally, even on failure. Nesting deep enough to overflow the stack or exhaust
    * memory is rethrown as JsonParseException, which names the reader.
    */
   public static JsonElement readJsonElement(JsonReader reader) {
      Strictness strictness = reader.getStrictness();
      if(strictness == Strictness.LEGACY_STRICT) {
         reader.setStrictness(Strictness.LENIENT);
      }

      try {
         return Streams.parse(reader);
      } catch (StackOverflowError | OutOfMemoryError e) {
         throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
      } finally {
         reader.setStrictness(strictness);
      }
   }

   /**
    * Resolves the two builder classes by name and caches their constructor and methods. Each group
    * is reloaded only while any of its handles is still null. A missing class or method propagates
    * as the declared checked exception and leaves that group's remaining handles unset.
    */
   public static void loadExoplayerBuilders() throws ClassNotFoundException, NoSuchMethodException {
      if(scaleRotateBuilderConstructor == null || setRotationDegreesMethod == null || scaleRotateBuildMethod == null) {
         Class<?> builderClass = Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation$Builder");
         scaleRotateBuilderConstructor = builderClass.getConstructor();
         setRotationDegreesMethod = builderClass.getMethod("setRotationDegrees", new Class[]{Float.TYPE});
         scaleRotateBuildMethod = builderClass.getMethod("build", new Class[0]);
      }

      if(frameProcessorFactoryBuilderConstructor == null || frameProcessorFactoryBuildMethod == null) {
         Class<?> factoryBuilderClass = Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor$Factory$Builder");
         frameProcessorFactoryBuilderConstructor = factoryBuilderClass.getConstructor();
         frameProcessorFactoryBuildMethod = factoryBuilderClass.getMethod("build", new Class[0]);
      }

   }

   /**
    * Keeps one LayoutWatcher per activity, keyed by its hash code, and creates it on the first
    * call. Attaching happens only when neither the watcher class nor this watcher is in
    * CrashReporter's ignored set. Any failure is reported against the watcher, or against the
    * class when the outer check fails.
    */
   public static void registerGlobalLayoutListener(Activity activity) {
      int hashCode = activity.hashCode();
      HashMap watchers = LayoutWatcher.getWatchers();
      Integer key = Integer.valueOf(hashCode);
      Object existing = watchers.get(key);
      if(existing == null) {
         existing = new LayoutWatcher(activity);
         watchers.put(key, existing);
      }

      LayoutWatcher watcher = (LayoutWatcher)existing;
      Class watcherClass = LayoutWatcher.class;
      Set ignored = CrashReporter.ignored;
      if(!ignored.contains(watcherClass)) {
         try {
            if(!ignored.contains(watcher)) {
               try {
                  // getAndSet makes the check and the marking one atomic step, so repeated calls
                  // add the listener at most once.
                  if(!watcher.attached.getAndSet(true)) {
                     View rootView = ActivityUtils.getRootView((Activity)watcher.activityRef.get());
                     if(rootView != null) {
                        ViewTreeObserver observer = rootView.getViewTreeObserver();
                        observer.getClass();
                        if(observer.isAlive()) {
                           observer.addOnGlobalLayoutListener(watcher);
                           watcher.onAttached();
                        }
                     }
                  }
               } catch (Throwable e) {
                  CrashReporter.report(watcher, e);
               }
            }
         } catch (Throwable e) {
            CrashReporter.report(watcherClass, e);
         }
      }

   }

   /**
    * Removes the watcher from the map before detaching it. It detaches only if the attached flag
    * was set, and clears that flag in the same atomic step. An activity that was never registered
    * does nothing.
    */
   public static void unregisterGlobalLayoutListener(Activity activity) {
      int hashCode = activity.hashCode();
      // The int is autoboxed to Integer, which matches the keys stored by
      // registerGlobalLayoutListener.
      LayoutWatcher watcher = (LayoutWatcher)LayoutWatcher.getWatchers().get(hashCode);
      if(watcher != null) {
         LayoutWatcher.getWatchers().remove(Integer.valueOf(hashCode));
         Class watcherClass = LayoutWatcher.class;
         Set ignored = CrashReporter.ignored;
         if(!ignored.contains(watcherClass)) {
            try {
               if(!ignored.contains(watcher)) {
                  try {
                     if(watcher.attached.getAndSet(false)) {
                        View rootView = ActivityUtils.getRootView((Activity)watcher.activityRef.get());
                        if(rootView != null) {
                           ViewTreeObserver observer = rootView.getViewTreeObserver();
                           observer.getClass();
                           if(observer.isAlive()) {
                              observer.removeOnGlobalLayoutListener(watcher);
                           }
                        }
                     }
                  } catch (Throwable e) {
                     CrashReporter.report(watcher, e);
                  }
               }
            } catch (Throwable e) {
               CrashReporter.report(watcherClass, e);
            }
         }
      }

   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Erasure makes this cast do nothing at run time, so the original throwable itself is
      // thrown. The RuntimeException return type exists only so callers can write throw in front
      // of the call.
      throw (T)throwable;
   }
}
