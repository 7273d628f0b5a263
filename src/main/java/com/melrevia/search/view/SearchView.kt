/*
 * Search bar widget with an input field and a clear button; the clear button shows only while the
 * field has focus. The state property drives visibility, focus and clearing, and in SEARCHABLE the
 * layout takes every touch itself. requestBroadcast turns edits and the Done action into queries
 * on a conflated channel. Each call adds another text watcher and replaces the editor action
 * listener.
 */
package com.melrevia.search.view

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melrevia.R
import com.melrevia.extensions.dismissKeyboard
import com.melrevia.search.model.SearchQuery
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

class SearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    internal lateinit var editText: EditText
    private val clear: ImageButton

    init {
        orientation = HORIZONTAL
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.element_search_view, this, true)

        editText =  findViewById(R.id.input_text)
        clear = findViewById(R.id.clear_input)

        editText.setOnFocusChangeListener(this)
        // Applies the unfocused look at start: black tint and an invisible clear button.
        onFocusChange(editText, false)

        clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
               // With empty text the button hides the keyboard and drops focus; otherwise it only
               // empties the text, which a requested channel sees as a Typing event with an empty
               // term.
               if (editText.text.toString().isEmpty()) {
                    context.dismissKeyboard(editText)
                    this@SearchView.clearFocus()
                } else {
                    this@SearchView.clearQuery()
                }
            }
        })
    }

    /**
     * The initial NONE does not run the setter, so the view starts with its layout visibility;
     * later assignments rerun the side effects even when the value is unchanged.
     */
    var state: State = State.NONE
        set(value) {
            field = value
            visibility = when (value) {
                State.SEARCHING -> {
                    editText.requestFocus()
                    VISIBLE
                }
                State.SEARCHABLE -> {
                    // Clearing before dropping focus means a requested channel receives an empty
                    // Typing term.
                    clearQuery()
                    clearFocus()
                    VISIBLE
                }
                State.NONE -> {
                    clearQuery()
                    GONE
                }
            }
        }

    @Suppress("MemberVisibilityCanBePrivate")
    fun requestBroadcast(): BroadcastChannel<SearchQuery> {
        // Conflated, so a slow collector sees only the latest query.
        val typingEvents = ConflatedBroadcastChannel<SearchQuery>()

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null editable becomes an empty term, so every change, including clearing,
                // emits Typing.
                val term = editable?.toString() ?: ""
                // trySend drops the event instead of suspending if it cannot be delivered.
                typingEvents.trySend(SearchQuery.Typing(term))
            }
        })

        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                textView: TextView?, id: Int, event: KeyEvent?
            ): Boolean {
                // Only the IME Done action submits; other actions return false and fall through to
                // default handling.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    // Example: typing "shoes" then pressing Done emits Typing events for each
                    // edit, then Submit("shoes"); the text stays in the field.
                    typingEvents.trySend(SearchQuery.Submit(editText.text.toString()))
                    context.dismissKeyboard(editText)
                    this@SearchView.clearFocus()
                    return true
                }
                return false
            }
        })

        return typingEvents
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Tints with MULTIPLY whichever compound drawables exist: primary when focused, black
        // otherwise.
        editText.compoundDrawables.filterNotNull().forEach {
           it.setColorFilter(ContextCompat.getColor(context, if (hasFocus) R.color.primary else R.color.black), PorterDuff.Mode.MULTIPLY)
        }
        // INVISIBLE keeps the button's layout space, unlike GONE.
        clear.visibility = when (hasFocus) {
            true -> VISIBLE
            else -> INVISIBLE
        }
    }

    private fun clearQuery() {
        editText.setText("")
    }

    override fun clearFocus() {
        super.clearFocus()
        // Clears the field's focus too, which fires onFocusChange and restores the unfocused look.
        editText.clearFocus()
    }

    override fun onInterceptTouchEvent(evt: MotionEvent): Boolean {
        // In SEARCHABLE every touch goes to this layout, so the field and clear button receive
        // none.
        return state == State.SEARCHABLE
    }

    enum class State {
        SEARCHING,
        SEARCHABLE,
        NONE
    }
}
