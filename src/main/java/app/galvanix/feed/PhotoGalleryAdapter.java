/*
 * Shows a list of photo gallery items, each inflated from one layout and bound with a click
 * callback built for that item and holder. The LayoutInflater is read through
 * inflaterLazy.getValue(), whose holder is built in the constructor from an ActionRunner over this
 * adapter. Items are cast to PhotoGalleryItemViewData at bind time, so the list must contain only
 * that type.
 */
package app.galvanix.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionRunner;
import app.binding.ItemViewBinding;
import callbacks.ClickCallback;
import errors.ErrorReporter;
import result.LazyDispatcherHolder;

import java.util.List;

import selsano.view.R;
import selsano.view.common.components.feature.PhotoGalleryItemView;
import selsano.view.common.components.feature.PhotoGalleryItemViewData;

import regex.BinaryLambdaFunction;

public final class PhotoGalleryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LazyDispatcherHolder inflaterLazy;
    public final List items;
    public final BinaryLambdaFunction listener;

    public PhotoGalleryAdapter(Context context, List list, BinaryLambdaFunction binaryLambdaFunction) {
        // Fails fast with NullPointerException if the item list is null; the context and listener
        // are stored without any check.
        list.getClass();
        this.context = context;
        this.items = list;
        this.listener = binaryLambdaFunction;
        ActionRunner action = new ActionRunner(this, 21);
        LazyDispatcherHolder inflaterFunction = new LazyDispatcherHolder(action);
        this.inflaterLazy = inflaterFunction;
    }

    @Override
    public final int getItemCount() {
        // The count is the list's current size; RecyclerView sees changes to the list only after a
        // notify call.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        holder.getClass();
        try {
            PhotoGalleryItemHolder photoGalleryItemHolder = (PhotoGalleryItemHolder) holder;
            PhotoGalleryItemViewData item = (PhotoGalleryItemViewData) items.get(n);
            item.getClass();
            PhotoGalleryItemView photoGalleryItemView = (PhotoGalleryItemView) photoGalleryItemHolder.binding.rootView;
            PhotoGalleryAdapter photoGalleryAdapter = photoGalleryItemHolder.adapter;
            // The callback is rebuilt on every bind, so a recycled holder gets one that captures
            // the current item and holder.
            item.onClick = new ClickCallback(photoGalleryAdapter, item, photoGalleryItemHolder, 5);
            photoGalleryItemView.setData(item);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int n) {
        group.getClass();
        View inflate = ((LayoutInflater) inflaterLazy.getValue()).inflate(R.layout.item_view_photo_gallery_item, group, false);
        // The view is inflated with attachToRoot false, so RecyclerView attaches it; a null root
        // is reported through ErrorReporter, and null is returned.
        if (inflate != null) {
            return new PhotoGalleryItemHolder(this, new ItemViewBinding(15, (PhotoGalleryItemView) inflate, (PhotoGalleryItemView) inflate));
        }
        ErrorReporter.reportNull("rootView");
        return null;
    }
}
