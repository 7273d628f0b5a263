/*
 * Shows the AMI instance labels from the activity-scoped DevConfigViewModel as a radio list and
 * sends the user's choices back to it. The view model is obtained in onCreate, so it exists before
 * onCreateView registers the observer that uses it. Each label emission rebuilds the radio buttons
 * and checks the index the view model reports. The check-change listener then turns a checked
 * button id back into a selectedAMI call. A floating button opens a dialog whose typed value goes
 * to customAMI.
 */
package com.melrevia.devconfig.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melrevia.R
import com.melrevia.application.MelreViaApplication
import com.melrevia.devconfig.model.AMIInstance
import com.melrevia.devconfig.viewmodel.DevConfigViewModel
import com.melrevia.injection.DaggerAppComponent
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.navigation.NavigationActivity
import com.melrevia.ui.components.PrimaryCTAButton
import com.melrevia.ui.components.SDEditText
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * AMIFragment lets the user pick the AMI instance used by the App
 * from a list, or enter a custom one.
 */
class AMIFragment : Fragment(), Injectable{

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so every fragment of that activity that asks the same way,
     * including DataFragment, gets this same instance.
     */
    private lateinit var viewModel : DevConfigViewModel

    private lateinit var group : RadioGroup


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DevConfigViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val content =  inflater.inflate(R.layout.fragment_ami, container, false)

        // Let's look for radio buttons
        group = content.findViewById(R.id.radio_group) as RadioGroup

        // When the observed list change, let's repopulate the radio buttons list
        viewModel.instanceLabels.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Clears the old buttons first, otherwise each new emission would append a second set
            // of buttons.
            group.removeAllViews()
            it.forEachIndexed { index, s ->
                var rb  = RadioButton(activity,null,R.attr.amiRadioButton)
                // The list index doubles as the view id, so checkedId in the listener equals the
                // label's position; the third label gets id 2 and reports selectedAMI(2).
                rb.id = index
                rb.text = s
                rb.compoundDrawablePadding = 20.toPx
                rb.setPadding(0,10.toPx,0,10.toPx)
                group.addView(rb)
            }
            // RadioGroup.check(-1) clears the selection, so a -1 index leaves nothing checked; any
            // other change of checked id reaches the listener below.
            group.check(viewModel.currentSelectedIndex())
        })

        // Floating button opens a dialog to enter a custom AMI
        content.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
                // Unchecks the list so no listed instance looks selected while a custom one is
                // typed; the listener gets -1 here and its null guard keeps selectedAMI from being
                // called.
                group.clearCheck()
                val viewInflated:View = View.inflate(activity,R.layout.dialog_ami,null)
                val alertDialog = AlertDialog.Builder(activity)
                alertDialog.setView(viewInflated)
                val dialog = alertDialog.create()

                dialog.show()
                // The dialog stays open when customAMI returns false, so the user can correct the
                // value and confirm again.
                viewInflated.findViewById<PrimaryCTAButton>(R.id.confirm_button).setOnClickListener {
                    viewInflated.findViewById<SDEditText>(R.id.amiNumber_editText)?.let {
                        if(viewModel.customAMI(it.text.toString())){
                            dialog.dismiss()
                        }
                    }
                }
        }

        // The lambda's group parameter shadows the field but refers to the same RadioGroup.
        group.setOnCheckedChangeListener { group, checkedId ->
            // find the radiobutton by the checked id
            val radioButton = group.findViewById<RadioButton>(group.checkedRadioButtonId)
            // clearCheck reports checkedId -1, and findViewById finds no view for -1, so this
            // guard stops a cleared selection from being sent as a choice.
            if(radioButton != null && radioButton.isChecked){
                viewModel.selectedAMI(checkedId)
            }
        }

        return content
    }

    private fun clearSelection(){
        group.clearCheck()
    }


    /**
     * Confirms the AMI, re-injects the application and restarts
     * the app at NavigationActivity.
     */
    @Deprecated("App launch responsibility to be moved to parent activity")
    private fun launcherConfirm(ami: AMIInstance) {
        // The steps run in order inside the fragment's lifecycle scope: confirm the AMI, rebuild
        // the app component, then restart navigation.
        lifecycleScope.launch {
            viewModel.confirm(ami)

            // inject
            val melreViaApplication = activity?.application as MelreViaApplication
            // Builds a new app component and injects the application again after confirm has run.
            DaggerAppComponent
                .builder()
                .application(melreViaApplication)
                .build()
                .inject(melreViaApplication)

            val intent = Intent(activity, NavigationActivity::class.java)
            // CLEAR_TASK together with NEW_TASK starts NavigationActivity as the root of a fresh
            // task, replacing the current back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Also finishes this activity and those below it with the same affinity.
            ActivityCompat.finishAffinity(activity as Activity);
        }
    }
}
