/*
 * Shows the user's saved zikir list and sends the user elsewhere when there is nothing to show.
 * Each time the fragment resumes, it reads a JSON string from preferences under "zikir_list" and
 * decodes it into ZikirModel objects. It then sorts them newest first by updateTime and hands them
 * to MyZikirAdapter. The add button and the row callbacks open EditZikirFragment as a dimmed
 * dialog, or go straight to the zikir screen through MyZikirFragmentDirections. An empty result,
 * including one caused by unreadable JSON, navigates to nav_zikir.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.databinding.FragmentMyZikirBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.dimBehindOnStart
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import a.AppUtils

class MyZikirFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read in onResume, so it must not be touched before the view
     * exists.
     */
    private lateinit var binding: FragmentMyZikirBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyZikirBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // All setup runs in onResume, not onViewCreated, so the list is reloaded from preferences
        // every time the fragment returns to the foreground.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A missing key and an empty stored string both take the else branch and yield an empty
        // list.
        val listString = AppUtils.prefs.getString("zikir_list", "")
        var zikirList: ArrayList<*>
        if (!listString.isNullOrEmpty()) {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type available at runtime
            // for Gson.
            val type = object : TypeToken<ArrayList<ZikirModel>>() {}.type
            try {
                // First try to parse directly into the target type
                val parsed = gson.fromJson<ArrayList<*>>(listString, type)
                // Gson returns null for a JSON literal null, which is replaced here with an empty
                // list.
                zikirList = parsed ?: arrayListOf<ZikirModel>()
                // If elements came back as raw maps, convert each element
                if (zikirList.isNotEmpty() && zikirList[0] is Map<*, *>) {
                    val converted = arrayListOf<ZikirModel>()
                    for (obj in zikirList) {
                        val jsonElem = gson.toJsonTree(obj)
                        val model = gson.fromJson(jsonElem, ZikirModel::class.java)
                        converted.add(model)
                    }
                    zikirList = converted
                }
            } catch (em: Exception) {
                // Any parse failure falls back to an empty list, which then triggers the
                // navigation below.
                zikirList = arrayListOf<ZikirModel>()
            }
        } else {
            zikirList = arrayListOf<ZikirModel>()
        }
        @Suppress("UNCHECKED_CAST")
        val sortedList = (zikirList as List<ZikirModel>).sortedByDescending { it.updateTime }
        if (sortedList.isEmpty()) {
            // Uses the defaults showBackButton true and isLastZikir false. Execution continues
            // after navigate, so the listener and adapter below are still set.
            val action = MyZikirFragmentDirections.actionMyZikirFragmentToNavZikir()
            Navigation.findNavController(requireView()).navigate(action)
        }

        binding.addZikirButton.setOnClickListener {
            // A null model opens the dialog for a new entry. Its second lambda navigates with the
            // saved model, and the empty third lambda does nothing.
            val dialog = EditZikirFragment(
                null,
                { model ->
                    val action = MyZikirFragmentDirections.actionMyZikirFragmentToZikirFragment(model)
                    Navigation.findNavController(requireView()).navigate(action)
                },
                {}
            )
            dialog.dimBehindOnStart(0.5f)
            requireActivity().supportFragmentManager.showDialogFragment(dialog)
        }

        binding.recyclerView.adapter = MyZikirAdapter(
            sortedList,
            requireActivity(),
            { model ->
                val dialog = EditZikirFragment(
                    model,
                    { editedModel ->
                        val action = MyZikirFragmentDirections.actionMyZikirFragmentToZikirFragment(editedModel)
                        Navigation.findNavController(requireView()).navigate(action)
                    },
                    { onResume() }
                )
                dialog.dimBehindOnStart(0.5f)
                requireActivity().supportFragmentManager.showDialogFragment(dialog)
            },
            { model ->
                val action = MyZikirFragmentDirections.actionMyZikirFragmentToZikirFragment(model)
                Navigation.findNavController(requireView()).navigate(action)
            }
        )
    }

    /**
     * Adds nothing beyond super, because all view setup happens in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
