/*
 * Shows a single-choice list of filters and reports the chosen one. The Launcher attached through
 * newInstance carries the screen title, a fallback filter, the initially selected filter and the
 * options. onViewCreated builds one row per option and checks the selected row. The accept button
 * passes the current choice to onFilterSelected and then goes back. No field holds the selection:
 * a visible check icon marks the chosen row, and each row's title tag holds the filter id, so
 * selectedFilters reads and writes the rows directly.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.utils.extension.firstOrNull
import kz.landavo.starbanking.utils.extension.forEach
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.extension.visible

class ReferralFilterFragment : StrongFragment() {

    /**
     * The parcel holds the title, then default, then selected, then an item count, then the items,
     * and createFromParcel must read them in this same order.
     */
    class Launcher(val title: String, val default: FilterDvo, val selected: FilterDvo, val items: List<FilterDvo>) :
        Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Launcher> = object : Parcelable.Creator<Launcher> {
                override fun createFromParcel(source: Parcel): Launcher = Launcher(
                    title = source.readString()!!,
                    default = FilterDvo.CREATOR.createFromParcel(source),
                    selected = FilterDvo.CREATOR.createFromParcel(source),
                    items = mutableListOf<FilterDvo>().apply {
                        // The count written at writeToParcel comes before the items, so three
                        // items are stored as the int 3 followed by three id/title string pairs.
                        val count = source.readInt()
                        for (i in 0 until count) {
                            add(FilterDvo.CREATOR.createFromParcel(source))
                        }
                    })

                override fun newArray(size: Int): Array<Launcher?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            default.writeToParcel(dest, flags)
            selected.writeToParcel(dest, flags)
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }

    }

    class FilterDvo(val id: String, val title: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FilterDvo> = object : Parcelable.Creator<FilterDvo> {
                // This reads id before title, matching writeToParcel, and a null string read here
                // throws because of !!.
                override fun createFromParcel(source: Parcel): FilterDvo = FilterDvo(source.readString()!!, source.readString()!!)
                override fun newArray(size: Int): Array<FilterDvo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

    }

    override val layoutId = R.layout.referral_filter_fragment

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = emptyMap()

    /**
     * This is called once per accept click with the current selection, and by default it does
     * nothing.
     */
    var onFilterSelected: (FilterDvo) -> Unit = {}

    /**
     * These getters look up the view again on every access and return null when the fragment has
     * no view, while the callers use !!, so use them only while the view exists.
     */
    val vAccept get() = view?.findViewById<AppCompatButton>(R.id.referral_filter_fragment_accept)
    val vToolbar get() = view?.findViewById<Toolbar>(R.id.toolbar)
    val vRows get() = view?.findViewById<DynamicRowsLinerLayout>(R.id.referral_filter_fragment_filters)

    /**
     * The getter takes the first row whose check icon is visible and reads the id from that row's
     * title tag. Divider rows have no check view, so they are skipped. If no row is checked, or
     * the id matches no item, it returns launcher.default.
     */
    var selectedFilters: FilterDvo
        get() {
            // The title view of each row carries the filter id in its tag
            val id = vRows!!.firstOrNull { _, v ->
                val vCheck = v.findViewById<AppCompatImageView>(R.id.referral_filter_item_check)
                vCheck != null && vCheck.visible()
            }?.findViewById<AppCompatTextView>(R.id.referral_filter_item_title)?.tag as? String
            val launcher = launcher() as Launcher
            return launcher.items.firstOrNull { it.id == id } ?: launcher.default
        }
        set(value) {
            // Clearing every check first means at most one row is checked afterwards.
            vRows!!.forEach { _, v ->
                v.findViewById<AppCompatImageView>(R.id.referral_filter_item_check)?.visibility(false)
            }

            // Only the first row whose title tag equals value.id is checked. If none matches, for
            // example when value is not in items, no row is checked and the getter falls back to
            // default.
            vRows!!.firstOrNull { _, v ->
                val vTitle = v.findViewById<AppCompatTextView>(R.id.referral_filter_item_title)
                vTitle?.tag == value.id
            }?.findViewById<AppCompatImageView>(R.id.referral_filter_item_check)?.visibility(true)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val launcher = launcher() as Launcher
        setupToolbar(vToolbar!!, launcher.title)
        buildFilters(launcher.items)
        // This has to run after buildFilters, because the setter finds rows by their tags.
        selectedFilters = launcher.selected

        vAccept!!.setOnClickListener {
            onFilterSelected(selectedFilters)
            activity?.onBackPressed()
        }
    }

    /**
     * This clears the container and adds dividers only between items, so n items produce n-1
     * dividers and 2n-1 children.
     */
    private fun buildFilters(items: List<FilterDvo>) {
        vRows!!.removeAllViews()
        items.forEachIndexed { index, filterDvo ->
            if (index != 0) {
                vRows!!.addView(DividerView(activity!!))
            }
            val v = LayoutInflater.from(activity!!)
                .inflate(R.layout.referral_filter_item, vRows, false)
            // Every row starts unchecked, and the selectedFilters assignment in onViewCreated
            // checks one of them.
            v.findViewById<AppCompatImageView>(R.id.referral_filter_item_check).visibility(false)
            v.findViewById<AppCompatTextView>(R.id.referral_filter_item_title).apply {
                text = filterDvo.title
                // The tag links the row to its filter, and both the selectedFilters getter and
                // setter rely on it.
                tag = filterDvo.id
            }
            // Tapping a row only moves the check mark, and nothing is reported until accept is
            // pressed.
            v.setOnClickListener {
                selectedFilters = filterDvo
            }
            vRows!!.addView(v)
        }
    }

    companion object {
        /**
         * This attaches the launcher so that onViewCreated can read it back through launcher().
         */
        fun newInstance(launcher: Launcher) = ReferralFilterFragment().launcher(launcher)
    }
}
