/*
 * Converts account data between three shapes: a nullable API dto, a stored AccountModel and an
 * AccountDvo for display. Missing dto fields fall back to 0 or empty strings, so a null dto still
 * maps cleanly. The two display conversions share one rule: a payment-system icon is loaded only
 * for the types "idn", "card" and "token", and only when mccIcon returns a positive value.
 */
package kz.landavo.starbanking.ui.screens.payments.categories.transfer

import kz.landavo.starbanking.data.model.api.card.AccountDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.payments.AccountModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.history.AccountDvo
import kz.landavo.starbanking.utils.extension.mccIcon

/**
 * The injected image loader is the only state the mapper holds, and it is used only to turn a
 * paysys mccIcon result into a loaded icon.
 */
class AccountModelMapper(
    private val imageLoader: ImageLoader = Any().injector.provideImageLoader()
) {
    /**
     * A null dto still yields a Dvo: id 0, empty strings, an amount of 0.0 KZT. name
     * takes dto.name and value takes dto.value. isSpanishFormat is true only when the field equals 1.
     */
    fun mapAccountDtoToDvo(dto: AccountDto?, type: String?) =
        AccountDvo(
            id = dto?.id ?: 0L,
            idn = dto?.idn.orEmpty(),
            token = dto?.token.orEmpty(),
            name = dto?.name.orEmpty(),
            value = dto?.value.orEmpty(),
            type = type.orEmpty(),
            bank = dto?.bank.orEmpty(),
            transferDirection = dto?.transferDirection.orEmpty(),
            iin = dto?.iin.orEmpty(),
            paySys = when (type) {
                "idn",
                "card",
                "token" -> {
                    // Only a positive mccIcon result counts as an icon; zero or below leaves
                    // paySys null instead of loading it.
                    if (dto?.paysys.mccIcon() > 0) imageLoader.load(dto?.paysys.mccIcon()) else null
                }
                else -> null
            },
            lastName = dto?.lastname,
            firstName = dto?.firstname,
            middleName = dto?.middlename,
            country = dto?.country,
            isSpanishFormat = dto?.spanishName == 1,
            stateName = dto?.stateName,
            stateCode = dto?.stateCode,
            cityName = dto?.city,
            amount = Amount(
                amount = dto?.amountCr ?: 0.0,
                currency = dto?.currencyCr ?: "KZT")
    )

    /**
     * paySys is set only for the types "idn", "card" and "token".
     */
    fun mapAccountModelToDvo(model: AccountModel, accountType: String?) =
        AccountDvo(
            id = model.accountCrId,
            idn = model.idn,
            token = model.token,
            name = model.name,
            value = model.value,
            type = accountType.orEmpty(),
            bank = model.bank,
            transferDirection = model.transferDirection,
            iin = model.iin,
            paySys = when (accountType) {
                "idn",
                "card",
                "token" -> {
                    // mccIcon is evaluated twice, once for the check and once for the load. Unlike
                    // mapAccountDtoToDvo, this path passes no name, location or amount fields.
                    if (model.paysys.mccIcon() > 0) imageLoader.load(model.paysys.mccIcon()) else null
                }
                else -> null
            })


    /**
     * The paysys value is kept as its raw string, so icon lookup waits until mapAccountModelToDvo.
     * A null dto with accountType "card" gives accountCrId 0, type "card" and an empty string in
     * every other field.
     */
    fun mapAccountDtoToAccountModel(dto: AccountDto?, accountType: String?) = AccountModel(
        accountCrId = dto?.id ?: 0L,
        idn = dto?.idn.orEmpty(),
        token = dto?.token.orEmpty(),
        name = dto?.name.orEmpty(),
        value = dto?.value.orEmpty(),
        type = accountType.orEmpty(),
        bank = dto?.bank.orEmpty(),
        transferDirection = dto?.transferDirection.orEmpty(),
        iin = dto?.iin.orEmpty(),
        paysys = dto?.paysys.orEmpty())
}
