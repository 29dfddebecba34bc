/*
 * A FrameLayout that renders requisite rows from a list of HintValueAdapterItem and exposes three
 * buttons through replaceable callback properties. Child views are looked up by id on every access
 * rather than cached, so they can be used only after the layout has been inflated into this view.
 * onFinishInflate wires the buttons once. Each click reads its callback property at click time, so
 * handlers may be assigned before or after inflation.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconButton
import kz.landavo.starbanking.utils.extension.visible

class RequisitesEngView : FrameLayout {

    var onShareJuniorClick: (Int) -> Unit = {}
    var onShareRequisitesClick: (Int) -> Unit = {}
    var onGetReqClick: () -> Unit = {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val vRows: LinearLayout
        get() = findViewById(R.id.requisites_row)

    private val vShareJunior: AppCompatButton
        get() = findViewById(R.id.btn_share_junior)

    private val vShareRequisites: IconButton
        get() = findViewById(R.id.btn_share_requisites)

    val vGetReq: AppCompatButton
        get() = findViewById(R.id.btn_get_requisites)


    override fun onFinishInflate() {
        super.onFinishInflate()

        setClickListeners()
    }

    /**
     * Rows are appended in list order after whatever vRows already holds; items of any other type
     * are skipped. For example, [title, value] yields a title row, a divider, and then a value
     * row.
     */
    fun bind(items: List<HintValueAdapterItem>) {
        items.forEach {
            if (it is HintValueDvo) {
                vRows.addView(View.inflate(context, R.layout.hint_value_item, null).apply {
                    findViewById<TextView>(R.id.requisite_item_hint).text = it.hint

                    findViewById<TextView>(R.id.requisite_item_value).text = it.value
                })
            }
            else if(it is HintValueTitleDvo) {
                vRows.addView(View.inflate(context, R.layout.hint_value_item_title, null).apply {
                    findViewById<TextView>(R.id.requisite_item_title).text = it.title

                })
                // A divider is added after every title row, so each title sits directly above a
                // separator.
                vRows.addView(DividerView(context))
            }
            else if(it is HintValueCardDvo) {
                vRows.addView(View.inflate(context, R.layout.hint_value_item_card, null).apply {
                    findViewById<TextView>(R.id.requisite_item_card_hint).text = it.hint

                    findViewById<TextView>(R.id.requisite_item_card_value).text = it.value
                    // A null cardNumber leaves the number text empty.
                    findViewById<TextView>(R.id.requisite_item_card_number).text = it.cardNumber
                    // The icon view is touched only when an icon request is present; otherwise it
                    // keeps whatever the layout gives it.
                    it.cardIcon?.into(findViewById<AppCompatImageView>(R.id.requisite_item_card_icon))
                })
            }
        }
    }

    private fun setClickListeners() {
        // Both share callbacks receive RequisitesFragment.ENG, while the get-requisites callback
        // takes no argument.
        vShareJunior.setOnClickListener { onShareJuniorClick(RequisitesFragment.ENG) }
        vGetReq.setOnClickListener { onGetReqClick() }
        vShareRequisites.setOnClickListener { onShareRequisitesClick(RequisitesFragment.ENG) }
    }


    fun showGetReq(show: Boolean) {
        vGetReq.visible(show, View.GONE)
    }

    fun showShareJunior(show: Boolean) {
        vShareJunior.visible(show, View.GONE)
    }
}
