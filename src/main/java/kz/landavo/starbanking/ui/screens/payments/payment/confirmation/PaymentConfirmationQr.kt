/*
 * Builds a confirmation-screen item that shows a title above a QR code of text. createView
 * inflates the item layout, fills in the title, renders the QR bitmap through generateQrCode and
 * returns the root view. It also passes the view's lifecycle and its host fragment's activity to a
 * ScreenBrightnessLifecycleObserver. That hand-off waits until the view is attached to a window,
 * because both lookups walk up the view's parents.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder

import kz.landavo.starbanking.databinding.ViewPaymentConfirmationQrBinding
import kz.landavo.starbanking.ui.custom_view.ScreenBrightnessLifecycleObserver

class PaymentConfirmationQr(
    val title: String,
    val text: String
) : PaymentConfirmationItemDvo {
    override val typePaymentConfirmationItemDvo: Int = PaymentConfirmationItemDvo.TYPE_QR

    override fun createView(parent: ViewGroup): View {
        val binding = ViewPaymentConfirmationQrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.title.setText(title)
        // If encoding fails, the ImageView is left without a bitmap and the rest of the view is
        // still built.
        generateQrCode(text)?.let { binding.qr.setImageBitmap(it) }

        when {
            // The root was just inflated with attachToRoot false and has no parent yet, so the
            // doOnAttach branch is the one taken here.
            ViewCompat.isAttachedToWindow(binding.root) -> {
                // view is already attached to window, the observer can be set directly
                val lifecycle = binding.root.findViewTreeLifecycleOwner()?.lifecycle
                // findFragment throws IllegalStateException when the view is not inside a
                // fragment. A fragment that is not yet attached gives a null activity, and then no
                // observer is created.
                val activity = FragmentManager.findFragment<Fragment>(binding.root).activity
                if (lifecycle != null && activity != null) {
                    // The observer is created for its side effects; no reference to it is kept
                    // here.
                    ScreenBrightnessLifecycleObserver(lifecycle, activity)
                }
            }
            else -> {
                // otherwise wait until view is attached to window
                binding.root.doOnAttach {
                    val lifecycle = binding.root.findViewTreeLifecycleOwner()?.lifecycle
                    val activity = FragmentManager.findFragment<Fragment>(binding.root).activity
                    if (lifecycle != null && activity != null) {
                        ScreenBrightnessLifecycleObserver(lifecycle, activity)
                    }
                }
            }
        }
        return binding.root
    }

    private fun generateQrCode(text: String): Bitmap? {
        val multiFormatWriter: MultiFormatWriter = MultiFormatWriter()
        return try {
            // Requests a 150 by 150 BitMatrix. BarcodeEncoder then draws set bits as black pixels
            // and clear bits as white ones.
            val bitMatrix: BitMatrix = multiFormatWriter.encode(
                text, BarcodeFormat.QR_CODE,
                150, 150
            )
            BarcodeEncoder().createBitmap(bitMatrix)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
