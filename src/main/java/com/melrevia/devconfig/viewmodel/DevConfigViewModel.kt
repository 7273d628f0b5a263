/*
 * Backs a developer configuration screen. It loads server instance definitions and feature toggle
 * definitions from the repository once, at construction, and merges stored overrides into the
 * toggles. It exposes the toggles, instance labels, the chosen instance, shared preference
 * contents and a build note as LiveData. The selection methods post an AMIInstance to instance.
 * startApp or confirm then clear session and remote configuration on a background dispatcher and
 * pass the instance and a secret to the configuration repository. The preference methods read and
 * write the injected app SharedPreferences directly.
 */
package com.melrevia.devconfig.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.devconfig.model.AMIData
import com.melrevia.devconfig.model.AMIInstance
import com.melrevia.devconfig.model.AvailableFeatureToggles
import com.melrevia.devconfig.model.FeatureToggle
import com.melrevia.devconfig.model.PrefData
import com.melrevia.devconfig.repository.IDevConfigRepository
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.extensions.appendTrailingSlash
import com.melrevia.injection.qualifier.AppPreferences
import com.melrevia.model.BuildType
import com.melrevia.tracking.ITrackingController
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OpenClassOnDebug
class DevConfigViewModel @Inject constructor(
    private val experimentationModel: IExperimentationModel,
    @AppPreferences private val appPreferences: SharedPreferences,
    val repository: IDevConfigRepository,
    val sessionRepository: SessionRepository,
    val configurationRepository: IConfigurationRepository,
    val trackingController: ITrackingController
) : ViewModel() {

    /**
     * This is read once in the constructor, and every later method uses this snapshot. A null
     * result leaves the labels unposted and makes the selection methods do nothing.
     */
    private val response: AMIData? = repository.getAMIDefinitions()
    private val availableFeatureToggles: AvailableFeatureToggles? =
        repository.getAvailableFeatureToggles()

    init {
        availableFeatureToggles?.let { features ->
            val keys = features.availableFeatureToggles.map { it.key }
            val overriddenToggles = experimentationModel.getSpecificPreferenceValues(keys)
            features.availableFeatureToggles.forEach {
                // isOverridden is true only when a stored value exists for the key. A key stored
                // with a null value sets value to false.
                val override = overriddenToggles.containsKey(it.key)
                if (override) it.value = overriddenToggles[it.key] ?: false
                it.isOverridden = override
            }
        }

    }

    /**
     * The LiveData is built on the first read of instanceLabels. postValue delivers the list later
     * on the main thread, not during that getter call.
     */
    private val instanceLabelsLazy: Lazy<MutableLiveData<List<String>>> = lazy {
        val livedata = MutableLiveData<List<String>>()
        response?.let {
            livedata.postValue(it.amis.map { it.label })
        }
        livedata
    }

    private val featureTogglesLazy: Lazy<MutableLiveData<List<FeatureToggle>>> = lazy {
        val livedata = MutableLiveData<List<FeatureToggle>>()
        availableFeatureToggles?.let { featureToggles ->
            livedata.postValue(featureToggles.availableFeatureToggles)
        }

        livedata
    }

    val instanceLabels: LiveData<List<String>>
        get() = instanceLabelsLazy.value

    val featureToggles: LiveData<List<FeatureToggle>>
        get() = featureTogglesLazy.value

    val instance = MutableLiveData<AMIInstance>()
    private val _prefData = MutableLiveData<List<PrefData>>()
    val prefsData: LiveData<List<PrefData>> = _prefData
    val buildData = MutableLiveData<String>()

    init {
        val buildType = BuildType.fromBuildConfig()
        if (buildType != BuildType.RELEASE) {
            // Non-release builds show the web URL followed by a space, a newline and a space.
            // Release builds show an empty string.
            val dynamicURL = configurationRepository.webUrl + " \n "
            buildData.value = dynamicURL

        } else {
            buildData.value = ""
        }
    }

    fun getAllPrefs() {
        // SharedPreferences in android get data by key and values
        val prefData = arrayListOf<PrefData>()
        val appPrefs: Map<String, *> = appPreferences.all
        for (thisPref in appPrefs){
            val value = thisPref.value.toString()
            // The recorded type is the Kotlin simple class name, such as "String", "Long" or
            // "Boolean". These are the strings saveChangedPref matches on.
            val prefDataType = thisPref.value!!::class.simpleName ?: ""
            prefData.add(PrefData(thisPref.key,value,prefDataType))
        }

        _prefData.postValue(prefData)
    }

    /**
     * Returns the index of the first instance whose apiUrl exactly equals the configured apiUrl,
     * otherwise -1.
     */
    fun currentSelectedIndex(): Int {
        response?.apply {
            amis?.let {
                it.forEachIndexed { i, a ->
                    if (a.apiUrl == configurationRepository.apiUrl) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    fun selectedAMI(index: Int) {
        response?.let { it ->
            if (it.amis.size > index && index >= 0) {
                // This mutates the stored instance in place, so the trailing slash stays in
                // response for later comparisons.
                it.amis[index].apiUrl = it.amis[index].apiUrl.appendTrailingSlash()
                instance.postValue(it.amis[index])
            }
        }
    }

    fun customAMI(ami: String): Boolean {
        if (ami.isNotEmpty()) {
            // Non-numeric input returns false without posting. For "12" the template is formatted
            // with 12. A missing template or response gives an empty API URL.
            val api = response?.customAMITemplate?.format(ami.toIntOrNull() ?: return false) ?: ""
            instance.postValue(AMIInstance(ami, api, "", false))
            return true
        }
        return false
    }
    fun saveChangedPref(key :String, value : Any, type : String){
        val editor = appPreferences.edit()
        // A type string other than these three writes nothing, but apply still runs.
        when(type){
            "String" -> editor.putString(key,value.toString())
            "Long" -> editor.putLong(key,value as Long)
            "Boolean" -> editor.putBoolean(key,value as Boolean)
        }
        editor.apply()
    }

    fun addOrChangeToFeatureOverride(feature : FeatureToggle, value: Boolean) {
        val editor = appPreferences.edit()
        // Enabling stores the toggle's defaultActiveBlock under its key. Disabling stores JSON
        // with isOn false. init reads these values back as overrides.
        if (value){
            editor.putString(feature.key, feature.defaultActiveBlock)
        }
        else {
            editor.putString(feature.key,"{\n" +
                    "    \"experimentationId\": \"\",\n" +
                    "    \"isOn\": false\n" +
                    "}")
        }
        editor.apply()
    }

    fun removeFromFeatureOverride(featureKey: String) {
        val editor = appPreferences.edit()
        editor.remove(featureKey)
        editor.apply()
    }

    suspend fun startApp() : Unit? = withContext(Dispatchers.Default){
        sessionRepository.clearSession()
        configurationRepository.resetRemoteConfiguration()
        trackingController.configureCookies()
        // This reads instance.value. A selection posted with postValue just before this call may
        // not be visible yet. The method returns null when no instance is set.
        instance.value?.let {
            // The secret is chosen by isProdEnvironment. A missing secret or response yields an
            // empty string.
            val secret = response?.run {
                (if (it.isProdEnvironment) prodSecret else devSecret) ?: ""
            } ?: ""
            configurationRepository.setSprintAMI(it, secret)
        }
    }

    /**
     * Unlike startApp, this also clears cookies and uses the given instance instead of
     * instance.value.
     */
    suspend fun confirm(ami: AMIInstance) : Unit = withContext(Dispatchers.Default){
        sessionRepository.clearSession()
        configurationRepository.resetRemoteConfiguration()
        configurationRepository.clearCookies()
        trackingController.configureCookies()
        val secret = response?.run {
            (if (ami.isProdEnvironment) prodSecret else devSecret) ?: ""
        } ?: ""
        configurationRepository.setSprintAMI(ami, secret)
    }
}
