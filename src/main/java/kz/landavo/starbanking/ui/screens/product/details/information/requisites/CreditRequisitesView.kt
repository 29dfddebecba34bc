/*
 * Custom FrameLayout that renders the requisite rows published by a CreditRequisitesViewModel and
 * forwards share and get-requisites clicks to it. The view model comes from a provider lambda set
 * in bind, which must run before any click, because the listeners call vm() and reading an unset
 * lateinit throws. Child views are looked up by id on every access rather than cached. Each
 * emitted list is appended to the rows container as inflated layouts chosen by item type.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.requisites

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueCardDvo
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueDvo
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueTitleDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconButton
import kz.landavo.starbanking.utils.extension.visible

class CreditRequisitesView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stored as a function, so each bind or click asks the provider for the view model instead of
     * holding one instance.
     */
    private lateinit var vm: () -> CreditRequisitesViewModel
    private val vRows: LinearLayout
        get() = findViewById<LinearLayout>(R.id.requisites_row)
    private val vShare: IconButton
        get() = findViewById<IconButton>(R.id.btn_share_requisites)
    private val vGetRequisites: AppCompatButton
        get() = findViewById<AppCompatButton>(R.id.btn_get_requisites)

    /**
     * Listeners are attached here because the id lookups only find the children once inflation
     * from XML has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setClickListeners()
        vGetRequisites.visible(true)
    }

    fun bind(provider: () -> CreditRequisitesViewModel, target: LifecycleOwner) {
        vm = provider
        vm().requisites.observe(target, Observer { list ->
            list?.let { showRequisites(it) }
        })
    }

    private fun showRequisites(result: List<HintValueAdapterItem>) {

        // Rows are only added, never removed, so a second emission appends below the first instead
        // of replacing it, and items of any other type add nothing.
        result.forEach {
            when (it) {
                is HintValueDvo -> vRows.addView(View.inflate(context, R.layout.hint_value_item, null).apply {
                    findViewById<TextView>(R.id.requisite_item_hint).text = it.hint
                    findViewById<TextView>(R.id.requisite_item_value).text = it.value
                })
                is HintValueTitleDvo -> {
                    vRows.addView(View.inflate(context, R.layout.hint_value_item_title, null).apply {
                        findViewById<TextView>(R.id.requisite_item_title).text = it.title
                    })
                    // Each title row is followed by a divider line.
                    vRows.addView(DividerView(context))
                }
                is HintValueCardDvo -> {
                    vRows.addView(
                        View.inflate(context, R.layout.hint_value_item_card, null).apply {
                            findViewById<TextView>(R.id.requisite_item_card_hint).text = it.hint
                            findViewById<TextView>(R.id.requisite_item_card_value).text = it.value
                            findViewById<TextView>(R.id.requisite_item_card_number).text =
                                it.cardNumber
                            // When cardIcon is null the call is skipped and the image view keeps
                            // what the layout gives it.
                            it.cardIcon?.into(
                                findViewById<AppCompatImageView>(R.id.requisite_item_card_icon)
                            )
                        })
                }
            }
        }
    }


    private fun setClickListeners() {
        vShare.setOnClickListener { vm().onShareClick() }
        vGetRequisites.setOnClickListener { vm().onGetReqClicked() }
    }
}
