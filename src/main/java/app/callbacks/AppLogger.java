/*
 * Bundles many unrelated callbacks and adapters into one class: the kind field picks the role an
 * instance plays, and delegate holds the single collaborator that role's methods work on. Each
 * interface method casts delegate to the type its role expects, so calling a method that does not
 * match the instance's role fails with a ClassCastException. Roles cover digest keys, view bounds,
 * WebView provider access, AppCompat menu callbacks, Lottie network loading, repository dispatch,
 * Retrofit-to-coroutine bridging, SQLite query binding and push-notification toggling. The
 * constructors fix the role once; kind is final while delegate stays public and can be reassigned.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarAccess;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkFetcher;
import com.airbnb.lottie.utils.Logger;

import app.compat.WebViewFactoryAdapter;
import app.data.DataRepository;
import app.gradient.OnEnabledChangeListener;
import app.home.api.HomeRemoteDataSource;
import app.model2.NotificationSettingsParams;
import app.profile.data.ProfileRepositoryImpl;
import app.repository.MultiSourceRepository;
import app.result.Failure;
import app.screen.query.ScreenQueryParams;

import com.obsalio.Obsalio;
import com.obsalio.ObsalioActivityAddTestDevice;
import com.obsalio.ObsalioError;
import com.obsalio.ResponseBase;
import com.obsalio.ResponseCallback;

import kotlin.KotlinNullPointerException;
import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncher;

import database.BoundQuery;

import s4.DigestUpdater;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;

import id.BoundsJson;

import selsano.view.features.login.data.dto.request.MoveRequestDto;
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment;
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsViewModel;
import selsano.view.features.profile.presentation.notificationSettings.SetPushNotificationsEnabled;

import com.bumptech.glide.util.LruCache;

import navigation.NavParams;
import search.SearchParams;
import usecase.SuspendInvoker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONObject;

import app.metadata.UserMetadataRequest;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import ui.ContentUiModel;
import ui.LifecycleOwnerHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class AppLogger implements SuspendInvoker, DigestUpdater, ResponseCallback, MenuPresenter.Callback, WebViewFactoryAdapter, OnEnabledChangeListener, Callback, MenuBuilder.Callback, SupportSQLiteQuery {
    /**
     * Selects the role; invoke() switches on it, and the int constructor uses it to choose the
     * initial delegate.
     */
    public final int kind;

    public Object delegate;

    public AppLogger(int kind) {
        this.kind = kind;
        // Kind 7 gets a reusable two-slot array for viewBoundsJson, kind 11 keeps a null delegate,
        // kind 19 gets an LruCache sized 500, and every other kind gets a 4-byte buffer that
        // updateDigest refills for each integer.
        switch (kind) {
            case 7:
                this.delegate = new int[2];
                break;
            case 11:
                break;
            case 19:
                this.delegate = new LruCache(500L);
                break;
            default:
                this.delegate = ByteBuffer.allocate(4);
                break;
        }
    }

    public AppLogger(Context context) {
        this.kind = 17;
        // Kind 17 owns a SavedState built from the given context.
        this.delegate = new SavedState(context, 20);
    }

    public static AppLogger forCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // Wraps a non-heading CollectionItemInfo under kind 18; selected comes first here but is
        // the last argument passed to obtain.
        return new AppLogger(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 18);
    }

    @Override
    public final void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        // A null value adds nothing to the digest, not even the key bytes.
        if (num == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // The 4-byte buffer is shared by every call on this instance, so the lock keeps concurrent
        // digests from interleaving their writes to it.
        synchronized (this.delegate) {
            ((Buffer) this.delegate).position(0);
            // Because position was reset just above, putInt fills bytes 0 to 3 again; without that
            // reset a second call would overflow the 4-byte buffer. The default big-endian order
            // makes the value 1 contribute 00 00 00 01.
            messageDigest.update(((ByteBuffer) this.delegate).putInt(num.intValue()).array());
        }
    }

    @Override
    public String[] supportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    public JSONObject viewBoundsJson(View view) {
        // The same two-element array receives every on-screen location, so each call overwrites
        // the previous coordinates.
        int[] location = (int[]) this.delegate;
        if (view == null) {
            // A null view yields an all-zero box rather than an error.
            return BoundsJson.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Fills location with the view's top-left x and y in screen coordinates; width and height
        // come from its laid-out size.
        view.getLocationOnScreen(location);
        return BoundsJson.create(location[0], location[1], width, height);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The provider object returned by the WebView factory is wrapped by castToSuppLibClass
        // into a proxy implementing the support-library interface, so callers work through that
        // interface.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        LifecycleOwnerHolder lifecycleOwnerHolder = (LifecycleOwnerHolder) this.delegate;
        MenuBuilder rootMenu = menu.getRootMenu();
        // A submenu is resolved to its root menu, because content models are matched by the root
        // menu they hold.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        ContentUiModel[] contentUiModels = lifecycleOwnerHolder.contentModels;
        // A null content model array counts as empty, so no panel is closed.
        int length = contentUiModels != null ? contentUiModels.length : 0;
        ContentUiModel contentUiModel = null;
        for (int index = 0; index < length; index++) {
            ContentUiModel candidate = contentUiModels[index];
            if (candidate != null && candidate.menu == menu) {
                contentUiModel = candidate;
                break;
            }
        }
        if (contentUiModel != null) {
            // Closing a submenu first reports the panel closed with the root menu, then forces a
            // full close; a root menu closes only as far as allMenusAreClosing says.
            if (isSubMenu) {
                lifecycleOwnerHolder.onPanelClosed(contentUiModel.featureId, contentUiModel, rootMenu);
                lifecycleOwnerHolder.closePanel(contentUiModel, true);
            } else {
                lifecycleOwnerHolder.closePanel(contentUiModel, allMenusAreClosing);
            }
        }
    }

    public LottieResult<LottieComposition> loadAnimation(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        LottieResult<LottieComposition> result;
        FileExtension fileType;
        File tempFile;
        SavedState savedState = (SavedState) this.delegate;
        if (contentType == null) {
            // A missing content type counts as JSON unless the URL extension says otherwise.
            contentType = "application/json";
        }
        // Zip is chosen when the content type names a zip type or the URL path, with any query
        // removed, ends in .lottie; gzip when the type names gzip or the path ends in .tgs;
        // anything else is parsed as JSON. For example "anim.tgs?v=2" with type text/plain splits
        // to "anim.tgs" and takes the gzip branch.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
                Logger.debug("Received json response.");
                FileExtension jsonType = FileExtension.JSON;
                // With a cache key, the stream is first saved to a temp file and parsed from
                // there, and the url, not cacheKey, becomes the composition's cache key; without
                // one, the stream is parsed directly with no key.
                if (cacheKey != null) {
                    tempFile = savedState.writeTempFile(url, inputStream, jsonType);
                    result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(tempFile.getAbsolutePath()), url);
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
                }
                fileType = jsonType;
            } else {
                Logger.debug("Handling gzip response.");
                fileType = FileExtension.GZIP;
                if (cacheKey != null) {
                    tempFile = savedState.writeTempFile(url, inputStream, fileType);
                    result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(new FileInputStream(tempFile)), url);
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(inputStream), null);
                }
            }
        } else {
            Logger.debug("Handling zip response.");
            fileType = FileExtension.ZIP;
            if (cacheKey != null) {
                tempFile = savedState.writeTempFile(url, inputStream, fileType);
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(tempFile)), url);
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), null);
            }
        }
        // The temp file is promoted only after a successful parse, so a failed parse leaves it
        // under its temp name.
        if (cacheKey != null && result.getValue() != null) {
            String fileName = SavedState.fileNameFor(url, fileType, true);
            File file = new File(savedState.cacheDir(), fileName);
            // The final cache name is the temp file's absolute path with ".temp" removed.
            File file2 = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renameTo = file.renameTo(file2);
            Logger.debug("Copying temp file to real file (" + file2.toString() + ")");
            // A failed rename is only logged; the parsed result is still returned.
            if (!renameTo) {
                Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returning false leaves item selection unhandled here.
        return false;
    }

    @Override
    public Object invoke(NavParams navParams, MutableStateFlow stateFlow2, boolean flag, Continuation continuation) {
        Object result;
        // Each kind routes the request to a different repository call on the delegate; the
        // getClass() calls act as null checks on navParams, and the callee's result, including any
        // suspension marker, is returned unchanged.
        switch (this.kind) {
            case 1:
                MultiSourceRepository multiSourceRepository = (MultiSourceRepository) this.delegate;
                navParams.getClass();
                result = multiSourceRepository.updateUserMetadata((UserMetadataRequest) (Object) navParams, stateFlow2, flag, continuation);
                break;
            case 3:
                navParams.getClass();
                throw null;
            case 5:
                // Kind 5 skips the null check and passes navParams straight through.
                result = ((DataRepository) this.delegate).fetchSearch((SearchParams) navParams, stateFlow2, flag, continuation);
                break;
            case 6:
                ProfileRepositoryImpl profileRepositoryImpl = (ProfileRepositoryImpl) this.delegate;
                navParams.getClass();
                result = profileRepositoryImpl.getUserProfileImage((ScreenQueryParams) navParams, stateFlow2, flag, continuation);
                break;
            case 9:
                HomeRemoteDataSource homeRemoteDataSource = (HomeRemoteDataSource) this.delegate;
                navParams.getClass();
                result = homeRemoteDataSource.setPushNotificationsEnabled((NotificationSettingsParams) navParams, stateFlow2, flag, continuation);
                break;
            // Every kind not listed, such as 0, 7 or 11, falls through to the move request.
            default:
                MultiSourceRepository multiSourceRepository2 = (MultiSourceRepository) this.delegate;
                navParams.getClass();
                result = multiSourceRepository2.move((MoveRequestDto) navParams, stateFlow2, flag, continuation);
                break;
        }
        return result;
    }

    @Override
    public String getSql() {
        return ((BoundQuery) this.delegate).sql;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) this.delegate;
        // Providers are told only when no overflow menu is showing; the callback is told either way.
        if (!toolbar.isOverflowMenuShowing()) {
            ToolbarAccess.menuHost(toolbar).onPrepareMenu(menu);
        }
        // The menu callback is optional, so a missing one is simply skipped.
        MenuBuilder.Callback callback = ToolbarAccess.menuCallback(toolbar);
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        LifecycleOwnerHolder lifecycleOwnerHolder = (LifecycleOwnerHolder) this.delegate;
        // Only a root menu in a window with an action bar notifies the window callback, and not
        // once the holder is destroyed; submenus are still reported as handled.
        if (menu == menu.getRootMenu() && lifecycleOwnerHolder.hasActionBar) {
            Window.Callback callback = lifecycleOwnerHolder.window.getCallback();
            if (callback != null && !lifecycleOwnerHolder.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this.delegate;
        NotificationSettingsViewModel viewModel = notificationSettingsFragment.getViewModel();
        viewModel.repository.getClass();
        String currentExternalId = Obsalio.getCurrentExternalId();
        // The setting is saved through the view model only when a current external id exists; the
        // push state below changes either way.
        if (currentExternalId != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SetPushNotificationsEnabled(viewModel, currentExternalId, enabled, null), 3);
        }
        if (enabled) {
            Context context = notificationSettingsFragment.requireContext();
            context.getClass();
            // When enabling, push is switched on directly only if the system allows notifications
            // and push is not already on; in every other case, including push already on, the user
            // is asked for notification permission.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled() && !Obsalio.isPushEnabled()) {
                Obsalio.enablePush();
                return;
            } else {
                Obsalio.requestNotificationPermissions(notificationSettingsFragment.getActivityHost());
                return;
            }
        }
        // Disabling always turns push off.
        Obsalio.disablePush();
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Null-checks the throwable before the coroutine is resumed with it as a failure.
        throwable.getClass();
        ((CancellableContinuation) this.delegate).resumeWith(new Failure(throwable));
    }

    @Override
    public void onResponse(Call call, Response apiResponse) {
        CancellableContinuation cancellableContinuationHolder = (CancellableContinuation) this.delegate;
        // Success follows the raw HTTP status, not the body, so a 2xx reply with a null body still
        // needs the check below.
        boolean isSuccessful = apiResponse.raw().isSuccessful();
        Object body = apiResponse.body();
        if (isSuccessful) {
            if (body == null) {
                // The failure names the service and method from the request's Invocation tag; a
                // request without that tag throws at getClass instead.
                Object tag = call.request().tag(Invocation.class);
                tag.getClass();
                Invocation invocationInfo = (Invocation) tag;
                cancellableContinuationHolder.resumeWith(new Failure(new KotlinNullPointerException("Response from " + invocationInfo.service().getName() + '.' + invocationInfo.method().getName() + " was null but response body type was declared as non-null")));
                return;
            }
            cancellableContinuationHolder.resumeWith(body);
            return;
        }
        // Non-2xx responses resume the coroutine with an HttpException carrying the whole
        // response.
        HttpException httpError = new HttpException(apiResponse);
        cancellableContinuationHolder.resumeWith(new Failure(httpError));
    }

    @Override
    public int getArgCount() {
        // Binding slot 0 is unused, so a types array of length 4 means 3 arguments.
        return ((BoundQuery) this.delegate).bindingTypes.length - 1;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        BoundQuery boundQuery = (BoundQuery) this.delegate;
        // Starts at 1 so each array slot matches SQLite's 1-based parameter index; type 1 binds a
        // long, 2 a double, 3 a string, 4 a blob, 5 null, and any other code leaves that parameter
        // unbound.
        for (int index = 1; index < boundQuery.bindingTypes.length; index++) {
            int bindingType = boundQuery.bindingTypes[index];
            if (bindingType == 1) {
                program.bindLong(index, boundQuery.longBindings[index]);
            } else if (bindingType == 2) {
                program.bindDouble(index, boundQuery.doubleBindings[index]);
            } else if (bindingType == 3) {
                String value = boundQuery.stringBindings[index];
                // A string slot holding null throws here rather than binding null; type 5 is the
                // way to bind null.
                value.getClass();
                program.bindString(index, value);
            } else if (bindingType == 4) {
                byte[] blob = boundQuery.blobBindings[index];
                blob.getClass();
                program.bindBlob(index, blob);
            } else if (bindingType == 5) {
                program.bindNull(index);
            }
        }
    }

    /**
     * General constructor: the caller chooses the role and supplies the matching delegate.
     */
    public AppLogger(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onResponse(ResponseBase responseBase, ObsalioError obsalioError) {
        ObsalioActivityAddTestDevice obsalioActivityAddTestDevice = (ObsalioActivityAddTestDevice) this.delegate;
        // The progress dialog is dismissed before the error is handled, so it closes on success
        // and failure alike.
        obsalioActivityAddTestDevice.dismissProgressDialog();
        obsalioActivityAddTestDevice.handleResponse(obsalioError);
    }

    public void debug(String message) {
        // Writes at debug level under the tag AppLogger.
        Log.d("AppLogger", message);
    }

    public AppLogger(SavedState savedState, LottieNetworkFetcher fetchClient) {
        // Kind 0 keeps only the SavedState that loadAnimation uses for temp and cache files.
        this.kind = 0;
        this.delegate = savedState;
    }
}
