/*
 * Shows a product's spending limits. The fragment reads a LimitsLauncher from its arguments to
 * build LimitsViewModel. It then observes the view model's limits, info visibility and progress
 * values to fill the list and show or hide views. Edit taps on rows and taps on the linked phrase
 * in the info text are passed back to the view model. Create it through newInstance so that the
 * launcher argument is present.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.limits.LimitItemDvo
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class LimitsFragment : StrongFragment() {
    private lateinit var limitsAdapter : LimitsAdapter
    override val layoutId = R.layout.limits_fragment
    /**
     * These views are looked up through requireView on each access, so they may only be used while
     * the fragment has a view.
     */
    private val vToolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val vInfo: TextView get() = requireView().findViewById(R.id.tv_info)
    private val vLimits: RecyclerView get() = requireView().findViewById(R.id.rv_limits)
    private val vProgress: FullProgressView get() = requireView().findViewById(R.id.progress_dialog)

    /**
     * This span is attached to the link phrase inside the info message, and tapping it forwards to
     * the view model.
     */
    private val infoClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel().onInfoClick()
        }
    }

    private fun viewModel() = vm(LimitsViewModel::class)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        // Reads back the launcher that newInstance stored under LimitsLauncher.LAUNCHER and hands
        // it to the view model factory.
        val launcher = requiredArg { getParcelable<LimitsLauncher>(LimitsLauncher.LAUNCHER) }
        return mapOf(
            vmCreator(LimitsViewModel::class, LimitsViewModel.Factory(launcher))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, Localizer.getString(R.string.product_limits_title), R.drawable.ic_back_black)
        initViews()
        configViewModel()

    }

    private fun initViews() {
        initLimits()
        configInfoView()
    }

    private fun initLimits() {
        // Only LimitViewHolder invokes this callback, and it always passes a LimitItemDvo, so the
        // cast holds for these taps.
        limitsAdapter = LimitsAdapter{
            viewModel().onLimitEditClick(it as LimitItemDvo)
        }
        vLimits.adapter = limitsAdapter
        vLimits.setHasFixedSize(false)
    }

    private fun configInfoView() {
        val message = Localizer.getString(R.string.limit_info_message)
        val link = Localizer.getString(R.string.limit_info_link)
        val movementSpan = SpannableStringBuilder(message)
        try {
            // If the link phrase is not found in the message, indexOf returns -1 and setSpan
            // throws; the catch then leaves the message shown as plain text.
            movementSpan.setSpan(
                infoClick,
                message.indexOf(link, ignoreCase = true),
                message.indexOf(link, ignoreCase = true) + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        vInfo.setText(movementSpan, TextView.BufferType.SPANNABLE)
        vInfo.linksClickable = true
        // The ClickableSpan responds to taps only because of LinkMovementMethod.
        vInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun configViewModel() {
        val model = viewModel()
        model.limits.observe(viewLifecycleOwner, Observer { limits->
            if (limits == null) return@Observer
            limitsAdapter.setItems(limits)
            vLimits.visible(limits.isNotEmpty(), View.GONE)
        })
        model.infoVisible.observe(viewLifecycleOwner, Observer { visible->
            if (visible == null) return@Observer
            vInfo.visible(visible, View.GONE)
        })
        model.progress.observe(viewLifecycleOwner, Observer { progress->
            if (progress == null) return@Observer

            vProgress.visible(progress, View.GONE)
            // While loading, the list is hidden; only the limits observer shows it again, and only
            // for a non-empty list.
            if (progress){
                vLimits.visible(false, View.GONE)
            }

        })

    }

    companion object {
        fun newInstance(launcher: LimitsLauncher): LimitsFragment {
            val fragment = LimitsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(LimitsLauncher.LAUNCHER, launcher)
            }
            return fragment
        }
    }
}
