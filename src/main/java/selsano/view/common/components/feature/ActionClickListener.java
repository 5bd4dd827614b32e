/*
 * Handles a click on a short page, and the integer given at construction decides what the click
 * does. Action 0 shares the page link through the system chooser. Actions 1 and 2 both call the
 * owner's toggleSound. Any other value works the follow icon. The owner's data and binding are
 * read again on every click, so the listener always acts on whatever data the owner holds at that
 * moment.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import selsano.view.R;
import app.binding.ShortPageBinding;

public final class ActionClickListener implements View.OnClickListener
{
    public final int actionId;
    public final ShortPageView owner;

    public ActionClickListener(ShortPageView owner, int actionId)
    {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v)
    {
        switch (actionId)
        {
            case 0:
                ShortPageViewData data = owner.data;
                // When no data is bound, a share click does nothing.
                if (data != null)
                {
                    Context context = owner.getContext();
                    context.getClass();
                    final String title = data.getDescription();
                    // The shared text is a fixed host prefix joined with the data's relative share
                    // URL. For example, "/clip/7" becomes the host followed by "/clip/7".
                    final String shareLink = "https://www.broadcaster.example".concat(data.getShareUrl());
                    final Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.TEXT", shareLink);
                    shareIntent.putExtra("android.intent.extra.TITLE", title);
                    shareIntent.setType("text/plain");
                    // A null chooser title lets the system show its default title.
                    Intent chooser = Intent.createChooser(shareIntent, null);
                    context.startActivity(chooser);
                }
                break;
            case 1:
                owner.toggleSound();
                break;
            case 2:
                owner.toggleSound();
                break;
            default:
                ShortPageBinding binding = owner.binding;
                data = owner.data;
                if (data != null)
                {
                    boolean isGuest = data.isGuest();
                    // Only guest data takes this branch: it flips the follow button, calls the
                    // follow listener with the data and the follow icon, and stops. Other data,
                    // and the case with no data, fall through to the fade animation below.
                    if (isGuest)
                    {
                        // The button gets the negated current follow state before the listener
                        // runs. The data object is not changed here.
                        boolean isFollowed = !data.isFollowed();
                        owner.updateFollowButton(isFollowed, isGuest);
                        data.getOnFollowClickListener().invoke(data, binding.followIcon);
                        break;
                    }
                }

                final Animation fadeOutAnim = AnimationUtils.loadAnimation(
                        owner.getContext(),
                        R.anim.fade_out
                );
                final Animation fadeInAnim = AnimationUtils.loadAnimation(
                        owner.getContext(),
                        R.anim.fade_in
                );
                // Only the fade-out starts here. The fade-in animation goes to
                // IconAnimationListener together with the owner.
                fadeOutAnim.setAnimationListener(new IconAnimationListener(owner, fadeInAnim, 0));
                binding.followIcon.startAnimation(fadeOutAnim);
                break;
        }
    }
}
