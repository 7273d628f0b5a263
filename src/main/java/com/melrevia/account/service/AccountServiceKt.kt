/*
 * Builds the positional argN maps used as AccountService request bodies. accountBody always sets
 * arg1 to arg3 and adds optional values only when they are non-empty. It also records a masked
 * copy of the map for crash reports. tokenBody always fills all six keys.
 */
@file:JvmName("AccountServiceKt")

package com.melrevia.account.service

import android.util.Patterns
import com.melrevia.account.model.SignInCredentials
import com.melrevia.extensions.protect
import com.melrevia.utils.CrashReporting
import java.net.URLEncoder

fun accountBody(
    uuid: String,
    secret: String,
    apiKey: String,
    credentials: SignInCredentials = SignInCredentials(),
    devicePrint: String = "",
    fromPath: String = "",
    dob: String = "",
    profileID: String = "",
): Map<String, String> {
    val map = mutableMapOf<String, String>(
        "arg1" to uuid,
        "arg2" to secret,
        "arg3" to apiKey,
    )

    credentials.identification.takeIf { it.isNotEmpty() }?.let {
        val pattern = Patterns.EMAIL_ADDRESS
        val matcher = pattern?.matcher(it)
        // Only the local part of an e-mail address is URL-encoded
        val emailFinal = if (matcher != null && matcher.matches()) {
            URLEncoder.encode(it.substringBefore('@'), "UTF-8") + "@" + it.substringAfter('@')
        } else it

        map["arg4"] = emailFinal
    }

    credentials.password.takeIf { it.isNotEmpty() }?.let { map["arg5"] = it }
    credentials.postcode.takeIf { it.isNotEmpty() }?.let { map["arg6"] = it }
    devicePrint.takeIf { it.isNotEmpty() }?.let { map["arg7"] = it }
    fromPath.takeIf { it.isNotEmpty() }?.let { map["arg8"] = it }
    dob.takeIf { it.isNotEmpty() }?.let { map["arg9"] = it }
    // dob and profileID share arg9, so when both are non-empty profileID overwrites dob.
    profileID.takeIf { it.isNotEmpty() }?.let { map["arg9"] = it }
    // Only a string copy is recorded, with arg2, arg4, arg5 and arg6 passed through protect()
    // first. The returned map keeps the raw values.
    CrashReporting.setString("accountBody", map.map { if (listOf("arg2", "arg4", "arg5", "arg6").contains(it.key)) it.value.protect() else it.value }.toString())

    return map
}

/**
 * Unlike accountBody, nothing is filtered here, so empty strings are still sent under their keys.
 */
fun tokenBody(
    uuid: String,
    secret: String,
    apiKey: String,
    refreshToken: String,
    devicePrint: String,
    redirect: String,
) = mutableMapOf(
    "arg1" to uuid,
    "arg2" to secret,
    "arg3" to apiKey,
    "arg4" to refreshToken,
    "arg5" to devicePrint,
    "arg6" to redirect,
)
