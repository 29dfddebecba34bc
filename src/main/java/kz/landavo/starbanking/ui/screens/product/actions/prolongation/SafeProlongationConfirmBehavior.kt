/*
 * Builds the rows of the safe-prolongation confirmation screen and carries its inputs through a
 * Parcel. observeConfirmationRows takes the base behavior's account stream, finds the paying
 * account, then adds divider and fee rows picked by safeStatus and isProlongationChecked, using
 * the two private row builders. writeToParcel and CREATOR must keep the same field order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.prolongation

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Builds the confirmation rows for a safe prolongation. Which fee rows appear depends on
 * safeStatus and isProlongationChecked.
 */
class SafeProlongationConfirmBehavior(
	private val accountDb: String,
	private val accountDbType: String,
	private val safeStatus: String,
	private val isProlongationChecked: Boolean,
	private val prolongationFee: Amount,
	private val penalty: Amount
) : BaseTransferConfirmationBehavior() {

	override fun observeTitle(): Observable<String> =
		Localizer.getString(R.string.shared_confirmation).toObservable()

	override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
		// Each accounts emission rebuilds the whole row list from scratch, so the screen gets a
		// fresh list every time the stream emits.
		return accountsUseCase.observe()
			.filterOutOptional()
			.map { it.getPaymentMethod(accountDbType, accountDb).optional() }
			.flatMap {
				val list = mutableListOf<PaymentConfirmationItemDvo>()

				// The From row and its leading divider appear only when a payment method matched
				// accountDbType and accountDb; otherwise the list starts with the divider below.
				if (it.isPresent()) {
					list.add(PaymentConfirmationDivider())
					list.add(
						PaymentConfirmationRowDvo(
							Localizer.getString(R.string.payments_from),
							it.get().paymentMethodName,
							it.get().paymentMethodAccountNumber.mask(),
							it.get().paymentMethodIcon
						)
					)
				}

				list.add(PaymentConfirmationDivider())

				// Only "required" and "expired" add fee rows, and any other status leaves just the
				// dividers. Example: expired and checked, with a found account, gives divider,
				// From, divider, prolongation, divider, penalty, divider, total.
				when (safeStatus) {
					"required" -> {
						list.add(getProlongationRow())
					}
					"expired" -> {
						// An expired safe always shows the penalty, while the fee and a total
						// appear only if prolongation was also chosen.
						if (isProlongationChecked) {
							list.add(getProlongationRow())
							list.add(PaymentConfirmationDivider())
							list.add(getPenaltyRow())
							list.add(PaymentConfirmationDivider())
							// The total is computed here as penalty plus fee; for example, a
							// penalty of 500 and a fee of 2000 show 2500.
							list.add(
								PaymentConfirmationRowDvo(
									Localizer.getString(R.string.payments_invoices_total_amount),
									Amount(penalty.value.add(prolongationFee.value)).formattedAmount()
								)
							)
						} else {
							list.add(getPenaltyRow())
						}
					}
				}
				return@flatMap list.toObservable()
			}
	}

	private fun getPenaltyRow() = PaymentConfirmationRowDvo(
		Localizer.getString(R.string.payments_penalties_to_pay),
		penalty.formattedAmount()
	)

	private fun getProlongationRow() = PaymentConfirmationRowDvo(
				Localizer.getString(R.string.products_safe_prolongate_to_pay),
				prolongationFee.formattedAmount()
		)

	override fun describeContents(): Int = 0

	/**
	 * Field order must match createFromParcel; the Boolean is stored as 1 or 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(accountDb)
		dest.writeString(accountDbType)
		dest.writeString(safeStatus)
		dest.writeInt(if (isProlongationChecked) 1 else 0)
		dest.writeParcelable(prolongationFee, flags)
		dest.writeParcelable(penalty, flags)
	}

	companion object CREATOR : Parcelable.Creator<SafeProlongationConfirmBehavior> {
		/**
		 * Reads fields in write order, and the !! makes a missing string or Amount throw rather
		 * than build the behavior.
		 */
		override fun createFromParcel(parcel: Parcel): SafeProlongationConfirmBehavior {
			return SafeProlongationConfirmBehavior(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readParcelable<Amount>(SafeProlongationConfirmBehavior::class.java.classLoader)!!,
				parcel.readParcelable<Amount>(SafeProlongationConfirmBehavior::class.java.classLoader)!!
			)
		}

		override fun newArray(size: Int): Array<SafeProlongationConfirmBehavior?> {
			return arrayOfNulls(size)
		}
	}
}
