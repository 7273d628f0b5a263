/*
 * Shows the feature toggles in a vertical list and passes switch and override changes to a view
 * model shared with the host activity. onCreate gets the view model, and onCreateView then wires
 * the injected adapter's callbacks to it and submits each new toggle list to the adapter.
 * Injection must finish before onCreate, because the factory is used there.
 */
package com.melrevia.devconfig.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.devconfig.model.FeatureToggle
import com.melrevia.devconfig.viewmodel.DevConfigViewModel
import com.melrevia.injection.Injectable
import javax.inject.Inject

class FeatureToggleFragment :
    Fragment(),
    Injectable {

    private lateinit var viewModel: DevConfigViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var featureToggleAdapter: FeatureToggleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity lets other fragments of the same activity share this instance;
        // the activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(DevConfigViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_feature_toggle, container, false).also { root ->
            root.findViewById<RecyclerView>(R.id.feature_toggle_recycler_view).run {
                setViewMetrics()
                adapter = featureToggleAdapter.apply {
                    // Flipping the switch always stores an override with the new value; the
                    // adapter keeps the switch disabled unless the toggle is overridden.
                    callbackSetValue = { featureToggle: FeatureToggle, booleanOverride: Boolean ->
                        viewModel.addOrChangeToFeatureOverride(
                            feature = featureToggle,
                            value = booleanOverride
                        )
                    }
                    // Turning the override on stores the current switch state, and turning it off
                    // removes the override by key.
                    callbackSetOverride = { featureToggle: FeatureToggle, isOverridden: Boolean, booleanOverride: Boolean ->
                        if (isOverridden) viewModel.addOrChangeToFeatureOverride(
                            feature = featureToggle,
                            value = booleanOverride
                        ) else viewModel.removeFromFeatureOverride(featureToggle.key)
                    }
                }
            }

            // Tying observation to viewLifecycleOwner ends it with the view, so a recreated view
            // does not add a second observer.
            viewModel.featureToggles.observe(
                viewLifecycleOwner,
                Observer { featureToggles ->
                    featureToggleAdapter.submitList(featureToggles)
                }
            )
        }
    }

    private fun RecyclerView.setViewMetrics() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
}
