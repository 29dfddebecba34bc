/*
 * Shows a dropdown popup that lists the KNP rows of the view model passed to start, reports the
 * tapped item to a callback and then closes. start keeps the top offset in the fragment arguments,
 * which survive recreation, but sets the view model and the listener as plain fields. Each time
 * the knps LiveData emits, onViewCreated rebuilds every row: TitleDvo entries become header rows
 * and KnpItemDvo entries become clickable rows. provideViewModel supplies nothing, so the view
 * model given to start is the only source of rows.
 */
package kz.landavo.starbanking.ui.widgets.pickers.knp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DropdownPopup

class KnpsDropdownPickerView : DropdownPopup() {

    companion object {
        const val EXTRA_OFFSET = "OFFSET"

        fun start(activity: StrongActivity, topOffset: Int, viewModel: KnpsPickerViewModel, onKnpPickListener: (KnpItemDvo) -> Unit) {
            val picker = KnpsDropdownPickerView()

            val args = Bundle()
            args.putInt(EXTRA_OFFSET, topOffset)
            picker.arguments = args
            picker.viewModel = viewModel
            picker.onKnpPickListener = onKnpPickListener

            picker.show(activity.supportFragmentManager, "KnpsDropdownPickerView")
        }
    }

    var onKnpPickListener: (KnpItemDvo) -> Unit = {}

    lateinit var viewModel: KnpsPickerViewModel

    override fun provideViewModel(): Map<KClass<*>, (() -> StrongViewModel)> {
        return emptyMap()
    }

    /**
     * Missing arguments or a missing key give an offset of 0.
     */
    override fun getTopOffset() = arguments?.getInt(EXTRA_OFFSET, 0) ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A recreated popup has no view model or listener, so it is closed instead of shown.
        if (!::viewModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewModel.knps.observe(this) {
            it ?: return@observe

            // Old rows are removed first so that repeated emissions do not stack duplicate rows.
            vRows.removeAllViews()

            it.forEachIndexed { index, item ->
                when (item) {
                    is TitleDvo -> {
                        vRows.addView(View.inflate(context, R.layout.knp_picker_dropdown_title_item, null).apply {
                            (findViewById(R.id.kbe_drop_down_item_title) as AppCompatTextView).text = item.title
                        })
                    }

                    is KnpItemDvo -> {
                        vRows.addView(View.inflate(context, R.layout.knp_picker_drowdown_view, null)
                                .apply {
                                    (findViewById(R.id.knp_name) as TextView).text = "${item.code} - ${item.description}"
                                    setOnClickListener {
                                        onKnpPickListener(item)
                                        // dismissAllowingStateLoss still closes the popup after
                                        // state has been saved, where a plain dismiss would throw.
                                        dismissAllowingStateLoss()
                                    }
                                })

                        // A divider follows each KNP item unless it is the last entry in the list;
                        // in [item, title] the item at index 0 still gets a divider.
                        if (index != it.size - 1) {
                            vRows.addView(DividerView(requireContext()))
                        }
                    }
                }
            }
        }
    }

}
