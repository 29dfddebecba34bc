/*
 * Shows a full-height bottom sheet in which the user picks a dispute reason from a list supplied
 * by DisputViewModel, types a comment, and sends both to the view model. The launcher given to the
 * constructor is stored through the base class and passed to the view model factory. Each list
 * emission rebuilds the reason rows, and each row is tagged with its DisputDto. Which reason is
 * chosen is held only in each row's isSelected flag, and both toggleSendBtn and the send handler
 * read that flag back.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.disput

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.DeprecationLevel
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.toPx
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.data.model.api.DisputDto
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING")
class DisputFragment : StrongBottomSheetDialogFragment {

    /**
     * Calling this constructor from Kotlin source is a compile error, so code must use the
     * launcher constructor; only reflective creation can reach it.
     */
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor() : super()

    /**
     * Stores the launcher through the base class, and the launcher getter reads it back later.
     */
    constructor(launcher: DisputLauncher) : super() {
        launcher(launcher)
    }

    override val layoutId: Int
        get() = R.layout.fragment_disput

    private val launcher: DisputLauncher
        get() = launcher()

    private val viewModel: DisputViewModel
        get() = vm(DisputViewModel::class)

    /**
     * Each view getter searches the view tree on every access and returns null when no view
     * exists, so the !! uses below assume the view is alive.
     */
    private val vReasonContainer: LinearLayoutCompat?
        get() = view?.findViewById(R.id.fragment_disout_reason_container)

    private val vCommentCard: CardView?
        get() = view?.findViewById(R.id.fragment_disput_comment_card)

    private val vComment: AppCompatEditText?
        get() = view?.findViewById(R.id.fragment_disput_comment)

    private val vCommentHint: TextView?
        get() = view?.findViewById(R.id.fragment_disput_comment_hint)

    private val vSend: Button?
        get() = view?.findViewById(R.id.fragment_disput_send)

    /**
     * The factory is built from the launcher, so the launcher must be set before the view model is
     * first created.
     */
    override fun provideViewModel(): Map<KClass<*>, (() -> StrongViewModel)> = mapOf(
        vmCreator(DisputViewModel::class, DisputViewModel.Factory(launcher))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style here makes `theme`, which onCreateDialog reads, resolve to
        // BottomSheetDialogTheme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view can only be found once the dialog is showing, so the resizing and
        // expanding happen in the show listener.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                // Opens the sheet fully expanded instead of at its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list is ignored. Any other emission clears and rebuilds every row, which also
        // drops the current selection.
        viewModel.list.observe(viewLifecycleOwner) { list ->
            if (list == null) return@observe
            vReasonContainer!!.removeAllViews()
            list.forEachIndexed { index, dto ->
                val view = TextView(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPaddingRelative(
                        0,
                        14.toPx(requireContext()),
                        0,
                        14.toPx(requireContext())
                    )
                    text = dto.name
                    setTextColor(requireContext().getColorCompat(R.color.black))
                    textSize = 16f
                    // The send handler reads this tag to recover the chosen reason.
                    tag = dto
                }
                vReasonContainer!!.addView(view)

                // Dividers go only between rows: three reasons give row, divider, row, divider,
                // row.
                if(index != list.lastIndex) {
                    val dividerView = DividerView(requireContext()).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    }
                    vReasonContainer!!.addView(dividerView)
                }
            }
            vReasonContainer!!
                .children
                .filterIsInstance<TextView>()
                .apply {
                    forEach { view ->
                        view.setOnClickListener(object : View.OnClickListener {
                            // Selects the tapped reason and clears all others; tapping a selected one clears it
                            override fun onClick(view: View) {
                                forEach { view1 ->
                                    val isSelected = view1 == view && !view1.isSelected

                                    if(isSelected) {
                                        setIconAndText(view1, R.drawable.ic_done_green, R.color.colorPrimary)
                                    } else {
                                        // An icon of 0 clears the end drawable, leaving an
                                        // unselected row as plain black text.
                                        setIconAndText(view1, 0, R.color.black)
                                    }

                                    view1.isSelected = isSelected
                                }

                                toggleSendBtn()
                            }
                        })
                   }
                }
        }

        // Runs on every text change, so the button state follows the comment as well as the
        // selection.
        vComment!!.addTextWatcher {
            toggleSendBtn()
        }

        vSend!!.setOnClickListener {
            val comment = vComment!!.text?.toString() ?: ""
            // Takes the first selected row's tag. The `as?` cast yields null when no row is
            // selected, and that null is passed on to onSendClicked.
            val dto = vReasonContainer!!
                .children
                .firstOrNull { it is TextView && it.isSelected }
                ?.tag as? DisputDto?
            viewModel.onSendClicked(comment, dto)
        }
    }

    internal fun setIconAndText(view: TextView, icon: Int, color: Int) {
        // The icon goes in the end slot, so it follows the text in both layout directions.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
        view.setTextColor(requireContext().getColorCompat(color))
    }

    internal fun toggleSendBtn() {
        // Enabled only when some row is selected and the comment is non-empty. With no rows, `any`
        // is false and the button stays disabled.
        vSend!!.isEnabled = vReasonContainer!!
            .children
            .filterIsInstance<TextView>()
            .any { it.isSelected && "${vComment!!.text}".isNotEmpty() }
    }
}
