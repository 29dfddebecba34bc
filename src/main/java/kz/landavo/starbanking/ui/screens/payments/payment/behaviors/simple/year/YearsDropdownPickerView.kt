/*
 * Shows a popup list of years as a DropdownPopup fragment. start puts a Launcher into the
 * arguments, sets the callback and shows the dialog. onViewCreated then builds one row per
 * YearItemDvo from YearsDropdownViewModel.items, and tapping a row sends that item to
 * onDataEntered and closes the popup.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.year

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import kotlinx.android.parcel.Parcelize

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.DropdownPopup

class YearsDropdownPickerView : DropdownPopup() {

	override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(vmCreator(YearsDropdownViewModel::class))

	/**
	 * The popup's vertical position comes from the offset passed in by the caller.
	 */
	override fun getTopOffset(): Int = getLauncher().offset

	/**
	 * The callback is a plain field, not stored in arguments, so a recreated fragment falls back
	 * to this no-op.
	 */
	var onDataEntered : (YearItemDvo) -> Unit = {}

	@SuppressLint("InflateParams")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		vm<YearsDropdownViewModel>().items.observe(this@YearsDropdownPickerView, Observer {
			it ?: return@Observer
			// Rows are cleared before rebuilding so that a repeated emission does not duplicate
			// them.
			vRows.removeAllViews()
			it.forEach { dvo ->
                vRows.addView(View.inflate(context, R.layout.year_item, null).apply {
					findViewById<AppCompatTextView>(R.id.year_item_title).text = dvo.year
                    setOnClickListener { _ ->
						onDataEntered(dvo)
                        // dismissAllowingStateLoss closes the popup even if the activity state has
                        // already been saved.
                        dismissAllowingStateLoss()
                    }
                })
            }
		})
	}


	/**
	 * Without arguments this yields Launcher(0): zero offset, empty value and hint.
	 */
	fun getLauncher() : Launcher = arguments?.getParcelable(LAUNCHER) ?: Launcher(0)

	@Parcelize
	class Launcher(val offset: Int, val value: String = "", val hint: String = "") : Parcelable

	companion object {
		const val LAUNCHER = "LAUNCHER"
		/**
		 * Use this entry point so that the arguments and the callback are both set before show.
		 */
		fun start(activity: FragmentActivity, launcher: Launcher, onDataEntered: (YearItemDvo) -> Unit) {
        	YearsDropdownPickerView().apply {
				arguments = Bundle().apply { putParcelable(LAUNCHER, launcher) }
				this.onDataEntered = onDataEntered
			}.show(activity.supportFragmentManager, "YearsDropdownPickerView")
    	}
	}
}
