/*
 * Holds the launcher and the parent's Latin first and last name, which it loads once when it is
 * created. On an open click it combines these with the form request into the behavior for an SMS
 * verification screen. It then pushes that screen onto the back stack.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecases.auth.IdentifyUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name

class AddJuniorCardDetailViewModel(
    val launcher: AddJuniorCardDetailLauncher,
    identifyUseCase: IdentifyUseCase = Any().injector.identifyUseCase
) : StrongViewModel() {

    /**
     * Both names stay empty until getLatinFio succeeds, and a name missing from the response also
     * becomes empty. onOpenClick passes whatever they hold at the moment of the click.
     */
    private var parentFirstNameLatin = ""
    private var parentLastNameLatin = ""

    init {
        bindSubscribe(identifyUseCase.getLatinFio()
            .scheduleOnApi()
            .doOnSuccess {
                parentFirstNameLatin = it.firstName ?: ""
                parentLastNameLatin = it.lastName ?: ""
            }, tag = "getLatinFio")
    }

    fun onOpenClick(request: OpenJuniorRequest) {
        withActivity {
            // Arguments are positional, so their order must match the behavior's constructor. Note
            // that the code word sits between the currency and the commission.
            val behavior = OpenJuniorCardSmsBehavior(
                launcher.productCode,
                launcher.currency,
                request.codeWord,
                launcher.accountCommission,
                parentFirstNameLatin,
                parentLastNameLatin,
                request.phone,
                request.firstName,
                request.lastName,
                request.birthDate,
                request.isForeign
            )
            val fragment = SmsVerifierFragment.newInstance(SmsLauncher(behavior))
            it.addFragment(fragment) { addToBackStack(fragment.name()) }
        }
    }

}
