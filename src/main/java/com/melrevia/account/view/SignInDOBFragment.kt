/*
 * Collects a date of birth from three drop-down spinners into a Calendar, sends it to the view
 * model when Next is pressed, and reflects the view model's loading and error state back onto the
 * screen. onCreateView gives each spinner an adapter and routes its selection into one field of
 * userDOB. onViewCreated restores the spinners from userDOB, wires the button and observes loading
 * and errorStatus. spinnerSelected keeps only the open spinner usable, and Next clicks are ignored
 * until that spinner closes. A failed sign-in clears and re-enables the spinners, while userDOB,
 * being a fragment field, outlives the view.
 */
package com.melrevia.account.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.account.repository.SignInStatus
import com.melrevia.account.viewmodel.SignInDOBViewModel
import com.melrevia.base.view.IFragmentControls
import com.melrevia.injection.Injectable
import com.melrevia.ui.components.PrimaryCTAButton
import com.melrevia.ui.components.SDArrayAdapter
import com.melrevia.ui.components.SDSpinner
import com.melrevia.utils.prepend
import java.util.Calendar
import javax.inject.Inject

class SignInDOBFragment : Fragment(), IFragmentControls, Injectable {

    /**
     * Filled in by injection and must be set before onCreate, which reads it to build the view
     * model; reading it earlier throws for an uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SignInDOBViewModel
    private lateinit var errorTextFrame: LinearLayout
    private lateinit var errorText: TextView
    private lateinit var validationText: TextView
    private lateinit var nextButton: PrimaryCTAButton
    private lateinit var daySpinner: SDSpinner
    private lateinit var monthSpinner: SDSpinner
    private lateinit var yearSpinner: SDSpinner

    /**
     * Non-lenient, so get() throws instead of rolling invalid fields over; the -1 year, month and
     * day mark an unchosen date, and each spinner overwrites one field.
     */
    val userDOB = Calendar.getInstance().apply {
        isLenient = false
        set(-1,-1,-1)
    }

