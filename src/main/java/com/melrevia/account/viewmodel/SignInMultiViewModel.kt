/*
 * Signs in with one of several stored account options and routes the result. Error handling
 * matches the date-of-birth flow, except that a service error is shown as a dialog using the title
 * and message from the service response. This method has no try/catch, so exceptions thrown by the
 * use case are not handled here. loading is posted true at the start and false on failure paths,
 * but it stays true when the status is passed to the coordinator.
 */
package com.melrevia.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrevia.R
import com.melrevia.account.model.AccountOption
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SignInStatus
import com.melrevia.account.usecase.SignInWithMultiAccountUseCase
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.utils.ServiceException
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.launch

class SignInMultiViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    private val notification: INotificationCoordinator,
    private val sessionRepository: SessionRepository,
    private val multiAccountSignInUseCase: SignInWithMultiAccountUseCase
) : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val accountOptions: LiveData<List<AccountOption>>
        get() = MutableLiveData<List<AccountOption>>().also { it.value = sessionRepository.getAccountOptions() }

    fun signInWithProfile(account: AccountOption) {
        // postValue lets this be called from any thread, but the value is applied later on the
        // main thread.
        loading.postValue(true)
        viewModelScope.launch {
            when (val status = multiAccountSignInUseCase.execute(account)) {
                is SignInStatus.UnknownIssue -> {
                    notification.notify(NotificationDetail.Nudge(labelId = R.string.error_generic_server_error))
                    loading.postValue(false)
                }

                is SignInStatus.Error -> {
                    when (status.error) {
                        is ConnectException -> {
                            notification.notify(NotificationDetail.Nudge(labelId = R.string.error_network_error))
                        }

                        is ServiceException -> {
                            // The dialog shows the service's own error text, with an OK button
                            // that has no action.
                            val dialogDetail = NotificationDetail.Dialog(
                                title = status.error.response.errorTitle,
                                message = status.error.response.errorMessage,
                                positiveConfig = NotificationDetail.ButtonConfig(R.string.ok)
                            )
                            notification.notify(dialogDetail)
                        }

                        else -> {
                            val retry = NotificationDetail.ButtonConfig(
                                labelId = R.string.retry,
                                action = { signInWithProfile(account) }
                            )
                            notification.notify(
                                NotificationDetail.Nudge(
                                    labelId = R.string.error_generic_server_error,
                                    button = retry
                                )
                            )
                        }
                    }
                    loading.postValue(false)
                }

                else -> {
                    // loading is not reset here, so it stays true while the coordinator handles
                    // the status.
                    coordinator.onEvent(SignInMultiCoordinatorEvent.SignInStatusChanged(account, status))
                }
            }
        }
    }
}
