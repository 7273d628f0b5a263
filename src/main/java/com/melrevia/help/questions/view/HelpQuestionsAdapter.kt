/*
 * Shows one help section as a vertical list: a single heading row with the section title, then one
 * row per question. setData replaces the title and the list together and redraws every row.
 * Position 0 always maps to the header type, and any later position n maps to question n-1.
 * Tapping a question row passes the question it currently shows to callback, if one is set.
 */
package com.melrevia.help.questions.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.help.model.HelpQuestion

class HelpQuestionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData runs, so getItemCount reports zero rows, with no header either.
     */
    private var elements: List<HelpQuestion>? = null
    private var title: String? = null

    var callback: ((HelpQuestion) -> Unit)? = null

    fun setData(sectionTitle: String, questions: List<HelpQuestion>) {
        title = sectionTitle
        elements = questions
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            QUESTION -> QuestionViewHolder(parent)
            else -> HeaderViewHolder(parent)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (viewHolder as? HeaderViewHolder)?.data = title
        } else {
            // Shifted by one for the header; for example, position 3 binds elements[2], the third
            // question.
            elements?.get(position - 1)?.let {
                (viewHolder as? QuestionViewHolder)?.data = it
            }
        }
    }

    /**
     * One extra row for the header: 4 questions give 5 rows, and an empty list still gives 1 row
     * with the header alone.
     */
    override fun getItemCount(): Int = elements?.size?.plus(1) ?: 0
    override fun getItemViewType(position: Int): Int =
        if (position == 0) HEADER else QUESTION

    inner class QuestionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.element_help_question_row, parent, false)
    ) {
        val name: TextView = itemView.findViewById(R.id.name_text)

        init {
            name.tag = "Question"
            // The listener is set once per holder and reads data at click time, so a recycled
            // holder reports whichever question it is bound to now.
            itemView.setOnClickListener {
                data?.let { question -> callback?.invoke(question) }
            }
        }

        var data: HelpQuestion? = null
            set(value) {
                field = value
                // A null value leaves the previous text on screen.
                value?.let { name.text = it.question }
            }
    }


    private inner class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.element_help_questions_heading, parent, false)
    ) {
        val name: TextView = itemView.findViewById(R.id.name_text)

        init {
            name.tag = "Header"
        }

        var data: String? = null
            set(value) {
                field = value
                name.text = value
            }
    }

    companion object {
        private const val HEADER = 0
        private const val QUESTION = 1
    }
}
