/*
 * Detail screen for one letter: shows the "harf" and "okunus" strings that ElifBaFragment puts in
 * the arguments bundle when navigating here.
 */
package com.lorlemex.norlavik.namazmodule.view.elifba

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorlemex.norlavik.namazmodule.databinding.FragmentElifbaDetailBinding
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment

class ElifBaDetayFragment : BaseFragment() {

    private lateinit var binding: FragmentElifbaDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentElifbaDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or bundle leaves the text view empty instead of failing.
        val harf = arguments?.getString("harf") ?: ""
        val okunus = arguments?.getString("okunus") ?: ""

        binding.tvDetayHarf.text = harf
        binding.tvDetayOkunus.text = okunus
    }
}
