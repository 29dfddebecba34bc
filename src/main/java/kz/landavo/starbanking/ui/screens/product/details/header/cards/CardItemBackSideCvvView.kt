/*
 * Shows the back of a card with a CVV loaded from an Rx Single. bind subscribes on the computation
 * scheduler and delivers on the main thread: success goes to showData, while failure hides the
 * spinner, CVV and hint and offers a retry that calls bind again with the same Single. One
 * Disposable field holds the current subscription. It is disposed before each new bind, after data
 * arrives, and when the view leaves the window.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cards

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.products.adapter.DynamicCvvDvo
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.ui.widgets.RetryView

class CardItemBackSideCvvView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var disposable: Disposable? = null

    /**
     * Each view getter runs findViewById on every access rather than caching the view.
     */
    private val vBackBg: IconView
    get() = findViewById(R.id.card_background_back)

    private val vLine: CardView
        get() = findViewById(R.id.cards_pager_item_line)

    private val vCvv: AppCompatTextView
        get() = findViewById(R.id.cards_pager_item_cvv)

    private val vCvvHint: AppCompatTextView
        get() = findViewById(R.id.cards_pager_item_cvv_hint)

    private val vProgress: ProgressView
        get() = findViewById(R.id.card_back_progress)

    private val vRetryBack: RetryView
        get() = findViewById(R.id.card_back_retry)

    init {
        // attachToRoot is false, so the inflated layout is added here, and the getters only find
        // their views after this line.
        addView(LayoutInflater.from(context).inflate(R.layout.cards_back_cvv, this, false))
        vRetryBack.visibility = View.GONE
        // Starts in the loading state, with the CVV and hint hidden until bind delivers a value.
        showProgress(true)
    }

    fun setTextColor(color: Int) {
        vLine.background = ColorDrawable(color)
    }

    fun setImageBg(image: ImageLoader.RequestBuilder) {
        image.into(vBackBg.vIcon)
    }

    fun bind(provider: Single<DynamicCvvDvo>) {
        showProgress(true)
        // Clears the old value so it is not shown while the new one loads.
        vCvv.text = ""

        disposable?.dispose()

        disposable = provider.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showData(it)
            }, {
                showProgress(false, false)
                // Retry re-subscribes to the same provider
                vRetryBack.showRetry(RetryDvo(0)) { bind(provider) }
            })
    }

    fun showData(dynamicCvvDvo: DynamicCvvDvo) {
        disposable?.dispose()
        showProgress(false)
        vCvv.text = dynamicCvvDvo.cvv
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    /**
     * showContent defaults to the opposite of show, so showProgress(true) hides the content and
     * showProgress(false) reveals it.
     */
    fun showProgress(show: Boolean, showContent: Boolean = !show) {
        vProgress.apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
        vCvvHint.apply {
            // INVISIBLE keeps the hint's space, so the layout does not shift when the CVV appears.
            visibility = if (showContent) View.VISIBLE else View.INVISIBLE
        }
        vCvv.apply {
            visibility = if (showContent) View.VISIBLE else View.INVISIBLE
        }
    }
}
