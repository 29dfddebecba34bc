package kz.landavo.starbanking.ui.screens.transfers.express.resident

import android.os.Bundle
import android.view.View
import android.widget.TextView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel

class ExpressTransferResidentFragment: StrongBottomSheetDialogFragment() {
    companion object {
        fun newInstance(callback: (Boolean) -> Unit): ExpressTransferResidentFragment {
            val fragment = ExpressTransferResidentFragment()
            // The callback lives in a field, not in arguments, so a fragment recreated by the
            // system gets the no-op default and closes at once.
            fragment.callback = callback
            return fragment
        }
    }

    override val layoutId = R.layout.fragment_express_transfer_resident

    private var callback: (Boolean) -> Unit = {}

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet re-created by the system has lost the callback, so it closes instead.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        requireView().findViewById<TextView>(R.id.fragment_urgent_transfer_resident)
            .setOnClickListener {
                // True means resident and false means non-resident; the choice is reported before
                // the sheet closes.
                callback.invoke(true)
                dismiss()
            }

        requireView().findViewById<TextView>(R.id.fragment_urgent_transfer_not_resident)
            .setOnClickListener {
                callback.invoke(false)
                dismiss()
            }
    }
}
