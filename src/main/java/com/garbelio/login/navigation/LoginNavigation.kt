/*
 * Supplies the login route, which just shows the login view pager.
 */
package com.garbelio.login.navigation

import androidx.compose.runtime.Composable
import com.garbelio.login.ui.login.LoginViewPager

@Composable
fun LoginRoute() {
    LoginViewPager()
}
