/*
 * Carries one SmsVerifierBehavior through a Parcel. writeToParcel writes it as a nested
 * Parcelable, and CREATOR reads it back with this class's loader; if the parcel holds null, the !!
 * throws a NullPointerException. LAUNCHER is a key string.
 */
package kz.landavo.starbanking.ui.screens.sms

import android.os.Parcel
import android.os.Parcelable

class SmsLauncher(
  val behavior: SmsVerifierBehavior
) : Parcelable {
  companion object {
    const val LAUNCHER = "EXTRA_LAUNCHER"

    @JvmField
    val CREATOR: Parcelable.Creator<SmsLauncher> = object : Parcelable.Creator<SmsLauncher> {
      override fun createFromParcel(parcel: Parcel): SmsLauncher {
        return SmsLauncher(parcel.readParcelable<SmsVerifierBehavior>(SmsLauncher::class.java.classLoader)!!)
      }

      override fun newArray(size: Int): Array<SmsLauncher?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(behavior, flags)
  }
}
