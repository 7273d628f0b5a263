/*
 * Hosts the developer configuration screen: a ViewPager2 shows one fragment per DevConfigTabs
 * entry, and a TabLayoutMediator labels each tab from the same enum. The launch button runs
 * viewModel.startApp() in a coroutine, rebuilds the Dagger app component, injects the application,
 * and then restarts into NavigationActivity in a fresh task. The fragments get their dependencies
 * through the DispatchingAndroidInjector that supportFragmentInjector returns.
 */
package com.melrevia.devconfig

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrevia.R
import com.melrevia.application.MelreViaApplication
import com.melrevia.devconfig.view.AMIFragment
import com.melrevia.devconfig.view.DataFragment
import com.melrevia.devconfig.view.FeatureToggleFragment
import com.melrevia.devconfig.viewmodel.DevConfigViewModel
import com.melrevia.injection.DaggerAppComponent
import com.melrevia.navigation.NavigationActivity
import com.melrevia.ui.components.PrimaryCTAButton
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.launch

class DevConfigActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var launchButton: PrimaryCTAButton

    private lateinit var viewModel: DevConfigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is lateinit, so it must already be injected when this runs, or reading
        // it throws UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DevConfigViewModel::class.java)
        setContentView(R.layout.activity_dev_configuration)

        viewPager = findViewById(R.id.dev_configuration_pager)
        launchButton = findViewById(R.id.dev_config_launch_button)
        launchButton.setText(R.string.launch_app)
        launchButton.setOnClickListener {
            // The steps inside this coroutine run in order, so the component rebuild and the
            // relaunch happen only after the startApp() call returns.
            lifecycleScope.launch {
                viewModel.startApp()
                // Rebuild the app component before relaunching the app
                val melreViaApplication = application as MelreViaApplication
                DaggerAppComponent.builder().application(melreViaApplication).build()
                    .inject(melreViaApplication)
                Intent(this@DevConfigActivity, NavigationActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK makes NavigationActivity the root of a new
                    // task and clears any activities already in that task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }
                // Finishes this activity and every activity below it in the current task that
                // shares its affinity, so the back stack does not return to this screen.
                ActivityCompat.finishAffinity(this@DevConfigActivity)
            }
        }

        viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows the enum size, which is three pages here.
            override fun getItemCount(): Int = DevConfigTabs.values().size

            override fun createFragment(position: Int): Fragment {
                // A position is mapped to the enum by its ordinal. For example, position 1 gives
                // SERVER and an AMIFragment. Any position outside the enum falls back to FEATURE.
                val tab = DevConfigTabs.values().getOrElse(position) { DevConfigTabs.FEATURE }
                return when (tab) {
                    DevConfigTabs.FEATURE -> {
                        FeatureToggleFragment()
                    }
                    DevConfigTabs.SERVER -> {
                        AMIFragment()
                    }
                    DevConfigTabs.DATA -> {
                        DataFragment()
                    }
                }
            }
        }

        tabLayout = findViewById(R.id.tabs)
        // The labels use the same position-to-enum mapping as createFragment, so each tab matches
        // its page. attach() requires the pager adapter to be set, which is why this step comes
        // after the adapter assignment.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val currentTab = DevConfigTabs.values().getOrElse(position) { DevConfigTabs.FEATURE }
            when (currentTab) {
                DevConfigTabs.FEATURE -> tab.text = "Feature"
                DevConfigTabs.SERVER -> tab.text = "Server"
                DevConfigTabs.DATA -> tab.text = "Data"
            }
        }.attach()
    }

    /**
     * The order of the entries sets the tab and page order.
     */
    enum class DevConfigTabs {
        FEATURE, SERVER, DATA
    }

    /**
     * Dagger's support fragment injection uses this method to find the injector for fragments
     * hosted in this activity.
     */
    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }
}
