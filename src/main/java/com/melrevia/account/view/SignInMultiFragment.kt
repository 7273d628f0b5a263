/*
 * Shows a list of account options from SignInMultiViewModel and signs in with whichever one the
 * user tapped. The view model is created in onCreate. onViewCreated then connects the list's tap
 * handler to selectedProfile and the next button to signInWithProfile. It also observes
 * accountOptions, which rebuilds the adapter, and loading, which toggles the button. The only
 * state shared between the list and the button is selectedProfile, and onStart clears the loading
 * flag each time the fragment starts.
 */
package com.melrevia.account.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.melrevia.R
import com.melrevia.account.model.AccountOption
import com.melrevia.account.viewmodel.SignInMultiViewModel
import com.melrevia.base.view.IFragmentControls
import com.melrevia.injection.Injectable
import com.melrevia.ui.components.PrimaryCTAButton

import javax.inject.Inject

class SignInMultiFragment : Fragment(), IFragmentControls, Injectable {

    /**
     * Must be set before onCreate runs, since onCreate reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set only by a row tap; while it is null, a click on the next button does nothing.
     */
    var selectedProfile: AccountOption? = null

    private lateinit var listView: ListView
    private lateinit var nextButton: PrimaryCTAButton
    private lateinit var viewModel: SignInMultiViewModel

    companion object {
        fun newInstance() = SignInMultiFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // and keeps its observed data.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignInMultiViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button id lives in the app module's resources
        nextButton = view.findViewById(uk.co.very.myvery.R.id.next_button)
        nextButton.setOnClickListener {
            // let skips the sign-in call entirely when no row has been tapped yet.
            selectedProfile?.let { profile ->
                viewModel.signInWithProfile(profile)
            }
        }

        listView = view.findViewById<ListView>(R.id.accounts_list).apply {
            onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The safe cast makes a tap that arrives before accountOptions first emits
                    // yield null instead of throwing.
                    selectedProfile = (adapter as? AccountAdapter)?.getItem(position)
                }
            }
        }

        // Each emission builds a fresh AccountAdapter rather than updating the list in place;
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.accountOptions.observe(viewLifecycleOwner, Observer { accounts ->
            listView.adapter = AccountAdapter(requireContext(), accounts)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            setLoading(loading)
        })
    }

    override fun onStart() {
        super.onStart()
        // postValue queues the change on the main thread, so the observer receives false shortly
        // after onStart returns.
        viewModel.loading.postValue(false) // Reset the loading state
    }

    /**
     * For example, true shows the loading string and puts the button into its loading state, while
     * false restores the next label.
     */
    private fun setLoading(loading: Boolean) {
        nextButton.loading = loading
        nextButton.setText(if (loading) R.string.loading else R.string.next)
    }

    /**
     * Inner, so bindView can reach the fragment's resources; a null accounts list behaves as an
     * empty list.
     */
    inner class AccountAdapter(context: Context, private val accounts: List<AccountOption>?) : BaseAdapter() {
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return accounts?.size ?: 0
        }

        /**
         * Returns null only when accounts itself is null.
         */
        override fun getItem(position: Int): AccountOption? {
            return if (accounts != null) {
                accounts[position]
            } else {
                null
            }
        }

        /**
         * Ids are plain positions, so they are not stable across adapter replacements.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView when the ListView hands one back, taking the ViewHolder from its tag
         * instead of calling findViewById again.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val viewHolder: ViewHolder
            val view: View
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.element_account_option, parent, false)
                viewHolder = ViewHolder()
                viewHolder.indicatorView = view.findViewById(R.id.indicator)
                viewHolder.brand = view.findViewById(R.id.brand_name)
                viewHolder.lastLogin = view.findViewById(R.id.last_login)
                viewHolder.accountID = view.findViewById(R.id.account_number)
                view.tag = viewHolder
            } else {
                view = convertView
                // Relies on every recycled view having come from the branch above, which always
                // sets the tag.
                viewHolder = convertView.tag as ViewHolder
            }
            bindView(viewHolder, position)
            return view
        }

        /**
         * Formats the account number and last sign-in into the acc_number and last_login strings;
         * a null item leaves the row's views as they were.
         */
        private fun bindView(viewHolder: ViewHolder, position: Int) {
            val item: AccountOption? = getItem(position)
            if (item != null) {
                viewHolder.brand.text = item.brand
                viewHolder.accountID.text = resources.getString(R.string.acc_number, item.accountNo)
                viewHolder.lastLogin.text = resources.getString(R.string.last_login, item.lastSignedIn)
            }
        }

        /**
         * Caches a row's child views; its fields are lateinit because getView fills them right
         * after construction.
         */
        inner class ViewHolder {
            lateinit var indicatorView: View
            lateinit var brand: TextView
            lateinit var lastLogin: TextView
            lateinit var accountID: TextView
        }
    }
}
