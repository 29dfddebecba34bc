/*
 * A card row for one metered utility service that shows the service name and three reading fields
 * (day, evening and night) and reports edits to a callback. newInstance inflates the layout and
 * stores the callback, and show must then bind the item before getChanges is called, because both
 * item fields are lateinit. After show, each text change in any reading field posts the stored
 * callback to the view's message queue. The callback can then call getChanges, which parses all
 * three fields into a UtilityCounterServiceChanges.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.counter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity
import kz.landavo.starbanking.utils.extension.addTextWatcher

class CounterServiceFormView : CardView {

    companion object {
        /**
         * The layout root must be this class for the cast to succeed, and passing false leaves
         * adding the view to the caller.
         */
        fun newInstance(parent: ViewGroup, notifier: () -> Unit): CounterServiceFormView {
            return (LayoutInflater.from(parent.context).inflate(
                R.layout.utility_item_counter_form_row_view,
                parent,
                false
            ) as CounterServiceFormView).apply {
                notifyChanges = notifier
            }
        }
    }

    /**
     * The (Context, AttributeSet) constructor is the one layout inflation calls.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Each getter calls findViewById on every access rather than caching the view.
     */
    val vHeader: RelativeLayout get() = findViewById(R.id.utility_item_alseco_form_row_view_header)
    val vTitle: TextView get() = findViewById(R.id.utility_item_alseco_form_row_view_title)
    val vExpandIcon: AppCompatImageView get() = findViewById(R.id.utility_item_alseco_form_row_view_expand)
    val vBody: LinearLayout get() = findViewById(R.id.utility_item_alseco_form_row_view_body)
    val vDay: AppCompatEditText get() = findViewById(R.id.utility_item_alseco_form_row_view_day)
    val vEvening: AppCompatEditText get() = findViewById(R.id.utility_item_alseco_form_row_view_evening)
    val vNight: AppCompatEditText get() = findViewById(R.id.utility_item_alseco_form_row_view_night)

    private lateinit var item: UtilityCounterServiceItemDvo
    private lateinit var dvo: PaymentServiceEntity

    var notifyChanges: () -> Unit = {}

    fun show(item: UtilityCounterServiceItemDvo) {
        this.item = item
        this.dvo = item.model

        vExpandIcon.rotation = 180f
        vTitle.text = dvo.name

        // Each call to show attaches another watcher to each field.
        vDay.addTextWatcher {
            reCalculateFormAndNotify()
        }

        vNight.addTextWatcher {
            reCalculateFormAndNotify()
        }

        vEvening.addTextWatcher {
            reCalculateFormAndNotify()
        }
    }

    fun getChanges(): UtilityCounterServiceChanges {
        val evening = this@CounterServiceFormView.vEvening.text.toString().toDoubleOrNull() ?: 0.0
        val day = this@CounterServiceFormView.vDay.text.toString().toDoubleOrNull() ?: 0.0
        val night = this@CounterServiceFormView.vNight.text.toString().toDoubleOrNull() ?: 0.0
        // Arguments follow the constructor order of evening, day and night, and isEnabled is
        // always true here.
        return UtilityCounterServiceChanges(item, true, evening, day, night)
    }

    private fun reCalculateFormAndNotify() {
        // post runs the callback later on the view's message queue rather than inside the watcher
        // call.
        post {
            notifyChanges()
        }
    }
}
