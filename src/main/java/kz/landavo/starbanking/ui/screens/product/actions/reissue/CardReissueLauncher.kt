/*
 * Carries the card data and its reissue behavior to the reissue screen as one Parcelable.
 * writeToParcel and createFromParcel must handle the two parts in the same order: the data first,
 * then the behavior. create builds the standard behavior from a product id and the data.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import android.os.Parcel
import android.os.Parcelable

class CardReissueLauncher(
	val cardReissueDvo: CardReissueDvo,
	val cardReissueBehavior: CardReissueBehavior
) : Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The data is written without a class name, so it is read back directly through
		// CardReissueDvo.CREATOR.
		cardReissueDvo.writeToParcel(parcel, flags)
		// The behavior must also implement Parcelable, or this cast throws.
		parcel.writeParcelable(cardReissueBehavior as Parcelable, flags)
	}

	companion object {
		const val LAUNCHER = "LAUNCHER_EXTRA"

		@JvmField
		val CREATOR = object : Parcelable.Creator<CardReissueLauncher> {
			override fun createFromParcel(parcel: Parcel): CardReissueLauncher {
				return CardReissueLauncher(
					cardReissueDvo = CardReissueDvo.CREATOR.createFromParcel(parcel),
					cardReissueBehavior = parcel.readParcelable<Parcelable>(CardReissueLauncher::class.java.classLoader) as CardReissueBehavior,
				)
			}

			override fun newArray(size: Int): Array<CardReissueLauncher?> {
				return arrayOfNulls(size)
			}
		}

		fun create(productId: Long, dvo: CardReissueDvo): CardReissueLauncher =
			CardReissueLauncher(
				cardReissueDvo = dvo,
				cardReissueBehavior = CardReissueBehaviorImpl(productId, dvo.pin == 1, cardReissueDvo = dvo)
			)
	}
}
