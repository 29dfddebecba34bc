/*
 * Hosts a RecyclerView, found by id among the inflated children, and shows answer items in it
 * through an AnswersAdapter. The adapter is created in onFinishInflate, so setItems must not be
 * called before inflation finishes, or the lateinit adapter throws.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.information.help.AnswerAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.information.help.AnswersAdapter

class CashbackHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The list is looked up again on every access instead of being cached.
     */
    private val vList: RecyclerView get() = findViewById(R.id.cashback_answers_list)

    override fun onFinishInflate() {
        super.onFinishInflate()
        vList.adapter = AnswersAdapter()
            .also { adapter = it }
        vList.isNestedScrollingEnabled = true
    }

    fun setItems(list: List<AnswerAdapterItem>) {
        adapter.setItems(list)
    }

    private lateinit var adapter: AnswersAdapter
}
