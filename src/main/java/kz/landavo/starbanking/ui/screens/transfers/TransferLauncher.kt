/*
 * Parcelable bundle that tells the transfer screen which kind of transfer to run. The companion
 * factories each pair a TransferBehavior with preset amounts and titles. Some also attach a second
 * launcher that carries product details, for safe prolongation or installment repayment. The whole
 * object is sent through an intent extra or fragment arguments and rebuilt on the other side.
 */
package kz.landavo.starbanking.ui.screens.transfers

import android.content.Context
import android.os.Parcelable
import java.util.Calendar
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentBehavior
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentLauncher
import kz.landavo.starbanking.ui.screens.product.actions.prolongation.SafeProlongationBehavior
import kz.landavo.starbanking.ui.screens.product.actions.prolongation.SafeProlongationLauncher
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.CashbackTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferOwnBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.CashbackAccountCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.CashbackAccountDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.RefillOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.RefillOwnAccountsDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.RefillP2pAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.RefillP2pAccountsDbBehavior
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.plusMonths

/**
 * The behavior and the two nested launchers are vars, so they can be replaced after creation;
 * isRegular cannot.
 */
@Parcelize
class TransferLauncher(
    var behavior: TransferBehavior,
    var safeLauncher: SafeProlongationLauncher? = null,
    var repayLauncher: RepayInstallmentLauncher? = null,
    val isRegular: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Intent extra key under which TransferActivity expects this launcher.
         */
        const val LAUNCHER = "EXTRA_LAUNCHER"

        /**
         * Regular transfers return the localized string as is, which may be null; otherwise a
         * missing string falls back to an empty string.
         */
        fun continueBtnName(context: Context, isRegular: Boolean): String? {
            return if (isRegular) {
                Localizer.getString(R.string.regular_tranfers_create)
            } else {
                Localizer.getString(R.string.shared_transfer) ?: ""
            }
        }

        /**
         * Own-account refill: the Cr and Db behaviors share the same productId, the amount starts
         * at 0.0 and the title is the replenish string. checkInstallment is passed only to the Db
         * behavior.
         */
        fun refillNotCardProduct(productId: Long, context: Context, checkInstallment: Boolean = false) = TransferLauncher(
            TransferOwnBehavior(
                RefillOwnAccountsCrBehavior(
                    productId
                ),
                RefillOwnAccountsDbBehavior(
                    productId,
                    checkInstallment
                ),
                0.0,
                Localizer.getString(
                    R.string.shared_replenish
                )
            )
        )
        /**
         * The minimum repayment becomes the behavior's amount, and the product id goes in
         * repayLauncher.
         */
        fun repayInstallment(productId: Long, totalMinAmount : Double) = TransferLauncher(
            RepayInstallmentBehavior(
                amount = totalMinAmount
            ),
            repayLauncher = RepayInstallmentLauncher(productId = productId)
        )

        /**
         * Same layout as refillNotCardProduct, but it uses the P2P behaviors and has no
         * installment check.
         */
        fun refillCard(productId: Long, context: Context) = TransferLauncher(
            TransferP2pBehavior(
                RefillP2pAccountsCrBehavior(
                    productId
                ),
                RefillP2pAccountsDbBehavior(
                    productId
                ),
                0.0,
                Localizer.getString(
                    R.string.shared_replenish
                )
            )
        )

        /**
         * The only factory here that presets a nonzero amount taken from the caller.
         */
        fun cashbackTransfer(amount: Double) = TransferLauncher(
            CashbackTransferBehavior(
                CashbackAccountCrBehavior(),
                CashbackAccountDbBehavior(),
                amount = amount
            )
        )

        fun safeProlongation(dvo: HomeItemDvo, context: Context?): TransferLauncher {
            // Only "required" and "expired" get a title; any other status, or a missing string,
            // gives an empty message.
            val msg = when (dvo.safeStatus) {
                "required" -> Localizer.getString(
                    R.string.products_safe_prolongate_title
                ) ?: ""
                "expired" -> Localizer.getString(
                    R.string.products_safe_expire_title
                ) ?: ""
                else -> ""
            }

            // The period runs from now to six months ahead. For example, a call on 10 March gives
            // an end of 10 September, based on two separate Calendar readings.
            return TransferLauncher(
                SafeProlongationBehavior(
                    msg,
                    dvo.safePenalty
                ),
                SafeProlongationLauncher(
                    dvo.id,
                    Calendar.getInstance().timeInMillis,
                    Calendar.getInstance().plusMonths(6).timeInMillis,
                    dvo.safeStatus,
                    dvo.expiryDate,
                    dvo.safePenalty
                )
            )
        }
    }
}
