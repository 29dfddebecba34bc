/*
 * Shows the help screen: a title, a progress indicator, a retry view, hint rows and an expandable
 * question list. Each part is driven by LiveData from InstallmentsHelpViewModel. onFinishInflate
 * must run before bind, because the answers observer feeds the adapter created there. bind keeps
 * the provider so the retry action fetches the view model at click time, and it ties every
 * observer to the given lifecycle owner.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.visible

class InstallmentsHelpView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var vm: () -> InstallmentsHelpViewModel

    /**
     * Each child is found with findViewById on every access, not cached.
     */
    private val vHintRows: LinearLayout
        get() = findViewById(R.id.hints_rows)
    private val vQuestionList: RecyclerView
        get() = findViewById(R.id.questions_list)
    private val vQuestionsContainer: RelativeLayout
        get() = findViewById(R.id.instalments_help_answers_container)
    private val vProgress: ProgressView
        get() = findViewById(R.id.progress)
    private val vRetry: RetryView
        get() = findViewById(R.id.retry)
    private val vTitle: AppCompatTextView
        get() = findViewById(R.id.instalments_help_answers_title)

    private lateinit var questionsAdapter: AnswersAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()
        questionsAdapter = AnswersAdapter()
        vQuestionList.adapter = questionsAdapter
        // Turned off so the list does not run its own nested scrolling inside a scrolling parent.
        vQuestionList.isNestedScrollingEnabled = false
    }

    fun bind(provider: () -> InstallmentsHelpViewModel, target: LifecycleOwner) {
        this.vm = provider

        // This local shadows the property; the retry lambda uses this.vm to call the provider
        // again on each click.
        val vm = vm.invoke()

        vm.title.observe(target) {
            it ?: return@observe
            vTitle.text = it
        }
        vm.progress.observe(target) {
            it ?: return@observe
            vProgress.visible(it, View.GONE)
        }
        // Unlike the other observers, this one passes a null value on to showRetry.
        vm.retry.observe(target) {
            vRetry.showRetry(it) { actionId ->
                this.vm.invoke().onRetryClicked(actionId)
            }
        }

        vm.hints.observe(target) {
            it ?: return@observe
            vHintRows.visible(it.isNotEmpty(), View.GONE)
            // When hints are present, the answers box gets a round-topped background; when there
            // are none, it is plain white.
            if (it.isNotEmpty()) {
                vQuestionsContainer.background = vm.context.getDrawableCompat(R.drawable.bg_round_top_white_shape)
            } else {
                vQuestionsContainer.setBackgroundColor(Color.WHITE)
            }
            it.forEach{item ->
                vHintRows.addView(item.createView(vHintRows))
            }
        }
        vm.answers.observe(target) {
            it ?: return@observe
            questionsAdapter.setItems(it)
        }
    }
}
