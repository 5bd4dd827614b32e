/*
 * Multi-role helper whose behaviour depends on what target holds: a ToolbarActionBar for the menu
 * callbacks, a main-looper Handler for resource recycling, a SparseBooleanArray for collecting
 * ints into a FlagSet, a text-direction heuristic for isRtl, or a FragmentActivity for showing the
 * player fragment. Each method casts target to the type it needs, so calling a method meant for a
 * different role throws ClassCastException. flag is reused per role: it guards against reentry for
 * menus and recycling, marks a FlagSet as built, and gives the default answer of isRtl.
 */
package galvanix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import appbar.ToolbarActionBar;

import com.bumptech.glide.load.engine.Resource;

import nm.ContentProgressProvider;

import norvilor.callbacks.NorviLorFragmentData;

import selsano.view.R;
import selsano.view.features.norvilor.presentation.NorviLorFragment;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;


public final class NorviLorController implements MenuPresenter.Callback {

    public Object target;
    public boolean flag;

    /**
     * kind 5 builds the recycler Handler; any other value builds an empty SparseBooleanArray for
     * add and build.
     */
    public NorviLorController(int kind) {
        switch (kind) {
            case 5:
                // Glide's resource-recycler callback: message 1 recycles the resource it carries.
                this.target = new Handler(Looper.getMainLooper(), message -> {
                    if (message.what != 1) {
                        return false;
                    }
                    ((Resource) message.obj).recycle();
                    return true;
                });
                return;
            default:
                this.target = new SparseBooleanArray();
                return;
        }
    }

    public NorviLorController() {
    }

    public NorviLorController(Object obj) {
        this.target = obj;
    }

    /**
     * flag becomes the answer isRtl gives when the text has no strongly directional character.
     */
    public NorviLorController(TextDirectionHeuristicCompat algorithm, boolean flag) {
        this(algorithm);
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }


    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ((ToolbarActionBar) this.target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
        // flag blocks a nested call while a close is in progress, so the popups are dismissed and
        // onPanelClosed is sent only once per outer close.
        if (this.flag) {
            return;
        }
        this.flag = true;
        // Hides the overflow menu and dismisses the action button popup of the toolbar's menu view.
        actionBar.decorToolbar.dismissPopupMenus();
        actionBar.windowCallback.onPanelClosed(108, menu);
        this.flag = false;
    }

    public void add(int value) {
        // Fails once build has set flag. Adding a value twice leaves one key in the array, because
        // the second append overwrites the first.
        Assertions.checkState(!this.flag);
        ((SparseBooleanArray) this.target).append(value, true);
    }

    public synchronized void recycle(Resource resource, boolean forceNextFrame) {
        // Recycles at once unless a recycle is already running on this instance or the caller
        // forces deferral. Both of those cases post message 1 to the main-looper Handler, whose
        // callback recycles the resource later. synchronized lets only one thread use the flag at
        // a time, and the flag catches a recycle that starts another recycle on the same thread.
        if (!this.flag && !forceNextFrame) {
            this.flag = true;
            resource.recycle();
            this.flag = false;
        } else {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
        }
    }

    public boolean isRtl(CharSequence text, int count) {
        // Null text, or a count outside 0..text.length(), leads to a call to
        // ContentProgressProvider.invalidInput, and false is returned if that call returns.
        if (text == null || count < 0 || text.length() - count < 0) {
            ContentProgressProvider.invalidInput();
            return false;
        }
        TextDirectionHeuristicCompat heuristic = (TextDirectionHeuristicCompat) this.target;
        if (heuristic == null) {
            return getFlag();
        }
        // i encodes the verdict: 2 is unknown, 1 is left-to-right and 0 is right-to-left. The loop
        // stops at the first strong character within the first count characters.
        int i = 2;
        for (int j = 0; j < count && i == 2; j++) {
            byte directionality = Character.getDirectionality(text.charAt(j));
            // the read only triggers the initialization of the holder class
            Object unused = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
            // 0, 14 and 15 are Java's left-to-right directionality classes (plain, embedding,
            // override); 1, 2, 16 and 17 are the right-to-left ones, including Arabic letters. For
            // "abc" the first character sets i to 1, giving false. For "123" every character is
            // weak, so i stays 2 and flag decides.
            switch (directionality) {
                default:
                    i = 2;
                    break;
                case 0:
                case 14:
                case 15:
                    i = 1;
                    break;
                case 1:
                case 2:
                case 16:
                case 17:
                    i = 0;
            }
        }
        switch (i) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return getFlag();
        }
    }

    public FlagSet build() {
        // Only one build is allowed per instance: flag is set here, so any later add or build
        // fails checkState. Keys are read in ascending order.
        Assertions.checkState(!flag);
        flag = true;
        SparseBooleanArray flags = (SparseBooleanArray) target;
        FlagSet.Builder builder = new FlagSet.Builder();
        for (int i = 0; i < flags.size(); i++) {
            builder.add(flags.keyAt(i));
        }
        return builder.build();
    }

    public void openPlayerFragment(NorviLorFragmentData playerFragmentData, boolean replace) {
        Fragment norviLorFragment = new NorviLorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", playerFragmentData);
        norviLorFragment.setArguments(bundle);
        FragmentManager fragmentManager = ((FragmentActivity) this.target).getSupportFragmentManager();
        // getClass only forces a NullPointerException if the manager is null.
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever is in the container with no animation and no back-stack
        // entry. Otherwise the player slides in on top and goes on the back stack, so Back removes
        // it. Both paths use the tag that findPlayerFragment looks up.
        if (replace) {
            transaction.replace(R.id.player_fragment_container, norviLorFragment, "galvanix_video_player_fragment");
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, 0, 0);
            transaction.addToBackStack(null);
            transaction.add(R.id.player_fragment_container, norviLorFragment, "galvanix_video_player_fragment");
        }
        transaction.commit();
    }

    public NorviLorFragment findPlayerFragment() {
        Fragment fragment = ((FragmentActivity) this.target).getSupportFragmentManager().findFragmentByTag("galvanix_video_player_fragment");
        // Returns null when no fragment has the tag or the tagged fragment is of another type.
        if (fragment instanceof NorviLorFragment) {
            return (NorviLorFragment) fragment;
        }
        return null;
    }

}
