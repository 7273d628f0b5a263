/*
 * Declares two no-argument callbacks, one to confirm and one to cancel account closure.
 */
package com.garbelio.help.ui

interface IAccountCloserInteractionInterface {
  fun onCloseAccountClicked()
  fun onCancelAccountClosure()
}
