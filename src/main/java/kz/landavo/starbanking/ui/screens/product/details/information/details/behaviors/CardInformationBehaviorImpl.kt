/*
 * Supplies the card variant of the credit information screen. It watches the products content,
 * picks the card whose id matches, maps it to a details object and builds the row list shown under
 * it. A pay click goes to a card refill transfer when there is no debt, or to the credit repayment
 * fragment otherwise. The class holds no state: parceling writes one int, and restoring reads it
 * back and builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ForegroundColorSpan

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.product.actions.credit.CreditRepayFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.CreditRepayLauncher
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsDivider
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsItemDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsRowDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsRowExpandableGraceDvo
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsTitle
import kz.landavo.starbanking.ui.screens.product.details.information.details.InformationDetailsMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.debtStatus
import kz.landavo.starbanking.utils.extension.debtStatusColor
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.graceStatus
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class CardInformationBehaviorImpl : CreditInformationBehavior, Parcelable
{


	companion object
	{
		@JvmField
		val CREATOR = object : Parcelable.Creator<CardInformationBehaviorImpl>
		{
			// Reads the one int that writeToParcel writes, so the parcel position stays in step;
			// the value is ignored because the instance carries no state.
			override fun createFromParcel(parcel: Parcel) : CardInformationBehaviorImpl
				{
					parcel.readInt()
					return CardInformationBehaviorImpl()
				}


			override fun newArray(size: Int) : Array<CardInformationBehaviorImpl?>
				{
					return arrayOfNulls(size)
				}
		}
	}


	// These are getters, so each access asks the injector again and each mapping builds a new
	// mapper; no dependency is held as a field, which leaves nothing to parcel.
	private val context: Context get() = Any().injector.context()
	private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()
	private val mapper: InformationDetailsMapper get() = InformationDetailsMapper()


	override fun describeContents() : Int
	{
		return 0
	}





	// Emits a new pair each time the use case emits a present value that contains the card. If no
	// card matches the id, the second filterOutOptional drops that emission, so nothing is emitted
	// rather than an error.
	override fun getCreditDetailsDvo(productId: Long) : Observable<Pair<CreditDetailsDvo, List<CreditDetailsItemDvo>>> =
			accountsUseCase.observe().filterOutOptional()
					.map { it.cardEntities.firstOrNull { it.id == productId }.optional() }
					.filterOutOptional()
					.map {
						val dvo = mapper.mapCardToInformationDetailsDvo(it)
						// The rows are built from the same dvo that is paired with them, so the
						// header and the list always describe the same card.
						dvo to rows(dvo)
					}


	// The first four items are always added. The credit section adds twelve more, so a card with
	// limit 0 gets 4 items and one with a positive limit gets 16.
	private fun rows(dvo: CreditDetailsDvo) : List<CreditDetailsItemDvo> =
			mutableListOf<CreditDetailsItemDvo>().apply {
				add(CreditDetailsTitle(Localizer.getString(R.string.cards_info)))
				add(CreditDetailsDivider())
				add(CreditDetailsRowDvo(Localizer.getString(R.string.cards_info), Localizer.getString(R.string.credit_card)))
				add(CreditDetailsRowDvo(Localizer.getString(R.string.shared_expires), dvo.expDate))

				// The credit section appears only for a limit above zero after conversion to
				// double; a zero or negative limit shows only the basic card rows.
				if (dvo.limit.value.toDouble() > 0.0)
				{
					add(CreditDetailsTitle(Localizer.getString(R.string.kartakarta_credit_details)))
					add(CreditDetailsDivider())
					add(CreditDetailsRowDvo(Localizer.getString(R.string.credit_min_payment), dvo.totalMinAmount.formattedAmount()))
					add(CreditDetailsRowDvo(Localizer.getString(R.string.credit_pay_date_until), dvo.payDate))
					// The status text is wrapped in a colour span from debtStatusColor, pushed
					// before the text is appended and popped after it.
					add(CreditDetailsRowDvo(Localizer.getString(R.string.shared_status), Truss().pushSpan(ForegroundColorSpan(dvo.debtStatusColor(context))).append(dvo.debtStatus(context)).popSpan().build()))
					add(CreditDetailsDivider())
					add(CreditDetailsRowDvo(Localizer.getString(R.string.credit_limit), dvo.limit.formattedAmount()))
					add(CreditDetailsRowDvo(Localizer.getString(R.string.kartakarta_available_date), dvo.endDate))
					add(CreditDetailsRowDvo(Localizer.getString(R.string.kartakarta_available_limit), dvo.availableLimit.formattedAmount()))
					add(CreditDetailsRowDvo(Localizer.getString(R.string.benefit_for_current_period), dvo.graceStatus(context)))
					add(CreditDetailsDivider())
					// The expandable grace row takes the whole dvo along with the total debt text.
					add(CreditDetailsRowExpandableGraceDvo(Localizer.getString(R.string.shared_total_debt), dvo.repayAmount.formattedAmount(), dvo))
				}
			}


	override fun onPayClick(dvo: CreditDetailsDvo) = VmAction {
		when
		{
			// Only the exact status "no_debt" opens the refill transfer; any other value leads to
			// the repayment fragment.
			dvo.debtStatus == "no_debt" -> openTransfer(TransferLauncher.refillCard(dvo.id, it), it)

			else -> it.nextFragment(CreditRepayFragment(CreditRepayLauncher(dvo.id, ProductsAdapterItem.CREDIT_ITEM))) {
				fadeAnimations()
			}
		}
	}
			.toSingle()


	// Opens the same repayment fragment as the non "no_debt" branch of onPayClick, but starts from
	// a bare product id.
	internal fun openRepayment(productId: Long) = VmAction {
		val launcher = CreditRepayLauncher(productId, ProductsAdapterItem.CREDIT_ITEM)
		it.nextFragment(CreditRepayFragment(launcher)) {
			fadeAnimations()
		}
	}
			.toSingle()


	internal fun openTransfer(launcher: TransferLauncher, activity: StrongActivity)
	{
		// The launcher reaches the transfer activity through TransferActivity.args.
		activity.startNewActivity(TransferActivity::class, TransferActivity.args(launcher))
	}



	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		// Must stay paired with createFromParcel, which reads exactly one int.
		dest.writeInt(1)
	}
}
