/*
 * Routes each value a flow emits to one of several updates, picked by the integer a and applied to
 * the target object b. Cases 0 to 2 deal with data plumbing: they store session data in a holder,
 * reload a DataStore's cache, or forward the value to a producer channel. Cases 3 to 9 push values
 * into the UI: button states on two kinds of view, icon and toggle choices, a loading indicator,
 * the splash page state and a coin counter. The two view cases share one pattern: each view keeps
 * at most one cancellable delayed reset, in pendingAction or pendingRunnable, that a later state
 * can remove before it runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.google.firebase.sessions

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref
import app.binding.FollowSettingsBinding
import app.binding.FragmentGalvanixHomeBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.NULL
import app.base.CollectingFragment
import com.google.android.material.button.MaterialButton
import selsano.view.R
import selsano.view.common.components.feature.ActivateState
import selsano.view.common.components.feature.ActivatedState
import selsano.view.common.components.feature.ActivatingState
import selsano.view.common.components.feature.ButtonState
import selsano.view.common.components.feature.DeactivateState
import selsano.view.common.components.feature.DeactivatedState
import selsano.view.common.components.feature.DiscoverItemClickListener
import selsano.view.common.components.feature.DiscoverItemClickListener2
import selsano.view.common.components.feature.DiscoverItemView
import selsano.view.common.components.feature.GuideView
import selsano.view.common.components.feature.ImageInfoUpdateTask
import selsano.view.common.components.feature.ImageWithInfoClickListener
import selsano.view.common.components.feature.ImageWithInfoClickListener2
import selsano.view.common.components.feature.ImageWithInfoUpdater
import selsano.view.common.components.feature.ImageWithInfoView
import selsano.view.common.components.feature.InitialState
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment
import selsano.view.features.splash.presentation.PageState
import selsano.view.features.splash.presentation.SplashFragment
import selsano.view.features.splash.presentation.SplashViewModel
import selsano.view.utils.extensions.DrawableExtensions
import kotlinx.coroutines.flow.FlowCollector
import app.galvanix.stream.LoadingState
import app.galvanix.stream.Visibility
import logging.Logger
import app.sheets.FollowSettingsBottomSheet
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.datastore.core.Final

/** Shared flow collector: [a] selects which update is applied to the target [b]. */
class m0_2(
	@JvmField val b: Any?,
	@JvmField val a: Int,
) : FlowCollector<Any?> {

	/**
	 * Each case casts b and value to the types it expects, so a mismatch throws ClassCastException
	 * out of emit into the collecting coroutine. Any a outside 0 to 9 treats b as a one-argument
	 * function and passes value to it.
	 */
	override suspend fun emit(value: Any?) {
		when (a) {
			// The current session holder is a private member of the library class, read through its field.
			0 -> (SessionDatastoreImpl::class.java.getDeclaredField("currentSessionFromDatastore")
				.apply { isAccessible = true }.get(b as SessionDatastoreImpl) as AtomicReference<Any?>).set(value as FirebaseSessionsData)

			1 -> {
				// Case 1 ignores value; each emission only prompts the store to reload its data.
				val store = b as DataStoreImpl<Any?>
				// The cache and its refresh are private members of the library class, reached
				// through reflection.
				val cache = DataStoreImpl::class.java.getDeclaredField("inMemoryCache")
					.apply { isAccessible = true }.get(store) as DataStoreInMemoryCache<Any?>
				// No refresh is triggered while the cache holds a final state.
				if (cache.currentState !is Final) {
					// The method is looked up with a Boolean and a Continuation parameter, which
					// is how a suspend function with one Boolean parameter appears on the JVM.
					val refresh = DataStoreImpl::class.java.getDeclaredMethod(
						"readDataAndUpdateCache", Boolean::class.javaPrimitiveType, Continuation::class.java,
					).apply { isAccessible = true }
					// The current continuation is handed to the reflected call with true as its
					// Boolean. If the call returns the suspension marker, emit suspends until the
					// refresh resumes it; otherwise emit goes on at once.
					suspendCoroutineUninterceptedOrReturn<Any?> { refresh.invoke(store, true, it) }
				}
			}

			2 -> {
				// send suspends while the channel's buffer is full, so emission waits for the
				// consumer.
				val scope = b as ProducerScope<Any?>
				// null values travel through the channel as a marker object
				scope.channel.send(value ?: NULL)
			}

			3 -> {
				val state = value as ButtonState
				val view = b as DiscoverItemView
				val binding = view.binding
				val item = view.viewModel
				// Without a bound view model the state is dropped and the view is left unchanged.
				if (item != null) {
					val actionType = item.actionType
					actionType.r(state)
					val button = binding.firstView as MaterialButton
					// A state with no text resource leaves the button label empty.
					button.text = state.textId?.let { view.resources.getString(it) } ?: ""
					button.backgroundTintList =
						ColorStateList.valueOf(com.bumptech.glide.e_2.h(state.bgColor, view))
					button.icon = DrawableExtensions.drawableOf(view.context, state.iconId)

					when (state) {

						is InitialState -> {
							// Listener kind 0 is used here and kind 1 in the ActivatedState
							// branch.
							button.setOnClickListener(DiscoverItemClickListener(view, actionType, 0))
							// Removing any pending reset stops a runnable from an earlier state
							// from overriding this one.
							val pending = view.pendingAction
							if (pending != null) {
								view.removeCallbacks(pending)
								view.pendingAction = null
							}
							view.updateButtonLayout(false)
						}

						is ActivateState -> {
							view.updateButtonLayout(true)
							// The same flag instance is handed to both the click listener and the
							// delayed runnable.
							val ref = Ref.BooleanRef()
							button.setOnClickListener(DiscoverItemClickListener2(ref, view, state, 0))
							// Back to the plus icon unless the click set the flag first (the
							// DiscoverItemView reset of app.ads.DispatchRunnable kind 16).
							val runnable = Runnable { if (!ref.element) view.updateActionState(actionType.m()) }
							view.pendingAction = runnable
							// The delay is in milliseconds, so the runnable runs about three
							// seconds later on the view's queue unless it is first removed through
							// pendingAction.
							view.postDelayed(runnable, 3000L)
						}

						is ActivatingState -> {
							view.updateButtonLayout(true)
							// This runnable is not kept in pendingAction, so the removals in the
							// InitialState and ActivatedState branches don't reach it, and it
							// fires after three seconds.
							view.postDelayed({ view.updateActionState(actionType.b()) }, 3000L)
						}

						is ActivatedState -> {
							view.updateButtonLayout(false)
							button.setOnClickListener(DiscoverItemClickListener(view, actionType, 1))
							// Like InitialState, this branch clears any pending reset, so an
							// ActivateState or DeactivateState timer started earlier will not
							// fire.
							val pending = view.pendingAction
							if (pending != null) {
								view.removeCallbacks(pending)
								view.pendingAction = null
							}
						}

						is DeactivateState -> {
							view.updateButtonLayout(true)
							// The flag is shared with the listener and the runnable, as in the
							// ActivateState branch; the listener's last argument is 1 here instead
							// of 0.
							val ref = Ref.BooleanRef()
							button.setOnClickListener(DiscoverItemClickListener2(ref, view, state, 1))
							// Back to activated unless the click set the flag first (the
							// DiscoverItemView reset of app.detail.BackgroundTask kind 3).
							val runnable = Runnable { if (!ref.element) view.updateActionState(actionType.b()) }
							view.pendingAction = runnable
							view.postDelayed(runnable, 3000L)
						}

						is DeactivatedState -> {
							// Both the layout change and the next state wait three seconds, and
							// this runnable is also left out of pendingAction.
							view.postDelayed({
								view.updateButtonLayout(false)
								view.updateActionState(actionType.m())
							}, 3000L)
						}

						else -> {
							// Any other ButtonState subtype is logged and ends emit; the text,
							// tint and icon set above stay applied.
							Logger.unexpectedState()
							return
						}

					}
				}
			}

			4 -> {
				val booleanValue = value as Boolean
				val binding = (b as GuideView).binding
				// true shows the filled clock icon on the selected background, and false shows the
				// plain pair.
				binding.reminderIcon.setImageResource(
					if (booleanValue) R.drawable.ic_clock_with_ears_filled
					else R.drawable.ic_clock_with_ears
				)
				binding.reminderIcon.setBackgroundResource(
					if (booleanValue)
						R.drawable.bg_reminder_selected
					else R.drawable.bg_reminder
				)
			}

			// This case follows case 3 for an ImageWithInfoView, with pendingRunnable in place of
			// pendingAction. It also needs a non-null actionType before anything is changed.
			5 -> {
				val state = value as ButtonState
				val view = b as ImageWithInfoView
				val binding = view.binding
				val data = view.data
				if (data != null) {
					val actionType = data.actionType
					if (actionType != null) {
						actionType.r(state)
						val button = binding.button
						button.text = state.textId?.let { view.resources.getString(it) } ?: ""
						button.backgroundTintList =
							ColorStateList.valueOf(com.bumptech.glide.e_2.h(state.bgColor, view))
						button.icon = DrawableExtensions.drawableOf(view.context, state.iconId)

						// Every update is logged with the state's class name and the view's
						// current title.
						val simpleName = state.javaClass.simpleName
						Log.d("ImageWithInfoView", "updateActionState: $simpleName --> ${view.data?.title}")

						when (state) {

							is InitialState -> {
								button.setOnClickListener(ImageWithInfoClickListener(view, actionType, 0))
								val pending = view.pendingRunnable
								if (pending != null) {
									view.removeCallbacks(pending)
									view.pendingRunnable = null
								}
								view.updateActionButton(false)
							}

							is ActivateState -> {
								view.updateActionButton(true)
								val ref = Ref.BooleanRef()
								button.setOnClickListener(ImageWithInfoClickListener2(ref, view, state, 0))
								// The same flag instance goes to both the listener and the delayed
								// task. The task gets kind 0 here and kind 1 in the
								// DeactivateState branch.
								val runnable = ImageInfoUpdateTask(ref, view, actionType, 0)
								view.pendingRunnable = runnable
								view.postDelayed(runnable, 3000L)
							}

							is ActivatingState -> {
								view.updateActionButton(true)
								// This delayed update is not stored in pendingRunnable, so the
								// other branches cannot cancel it.
								view.postDelayed(ImageWithInfoUpdater(view, actionType, 0), 3000L)
							}

							is ActivatedState -> {
								view.updateActionButton(false)
								button.setOnClickListener(ImageWithInfoClickListener(view, actionType, 1))
								val pending = view.pendingRunnable
								if (pending != null) {
									view.removeCallbacks(pending)
									view.pendingRunnable = null
								}
							}

							is DeactivateState -> {
								view.updateActionButton(true)
								val ref = Ref.BooleanRef()
								button.setOnClickListener(ImageWithInfoClickListener2(ref, view, state, 1))
								val runnable = ImageInfoUpdateTask(ref, view, actionType, 1)
								view.pendingRunnable = runnable
								view.postDelayed(runnable, 3000L)
							}

							is DeactivatedState -> {
								// Unlike case 3, this branch does not call updateActionButton,
								// either now or in the delayed task.
								view.postDelayed(ImageWithInfoUpdater(view, actionType, 1), 3000L)
							}

							else -> {
								Logger.unexpectedState()
								return
							}

						}
					}
				}
			}

			6 -> {
				val booleanValue = value as Boolean
				val binding = (b as FollowSettingsBottomSheet).binding as FollowSettingsBinding
				val onItem = binding.toggleOn
				// The two toggles are kept opposite. For true, toggleOn is checked with its
				// secondView visible while toggleOff is unchecked with its secondView gone; false
				// reverses both.
				onItem.checked = booleanValue
				onItem.binding.secondView.visibility = if (booleanValue) View.VISIBLE else View.GONE
				val offItem = binding.toggleOff
				offItem.checked = !booleanValue
				offItem.binding.secondView.visibility = if (!booleanValue) View.VISIBLE else View.GONE
			}

			7 -> {
				val loadingState = value as LoadingState
				val fragment = b as CollectingFragment
				// Visibility values other than SHOW and HIDE leave the store as it is.
				when (loadingState.show) {
					Visibility.SHOW -> fragment.getStore().show()
					Visibility.HIDE -> fragment.getStore().hide()
					else -> Unit
				}
			}

			8 -> {
				// Only true resets the splash view model's page state to an INITIAL event; false
				// is ignored.
				if (value as Boolean) {
					(b as SplashFragment).viewModel.pageStateFlow.value =
						PageState(SplashViewModel.Event.INITIAL)
				}
			}

			9 -> {
				// The value may be any Number, and toInt truncates it, so 12.9 is shown as "12".
				val intValue = (value as Number).toInt()
				// A null binding skips the update.
				val binding = (b as GalvaNixHomeFragment).binding as FragmentGalvanixHomeBinding?
				if (binding != null) {
					binding.tvCoinCount.text = intValue.toString()
				}
			}

			else -> (b as (Any?) -> Any?).invoke(value)
		}
	}

}
