/*
 * Converts payment-related API DTOs into entity models: catalogue services, notification invoices,
 * incoming transfers, templates, regular transfers and service details. Each public method takes
 * one DTO and builds its model in one pass, swapping most nulls for fixed defaults such as empty
 * strings, zero, -1, false or "KZT". List fields are wrapped with JsonList.createJsonList. Account
 * and country sub-objects go to the AccountModelMapper and CountryMapper held as constructor
 * fields. Nothing else is stored, so the methods can be called in any order.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.JsonList
import kz.landavo.starbanking.data.model.api.invoice.GetNotifyServicesResponse
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceDetail
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceShort
import kz.landavo.starbanking.data.model.api.templates.TemplateItemDto
import kz.landavo.starbanking.data.model.api.transfers.IncomeAccountDto
import kz.landavo.starbanking.data.model.api.transfers.IncomingTransferDto
import kz.landavo.starbanking.data.model.api.transfers.RegularTransferItemDto
import kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel
import kz.landavo.starbanking.data.model.entity.payments.TemplateParamModel
import kz.landavo.starbanking.data.model.entity.transfers.IncomeAccountModel
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.AccountModelMapper
import kz.landavo.starbanking.utils.extension.mapFirstKeysValues

/**
 * Both collaborators default to fresh instances but can be passed in, for example to share or
 * replace them. The mapper holds no other state.
 */
