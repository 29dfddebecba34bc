/*
 * Builds a panel of label/value rows from a list of adapter items and passes its button taps to
 * replaceable callbacks. The share and junior-share taps always send RequisitesFragment.RUS as the
 * language code. Callers assign the callbacks and call bind with items. They toggle the
 * get-requisites and junior-share buttons with showGetReq and showShareJunior.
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

class RequisitesRusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // language code: RequisitesFragment.RUS | RequisitesFragment.ENG
    var onShareRequisitesClick: (Int) -> Unit = { }
    var onShareJuniorClick: (Int) -> Unit = { }
    /**
     * Called with no arguments when the get-requisites button is tapped.
     */
    var onGetReqClick: () -> Unit = { }

    private val vRows
        get() = findViewById<LinearLayout>(R.id.requisites_row)

    private val vShareRequisites
        get() = findViewById<IconButton>(R.id.btn_share_requisites)
    private val vShareJunior
        get() = findViewById<AppCompatButton>(R.id.btn_share_junior)
    /**
     * Unlike the other button getters this one is public, and each access runs findViewById again.
     */
    val vGetReq
        get() = findViewById<AppCompatButton>(R.id.btn_get_requisites)

    /**
     * Child views can only be found once inflation has finished, so the listeners are attached
     * here. They read the callback properties at tap time, so callbacks assigned after inflation
     * still take effect.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setClickListeners()
    }

    /**
     * Each item is inflated into a row and appended to vRows in list order, and an item that
     * matches none of the branches adds nothing. For example, [title, hint, card] gives a title
     * row, a divider, a hint row and then a card row.
     */
    fun bind(items: List<HintValueAdapterItem>) {
        for (item in items) {
            when(item) {
                is HintValueDvo -> {
                    View.inflate(context, R.layout.hint_value_item, null).also {
                        it.findViewById<TextView>(R.id.requisite_item_hint).text = item.hint
                        it.findViewById<TextView>(R.id.requisite_item_value).text = item.value
                    }.also {
                        vRows.addView(it)
                    }
                }
                is HintValueTitleDvo -> {
                    View.inflate(context, R.layout.hint_value_item_title, null).also {
                        it.findViewById<TextView>(R.id.requisite_item_title).text = item.title
                    }.also {
                        vRows.addView(it)
                        // A divider is added after title rows only.
                        vRows.addView(DividerView(context))
                    }
                }
                is HintValueCardDvo -> {
                    View.inflate(context, R.layout.hint_value_item_card, null).also {
                        it.findViewById<TextView>(R.id.requisite_item_card_hint).text = item.hint
                        it.findViewById<TextView>(R.id.requisite_item_card_value).text = item.value
                        it.findViewById<TextView>(R.id.requisite_item_card_number).text = item.cardNumber

                        // When cardIcon is null the icon view is left untouched.
                        item.cardIcon?.into(it.findViewById<AppCompatImageView>(R.id.requisite_item_card_icon))

                    }.also {
                        vRows.addView(it)
                    }
                }
            }
        }
    }

    private fun setClickListeners() {
        vShareJunior.setOnClickListener { onShareJuniorClick.invoke(RequisitesFragment.RUS) }
        vGetReq.setOnClickListener { onGetReqClick.invoke() }
        vShareRequisites.setOnClickListener { onShareRequisitesClick(RequisitesFragment.RUS) }
    }

    fun showGetReq(show: Boolean) {
        // Passes View.GONE to the visible extension, the same as showShareJunior does.
        vGetReq.visible(show, View.GONE)
    }

    fun showShareJunior(show: Boolean) {
        vShareJunior.visible(show, View.GONE)
    }
}
