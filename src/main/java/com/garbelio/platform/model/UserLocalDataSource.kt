/*
 * Keeps the user details in SharedPreferences, with each property bound to its own key through a
 * delegate that has an empty-string default. The remembered credentials span two keys that the
 * pair property joins and splits. clear removes only the profile, name and account keys.
 */
package com.garbelio.platform.model

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate

/**
 * User details in their own preferences file.
 */
class UserLocalDataSource(private val preferences: SharedPreferences) : IUserLocalDataSource {

    override var profileID: String by SharedPreferencesDelegate(preferences, KEY_PROFILE_ID, "")
    override var firstName: String by SharedPreferencesDelegate(preferences, KEY_FIRST_NAME, "")
    override var accountNumber: String by SharedPreferencesDelegate(preferences, KEY_ACCOUNT_NUMBER, "")
    override var encryptedToken: String by SharedPreferencesDelegate(preferences, KEY_ENCRYPTED_TOKEN, "")

    /**
     * Private halves of rememberedCredentials, so callers only ever see the pair.
     */
    private var rememberedIdentification: String by SharedPreferencesDelegate(preferences, KEY_REMEMBERED_ID, "")
    private var rememberedPostcode: String by SharedPreferencesDelegate(preferences, KEY_REMEMBERED_POSTCODE, "")

    /**
     * Each read builds a new pair from the two keys. For example, it gives ("", "") when nothing
     * is remembered.
     */
    override var rememberedCredentials: Pair<String, String>
        get() = Pair(rememberedIdentification, rememberedPostcode)
        set(value) {
            rememberedIdentification = value.first
            rememberedPostcode = value.second
        }

    override fun clear() {
        // One edit removes all three keys together, applied without waiting when the block ends.
        preferences.edit {
            remove(KEY_PROFILE_ID)
            remove(KEY_FIRST_NAME)
            remove(KEY_ACCOUNT_NUMBER)
        }
    }

    companion object {
        const val PREFERENCES_NAME = "user_data"
        private const val KEY_PROFILE_ID = "profile_id"
        private const val KEY_FIRST_NAME = "first_name"
        private const val KEY_ACCOUNT_NUMBER = "account_number"
        private const val KEY_ENCRYPTED_TOKEN = "encrypted_token"
        private const val KEY_REMEMBERED_ID = "remembered_identification"
        private const val KEY_REMEMBERED_POSTCODE = "remembered_postcode"
    }
}
