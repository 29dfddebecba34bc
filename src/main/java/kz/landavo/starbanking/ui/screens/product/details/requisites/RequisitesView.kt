/*
 * Shows a list of requisite rows and forwards button taps to callback properties that the host
 * assigns. The constructor inflates the child layout, and onFinishInflate then wires the buttons.
 * The host sets the callbacks and calls bind. bind turns each adapter item into a row layout for
 * its type and appends it to the rows container. The share callbacks receive a language constant
 * chosen from the locale language captured at construction, and the show methods hide or reveal
 * two of the buttons.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconButton
import kz.landavo.starbanking.utils.LocaleUtils

class RequisitesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * These getters run findViewById on each access instead of caching. They resolve against the
     * layout inflated in init.
     */
    private val vRows get() = findViewById<LinearLayout>(R.id.requisites_row)
    private val vShareRequisites get() = findViewById<IconButton>(R.id.btn_share_requisites)
    private val vShareJunior get() = findViewById<AppCompatButton>(R.id.btn_share_junior)
    val vGetReq get() = findViewById<AppCompatButton>(R.id.btn_get_requisites)

    /**
     * The callbacks default to no-ops, so taps that arrive before the host assigns them do
     * nothing.
     */
    var onShareRequisitesClick: (Int) -> Unit = {}
    var onShareJuniorClick: (Int) -> Unit = {}
    var onGetReqClick: () -> Unit = {}
    var onEditClick: () -> Unit = {}

    /**
     * The language is read once when the view is constructed, so a later locale change is not
     * picked up until the view is recreated.
     */
    private val language =  LocaleUtils().locale.language
    init {
        inflate(context, R.layout.requisites_rus_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs after the init inflate has added the child layout, so the button lookups find
        // their views.
        setClickListeners()
    }

    /**
     * Replaces rows already present, so calling bind again shows only the new items. Unlisted item
     * types are skipped.
     */
    fun bind(items: List<HintValueAdapterItem>) {
        // Rows from a previous bind are cleared before new items are added.
        vRows.removeAllViews()
        items.forEachIndexed { i, item ->
            when (item) {
                is HintValueDvo -> {
                    val view = inflate(context, R.layout.hint_value_item, null)
                    // GONE rather than INVISIBLE, so a hidden edit icon takes no space in the row.
                    view.findViewById<ImageView>(R.id.requisite_item_edit).visibility = if (item.showEdit) View.VISIBLE else View.GONE
                    // Every edit icon calls the same onEditClick with no item or position, so the
                    // callback alone does not say which row was tapped.
                    view.findViewById<ImageView>(R.id.requisite_item_edit).setOnClickListener { onEditClick() }
                    if (language == "en"){
                        view.findViewById<TextView>(R.id.requisite_item_hint).text = item.hint
                        view.findViewById<TextView>(R.id.requisite_item_value).text = item.value
                    }else{
                        view.findViewById<TextView>(R.id.requisite_item_hint).text = item.hint
                        view.findViewById<TextView>(R.id.requisite_item_value).text = item.value

                    }
                    vRows.addView(view)
                }
                is HintValueTitleDvo -> {
                    val view = inflate(context, R.layout.hint_value_item_title, null)
                    if (language == "en"){
                        view.findViewById<TextView>(R.id.requisite_item_title).text = item.title
                    }else{
                        view.findViewById<TextView>(R.id.requisite_item_title).text = item.title
                    }
                    vRows.addView(view)
                    // Only title rows get a DividerView after them. Value rows and card rows are
                    // added without a separator.
                    vRows.addView(DividerView(context))
                }
                is HintValueCardDvo -> {
                    val view = inflate(context, R.layout.hint_value_item_card, null)
                   if (language == "en"){
                       view.findViewById<TextView>(R.id.requisite_item_card_hint).text = item.hint
                   }else{
                       view.findViewById<TextView>(R.id.requisite_item_card_hint).text = item.hint
                   }
                    view.findViewById<TextView>(R.id.requisite_item_card_value).text = item.value
                    view.findViewById<TextView>(R.id.requisite_item_card_number).text = item.cardNumber
                    // When cardIcon is null, the icon view is left as the layout defines it.
                    item.cardIcon?.into(view.findViewById<AppCompatImageView>(R.id.requisite_item_card_icon))
                    vRows.addView(view)
                }
            }
        }
    }
    private fun setClickListeners() {
        // A locale language of "en" passes ENG. Any other language, for example "kk" or "ru",
        // passes RUS.
        vShareJunior.setOnClickListener { if (language == "en"){onShareJuniorClick(RequisitesFragment.ENG)} else onShareJuniorClick(RequisitesFragment.RUS) }
        vGetReq.setOnClickListener { onGetReqClick() }
        vShareRequisites.setOnClickListener { if (language == "en" ){onShareRequisitesClick(RequisitesFragment.ENG)} else onShareRequisitesClick(RequisitesFragment.RUS) }
    }

    /**
     * GONE removes the button from layout so the remaining views close the gap.
     */
    fun showGetReq(show: Boolean) {
        vGetReq.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showShareJunior(show: Boolean) {
        vShareJunior.visibility = if (show) View.VISIBLE else View.GONE
    }
}
