/*
 * Bundles a product id, a details behavior, an optional statements behavior and a bottom-bar flag
 * into one Parcelable object that a product details screen is opened with. The companion's
 * launcher picks the behavior pair from an integer product code through small private factories,
 * while cashbackLauncher and referralLauncher build fixed pairs directly. The object goes to and
 * from a Parcel in a fixed field order, so every behavior passed in must itself be Parcelable.
 * productId is a var so the screen can point the same launcher at another product after selection.
 */
package kz.landavo.starbanking.ui.screens.product.details

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.details.behavior.AccountDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.BrokerDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.CardDetailBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.CashbackDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.CreditDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.DepositDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.MetalDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.ProductsDetailBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.SafeDetailBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.CardStatementsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.CashbackStatementsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.StatementsBehavior
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.products.referral.ReferralDetailsBehavior
import kz.landavo.starbanking.ui.screens.products.referral.ReferralStatementsBehavior

/**
 * Контекст открытия экрана детальной информации по продукту
 * Содержит в себе целиком всё что нужно для отрисовки экрана
 */
class ProductDetailsLauncher(
    var productId: Long,
    val detailsBehavior: ProductsDetailBehavior,
    val statementsBehavior: StatementsBehavior?,
    val showBottomNavBar: Boolean = false
) : Parcelable {
    /**
     * Field order must match createFromParcel exactly: id, details behavior, statements behavior,
     * then the flag. The casts to Parcelable throw ClassCastException here if a behavior
     * implementation is not Parcelable, while a null statementsBehavior is written as a null
     * parcelable and comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(productId)
        writeParcelable(detailsBehavior as Parcelable, flags)
        writeParcelable(statementsBehavior as Parcelable?, flags)
        // Stored as 1 or 0 because the reader turns it back into a Boolean with readInt() != 0.
        writeInt(if (showBottomNavBar) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailsLauncher> = object : Parcelable.Creator<ProductDetailsLauncher> {
            // Reads in the same order as writeToParcel, passing this class's class loader so the
            // concrete behavior classes can be resolved, then casts the results back to the
            // behavior interfaces.
            override fun createFromParcel(parcel: Parcel): ProductDetailsLauncher = ProductDetailsLauncher(
                parcel.readLong(),
                parcel.readParcelable<Parcelable>(ProductDetailsLauncher::class.java.classLoader) as ProductsDetailBehavior,
                parcel.readParcelable<Parcelable>(ProductDetailsLauncher::class.java.classLoader) as StatementsBehavior?,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ProductDetailsLauncher?> = arrayOfNulls(size)
        }

        // productType - числовой код класса продукта
        fun launcher(product: HomeItemDvo, productType: Int, isFromJuniorCabinet: Boolean = false): ProductDetailsLauncher {
            // Example: CARD_ITEM with a cardItem whose hasInstallment is true gives a card
            // launcher with the junior-cabinet and multicard flags passed on. A null cardItem
            // counts as no installment, and any code not listed falls to the last branch, where
            // both flags take their false defaults.
            return when (productType) {
                ProductsAdapterItem.CARD_ITEM -> product.run {
                    cardLauncher(id, cardItem?.hasInstallment == true, isFromJuniorCabinet, product.multicard)
                }
                // An account marked multicard opens with the card behavior instead of the account
                // behavior, and the multicard flag passed on in that branch is always true.
                ProductsAdapterItem.ACCOUNT_ITEM -> product.run {
                    if (multicard) cardLauncher(
                        id,
                        cardItem?.hasInstallment == true,
                        isFromJuniorCabinet,
                        product.multicard
                    ) else accountLauncher(id)
                }
                ProductsAdapterItem.BROKERS_ITEM -> product.run { brokerLauncher(id) }
                ProductsAdapterItem.DEPOSITS_ITEM -> product.run {
                    depositLauncher(id)
                }
                ProductsAdapterItem.CREDIT_ITEM -> product.run {
                    creditLauncher(id)
                }
                ProductsAdapterItem.SAFES_ITEM -> product.run { safeLauncher(id) }
                ProductsAdapterItem.METAL_ITEM -> product.run { metalLauncher(id) }
                else -> product.run { cardLauncher(id, cardItem?.hasInstallment == true) }
            }
        }

        /**
         * Built directly rather than through the product-code dispatch, and the only factory here
         * that turns on the bottom navigation bar.
         */
        fun cashbackLauncher(productId: Long): ProductDetailsLauncher {
            return ProductDetailsLauncher(
                productId,
                CashbackDetailsBehavior(),
                CashbackStatementsBehavior(),
                true
            )
        }

        private fun cardLauncher(
            productId: Long,
            hasInstallment: Boolean,
            isFromJuniorCabinet: Boolean = false,
            multicard: Boolean = false
        ): ProductDetailsLauncher {
            // Card details are the only behavior here built with the product id and flags, so the
            // id lives both in the launcher and inside the behavior.
            return ProductDetailsLauncher(
                productId,
                CardDetailBehavior(productId, isFromJuniorCabinet, multicard),
                if (hasInstallment) CardStatementsBehavior() else CardStatementsBehavior()
            )
        }


        /**
         * Safes, accounts, deposits, brokers and metals differ only in their details behavior, and
         * each of them reuses CardStatementsBehavior for the statements part.
         */
        private fun safeLauncher(productId: Long): ProductDetailsLauncher {
            return ProductDetailsLauncher(
                productId,
                SafeDetailBehavior(),
                CardStatementsBehavior()
            )
        }

        /**
         * Credits get no statements behavior, so statementsBehavior is null and is parceled as
         * null.
         */
        private fun creditLauncher(productId: Long): ProductDetailsLauncher {
            return ProductDetailsLauncher(
                productId,
                CreditDetailsBehavior(),
                null
            )
        }


        private fun accountLauncher(productId: Long): ProductDetailsLauncher {
            return ProductDetailsLauncher(
                productId,
                AccountDetailsBehavior(),
                CardStatementsBehavior()
            )
        }

        private fun depositLauncher(productId: Long): ProductDetailsLauncher {
            return ProductDetailsLauncher(
                productId,
                DepositDetailsBehavior(),
                CardStatementsBehavior()
            )
        }

        private fun brokerLauncher(productId: Long): ProductDetailsLauncher {
            return ProductDetailsLauncher(
                productId,
                BrokerDetailsBehavior(),
                CardStatementsBehavior()
            )
        }

        /**
         * No product is passed in, so the id is fixed at 0 and both referral behaviors are built
         * without one.
         */
        fun referralLauncher(): ProductDetailsLauncher {
            return ProductDetailsLauncher(
                0,
                ReferralDetailsBehavior(),
                ReferralStatementsBehavior()
            )
        }

        private fun metalLauncher(productId: Long): ProductDetailsLauncher {
            return ProductDetailsLauncher(
                productId,
                MetalDetailsBehavior(),
                CardStatementsBehavior()
            )
        }
    }
}
