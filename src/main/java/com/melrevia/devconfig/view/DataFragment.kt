/*
 * Lists stored preference entries and build information from the activity-scoped
 * DevConfigViewModel, and offers a button that wipes the app's user data. onCreate gets the view
 * model, onCreateView builds the adapter and views, and onViewCreated observes prefsData and
 * buildData. onResume calls getAllPrefs each time the screen resumes, so coming back from an edit
 * refreshes the list. Tapping a row opens an edit dialog for that entry.
 */
package com.melrevia.devconfig.view

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.devconfig.model.PrefData
import com.melrevia.devconfig.viewmodel.DevConfigViewModel
import com.melrevia.injection.Injectable
import javax.inject.Inject

class DataFragment : Fragment(),Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel : DevConfigViewModel

    private lateinit var adapterDP: DataPrefAdapter
    private lateinit var recycler: RecyclerView
    private lateinit var buildInfoTextView: TextView

    /**
     * Setup viewmodel
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DevConfigViewModel::class.java)
    }

    /**
     * Inflates the layout and wires the prefs list, the build info and the clear data button
     *
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View? {

        /**
         * Inflate the facilities defined in the layout
         */
        val content: View = inflater.inflate(R.layout.fragment_data, container, false)
        // The click lambda gets the tapped PrefData; the key in the tag gives each entry's dialog
        // a distinct tag in childFragmentManager.
        adapterDP = DataPrefAdapter {
            val dialog = DataPrefEditDialogFragment.newInstance(it)
            dialog.show(childFragmentManager, "DataPrefEditDialogFragment-${it.key}")
        }

        // apply configures the RecyclerView, then also keeps a reference to it in the field.
        content.findViewById<RecyclerView>(R.id.data_pref_recycler).apply {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false)
            adapter = adapterDP
        }.also { recycler = it }

        buildInfoTextView = content.findViewById(R.id.dev_config_build_info)

        val btn = content.findViewById<Button>(R.id.dev_config_clear_data_button)
        btn.setOnClickListener {
            // clearApplicationUserData exists from API 19 (KITKAT), so on older devices the tap
            // does nothing; when it runs, the system clears the app's data and kills the app.
            if (Build.VERSION_CODES.KITKAT <=Build.VERSION.SDK_INT)
                (requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()

        }
        return content
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so the observers already exist when the reloaded prefs are
        // emitted.
        viewModel.getAllPrefs()
    }

    /**
     * Observers are tied to viewLifecycleOwner and are removed when the view is destroyed, so a
     * recreated view does not stack duplicate observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Add an observer on the viewmodel LiveData
         * On each emit update the recycler adapter subbmitting the fresh list
         *
         */
        viewModel.prefsData.observe(viewLifecycleOwner, Observer<List<PrefData>> {
            adapterDP.submitList(it)
        })
        viewModel.buildData.observe(viewLifecycleOwner, Observer<String> {
            buildInfoTextView.text = it
        })
    }
}
