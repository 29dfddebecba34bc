package kz.landavo.starbanking.coreui.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kz.landavo.starbanking.coreui.databinding.FragmentProgressBinding

/**
 * The full-screen wait cover of BaseFragment: a FullProgressView in a frameless dialog that
 * back cannot close.
 */
class ProgressDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentProgressBinding.inflate(inflater, container, false).root
}
