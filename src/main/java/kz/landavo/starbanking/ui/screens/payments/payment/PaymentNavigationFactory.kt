/*
 * Turns a tapped payment list item into a deferred navigation action. goTo reads a service id from
 * whichever known item type it gets, then wraps the routing in a VmAction that runs later against
 * a StrongActivity. When run, that action either opens the payment screen directly (mobile
 * services, providers, invoices, parent categories) or opens the providers list (other categories,
 * favourites, headers, regular items). The StrongActivity extensions below run only inside that
 * action, and they use the activity's type and fragment back stack to decide whether to stack the
 * new screen or close the current one.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import android.content.Intent

import androidx.fragment.app.Fragment

import io.reactivex.Single

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentsActivity
import kz.landavo.starbanking.ui.screens.payments.PaymentsProvidersLauncher
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryDvo
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryHeaderDvo
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentSearchDvo
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentFavouriteDvo
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularItemDvo
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoiceItemDvo
import kz.landavo.starbanking.ui.screens.payments.providers.PaymentProviderDvo
import kz.landavo.starbanking.ui.screens.payments.providers.PaymentsProvidersFragment
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatRequest
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle

class PaymentNavigationFactory(val paymentUseCase: PaymentUseCase): PaymentServiceNavigation {

    override fun goTo(item: Any, request: Int, isRegular: Boolean): Single<VmAction> {
        // The first non-null id wins, in the order listed. An item of any other type, or one whose
        // id is null, gives null, so the search check inside the action is reached only when the
        // item also yields an id here.
        val serviceId = (item as? PaymentProviderDvo)?.serviceId
                ?: (item as? PaymentFavouriteDvo)?.serviceCode
                ?: (item as? PaymentCategoryHeaderDvo)?.id
                ?: (item as? PaymentCategoryDvo)?.id
                ?: (item as? PaymentInvoiceItemDvo)?.id
                ?: (item as? RegularItemDvo)?.serviceCode

        // With no id, the returned action does nothing when run, so the tap has no effect.
        return if (serviceId == null) VmAction {
        }.toSingle() else {
            VmAction {
                if (item is PaymentSearchDvo) {
                    it.startNewActivity(PaymentsActivity::class, PaymentsActivity.argsSearch())
                    return@VmAction
                }
                // The template id is kept as a string here and parsed to Long only where a payment
                // request is built. A favourite contributes its own id.
                val targetTemplateId: String? = (item as? PaymentCategoryDvo)?.targetTemplateId
                        ?: (item as? PaymentProviderDvo)?.targetTemplateId
                        ?: (item as? PaymentFavouriteDvo)?.id

                // A category reuses its targetTemplateId as the regular id: "12" gives 12, but a
                // non-numeric value gives null, because the later casts cannot match a category.
                val regularId = (item as? PaymentCategoryDvo)?.targetTemplateId?.toLongOrNull()
                        ?: (item as? PaymentProviderDvo)?.regularId
                        ?: (item as? RegularItemDvo)?.id?.toLongOrNull()

                // Only regular items (their accountDbId) and providers supply a product id; every
                // other type gets null.
                val productId = (item as? RegularItemDvo)?.accountDbId
                        ?: (item as? PaymentProviderDvo)?.productId

                // Branches are tried in order, so a mobile service always takes the mobile
                // launcher, even when the item is a provider. Types other than providers pass an
                // empty category id to isMobileService.
                when {
                    PaymentServiceModel.isMobileService(serviceId, (item as? PaymentProviderDvo)?.serviceCategoryId
                            ?: "") ->
                        it.startPayment(
                                MobilePaymentLauncher(
                                        PaymentRepeatRequest(serviceId,
                                                templateId = targetTemplateId?.toLongOrNull(),
                                                regularId = regularId,
                                                productId = productId),
                                        isRegular))
                    item is PaymentProviderDvo ->
                        it.startPayment(
                                SimplePaymentLauncher(item.serviceId, PaymentRepeatRequest(item.serviceId,
                                        targetTemplateId?.toLongOrNull()
                                                ?: item.targetTemplateId?.toLongOrNull(),
                                        regularId = regularId,
                                        productId = productId), isRegular))
                    // A non-numeric invoice id is sent as a null invoiceId.
                    item is PaymentInvoiceItemDvo ->
                        it.startPayment(
                                SimplePaymentLauncher(item.serviceId,
                                        PaymentRepeatRequest(item.serviceId,
                                                invoiceId = item.id.toLongOrNull(),
                                                regularId = regularId,
                                                productId = productId,
                                                notifyInvoiceId = item.notifyInvoiceId), isRegular))
                    // Parent categories open the payment directly but pass closeLastScreen as
                    // false, so the current screen stays. Categories that are not parents fall
                    // through to the providers branch.
                    item is PaymentCategoryDvo && item.isParent ->
                        it.startPayment(
                                SimplePaymentLauncher(item.id,
                                        PaymentRepeatRequest(item.id,
                                                targetTemplateId?.toLongOrNull()
                                                        ?: item.targetTemplateId?.toLongOrNull(),
                                                regularId = regularId,
                                                productId = productId), isRegular), false)
                    // These remaining types open the providers list instead of a payment. An item
                    // that matches no branch leaves the action doing nothing.
                    item is PaymentCategoryDvo
                            || item is PaymentFavouriteDvo
                            || item is PaymentCategoryHeaderDvo
                            || item is RegularItemDvo
                    -> {
                        // Unlike the payment requests above, this launcher takes the template id
                        // as the unparsed string.
                        val launcher = PaymentsProvidersLauncher(serviceId, targetTemplateId, regularId, isRegular, productId)
                        it.startActivityOrFragment(PaymentsActivity.argsProviders(launcher), {
                            PaymentsProvidersFragment.newInstance(launcher)
                        })
                    }

                }
            }.toSingle()
        }
    }

    /**
     * Always starts PaymentActivity, then optionally tidies up. When PaymentsActivity already has
     * fragments stacked, nothing else happens. Another activity with a back stack pops its top
     * fragment. PaymentsActivity with an empty stack finishes. Any other activity with an empty
     * stack stays open.
     */
    internal fun StrongActivity.startPayment(launcher: PaymentRequestInvoiceLauncher, closeLastScreen: Boolean = true) {
        // This is computed before starting the new activity, so the checks below see the stack as
        // it was before navigating.
        val openedOverPaymentsStack = supportFragmentManager.backStackEntryCount > 0 && this is PaymentsActivity
        if(openedOverPaymentsStack)
            // 4512 is the request code the payment screen is started with
            startNewActivity(PaymentActivity::class, 4512, PaymentActivity.args(launcher))
        else
            startNewActivity(PaymentActivity::class, PaymentActivity.args(launcher))
        if (!closeLastScreen) return
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (openedOverPaymentsStack) return
            supportFragmentManager.popBackStack()
        }
        else if (this is PaymentsActivity) finish()
    }

    /**
     * Inside PaymentsActivity the providers fragment is pushed onto the current stack, and
     * fragmentProvider is called only in that case. Anywhere else a new PaymentsActivity is
     * started, and argsProvider fills its intent.
     */
    private fun StrongActivity.startActivityOrFragment(argsProvider: (Intent) -> Unit, fragmentProvider: () -> Fragment, addToBackStack: Boolean = true) {
        if (this is PaymentsActivity) nextFragment(fragmentProvider()) { this } else startNewActivity(PaymentsActivity::class, argsProvider)
    }

}
