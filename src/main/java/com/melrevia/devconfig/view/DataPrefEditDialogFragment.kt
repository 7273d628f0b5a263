/*
 * Edits one preference in a dialog. newInstance packs the key, value and type into the arguments.
 * onCreateView shows the key as the title and adds an editor chosen by the type. Each editor sets
 * callback to read its own input and pass it to updatePref, which forwards the key, value and type
 * to saveChangedPref on DevConfigViewModel. Save runs that callback, reloads the prefs and
 * dismisses the dialog. viewModelFactory must be injected before onCreate, because onCreate uses
 * it to obtain the view model that Save relies on.
 */
package com.melrevia.devconfig.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.melrevia.R
import com.melrevia.devconfig.model.PrefData
import com.melrevia.devconfig.viewmodel.DevConfigViewModel
import com.melrevia.injection.Injectable

import javax.inject.Inject

class DataPrefEditDialogFragment : DialogFragment(), Injectable {

    companion object {
        private const val PREF_DATA_KEY = "PREF_DATA_KEY"
        private const val PREF_DATA_VALUE = "PREF_DATA_VALUE"
        private const val PREF_DATA_TYPE = "PREF_DATA_TYPE"

        /**
         * The fields are read back with getString, so the value reaches the editor as text
         * whatever its type, and the editor parses it again.
         */
        fun newInstance(prefData: PrefData): DataPrefEditDialogFragment {
            val args = bundleOf(
                PREF_DATA_KEY to prefData.key,
                PREF_DATA_VALUE to prefData.data,
                PREF_DATA_TYPE to prefData.type
            )

            val fragment = DataPrefEditDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewmodel: DevConfigViewModel

    private lateinit var editArea: LinearLayout
    /**
     * Stays null when there are no arguments or the type is not Boolean, Long or String, and then
     * Save only closes the dialog.
     */
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so it is the same instance that anything else
        // in that activity gets for DevConfigViewModel.
        viewmodel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(DevConfigViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_pref_data_edit, container, false)

        editArea = view.findViewById(R.id.dialog_pref_data_linear_layout)

        arguments?.let { args ->

            val titleView: TextView = view.findViewById(R.id.dialog_pref_data_title)
            titleView.text = args.getString(PREF_DATA_KEY, "")

            // These defaults apply only when a key is missing: no type gives the String editor,
            // and no value shows the placeholder text.
            val type = args.getString(PREF_DATA_TYPE, "String")
            val value = args.getString(PREF_DATA_VALUE, "___")

            editArea.addView(inflateSpecificEditView(type, value, inflater, editArea))
        }

        view.findViewById<Button>(R.id.dialog_pref_data_save).apply {
            setOnClickListener {
                // The callback runs before closeDialog, so saveChangedPref is called before
                // getAllPrefs reloads the list.
                callback?.invoke()
                closeDialog()
            }
        }

        return view
    }

    internal fun updatePref(value: Any, type: String) {
        // Missing arguments or a missing key both give an empty key.
        val key = arguments?.getString(PREF_DATA_KEY, "")?:""
        viewmodel.saveChangedPref(key, value, type)
    }

    private fun inflateSpecificEditView(
        type: String,
        value: String,
        inflater: LayoutInflater,
        container: ViewGroup
    ) = when (type) {
        "Boolean" -> {
            inflater
                .inflate(R.layout.dialog_element_edit_boolean, container, false).also { view ->
                    view.findViewById<SwitchCompat>(R.id.dialog_pref_data_switch).apply {
                        // Only the exact text "true" turns the switch on; any other value, such as
                        // "True" or "1", leaves it off.
                        isChecked = value == "true"
                        // isChecked is read when Save is pressed, not when the view is inflated,
                        // so the switch's latest state is what gets saved.
                        callback = { updatePref(isChecked, type) }
                    }
                }
        }
        "Long" -> {
            inflater
                .inflate(R.layout.dialog_element_edit_long, container, false).also { view ->
                    view.findViewById<EditText>(R.id.dialog_pref_data_number).apply {
                        setText(value)
                        // Empty or non-numeric input is not saved when Save is pressed.
                        callback = { text.toString().toLongOrNull()?.let { updatePref(it, type) } }
                    }
                }
        }
        "String" -> {
            inflater
                .inflate(R.layout.dialog_element_edit_string, container, false).also { view ->
                    view.findViewById<EditText>(R.id.dialog_pref_data_edit_tex).apply {
                        setText(value)
                        callback = { updatePref(text, type) }
                    }
                }
        }
        else -> inflater.inflate(R.layout.dialog_element_edit_string, container, false)
    }

    private fun closeDialog() {
        // This reload runs even when no callback was set or the Long input was rejected, so the
        // list is refreshed either way.
        viewmodel.getAllPrefs()
        dismiss()
    }

    override fun onResume() {
        // Makes the dialog fill the screen's width while its height fits the content, set each
        // time the dialog resumes.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        super.onResume()
    }
}
