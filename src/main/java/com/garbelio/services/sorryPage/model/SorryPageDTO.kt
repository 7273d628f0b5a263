/*
 * Sorry-page error content; every field defaults to empty except errorButtonLabel, which must be
 * given.
 */
package com.garbelio.services.sorryPage.model

class SorryPageDTO(
    val errorCode: String = "",
    val errorMessage: String = "",
    val errorTitle: String = "",
    val errorImage: String = "",
    val errorButtonLabel: String
)
