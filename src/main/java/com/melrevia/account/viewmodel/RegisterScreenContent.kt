/*
 * Register tab content parsed from remote configuration JSON; bullet points start empty.
 */
package com.melrevia.account.viewmodel

class RegisterScreenContent {
    var bulletPoints: List<String> = listOf()
}
