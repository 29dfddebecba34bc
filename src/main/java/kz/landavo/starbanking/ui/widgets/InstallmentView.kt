/*
 * Shows an installment plan: a segmented progress bar, the remaining amount and a paid-of-total
 * count, all filled by bind from an InstallmentDvo. bind can be called again, because the progress
 * row is cleared before it is rebuilt and both texts are replaced.
 */
package kz.landavo.starbanking.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.dvo.statements.InstallmentDvo
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.localizer.Localizer

@SuppressLint("ViewConstructor")
class InstallmentView(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr, 0) {

	private val vRepayAmount by lazy { findViewById<AppCompatTextView>(R.id.installment_repay_amount) }
	private val vRepayCount by lazy { findViewById<AppCompatTextView>(R.id.installment_repay_count) }
	private val vRepayProgress by lazy { findViewById<LinearLayout>(R.id.installment_repay_progress) }

	init {
		LayoutInflater.from(context).inflate(R.layout.installment_view, this, true)
	}

	fun bind(dvo: InstallmentDvo) {
		setPaysProgress(dvo)
		setLeftAmount(dvo.leftAmount)
		setPaidCount(dvo)
	}

	private fun setPaysProgress(dvo: InstallmentDvo) {
		vRepayProgress.removeAllViews()
		val viewParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT)
		viewParams.weight = 1.0F
		viewParams.height = 4.px(context)
		(1..dvo.paysCount).forEach {
			// Each of the paysCount segments shares params with weight 1, so they split the width
			// evenly. A segment is colored while its index is at most paidCount and gray after
			// that. A divider 1 wide and 9 tall goes between segments but not after the last one.
			// For example, paysCount 4 and paidCount 2 give colored, colored, gray, gray with
			// three dividers, seven children in all. A paysCount of 0 leaves the row empty.
			vRepayProgress.run {
				addView(
					View(context).apply {
						val color = if (it <= dvo.paidCount) context.getColorCompat(R.color.textColorSelectedCashbackCategory)
									else context.getColorCompat(R.color.installment_repay_progress_gray)
						setBackgroundColor(color)
						layoutParams = viewParams
					}
				)
				if (it != dvo.paysCount)
					addView(
						View(context).apply {
							setBackgroundColor(context.getColorCompat(R.color.textColorSecondary))
							val dividerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
							dividerParams.width = 1.px(context)
							dividerParams.height = 9.px(context)
							layoutParams = dividerParams
						}
					)
			}
		}
	}

	private fun setLeftAmount(amount: Amount) {
		// The label is formatted with an empty argument, and the amount is appended after a
		// ForegroundColorSpan for textSubtitleColor is pushed.
		vRepayAmount.text =
			Truss()
				.append(Localizer.getString(R.string.kartakarta_installment_saldo, ""))
				.pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.textSubtitleColor)))
				.append(amount.formattedAmount())
				.build()
	}

	private fun setPaidCount(dvo: InstallmentDvo) {
		// The paid count and the total fill the string's two arguments, for example 2 and 4.
		vRepayCount.text =
			Localizer.getString(R.string.kartakarta_installments_count, dvo.paidCount.toString(), dvo.paysCount.toString())
	}
}