    companion object {
        fun newInstance(): SignInDOBFragment {
            return SignInDOBFragment()
        }

        const val DAY_TEXT = "Day"
        const val MONTH_TEXT = "Month"
        const val YEAR_TEXT = "Year"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[SignInDOBViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_sign_in_dob, container, false)
        daySpinner = view.findViewById(R.id.day_spinner)
        monthSpinner = view.findViewById(R.id.month_spinner)
        yearSpinner = view.findViewById(R.id.year_spinner)

        daySpinner.adapter = (
            SDArrayAdapter(
                requireContext(),
                R.layout.spinner_item_layout,
                viewModel.spinnerDays,
                titleText = DAY_TEXT
            )
        )

        // The chosen position is stored as the day of month unchanged, so position 12 sets day 12;
        // onViewCreated relies on the same mapping in reverse.
        setSpinnerListeners(daySpinner){ day -> userDOB.set(Calendar.DAY_OF_MONTH, day) }

        monthSpinner.adapter = (
            SDArrayAdapter(
                requireContext(),
                R.layout.spinner_item_layout,
                requireContext().resources.getStringArray(R.array.months).toList().prepend(""),
                titleText = MONTH_TEXT
            )
        )
        // Calendar months are zero-based, so position 1 maps to MONTH 0 and position 12 to MONTH
        // 11; the blank position 0 gives -1.
        setSpinnerListeners(monthSpinner){ month -> userDOB.set(Calendar.MONTH,month-1) }

        yearSpinner.adapter = (
            SDArrayAdapter(
                requireContext(),
                R.layout.spinner_item_layout,
                viewModel.spinnerYears,
                titleText = YEAR_TEXT
            )
        )

        // Years are read back from the adapter's item text rather than from the position; any item
        // that is not a number, such as a blank one, stores -1.
        setSpinnerListeners(yearSpinner){ position ->
            (yearSpinner.adapter as? SDArrayAdapter<*>)?.let { adapter ->
                val dobYear = (adapter.getItem(position) as? String)
                    ?.toIntOrNull()
                    ?: -1

                userDOB.set(Calendar.YEAR, dobYear)
            }
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Clears the loading state each time the fragment starts; postValue delivers it later on
        // the main thread, where the observer added in onViewCreated receives it.
        viewModel.loading.postValue(false)
    }

    /**
     * Opening this spinner's drop-down locks the other two through spinnerSelected, closing it
     * unlocks all three, and each selected position goes to passSelected.
     */
    private fun setSpinnerListeners(spinner: SDSpinner ,passSelected: (position:Int) -> Unit ){
        spinner.onDropDownChangeListener = (object : SDSpinner.DropDownStateChangeListener {
            override fun onStateChange(isOpen: Boolean) {
                spinnerSelected(if (isOpen) spinner else null)
            }
        })

        spinner.onSDSpinnerItemSelectedListener = (object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                passSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    /**
     * Drops both listeners so the spinners no longer call back into this fragment after its view
     * is destroyed.
     */
    private fun removeSpinnerListeners(spinner: SDSpinner){
        spinner.onDropDownChangeListener = null
        spinner.onSDSpinnerItemSelectedListener = null
    }

    // While a spinner is open, the other spinners are disabled
    private var activeSpinner: SDSpinner? = null
    /**
     * Passing null re-enables all three spinners and marks none as open; passing a spinner leaves
     * only that one enabled.
     */
    fun spinnerSelected(spinner: SDSpinner?) {
        activeSpinner = spinner
        daySpinner.isEnabled = spinner == null || daySpinner == spinner
        monthSpinner.isEnabled = spinner == null || monthSpinner == spinner
        yearSpinner.isEnabled = spinner == null || yearSpinner == spinner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with every spinner enabled and none open.
        spinnerSelected(null)
        // A non-lenient Calendar throws from get() while its fields do not form a valid date, such
        // as the initial -1 values, so a fresh fragment lands in the catch and keeps the spinners'
        // default selections; a recreated view gets the stored date back, with the month shifted
        // up by one to its spinner position.
        try {
            daySpinner.setSelection(userDOB.get(Calendar.DAY_OF_MONTH))
            monthSpinner.setSelection((userDOB.get(Calendar.MONTH)+1))
            yearSpinner.setValue(userDOB.get(Calendar.YEAR).toString())
        } catch (e: Exception) {
            Log.e("DOBLogIn", "Error assigning DOB values to spinners")
        }

        nextButton = view.findViewById<PrimaryCTAButton>(R.id.next_button).apply {
            setOnClickListener {

                activeSpinner?.let {
                    // User is dealing with an open spinner
                    return@setOnClickListener
                }
                // Hides old messages and invalid marks before the new request, so only errors from
                // this attempt show.
                resetErrorState()
                viewModel.signInWithDOB(userDOB)
                // The spinners stay locked while the request runs; setSpinnersToError
                // re-enables them when the request fails.
                daySpinner.isEnabled = false
                monthSpinner.isEnabled = false
                yearSpinner.isEnabled = false
            }
        }
        errorTextFrame = view.findViewById(R.id.error_message_frame)
        errorText = view.findViewById(R.id.error_message_text)
        validationText = view.findViewById(R.id.validation_message_text)

        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer<Boolean> { loading ->
                setLoading(loading)
            })

        // ValidationError and Error both clear and unlock the spinners through setSpinnersToError;
        // any other status, including null, only hides the messages and invalid marks.
        viewModel.errorStatus.observe(
            viewLifecycleOwner,
            Observer<SignInStatus?> { error ->
                when (error) {
                    is SignInStatus.ValidationError -> {
                        Log.d("DOBLogIn", "Error in login DOB - ValidationError")
                        displayValidationError(getString(R.string.dob_enter_valid))
                    }
                    is SignInStatus.Error -> {
                        Log.d( "DOBLogIn", "Error in login DOB - ServerError : " + (error.error.message ?: ""))
                        displayServerError(error.error.message ?: "")
                    }
                    else -> resetErrorState()
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeSpinnerListeners(daySpinner)
        removeSpinnerListeners(monthSpinner)
        removeSpinnerListeners(yearSpinner)
        // Clearing this means a recreated view does not start with its Next button blocked by a
        // spinner from the old view.
        activeSpinner = null
    }

    /**
     * Server errors use the framed message, which resetErrorState hides with GONE.
     */
    private fun displayServerError(errorMessage: String) {
        errorTextFrame.visibility = View.VISIBLE
        errorText.text = errorMessage
        setSpinnersToError()
    }

    /**
     * When reset, the validation text becomes INVISIBLE rather than GONE, so it keeps its space in
     * the layout.
     */
    private fun displayValidationError(errorMessage: String) {
        validationText.visibility = View.VISIBLE
        validationText.text = errorMessage
        setSpinnersToError()
    }

    /**
     * Marks each spinner invalid and clears its selection, then re-enables all three, undoing the
     * lock set by the Next click.
     */
    private fun setSpinnersToError(){
        daySpinner.invalid = true
        daySpinner.resetSelection()
        monthSpinner.invalid = true
        monthSpinner.resetSelection()
        yearSpinner.invalid = true
        yearSpinner.resetSelection()
        spinnerSelected(null)
    }

    private fun resetErrorState() {
        validationText.visibility = View.INVISIBLE
        errorTextFrame.visibility = View.GONE

        daySpinner.invalid = false
        monthSpinner.invalid = false
        yearSpinner.invalid = false
    }

    /**
     * Driven by viewModel.loading: the button shows the loading text while true and the Next label
     * otherwise.
     */
    private fun setLoading(loading: Boolean) {
        nextButton.loading = loading
        nextButton.setText(if (loading) R.string.loading else R.string.next)
    }
}
