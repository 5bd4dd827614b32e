/*
 * Lists the alphabet letters from elifBaListesi, with each pronunciation replaced by the
 * elifba_names entry at the same index, and opens the detail screen for a tapped letter. Arguments
 * carrying both "harf" and "okunus" trigger an immediate navigation to that letter's detail before
 * the list is shown.
 */
package com.lorlemex.norlavik.namazmodule.view.elifba

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentElifbaBinding
import com.lorlemex.norlavik.namazmodule.model.ElifBaHarf
import com.lorlemex.norlavik.namazmodule.model.elifBaListesi
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment

class ElifBaFragment : BaseFragment() {

    private lateinit var binding: FragmentElifbaBinding

    /**
     * Passes the letter and its pronunciation as plain bundle strings, under the keys
     * ElifBaDetayFragment reads.
     */
    internal fun onHarfSelected(view: View, harf: ElifBaHarf) {
        val bundle = Bundle().apply {
            putString("harf", harf.harf)
            putString("okunus", harf.okunus)
        }
        findNavController().navigate(R.id.action_elifBaFragment_to_elifBaDetayFragment, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentElifbaBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val okunusArray = resources.getStringArray(R.array.elifba_names)
        val updatedList = elifBaListesi.mapIndexed { index, item ->
            val translatedName = if (index in okunusArray.indices) {
                okunusArray[index]
            } else {
                item.okunus
            }
            item.copy(okunus = translatedName)
        }

        // When opened with a letter in the arguments, go straight to its detail page once
        arguments?.let { args ->
            val intentHarf = args.getString("harf")
            val intentOkunus = args.getString("okunus")

            if (intentHarf != null && intentOkunus != null) {
                // Clearing the arguments keeps the redirect from repeating when onViewCreated runs
                // again after returning from the detail screen.
                args.clear()
                val bundle = Bundle().apply {
                    // The pronunciation is forwarded as received, not looked up in updatedList.
                    putString("harf", intentHarf)
                    putString("okunus", intentOkunus)
                }
                findNavController().navigate(R.id.action_elifBaFragment_to_elifBaDetayFragment, bundle)
            }
        }

        val adapter = ElifBaAdapter(updatedList) { view, harf ->
            onHarfSelected(view, harf)
        }
        binding.rvElifBa.adapter = adapter
    }
}
