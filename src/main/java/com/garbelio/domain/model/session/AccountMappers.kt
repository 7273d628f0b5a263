package com.garbelio.domain.model.session

import com.garbelio.domain.model.account.AccountOption
import com.garbelio.services.authentication.model.AccountResponseDTO

/**
 * One of the accounts a sign-in found, for the user to choose from.
 */
fun mapToEntity(user: AccountResponseDTO.User): AccountOption = AccountOption(
    number = user.accountNo,
    profile = user.userProfileId,
    name = user.userFirstName,
    brand = user.brand,
    lastLogin = user.lastSignedIn
)