class PaymentsMapper(
    private val accountsMapper: AccountModelMapper = AccountModelMapper(),
    private val countryMapper: CountryMapper = CountryMapper(),
) {

    /**
     * Null isParent and isRegular become false, and a null navigation list becomes an empty
     * JsonList. code and directOnline are copied as they are, without defaults.
     */
    fun mapPayServiceToPaymentService(payServiceShort: PayServiceShort): PaymentServiceModel {
        return PaymentServiceModel(
            code = payServiceShort.code,
            description = payServiceShort.description.orEmpty(),
            subtitle = payServiceShort.subtitle.orEmpty(),
            isParent = payServiceShort.isParent ?: false,
            directOnline = payServiceShort.directOnline,
            logoImg = payServiceShort.logoImage.orEmpty(),
            navigation = JsonList.createJsonList(payServiceShort.navigation?.map {
                // Navigation code and description are copied unchanged, with no null fallback,
                // unlike the other string fields here.
                PaymentServiceModel.Navigation(it.code, it.description)
            }.orEmpty()),
            isRegular = payServiceShort.isRegular ?: false
        )
    }

    /**
     * The safe call before toString makes a null transactionId become "" rather than the text
     * "null". amountToPay, dateToPay, payStatus and notifyInvoiceId pass through without defaults.
     */
    fun mapInvoiceDtoToPaymentInvoiceModel(dto: GetNotifyServicesResponse.Invoice): PaymentInvoiceModel {
        return PaymentInvoiceModel(
            id = dto.id.toString(),
            code = dto.code.orEmpty(),
            logoImg = dto.logoImage.orEmpty(),
            description = dto.description.orEmpty(),
            amountToPay = dto.amountToPay,
            dateToPay = dto.dateToPay,
            payStatus = dto.payStatus,
            notifyInvoiceId = dto.notifyInvoiceId,
            transactionId = dto.transactionId?.toString().orEmpty(),
            checkDetails = dto.checkDetails.orEmpty(),
            parameterLine = dto.parameterLine.orEmpty(),
            parameters = JsonList.createJsonList(dto.parameters?.map {
                // Any null code, description or value in an invoice parameter becomes an empty
                // string.
                PaymentInvoiceModel.Param(
                    code = it.code.orEmpty(),
                    description = it.description.orEmpty(),
                    value = it.value.orEmpty(),
                )
            }.orEmpty())
        )
    }

    /**
     * The model id is always set to 0 whatever the DTO holds. A null status becomes -1, which
     * differs from the 0 or 0.0 used for the numeric ids and the amount. Each id field is
     * converted with toLong and falls back to 0L when null.
     */
    fun mapIncomingTrDtoToIncomingTrModel(dto: IncomingTransferDto): IncomingTransferModel {
        return IncomingTransferModel(
            id = 0,
            date = dto.date.orEmpty(),
            endDate = dto.endDate.orEmpty(),
            note = dto.note.orEmpty(),
            status = dto.status ?: -1,
            amount = dto.amount ?: 0.0,
            currency = dto.currency.orEmpty(),
            accountDbId = dto.accountDbId?.toLong() ?: 0L,
            transactWaitId = dto.transactWaitId?.toLong() ?: 0L,
            msgId = dto.msgId?.toLong() ?: 0L,
            name = dto.name.orEmpty(),
            transferType = dto.transferType.orEmpty(),
            payFormat = dto.payFormat.orEmpty(),
            templateDesc = dto.templateDesc.orEmpty(),
            msgText = dto.msgText.orEmpty(),
            accountCr = mapAccountCtDtoToModel(dto.accountCr),
            knp = dto.knp.orEmpty(),
            kbe = dto.kbe.orEmpty(),
            country = countryMapper.mapCountryDtoToModel(dto.country),
            narrative = dto.narrative.orEmpty(),
            refer = dto.refer.orEmpty(),
            docType = dto.docType.orEmpty(),
            docDate = dto.docDate.orEmpty(),
            docNum = dto.docNum.orEmpty(),
            comment = dto.comment.orEmpty(),
        )
    }

    /**
     * Accepts a null DTO and still returns a model. In that case id is 0L, every string is empty,
     * and the country mapper receives null.
     */
    private fun mapAccountCtDtoToModel(dto: IncomeAccountDto?): IncomeAccountModel {
        return IncomeAccountModel(
            id = dto?.id ?: 0L,
            kbe = dto?.kbe.orEmpty(),
            country = countryMapper.mapCountryDtoToModel(dto?.country),
            name = dto?.name.orEmpty(),
            value = dto?.value.orEmpty(),
            iin = dto?.iin.orEmpty(),
        )
    }

    /**
     * Both account mappings receive the raw account-type strings, which may be null. The stored
     * accountTypeDb and accountTypeCr fields fall back to "". currency defaults to "KZT". isConv
     * is true only when the DTO value is exactly 1, so null, 0 or 2 all give false.
     */
    fun mapTemplateToModel(dto: TemplateItemDto): TemplateModel {
        return TemplateModel(
            templateId = dto.templateId ?: 0L,
            templateDesc = dto.templateDesc.orEmpty(),
            cost = dto.cost ?: 0.0,
            newInvoice = dto.newInvoice ?: 0,
            isFavorite = dto.isFavorite ?: 0,
            date = dto.date,
            desc = dto.desc.orEmpty(),
            provider = dto.provider.orEmpty(),
            logoImg = dto.logoImg.orEmpty(),
            note = dto.note.orEmpty(),
            redo = dto.redo ?: false,
            parameters = dto.parameters?.mapFirstKeysValues {
                // Each pair produced by mapFirstKeysValues supplies the key from its first element
                // and the value from its second. Null parameters give an empty JsonList.
                TemplateParamModel(
                    key = it.first,
                    value = it.second,
                )
            }.orEmpty().run { JsonList.createJsonList(this) },
            payService = dto.payService.orEmpty(),
            status = dto.status ?: 0L,
            amount = dto.amount ?: 0.0,
            currency = dto.currency ?: "KZT",
            accountDb = accountsMapper.mapAccountDtoToAccountModel(dto.accountDb, dto.accountTypeDb),
            accountTypeDb = dto.accountTypeDb.orEmpty(),
            accountCr = accountsMapper.mapAccountDtoToAccountModel(dto.accountCr, dto.accountTypeCr),
            accountTypeCr = dto.accountTypeCr.orEmpty(),
            transactId = dto.transactId ?: 0L,
            transferType = dto.transferType.orEmpty(),
            type = dto.type.orEmpty(),
            knp = dto.knp.orEmpty(),
            kbe = dto.kbe.orEmpty(),
            interbankType = dto.interbankType.orEmpty(),
            isWait = dto.isWait ?: 0,
            narrative = dto.narrative.orEmpty(),
            isConv = dto.isConv == 1,
            isRegular = dto.isRegular ?: false
        )
    }

    /**
     * The parameter list is built first because both the counterparty and the currency are read
     * from it, not from the DTO directly.
     */
    fun mapRegularTransferToModel(dto: RegularTransferItemDto): RegularModel {
        val params: JsonList<TemplateParamModel> = JsonList.createJsonList(
            dto.parameters?.map {
                TemplateParamModel(key = it.key, value = it.value)
            }.orEmpty()
        )
        // Recipient shown for the regular transfer depends on its type
        val counterparty = when (dto.transferType) {
            "PHONE_TRANSFER" -> params.firstOrNull { it.key == "PHONE_CR" }?.value.orEmpty()
            "ACCOUNT_TRANSFER" -> params.firstOrNull { it.key == "ACCOUNT_CR" && it.value.startsWith("KZ") }?.value.orEmpty()
            "OWN_TRANSFER" -> dto.accountCr?.id?.toString().orEmpty()
            else -> ""
        }
        // Takes the first AMOUNT_CURRENCY parameter. With parameters [AMOUNT_CURRENCY=USD] the
        // currency is "USD", and with no such key it is "KZT". For ACCOUNT_TRANSFER, only an
        // ACCOUNT_CR value starting with "KZ" counts; any other value leaves the counterparty
        // empty.
        val amountCurrency = params.firstOrNull { it.key == "AMOUNT_CURRENCY" }?.value ?: "KZT"
        // When transferType is null, the stored type falls back to serviceCode. The counterparty
        // branch above still saw null, so accountCrValue is "" in that case. startDate and endDate
        // are copied without defaults.
        return RegularModel(
            regularId = dto.regularId ?: 0L,
            regularDesc = dto.regularDesc.orEmpty(),
            desc = dto.desc.orEmpty(),
            startDate = dto.startDate,
            endDate = dto.endDate,
            name = dto.name.orEmpty(),
            parameters = params,
            status = dto.status ?: 0L,
            transferType = dto.transferType ?: dto.serviceCode.orEmpty(),
            period = dto.period.orEmpty(),
            periodName = dto.periodName.orEmpty(),
            periodDate = dto.periodDate.orEmpty(),
            amount = dto.amount ?: 0.0,
            currency = amountCurrency,
            accountDbId = dto.accountDb?.id ?: 0L,
            accountCrValue = counterparty
        )
    }

    /**
     * Parameters are filtered before mapping, so one with a null parameter name survives the KOLUS
     * check and is stored with parameter "". minSize, maxSize and notify pass through unchanged,
     * while a null checkType becomes 0.
     */
    fun mapServiceDetailsToPaymentServiceDetails(dto: PayServiceDetail): PaymentServiceDetailsModel {
        return PaymentServiceDetailsModel(
            service = dto.service.orEmpty(),
            operationType = dto.operationType.orEmpty(),
            checkType = dto.checkType ?: 0,
            notify = dto.notify,
            // "KOLUS" parameters are left out of the model
            parameters = JsonList.createJsonList(dto.parameters?.toList().orEmpty().filter { it.parameter != "KOLUS" }.map {
                PaymentServiceDetailsModel.Param(
                    parameter = it.parameter.orEmpty(),
                    description = it.description.orEmpty(),
                    value = it.value.orEmpty(),
                    minSize = it.minSize,
                    maxSize = it.maxSize,
                    mask = it.mask.orEmpty(),
                    note = it.note.orEmpty(),
                    type = it.type.orEmpty(),
                    parameterType = it.parameterType.orEmpty(),
                    regexpClause = it.regexpClause.orEmpty(),
                )
            }),
            serviceDesc = dto.serviceDesc.orEmpty(),
            serviceProvider = dto.serviceProvider.orEmpty(),
            logo = dto.logo.orEmpty(),
            navigation = JsonList.createJsonList(dto.navigation?.map { PaymentServiceModel.Navigation(it.code, it.description) }.orEmpty())
        )
    }
}
