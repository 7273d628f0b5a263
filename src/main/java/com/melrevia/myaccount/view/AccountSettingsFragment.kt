/*
 * Shows account settings from a preference XML resource. It has a sign-out entry that calls the
 * view model, and a security group whose biometric switch follows the app's shared preferences.
 * The view model is fetched before super.onCreate because PreferenceFragmentCompat builds its
 * preferences during that call. The change listener is registered only on devices with touch
 * support and is unregistered in onDestroy.
 */
package com.melrevia.myaccount.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.injection.Injectable
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel
import javax.inject.Inject

class AccountSettingsFragment : PreferenceFragmentCompat(), Injectable {

    private var touch: SwitchPreference? = null
    private lateinit var viewModel: AccountSettingsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, which calls onCreatePreferences. That method reads
        // viewModel, and an unset lateinit would throw there.
        viewModel = ViewModelProvider(this, viewModelFactory)[AccountSettingsViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        context?.let {
            // The background is set only while a context is attached. If the base view is null,
            // nothing is tinted.
            view?.setBackgroundColor(ContextCompat.getColor(it, R.color.primary_background))
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The preference list's RecyclerView must already have at least one item decoration,
        // because index 0 is removed directly.
        view?.let { it.findViewById<RecyclerView>(R.id.recycler_view).removeItemDecorationAt(0) }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.acc_preferences)

        val signOut: Preference? = findPreference("sign_out")
        signOut?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            viewModel.signOut()
            return@OnPreferenceClickListener true
        }

        val securityGroup: PreferenceCategory? = findPreference("security_group")
        // On devices without touch support, the whole security category is removed. In that case
        // touch stays null and the listener is never registered.
        if (viewModel.touchAvailable()) {
            touch = findPreference("touch_id_opt_in")
            viewModel.appPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        } else {
            securityGroup?.let { preferenceScreen.removePreference(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.appPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * This is a property initialised at construction, so it already exists when
     * onCreatePreferences registers it. Changes to keys other than touch_id_opt_in are ignored.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        if ("touch_id_opt_in" == key) {
            // A missing key reads as false, so it takes the disable branch.
            if (sharedPreferences.getBoolean(key, false)) {
                viewModel.enableBiometrics()
            } else {
                // When the value turns off, the switch is unchecked first so it matches the stored
                // value before biometrics are disabled.
                touch?.isChecked = false
                viewModel.disableBiometrics()
            }
        }
    }

    companion object {
        fun newInstance(): Fragment = AccountSettingsFragment()
    }
}
