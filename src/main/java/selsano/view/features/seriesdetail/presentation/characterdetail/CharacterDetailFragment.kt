/*
 * Shows a single character's image, name, character name and description, all taken from the
 * parcelable "data" argument. The argument is read in onCreate and bound to the views in
 * onViewCreated, so the screen shows only what was passed in. watchExitApp calls exitApp, and the
 * view model is only returned from getViewModel.
 */
package selsano.view.features.seriesdetail.presentation.characterdetail

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.core2.BaseFragment2
import character.CharacterDetailArgs
import character.CharacterDetailViewModel
import com.google.android.material.datepicker.e_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCharacterDetailBinding
import extensions.loadImage

@AndroidEntryPoint
class CharacterDetailFragment :
    BaseFragment2<FragmentCharacterDetailBinding>(FragmentCharacterDetailBinding::inflate) {
    private val vm by viewModels<CharacterDetailViewModel>()

    private var characterData: CharacterDetailArgs? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or another parcelable type leaves characterData null. onViewCreated
            // then skips the character block and leaves those views unset.
            characterData = it.getParcelable<Parcelable>("data") as? CharacterDetailArgs
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            watchExitApp.setOnClickListener {
                exitApp()
            }
            characterData?.character?.let { characterDTO ->
                ivCharacter.loadImage(characterDTO.imageUrl)
                tvCharacterName.text = characterDTO.name
                tvOless.text = characterDTO.characterName
                tvCharacterDeatil.text = e_2.i(requireContext(), characterDTO.description)
            }

        }
    }


    override fun getViewModel(): ViewModel = vm

}
