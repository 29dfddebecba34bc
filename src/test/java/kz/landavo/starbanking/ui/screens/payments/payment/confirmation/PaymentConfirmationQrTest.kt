/*
 * Builds the receipt's QR row in a Robolectric activity and checks it end to end. The title is
 * read from the view that createView returns. The image's bitmap goes to ZXing's QR reader, whose
 * decoded text must equal the receipt string given to PaymentConfirmationQr.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kz.landavo.starbanking.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The receipt's QR row on the payment result (job 63): the code shown reads back as the receipt
 * text it was made from.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentConfirmationQrTest {

    @Test
    fun theQrShownReadsBackAsTheReceiptText() {
        // setup() runs the activity through its start-up lifecycle, so it can serve as the context
        // of the FrameLayout parent.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val receipt = "https://receipt.example/check?id=70011&sum=1500.00"

        val view = PaymentConfirmationQr("Чек", receipt).createView(FrameLayout(activity))

        assertEquals("Чек", view.findViewById<TextView>(R.id.title)!!.text.toString())
        // The cast expects the QR to be set as a BitmapDrawable; any other drawable fails the test
        // with a ClassCastException.
        val bitmap = (view.findViewById<ImageView>(R.id.qr)!!.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Fills the array row by row with a stride equal to the width, the packed ARGB layout that
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // decode throws if it finds no QR code, which also fails the test.
        val read = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        )
        assertEquals(receipt, read.text)
    }
}
