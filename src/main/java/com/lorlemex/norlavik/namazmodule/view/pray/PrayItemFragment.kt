/*
 * Shows one prayer at a time from a PrayMainModel list that is passed in the fragment arguments.
 * setView renders prays[index], and each chevron tap changes index inside the list bounds before
 * calling setView again. The share button opens a dialog that takes three callbacks. One shares
 * the title and translation as text, one is empty, and one opens a VerseShareBottomSheet with the
 * title and the Arabic text.
 */
package com.lorlemex.norlavik.namazmodule.view.pray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorlemex.norlavik.namazmodule.databinding.PrayItemFragmentBinding
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.shareTextWithSubject
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import com.lorlemex.norlavik.namazmodule.view.base.showShareVerseDialog
import com.lorlemex.norlavik.namazmodule.view.verse.VerseShareBottomSheet
import com.lorlemex.norlavik.namazmodule.viewModel.PrayViewModel

class PrayItemFragment : BaseFragment() {

    /**
     * Set only when arguments exist, and every handler and setView read from it.
     */
    private lateinit var prayMainModel: PrayMainModel

    private lateinit var binding: PrayItemFragmentBinding

    /**
     * Position in prayMainModel.prays, kept between 0 and size minus 1 by the chevron checks.
     */
    private var index: Int = 0

    private val viewModel: PrayViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PrayItemFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The bundle key must match the one the caller used, and the stored value must be a
            // PrayMainModel, or the cast throws.
            prayMainModel = it.getSerializable("prayMainModel") as PrayMainModel
            // A missing index key starts the view at the first prayer.
            index = it.getInt("index", 0)
            setView()
        }

        binding.rightChevron.setOnClickListener {
            // With 5 prayers, index 3 moves to 4, and at 4 further taps do nothing.
            if (index < prayMainModel.prays.size - 1) {
                index += 1
                setView()
            }
        }

        binding.leftChevron.setOnClickListener {
            // At 0 a left tap does nothing, so index never goes negative.
            if (index > 0) {
                index -= 1
                setView()
            }
        }

        // Offer sharing the prayer as text or as an image sheet
        binding.shareButton.setOnClickListener {
            showShareVerseDialog(
                requireContext(),
                {
                    // The subject is the title and the body is the translation; the Arabic text
                    // and transliteration are not included.
                    shareTextWithSubject(
                        requireContext(),
                        prayMainModel.prays[index].title,
                        prayMainModel.prays[index].translation
                    )
                },
                {},
                {
                    // The sheet gets the title and the Arabic text and is shown through the
                    // activity's fragment manager rather than this fragment's child manager.
                    val sheet = VerseShareBottomSheet(prayMainModel.prays[index].title, prayMainModel.prays[index].text, true)
                    showDialogFragment(requireActivity().supportFragmentManager, sheet)
                }
            )
        }
    }

    /**
     * Reads prays[index] four times, so an empty prays list throws an index error here.
     */
    fun setView() {
        binding.apply {
            prayTitle.text = prayMainModel.prays[index].title
            arabicText.text = prayMainModel.prays[index].text
            turkishText.text = prayMainModel.prays[index].transliteration
            mealText.text = prayMainModel.prays[index].translation
        }
    }
}
