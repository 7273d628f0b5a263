/*
 * Holds the reply shared by all AccountService calls, adding its fields to BaseResponse. Every
 * field has a default, and only the three user-name fields can be reassigned.
 */
package com.melrevia.account.service

import com.melrevia.account.model.AccountOption
import com.melrevia.webservice.BaseResponse

data class AccountResponse(
    val accountType: String = "",
    val users: List<AccountOption>? = null,
    val redirectPage: String = "",
    val currentBasketCount: Int = 0,
    val access_token: String = "",
    val refresh_token: String = "",
    var userFirstName: String = "",
    var userLastName: String = "",
    var userProfileId: String = "",
) : BaseResponse()
