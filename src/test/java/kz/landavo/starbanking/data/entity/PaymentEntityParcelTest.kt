package kz.landavo.starbanking.data.entity

import android.os.Parcel
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentEntity
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentInvoiceEntity
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentParamsEntity
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentEntityParcelTest {

    @Test
    fun aUtilityBillKeepsItsInvoiceServicesWhenParcelledToTheNextScreen() {
        val service = PaymentServiceEntity(id = "13", name = "Water", isCalc = PaymentServiceEntity.COUNTER,
            debt = 1200.5, fixSum = 300.0, prevCount = 41.0, lastCount = 45.5)
        val invoice = PaymentInvoiceEntity("7", "March", "utilities", "01.04.2026", "01.03.2026", listOf(service))
        val payment = PaymentEntity("Abay 1", "99", listOf(invoice), listOf(PaymentParamsEntity("ACCOUNT", "12345")))

        val parcel = Parcel.obtain()
        payment.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = PaymentEntity.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("Abay 1", read.address)
        assertEquals(listOf(service), read.invoices.single().services)
        assertEquals("12345", read.params.single().value)
    }
}
