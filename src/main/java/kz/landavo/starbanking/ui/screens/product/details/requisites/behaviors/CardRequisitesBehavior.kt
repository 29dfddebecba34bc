/*
 * Holds the card requisites behavior and, as nested classes, the account, deposit, credit, safe
 * and metal behaviors, each a stateless RequisiteBehavior. Each getProductInfo turns a HomeItemDvo
 * into a fresh list of title and hint-value rows with labels from Localizer. All except the metal
 * behavior keep the requisites rows from BaseRequisiteBehavior. Parceling writes one int marker
 * that createFromParcel reads and drops, then rebuilds the object with its no-arg constructor, so
 * the injected defaults are fetched again.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueDvo
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueTitleDvo
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class CardRequisitesBehavior() : BaseRequisiteBehavior() {


    /**
     * Produces a card-info title and a validity row, plus a limit row for credit cards only.
     */
    override fun getProductInfo(product: HomeItemDvo): Single<List<HintValueAdapterItem>> {


        val data = mutableListOf<HintValueAdapterItem>()

        data.add(HintValueTitleDvo(Localizer.getString(R.string.cards_info)))
        // Expiry is parsed as MM.yyyy and shown as MM/yy, so "03.2027" becomes "03/27"; when
        // calendarFrom or simpleFormat yields null, the raw expiryDate is shown as it is.
        data.add(
            HintValueDvo(
                Localizer.getString(R.string.shared_validity),
                DateUtils.calendarFrom(product.expiryDate, "MM.yyyy")?.simpleFormat("MM/yy")
                    ?: product.expiryDate
            )
        )

        // Comparing with true treats a null cardItem or a null isCredit as non-credit, and it lets
        // product.cardItem be used below without a safe call.
        if (product.cardItem?.isCredit == true) {
            data.add(
                HintValueDvo(
                    Localizer.getString(R.string.limit_edit_sum_hint),
                    Amount(product.cardItem.limitAmount).formattedAmount()
                )
            )
        }

        return data.toSingle()

    }

    override fun describeContents(): Int = 0

    /**
     * Writes only a marker int, because the behavior has no fields to save; it must stay paired
     * with the single readInt in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CardRequisitesBehavior> {
        override fun createFromParcel(parcel: Parcel): CardRequisitesBehavior {
            // Reads the marker back so the parcel position stays in step, then returns a fresh
            // instance.
            parcel.readInt()
            return CardRequisitesBehavior()
        }

        override fun newArray(size: Int): Array<CardRequisitesBehavior?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Nested rather than inner, so it holds no reference to a card behavior and is created on its
     * own; it shows product name and open date under an account-info title.
     */
    class AccountRequisitesBehavior() : BaseRequisiteBehavior() {
        override fun getProductInfo(product: HomeItemDvo): Single<List<HintValueAdapterItem>> {

            val data = mutableListOf<HintValueAdapterItem>()

            data.add(HintValueTitleDvo(Localizer.getString(R.string.requisites_account_info)))
            data.add(HintValueDvo(Localizer.getString(R.string.product_name), product.title))
            data.add(HintValueDvo(Localizer.getString(R.string.open_date), product.openDate))

            return data.toSingle()

        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AccountRequisitesBehavior> {
            override fun createFromParcel(parcel: Parcel): AccountRequisitesBehavior {
                parcel.readInt()
                return AccountRequisitesBehavior()
            }

            override fun newArray(size: Int): Array<AccountRequisitesBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DepositRequisitesBehavior() : BaseRequisiteBehavior() {
        override fun getProductInfo(product: HomeItemDvo): Single<List<HintValueAdapterItem>> {

            val data = mutableListOf<HintValueAdapterItem>()

            // The account-info title appears only when there is no moneybox, so a moneybox deposit
            // starts straight with the product name row.
            if (product.moneybox == null) data.add(HintValueTitleDvo(Localizer.getString(R.string.requisites_account_info)))
            data.add(HintValueDvo(Localizer.getString(R.string.product_name), product.title))

            // Moneybox deposits also get goal-name and account-number rows; the extra true
            // argument is passed only for the goal row.
            if (product.moneybox != null) {
                data.apply {

                    add(HintValueDvo(Localizer.getString(R.string.moneybox_goal_name), product.moneybox.name, true))
                    add(HintValueDvo(Localizer.getString(R.string.shared_account_number), product.account))

                }

            }
            // Inside this block startDate, endDate, gained, period and interestRate are read from
            // product.product, adding five rows; a rate of 12.5 is shown as "12.5 %". With
            // product.product present, a plain deposit gets 7 rows and a moneybox deposit gets 8.
            product.product?.apply {
                data.apply {

                    add(HintValueDvo(Localizer.getString(R.string.open_date), startDate))
                    add(HintValueDvo(Localizer.getString(R.string.close_date), endDate))
                    add(HintValueDvo(Localizer.getString(R.string.gained), gained))
                    add(HintValueDvo(Localizer.getString(R.string.period), period))
                    add(HintValueDvo(Localizer.getString(R.string.interest_rate), "${interestRate} %"))
                }
            }

            return data.toSingle()

        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DepositRequisitesBehavior> {
            override fun createFromParcel(parcel: Parcel): DepositRequisitesBehavior {
                parcel.readInt()
                return DepositRequisitesBehavior()
            }

            override fun newArray(size: Int): Array<DepositRequisitesBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CreditRequisitesBehavior() : BaseRequisiteBehavior() {
        /**
         * Lists product name, contract amount and contract number, then four date, term and rate
         * rows when product.product is present.
         */
        override fun getProductInfo(product: HomeItemDvo): Single<List<HintValueAdapterItem>> {

            val data = mutableListOf<HintValueAdapterItem>()

            data.add(HintValueTitleDvo(Localizer.getString(R.string.credit_info)))
            data.apply {
                add(HintValueDvo(Localizer.getString(R.string.product_name), product.title))
                add(
                    HintValueDvo(
                        Localizer.getString(R.string.contract_amount),
                        Amount(product.loan?.repayAmount ?: 0.0, product.currency).formattedAmount()
                    )
                )
                add(
                    HintValueDvo(
                        Localizer.getString(R.string.contract_number),
                        product.product?.account ?: product.subTitle
                    )
                )
                product.product?.apply {

                    add(HintValueDvo(Localizer.getString(R.string.receipt_date), startDate))
                    add(HintValueDvo(Localizer.getString(R.string.date_of_completion), endDate))
                    add(HintValueDvo(Localizer.getString(R.string.period), period))
                    add(HintValueDvo(Localizer.getString(R.string.interest_rate), "${interestRate} %"))
                }
            }
            return data.toSingle()

        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CreditRequisitesBehavior> {
            override fun createFromParcel(parcel: Parcel): CreditRequisitesBehavior {
                parcel.readInt()
                return CreditRequisitesBehavior()
            }

            override fun newArray(size: Int): Array<CreditRequisitesBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }

    class SafeRequisitesBehavior() : BaseRequisiteBehavior() {
        /**
         * Returns an empty product-info list, so only the inherited requisites rows remain.
         */
        override fun getProductInfo(product: HomeItemDvo): Single<List<HintValueAdapterItem>> =
            Single.just(listOf())


        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SafeRequisitesBehavior> {
            override fun createFromParcel(parcel: Parcel): SafeRequisitesBehavior {
                parcel.readInt()
                return SafeRequisitesBehavior()
            }

            override fun newArray(size: Int): Array<SafeRequisitesBehavior?> {
                return arrayOfNulls(size)
            }
        }

    }

    class MetalRequisitesBehavior() : BaseRequisiteBehavior() {
        override fun getProductInfo(product: HomeItemDvo): Single<List<HintValueAdapterItem>> =
            emptyList<HintValueAdapterItem>().toSingle()

        /**
         * Replaces the inherited requisites entirely, with no title, holder, IIN, bank or BIC
         * rows: product name and account number come from product, and weight and currency come
         * from product.amount.
         */
        override fun getRequisites(product: HomeItemDvo): Single<List<HintValueAdapterItem>> {

            val data = mutableListOf<HintValueAdapterItem>()
            data.add(HintValueDvo(Localizer.getString(R.string.shared_account), product.title))
            data.add(HintValueDvo(Localizer.getString(R.string.shared_account_number), product.account))
            data.add(HintValueDvo(Localizer.getString(R.string.met_weight), product.amount.formattedAmount()))
            data.add(HintValueDvo(Localizer.getString(R.string.shared_currency), product.amount.currency))
            return data.toSingle()

        }


        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MetalRequisitesBehavior> {
            override fun createFromParcel(parcel: Parcel): MetalRequisitesBehavior {
                parcel.readInt()
                return MetalRequisitesBehavior()
            }

            override fun newArray(size: Int): Array<MetalRequisitesBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
