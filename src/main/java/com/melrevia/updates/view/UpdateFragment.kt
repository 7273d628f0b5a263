/*
 * Shows one of three update screens, chosen by an UpdateMode passed in the fragment arguments. It
 * forwards button and back presses to UpdatesViewModel, which turns them into coordinator events.
 * The view model is created in onCreate, and its mode is set in onCreateView. Both must happen
 * before onBackPressed is called.
 */
package com.melrevia.updates.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.injection.Injectable
import com.melrevia.ui.components.PrimaryCTAButton
import com.melrevia.updates.viewmodel.UpdateMode
import com.melrevia.updates.viewmodel.UpdatesViewModel

import javax.inject.Inject

class UpdateFragment : Fragment(), IFragmentControls, Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: UpdatesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(UpdatesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing or unreadable argument falls back to NONE, so the branch below ends the flow
        // at once and returns no view.
        viewModel.setUpdateMode(arguments?.getSerializable(ARG_MODE) as? UpdateMode ?: UpdateMode.NONE)

        val view = when (viewModel.mode) {
            UpdateMode.FORCE_UPDATE -> inflater.inflate(R.layout.fragment_update_force, container, false)
            UpdateMode.OS_UPDATE -> inflater.inflate(R.layout.fragment_update_os, container, false)
            UpdateMode.OPTIONAL_UPDATE -> inflater.inflate(R.layout.fragment_update, container, false)
            else -> {
                viewModel.selectedDismiss()
                null
            }
        }

        // Safe calls skip the wiring when the view is null or the inflated layout has no view with
        // this id.
        val updateButton = view?.findViewById<PrimaryCTAButton>(R.id.update_update_button)
        updateButton?.setOnClickListener {
            viewModel.selectedUpdate()
        }

        val laterButton = view?.findViewById<Button>(R.id.update_later_button)
        laterButton?.setOnClickListener {
            viewModel.selectedDismiss()
        }

        return view
    }

    /**
     * Returns true only for an optional update, which is also dismissed. The forced and OS modes
     * return false and leave the back press to the caller.
     */
    override fun onBackPressed(): Boolean = viewModel.selectedBack()

    companion object {

        const val TAG = "update_fragment"

        private const val ARG_MODE = "ARG_MODE"

        // The enum is stored as a Serializable and read back with getSerializable in onCreateView.
        fun newInstance(mode: UpdateMode) = UpdateFragment().apply {
            arguments = bundleOf(ARG_MODE to mode)
        }
    }
}
