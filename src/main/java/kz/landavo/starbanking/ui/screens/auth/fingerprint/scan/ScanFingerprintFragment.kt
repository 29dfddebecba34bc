/*
 * Runs a fingerprint scan screen. The fragment builds its views and a FingerprintHelper when the
 * view is created, starts listening in onStart and stops in onStop, so each return to the
 * foreground begins a new scan. ScanFingerprintViewModel supplies the crypto object to listen
 * with, receives success and error results, and drives the progress overlay through its progress
 * LiveData. A finger that does not match is shown only in the view, by swapping the icon and
 * message for one second before restoring them.
 */
package kz.landavo.starbanking.ui.screens.auth.fingerprint.scan

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.auth_fast.ui.fingerprint.scan.FingerprintHelper
import kz.landavo.starbanking.auth_fast.ui.fingerprint.scan.ScanFingerprintPresenterImpl
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.localizer.Localizer

class ScanFingerprintFragment : StrongFragment() {

    override val layoutId = R.layout.scan_fingerprint_fragment

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(vmCreator(ScanFingerprintViewModel::class, ScanFingerprintViewModel.ScanFingerprintViewModelFactory()))

    private lateinit var helper: FingerprintHelper

    /**
     * Each of these getters looks the view up again on every access and yields null once the
     * fragment's view is gone.
     */
    private val vNegative: TextView? get() = view?.findViewById(R.id.negative)

    private val vIcon: AppCompatImageView? get() = view?.findViewById(R.id.scan_fingerprint_fragment_icon)

    private val vMessage: TextView? get() = view?.findViewById(R.id.popup_default_message)

    private val vContent: CardView? get() = view?.findViewById(R.id.content)

    private val vProgress: FullProgressView? get() = view?.findViewById(R.id.progress)


    override fun onStart() {
        super.onStart()
        // onViewCreated runs before onStart, so helper is already initialized when the scan
        // begins.
        startFingerScan()
    }

    private fun startFingerScan() {
        // The view model decides when to start and hands over the crypto object, which the
        // listener passes to the helper.
        vm(ScanFingerprintViewModel::class).onStartScan(ScanFingerprintPresenterImpl.OnStartScanListener { cryptoObject ->
            helper.startListening(cryptoObject)
        })
    }

    override fun onStop() {
        super.onStop()
        // This pairs with startFingerScan in onStart, so the sensor is not held while the screen
        // is in the background.
        helper.stopListening()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after onStop has already stopped listening, and releases the helper built in
        // onViewCreated.
        helper.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        configViewModel()
        setFingerprintHelper()
        activity?.closeKeyboard()
    }

    private fun initViews(view: View) {
        // The cancel button acts like the system back action.
        vNegative!!.visibility = View.VISIBLE
        vNegative!!.setOnClickListener {
            activity?.onBackPressed()
        }
        vProgress!!.visibility = View.GONE
        // Consuming every touch keeps taps from reaching views underneath this fragment.
        view.setOnTouchListener { _, _ -> true }
        view.requestFocus()
        view.setOnTouchListener { _, _ -> true }
    }

    private fun configViewModel() {
        vm(ScanFingerprintViewModel::class).progress.observe(viewLifecycleOwner, Observer { isProgress ->
            showProgress(isProgress)
        })
    }

    private fun showProgress(isProgress: Boolean?) {
        // A null value from the LiveData counts as hidden.
        vProgress?.visibility = if (isProgress == true) View.VISIBLE else View.GONE
    }

    private fun setFingerprintHelper() {
        helper = FingerprintHelper(this, object : FingerprintHelper.Callback {
            override fun onError() {
                // Scan errors go to the view model, while a finger that does not match is handled
                // in onFailed below.
                vm(ScanFingerprintViewModel::class).onScanFailed()
            }

            override fun onAuthenticated(cipher: Cipher?) {
                // A successful result is expected to carry a cipher; a null one throws here.
                vm(ScanFingerprintViewModel::class).onScanSuccess(cipher!!)
            }

            // A finger that does not match only changes the view: the gray icon and the "not
            // detected" text appear. A Single delayed by one second and observed on the main
            // thread then switches back to the green icon and the normal prompt, and its errors
            // are ignored.
            override fun onFailed() {
                showScanFailedMessage(true)
                // Restore the normal icon and message after a second
                Single.just(true).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { showScanFailedMessage(false) }
                        .subscribe({
                            // nothing
                        }, {
                            // nothing
                        })
            }
        }, Localizer.getString(R.string.auth_android_biometry_enter_fingerprint), Localizer.getString(R.string.auth_android_biometry_fingerprint), Localizer.getString(R.string.shared_cancel))
    }

    /**
     * true shows the failed state, and false restores the default icon and message.
     */
    private fun showScanFailedMessage(fail: Boolean) {
        vIcon!!.setImageResource(if (fail) R.drawable.ic_fingerprint_gray else R.drawable.ic_fingerprint_green)
        vMessage!!.text = if (fail) Localizer.getString(R.string.auth_android_biometry_not_detected) else Localizer.getString(R.string.auth_android_biometry_fingerprint)
    }
}
