// Stand-in for the SDK's missing client-mode settings screen: a code entry checked by the vendored
// PreferencesViewModel.isValidCode; the right code opens the SDK switches, bound to the SDK
// preferences by the vendored PreferenceSwitchHelper, and an information row (vendored
// CustomPreference) with the user id.
package com.solraren.android.internal.features.clientmode.ui.settings

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.solraren.android.R
import com.solraren.android.Solraren
import com.solraren.android.sdk.FeatureFlags
import com.solraren.android.sdk.PreferenceSwitchHelper
import com.solraren.android.sdk.PreferencesViewModel
import com.solraren.android.sdk.SdkPreferenceDataStore

class SettingsActivity : AppCompatActivity() {
    private val container by lazy { FrameLayout(this).apply { id = View.generateViewId() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferencesStore = FeatureFlags.getInstance(this).preferencesStore
        ViewModelProvider(this, PreferencesViewModel.PreferencesViewModelFactory(preferencesStore))[PreferencesViewModel::class.java]
        val code = EditText(this).apply {
            hint = "Code"
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        val unlock = Button(this).apply {
            text = "Unlock"
            setOnClickListener {
                if (PreferencesViewModel.isValidCode(code.text.toString())) {
                    supportFragmentManager.beginTransaction().replace(container.id, SettingsFragment()).commitNow()
                } else {
                    code.error = "Wrong code"
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(code)
            addView(unlock)
            addView(container)
        })
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = preferenceManager.context
            val screen = preferenceManager.createPreferenceScreen(context)
            switches.keys.forEach { res -> screen.addPreference(SwitchPreferenceCompat(context).apply { key = getString(res) }) }
            screen.addPreference(CustomPreference(context, null).apply {
                title = "User id"
                summary = Solraren.i() ?: "none"
            })
            preferenceScreen = screen
            val helper = PreferenceSwitchHelper(this, SdkPreferenceDataStore(FeatureFlags.getInstance(context).preferencesStore))
            switches.forEach { (res, default) -> helper.bindSwitchPreference(res, default) }
        }
    }

    companion object {
        private val switches = linkedMapOf(
            R.string.cs_settings_god_mode to false,
            R.string.cs_settings_static_snapshot to false,
            R.string.cs_settings_session_timeout_0 to false,
            R.string.cs_settings_local_replay to false,
            R.string.cs_settings_default_masking to true,
            R.string.cs_settings_force_start to false,
        )
    }
}
