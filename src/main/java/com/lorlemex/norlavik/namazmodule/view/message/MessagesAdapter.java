/*
 * RecyclerView adapter that shows message rows, each with an image loaded from a URL inside a
 * shimmer layout and the message text. Tapping a row opens a VerseShareBottomSheet for that
 * message's content through the activity's support fragment manager. The list is held by
 * reference, so changes to it show only after the caller notifies the adapter.
 */
package com.lorlemex.norlavik.namazmodule.view.message;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorlemex.norlavik.namazmodule.databinding.ItemMessagesBinding;
import com.lorlemex.norlavik.namazmodule.model.MessageModel;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;
import com.lorlemex.norlavik.namazmodule.view.verse.VerseShareBottomSheet;

import java.util.List;

public final class MessagesAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;
    private final List<MessageModel> messages;

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        private final ItemMessagesBinding binding;

        public MessageViewHolder(ItemMessagesBinding itemMessagesBinding) {
            super(itemMessagesBinding.getRoot());
            this.binding = itemMessagesBinding;
        }

        public final ItemMessagesBinding getBinding() {
            return this.binding;
        }
    }

    public MessagesAdapter(List<MessageModel> list, FragmentActivity fragmentActivity) {
        this.messages = list;
        this.activity = fragmentActivity;
    }

    // Entry point for the row click listener created in onBindViewHolder.
    public static void handleMessageClick(MessageModel messageModel, MessagesAdapter messagesAdapter, View view) {
        shareMessage(messageModel, messagesAdapter, view);
    }

    /**
     * Builds a fresh sheet on each tap, passing the message content, an empty string and false;
     * the activity stored on the adapter supplies the fragment manager.
     */
    private static final void shareMessage(MessageModel messageModel, MessagesAdapter messagesAdapter, View view) {
        String content = messageModel.getContent();
        VerseShareBottomSheet verseShareBottomSheet = new VerseShareBottomSheet(content, "", false);
        FragmentManager supportFragmentManager = messagesAdapter.activity.getSupportFragmentManager();
        // getClass serves only as a null check: a null manager throws NullPointerException here,
        // before the sheet is shown.
        supportFragmentManager.getClass();
        UtilKt.showDialogFragment(supportFragmentManager, verseShareBottomSheet);
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching, since RecyclerView adds the row view to its parent itself.
        ItemMessagesBinding inflate = ItemMessagesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        inflate.getClass();
        return new MessageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((MessageViewHolder) viewHolder, i);
    }

    /**
     * Rebinding a recycled holder overwrites its image, text and click listener, so nothing from
     * the previous row remains.
     */
    public void onBindViewHolder(MessageViewHolder messageViewHolder, int i) {
        messageViewHolder.getClass();
        MessageModel messageModel = this.messages.get(i);
        AppCompatImageView messageImage = messageViewHolder.getBinding().messageImage;
        messageImage.getClass();
        String imageUrl = messageModel.getImageUrl();
        ShimmerFrameLayout shimmerViewContainer = messageViewHolder.getBinding().shimmerViewContainer;
        shimmerViewContainer.getClass();
        // The shimmer container is passed along with the image view and the URL for the loading
        // call to use.
        UtilKt.downloadFromUrl(messageImage, imageUrl, shimmerViewContainer);
        messageViewHolder.getBinding().messageTextview.setText(messageModel.getContent());
        // The lambda captures the model for this position, so a tap shares the message bound now,
        // not one read later from the list.
        messageViewHolder.getBinding().getRoot().setOnClickListener(view -> handleMessageClick(messageModel, this, view));
    }
}
