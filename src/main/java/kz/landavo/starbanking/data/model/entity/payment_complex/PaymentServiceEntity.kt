/*
 * Describes one payment service as a parcelable value holding its readings, debt, overpayment,
 * tariff and fixed amounts, and derives a calculation type from the tariff and id.
 */
package kz.landavo.starbanking.data.model.entity.payment_complex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentServiceEntity(
        val id: String,
        val name: String,
        val isCalc: Int,
        val measure: String? = null,
        val tkoef: Double = 1.0,
        val lossCount: Double? = null,
        val debt: Double = 0.0,
        val overpay: Double = 0.0,
        var fixSum: Double? = null,
        val fixCount: Double? = null,
        val prevCount: Double? = null,
        val prevCountDate: String? = null,
        val lastCount: Double? = null,
        val lastCountDate: String? = null,
        val tariff: PaymentTariffEntity? = null,
        val personCount: Int = 1
) : Parcelable {
    /**
     * Declared in the class body, so it is the same for every instance and is not written into the
     * parcel.
     */
    val currency: String = "KZT"

    val type: Int
        get() {
            // Simple only when the tariff sets a positive minimum and zero middle and maximum;
            // otherwise ids "13" and "23" give the special type, and all others, including a null
            // tariff, are difficult.
            return if (tariff != null && tariff.minValue > 0.0 && tariff.midValue == 0.0 && tariff.maxValue == 0.0) {
                Type.SIMPLE_TARIFF_CALC
            } else {
                if (id == "13" || id == "23") {
                    Type.SPEC_TARIFF_CALC
                } else {
                    Type.DIFFICULT_TARIFF_CALC
                }
            }
        }

    /**
     * Codes returned by type.
     */
    annotation class Type {
        companion object {
            const val SIMPLE_TARIFF_CALC = 0

            const val DIFFICULT_TARIFF_CALC = 1

            const val SPEC_TARIFF_CALC = 2
        }

    }

    companion object {

        const val COMPLEX_NO_CALC = 0

        const val COMPLEX_IS_CALC = 1

        const val COUNTER = 2
    }

}
