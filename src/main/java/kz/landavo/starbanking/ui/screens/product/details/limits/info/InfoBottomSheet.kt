/*
 * Shows a title and body text in a bottom sheet with a close button. The companion show packs an
 * InfoLauncher into the fragment arguments under its LAUNCHER key, and initViews reads it back
 * once the view exists, so the sheet needs that argument before it is displayed. InfoLauncher
 * writes title then content to the parcel, and CREATOR reads them back in that same order. After
 * layout, the sheet's peek height is set to the content height so it opens fully expanded.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.info

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kotlin.reflect.KClass

class InfoBottomSheet : StrongBottomSheetDialogFragment() {

    companion object {

        /**
         * The canonical class name serves as the fragment tag.
         */
        fun show(activity: StrongActivity, launcher: InfoLauncher) {
            val sheet = InfoBottomSheet()
            sheet.arguments = Bundle().apply {
                putParcelable(InfoLauncher.LAUNCHER, launcher)
            }
            sheet.show(activity.supportFragmentManager, InfoBottomSheet::class.java.canonicalName)
        }
    }

    /**
     * This sheet needs no view model, so the factory map is empty.
     */
    override fun provideViewModel() = emptyMap<KClass<*>, () -> StrongViewModel>()

    override val layoutId = R.layout.info_bottom_sheet

    /**
     * These getters return null while no view exists, so the safe calls in initViews then do
     * nothing.
     */
    private fun getVTitle() = view?.findViewById<AppCompatTextView>(R.id.info_bottom_sheet_title)

    private fun getVContent() =
        view?.findViewById<AppCompatTextView>(R.id.info_bottom_sheet_content)

    private fun getVCloseBtn() =
        view?.findViewById<AppCompatButton>(R.id.info_bottom_sheet_close)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // Once laid out, let the sheet open at the full height of its content
        setOnGlobalLayoutListener(view) {
            // BottomSheetBehavior.from needs the view the behavior is attached to, taken here as
            // the content's parent container.
            val behavior = BottomSheetBehavior.from(view.parent as View)
            behavior.peekHeight = view.height
        }
    }

    private fun initViews() {

        val launcher = requiredArg { it.getParcelable<InfoLauncher>(InfoLauncher.LAUNCHER) }

        getVTitle()?.text = launcher.title
        getVContent()?.text = launcher.content
        getVCloseBtn()?.setOnClickListener { dismiss() }
    }


    class InfoLauncher(val title: String, val content: String): Parcelable {

        companion object {
            const val LAUNCHER = "INFO_LAUNCHER"

            @JvmField
            val CREATOR: Parcelable.Creator<InfoLauncher?> =
                object : Parcelable.Creator<InfoLauncher?> {
                    override fun createFromParcel(source: Parcel) =
                        InfoLauncher(source.readString()!!, source.readString()!!)

                    override fun newArray(size: Int) = arrayOfNulls<InfoLauncher>(size)
                }
        }

        /**
         * Returns zero because the parcel holds only strings.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(content)
        }
    }
}
