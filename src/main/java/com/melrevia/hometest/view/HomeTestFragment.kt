package com.melrevia.hometest.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.experimentation.ExperimentationEvent
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.experimentation.model.ExperimentationData
import com.melrevia.experimentation.sendExperimentationEvent
import com.melrevia.home.view.HomeFragment
import com.melrevia.homescreen.view.HomeScreenFragment
import com.melrevia.injection.Injectable
import com.melrevia.injection.module.NetModule
import com.garbelio.events.IEventSender
import javax.inject.Inject

/**
 * Hosts one "HOME" child fragment, chosen once from the "home_screen" experiment flag, and
 * forwards navigation and refresh calls to it.
 */
class HomeTestFragment : Fragment(), IFragmentControls, Injectable {

    companion object {
        private const val FEATURE_STATUS = "FEATURE_STATUS"
        private const val EXPERIMENTATION_IDS = "EXPERIMENTATION_IDS"

        /**
         * Used to construct a new instance of the [HomeTestFragment].
         */
        fun newInstance(): HomeTestFragment {
            return HomeTestFragment()
        }
    }

    @Inject
    lateinit var configRepo: IConfigurationRepository;

    private lateinit var featureStatus: ExperimentationData
    private var primary = false

    @Inject
    lateinit var experimentationModel: IExperimentationModel

    @Inject
    lateinit var eventSender: IEventSender

    private lateinit var experimentIds: List<String>

    /**
     * Restores the feature status and experiment ids, or derives them from the raw feature data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state wins over the raw feature data, so the chosen variant and its ids stay
        // fixed across recreation.
        featureStatus = savedInstanceState?.getSerializable(FEATURE_STATUS) as? ExperimentationData
                ?: experimentationModel.getRawFeatureData("home_screen").let { rawFeatureData ->
                    try {
                        // A null parse result or any parse failure falls back to a default
                        // ExperimentationData instead of failing the screen.
                        NetModule().provideJsonParser().adapter(ExperimentationData::class.java).fromJson(rawFeatureData)
                                ?: ExperimentationData::class.java.newInstance()
                    } catch (e: Exception) {
                        Log.e("toDataObject", "String misconfiguration, STRING: $rawFeatureData")
                        ExperimentationData::class.java.newInstance()
                    }
                }
        // A blank experimentation id is dropped, so the presented event then carries an empty list
        // rather than an empty id.
        experimentIds = savedInstanceState?.getStringArrayList(EXPERIMENTATION_IDS)?.toList()
                ?: listOf(featureStatus.experimentationId).filter(String::isNotBlank)
    }


    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater the layout inflater.
     * @param container the parent view group to attach too.
     * @param savedInstanceState bundle used for restoring state.
     * @return the inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        with(inflater.inflate(R.layout.fragment_home_test, container, false)) {
            // After recreation the child manager restores the existing "HOME" child, so only the
            // first creation picks a variant; a later change to the flag does not swap it.
            var frag = childFragmentManager.findFragmentByTag("HOME")
            if (frag == null) {
                frag = if (featureStatus.isOn) HomeScreenFragment() else HomeFragment()
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.content, frag, "HOME")
                transaction.commit()
            }
            // Replays the primary flag, which may have arrived before the view existed and been
            // stored in the primary field.
            frag.onPrimaryNavigationFragmentChanged(primary)
            return this
        }
    }

    /**
     * Reports that the experiments were presented.
     */
    override fun onResume() {
        super.onResume()
        // Sent on every resume, not just the first, so returning to this screen reports the
        // experiment again.
        eventSender.sendExperimentationEvent(ExperimentationEvent.experimentationPresented(experimentIds))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because the Bundle only stores ArrayList values, not a general
        // List.
        outState.putStringArrayList(EXPERIMENTATION_IDS, ArrayList(experimentIds))
        outState.putSerializable(FEATURE_STATUS, featureStatus)
    }

    /**
     * Will receive call backs when the current navigation fragment (eg home) has changed.
     * @param isPrimaryNavigationFragment the current [Fragment] is now the primary navigation [Fragment]
     * in the [androidx.appcompat.app.AppCompatActivity] so update your view accordingly.
     */
    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        super.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        // Stored so onCreateView can pass it on to a child created later.
        this.primary = isPrimaryNavigationFragment
        try {
            val fragment = this.childFragmentManager.findFragmentByTag("HOME")
            fragment?.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        } catch (e: Exception) {
            // The child fragment manager is unavailable while the fragment is not attached.
        }
    }

    /**
     * Used by clients of your fragment when they want the view to refresh its content.
     */
    override fun refreshContent() {
        // The cast throws if no "HOME" child exists yet or if it does not implement
        // IFragmentControls.
        super.refreshContent()
        (childFragmentManager.findFragmentByTag("HOME") as IFragmentControls).refreshContent()
    }

    override fun resetFragment() {
        super.resetFragment()
        (childFragmentManager.findFragmentByTag("HOME") as IFragmentControls).resetFragment()
    }
}
