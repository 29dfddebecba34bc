/*
 * Turns one product-detail action into a clickable row. bind stores the descriptor and callback
 * and fills in the icon and title. The click listener registered in onFinishInflate then reports
 * the stored descriptor's id. bind must run before the first click, because the listener reads the
 * lateinit descriptor.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R

class ProductDetailButton(context: Context, val attr: AttributeSet?) : LinearLayout(context, attr) {
    private lateinit var dvo: ProductDetailsButtonDvo
    private var onClicked: (Int) -> Unit = {}

    private val vIcon: AppCompatImageView
        get() = findViewById(R.id.product_details_button_icon)

    private val vTitle: AppCompatTextView
        get() = findViewById(R.id.product_details_button_title)

    override fun onFinishInflate() {
        super.onFinishInflate()
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }

        setOnClickListener {
            // dvo is read at click time, so a later bind changes the reported id without
            // registering the listener again.
            onClicked(dvo.id)
        }
    }

    fun bind(dvo: ProductDetailsButtonDvo, onClicked: (Int) -> Unit) {
        this.onClicked = onClicked
        this.dvo = dvo
        dvo.icon.into(vIcon)
        vTitle.setText(dvo.title)
    }
}
