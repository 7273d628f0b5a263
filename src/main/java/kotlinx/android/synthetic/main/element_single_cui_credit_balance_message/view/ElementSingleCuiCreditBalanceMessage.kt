// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// element_single_cui_credit_balance_message, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view

import android.view.View
import android.widget.TextView
import com.melrevia.R

/**
 * Each accessor repeats a findViewById search under the receiver on every read, so keep the result
 * in a local when using it more than once.
 */
val View.cui_credit_apr_pct: TextView get() = findViewById(R.id.cui_credit_apr_pct)
val View.cui_credit_available_amt: TextView get() = findViewById(R.id.cui_credit_available_amt)
val View.cui_credit_available_available: TextView get() = findViewById(R.id.cui_credit_available_available)
/**
 * The bars are typed as plain View, so only View members such as size and visibility can be
 * reached without a cast.
 */
val View.cui_credit_available_bar: View get() = findViewById(R.id.cui_credit_available_bar)
val View.cui_credit_balance_amt: TextView get() = findViewById(R.id.cui_credit_balance_amt)
val View.cui_credit_balance_bar: View get() = findViewById(R.id.cui_credit_balance_bar)
val View.cui_credit_bnpl_amt: TextView get() = findViewById(R.id.cui_credit_bnpl_amt)
val View.cui_credit_bnpl_bar: View get() = findViewById(R.id.cui_credit_bnpl_bar)
/**
 * The receiver must be this layout's root or an ancestor of it, since the search only looks
 * downward.
 */
val View.cui_credit_limit_limit: TextView get() = findViewById(R.id.cui_credit_limit_limit)
val View.cui_credit_spent_spent: TextView get() = findViewById(R.id.cui_credit_spent_spent)
