/*
 * Routes clicks from several unrelated screens through one listener: the constructor stores three
 * untyped arguments and a kind code, and onClick casts them to the types that code expects and
 * calls the matching handler. The creator must pass arguments in exactly the order and types the
 * chosen branch casts to, or the click throws a ClassCastException. Kinds 0 to 4 each have their
 * own branch; every other value, including negatives, falls to the top menu branch.
 */
package com.lorlemex.norlavik.namazmodule.view.base

import android.app.Dialog
import android.graphics.Typeface
import android.view.View
import com.bumptech.glide.e_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.lorlemex.norlavik.namazmodule.model.QuranItemModel
import com.lorlemex.norlavik.namazmodule.view.quran.SurahListAdapter
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirShareSettingsBottomSheet
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications.ReminderAllMedicationsAdapter
import selsano.view.R
import selsano.view.common.components.feature.ExploreDestination
import selsano.view.common.components.feature.MenuButtonView
import selsano.view.common.components.feature.MenuView
import selsano.view.common.components.feature.TopMenuButtonView
import selsano.view.common.components.feature.TopMenuButtonViewData
import selsano.view.common.components.feature.TopMenuView

/**
 * Shared click listener; [kind] selects which handler receives the stored arguments.
 */
class ClickDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The zikir target dialog's OK button (showZikirTargetDialog): the raw text is passed on.
                (first as Function1<String, Unit>).invoke((second as TextInputEditText).text.toString())
                (third as Dialog).dismiss()
            }

            // Kind 1 expects the item first, its view holder second and the adapter third.
            1 ->
                (third as SurahListAdapter).onSaveClick(
                    first as QuranItemModel,
                    second as SurahListAdapter.SurahListViewHolder
                )

            // Kind 2 expects the full list of toggle buttons first, the clicked button second and
            // the sheet third.
            2 ->
                (third as ZikirShareSettingsBottomSheet).selectToggleButton(
                    first as List<MaterialButton>,
                    second as MaterialButton
                )

            // Kind 3 reads only first and third; second is ignored.
            3 ->
                (first as ReminderAllMedicationsAdapter.MedicationViewHolder).onNotificationSwitchClicked(
                    third as MedicationWithDoses
                )

            4 -> {
                val menuView = first as MenuView
                val destination = second as ExploreDestination
                val menuButtonView = third as MenuButtonView?
                val currentButton = menuView.currentButton
                // Buttons are compared by view id, so clicking the current button does nothing;
                // with no current button every click proceeds.
                if (currentButton == null || view.id != currentButton.id) {
                    when (destination) {
                        // GALVANIX notifies the listener without changing the selection, so the
                        // highlight stays on the previous button.
                        ExploreDestination.GALVANIX ->
                            menuView.onMenuSelectedListener?.invoke(destination)

                        else -> {
                            // The old button is deselected before currentButton is replaced, since
                            // afterwards nothing refers to it.
                            menuView.currentButton?.deselect()
                            // A null third argument leaves no button current, yet the listener
                            // below still fires with the destination.
                            menuView.currentButton = menuButtonView
                            if (menuButtonView != null) {
                                val binding = menuButtonView.binding
                                binding.imageView.setBackgroundResource(menuButtonView.selectedBackgroundRes)
                                // The same -1 colour value tints the icon and the label, and the
                                // bold label also marks the selection.
                                binding.imageView.setColorFilter(-1)
                                binding.textView.setTextColor(-1)
                                binding.textView.setTypeface(null, Typeface.BOLD)
                            }
                            menuView.onMenuSelectedListener?.invoke(destination)
                        }
                    }
                }
            }

            else -> {
                val topMenuView = first as TopMenuView
                val button = second as TopMenuButtonView
                val buttonData = third as TopMenuButtonViewData
                // Here buttons are compared with != rather than by id; clicking the selected
                // button again neither repaints nor calls the listener.
                if (topMenuView.selectedButton != button) {
                    // The listener fires before selectedButton changes, so code it calls still
                    // sees the previous selection.
                    topMenuView.clickListener?.invoke(buttonData)
                    val previousButton = topMenuView.selectedButton
                    if (previousButton != null) {
                        // The previous button's second text gets a colour built from
                        // translucent_white, while the new selection gets -1 below.
                        previousButton.binding.secondText.setTextColor(
                            e_2.h(R.color.translucent_white, previousButton)
                        )
                    }
                    topMenuView.selectedButton = button
                    button.binding.secondText.setTextColor(-1)
                }
            }
        }
    }
}
