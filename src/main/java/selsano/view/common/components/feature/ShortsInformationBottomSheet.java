/*
 * A bottom sheet that shows a title, a description and an episode count, read as strings from the
 * fragment arguments. onCreate copies the three strings into fields. onViewCreated runs later in
 * the fragment lifecycle: it writes the fields into the layout built by
 * GalvanixInformationInflater and wires the close button. Optional callbacks run when the view is
 * created and after dismissal. The no-argument constructor leaves both callbacks null.
 */
package selsano.view.common.components.feature;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core2.BaseBottomSheetFragment;
import kotlin.jvm.functions.Function0;
import databinding.SheetDshortsInformationBinding;

/* Content Info Bottom Sheet */
public final class ShortsInformationBottomSheet extends BaseBottomSheetFragment
{
    public static final InformationSheetCompanion Companion = new InformationSheetCompanion();

    public static final String TAG = "GalvaNixInformationBottomSheet";
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_DESCRIPTION = "arg_description";
    public static final String ARG_EPISODE_COUNT = "arg_episode_count";
    /**
     * These three fields stay null when no arguments bundle is set.
     */
    private String title;
    private String description;
    private String episodeCount;
    private final Function0 onDismissCallback;
    private final Function0 onShowCallback;

    public ShortsInformationBottomSheet()
    {
        this(null, null);
    }

    public ShortsInformationBottomSheet(final Function0 onDismissCallback, final Function0 onShowCallback)
    {
        super(GalvanixInformationInflater.instance);
        this.onDismissCallback = onDismissCallback;
        this.onShowCallback = onShowCallback;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null)
        {
            // A missing key gives null, which the text views show as empty text.
            title = args.getString(ARG_TITLE);
            description = args.getString(ARG_DESCRIPTION);
            episodeCount = args.getString(ARG_EPISODE_COUNT);
        }
    }

    @Override
    public void onDismiss(@NotNull final DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (onDismissCallback != null)
        {
            // The dismiss callback runs after the base class has handled the dismissal.
            onDismissCallback.invoke();
        }
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if (onShowCallback != null)
        {
            // The show callback runs before the texts are filled in.
            onShowCallback.invoke();
        }
        ((SheetDshortsInformationBinding) getBinding()).btnClose.setOnClickListener(v -> dismiss());
        ((SheetDshortsInformationBinding) getBinding()).tvTitle.setText(title);
        ((SheetDshortsInformationBinding) getBinding()).tvDescription.setText(description);
        ((SheetDshortsInformationBinding) getBinding()).tvEpisodeCount.setText(episodeCount);
    }

}
