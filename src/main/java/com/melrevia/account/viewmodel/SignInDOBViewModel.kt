/*
 * Drives a date-of-birth sign-in screen. It supplies year and day lists for the screen's spinners,
 * formats the chosen date for the service, and runs the sign-in use case in the view model's
 * coroutine scope. Failures become either a notification nudge or a value in errorStatus for the
 * screen to show. Any other status goes to the coordinator. loading is set true when sign-in
 * starts and false on every failure path, but it is left true when the coordinator receives the
 * status.
 */
package com.melrevia.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.account.repository.SignInStatus
import com.melrevia.account.usecase.SignInWithDOBUseCase
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.utils.ServiceException
import com.melrevia.utils.datetime.DateUtils
import com.melrevia.utils.prepend
import java.net.ConnectException
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@OpenClassOnDebug
class SignInDOBViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    private val notification: INotificationCoordinator,
    private val dobSignInUseCase: SignInWithDOBUseCase
) : ViewModel() {

    val errorStatus: MutableLiveData<SignInStatus?> = MutableLiveData<SignInStatus?>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val spinnerYears: List<String>
        get() {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Years run newest first, from the current year back AMOUNT_OF_YEARS_BEFORE_NOW years
            // inclusive, after a blank first entry. With an amount of N, the list holds N+1 years
            // plus the blank.
            return (currentYear downTo currentYear - LogInViewModel.AMOUNT_OF_YEARS_BEFORE_NOW)
                .map { year -> "$year" }
                .prepend("")
                .toList()
        }

    val spinnerDays: List<String>
        get() = (1..31).map { day -> "$day".padStart(2, '0') }.prepend("").toList()

    init {
        // postValue applies the value later on the main thread, so errorStatus starts as null once
        // it is delivered.
        errorStatus.postValue(null)
    }

    fun signInWithDOB(dob: Calendar) {
        // Setting value directly requires this call to be made on the main thread.
        loading.value = true
        viewModelScope.launch {
            try {
                // Formatting is inside the try, so a formatting failure is also caught and
                // reported as ValidationError.
                val serviceDate = DateUtils.serviceFormatter.format(dob.time)
                val status = dobSignInUseCase.execute(serviceDate)

                when (status) {
                    is SignInStatus.UnknownIssue -> {
                        notification.notify(NotificationDetail.Nudge(labelId = R.string.error_generic_server_error))
                        loading.value = false
                    }

                    is SignInStatus.Error -> {
                        // A connection failure gets a network nudge, and a service error is handed
                        // to the screen through errorStatus. Any other error gets a generic nudge
                        // with a retry button.
                        when (status.error) {
                            is ConnectException -> {
                                notification.notify(NotificationDetail.Nudge(labelId = R.string.error_network_error))
                            }

                            is ServiceException -> {
                                errorStatus.value = status
                            }

                            else -> {
                                val retry = NotificationDetail.ButtonConfig(
                                    labelId = R.string.retry,
                                    action = { signInWithDOB(dob) }
                                )
                                notification.notify(
                                    NotificationDetail.Nudge(
                                        labelId = R.string.error_generic_server_error,
                                        button = retry
                                    )
                                )
                            }
                        }

                        loading.value = false
                    }

                    else -> {
                        // The coordinator gets the formatted date together with the status, and
                        // loading is not reset here.
                        coordinator.onEvent(SignInDOBCoordinatorEvent.SignInStatusChanged(serviceDate, status))
                    }
                }
            } catch (e: Exception) {
                // Any failure while formatting or signing in is shown as a validation error
                errorStatus.value = SignInStatus.ValidationError
                loading.value = false
            }
        }
    }
}
