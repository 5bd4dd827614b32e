/*
 * Coroutine body that sets the followed flag on every short in the view model's content list whose
 * id equals itemId. It walks the list, changes matching items in place and gathers all items in
 * order, then clears the list and refills it from a copy. create binds a fresh instance to a new
 * continuation, and invoke creates one and runs it at once, without suspending.
 */
package app.shorts;


import collections.CollectionUtils;

import java.util.ArrayList;


import selsano.view.common.components.feature.ShortPageViewData;
import selsano.view.features.galvanix.presentation.ShortsViewModel;

import app.coroutines.CoroutineState;

import coroutine.impl.ArityLambda;

import app.codec.MathUtil;

import kotlin.jvm.functions.Function2;
import app.result.CoroutineResults;

public final class SetFollowedCoroutine extends ArityLambda implements Function2<Object, Object, Object> {
  public final String itemId;
  public final boolean followed;
  public final ShortsViewModel viewModel;

  public SetFollowedCoroutine(
      ShortsViewModel shortsViewModel, String itemId, boolean followed, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.viewModel = shortsViewModel;
    this.itemId = itemId;
    this.followed = followed;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // The scope argument is not kept; only the view model, id and flag carry over.
    return new SetFollowedCoroutine(
        this.viewModel, this.itemId, this.followed, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SetFollowedCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2))
        .invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
    CoroutineResults.throwOnFailure(obj);
    ArrayList<ShortPageViewData> arrayList = this.viewModel.getContentState().items;
    ArrayList datalist = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
    for (ShortPageViewData shortPageViewData : arrayList) {
      // Every match is updated, not just the first; an item with a null id throws
      // NullPointerException here.
      if (shortPageViewData.getId().equals(this.itemId)) {
        shortPageViewData.setFollowed(this.followed);
      }
      datalist.add(shortPageViewData);
    }
    ArrayList copiedList = MathUtil.toArrayList(datalist);
    this.viewModel.getContentState().items.clear();
    // Clearing does not lose the items because copiedList is a separate list. The Boolean from
    // addAll is the coroutine's result: true unless the list was empty.
    return this.viewModel.getContentState().items.addAll(copiedList);
  }
}
