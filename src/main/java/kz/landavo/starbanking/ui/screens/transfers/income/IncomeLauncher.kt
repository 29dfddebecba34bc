/*
 * Parcelable holder for an income detail behavior and a country code. create chooses the MT100
 * behavior only when payFormat is exactly "MT100". Any other format gets the MT103 behavior, which
 * also takes the amount's currency. CREATOR reads the fields back in the same order that
 * writeToParcel writes them.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.payments.invoices.IncomingTransferItemDvo
import kz.landavo.starbanking.ui.screens.transfers.income.behaviors.IncomeDetailsBehavior
import kz.landavo.starbanking.ui.screens.transfers.income.behaviors.IncomeDetailsMt100Behavior
import kz.landavo.starbanking.ui.screens.transfers.income.behaviors.IncomeDetailsMt103Behavior

class IncomeLauncher(
  val behavior: IncomeDetailsBehavior,
  val countryCode: String
) : Parcelable {

  companion object {
    const val LAUNCHER: String = "EXTRA_LAUNCHER"

    fun create(dvo: IncomingTransferItemDvo): IncomeLauncher {
      return IncomeLauncher(
        if (dvo.payFormat == "MT100") {
          IncomeDetailsMt100Behavior(dvo.id, dvo.comment, dvo.accountCrId)
        } else {
          IncomeDetailsMt103Behavior(dvo.id, dvo.comment, dvo.accountCrId, dvo.amount.currency)
        },
        dvo.countryCode
      )
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<IncomeLauncher> {
      // The !! operators make unparcelling throw if either field comes back null.
      override fun createFromParcel(parcel: Parcel): IncomeLauncher {
        return IncomeLauncher(
          parcel.readParcelable(IncomeLauncher::class.java.classLoader)!!,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<IncomeLauncher?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Returning 0 reports that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(behavior, flags)
    parcel.writeString(countryCode)
  }
}
