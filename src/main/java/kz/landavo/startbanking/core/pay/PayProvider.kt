package kz.landavo.startbanking.core.pay

import android.app.Activity
import android.content.Intent
import kz.landavo.startbanking.core.pay.model.CardNetwork
import kz.landavo.startbanking.core.pay.model.PayTokenStatus
import kz.landavo.startbanking.core.pay.model.TokenInfo
import kz.landavo.startbanking.core.pay.model.UserWalletData

/**
 * Base for the device wallet integration. Only subclasses can change availability, through
 * _isPayAvailable; callers read it via isPayAvailable. All callbacks are nullable, so callers may
 * pass none and ignore results. Results of the activity-based calls are matched by the request
 * codes below.
 */
abstract class PayProvider {
    /**
     * Resulting values: create wallet 1352, push tokenize 1353, manual tokenize 1355, select token
     * 1356, delete token 1357; 1354 is skipped. Each code is derived from the first, so changing
     * 1352 shifts all five. None may equal another request code handled by the same activity.
     */
    companion object {
        /** request code, необходимый для распознавания, что активити вернулась от инструмента создания нового кошелька Google Pay  */
        const val TAP_AND_PAY_CREATE_WALLET_REQUEST_CODE = 1352

        /** request code для отправки запроса на добавление push-карты в приложение Google Pay */
        const val PUSH_TOKENIZE_REQUEST_CODE = TAP_AND_PAY_CREATE_WALLET_REQUEST_CODE + 1

        /** request code для отправки запроса на добавление карты в приложение Google Pay  */
        const val MANUAL_TOKENIZE_REQUEST_CODE = PUSH_TOKENIZE_REQUEST_CODE + 2

        /** request code, чтобы распознать, что токен был выбран пользователем в приложении Google Pay */
        const val SELECT_TOKEN_REQUEST_CODE = MANUAL_TOKENIZE_REQUEST_CODE + 1

        /** request code, чтобы распознать, что токен был удален пользователем в приложении Google Pay */
        const val REQUEST_CODE_DELETE_TOKEN = SELECT_TOKEN_REQUEST_CODE + 1
    }

    /**
     * @return true if API is available for tokenization
     */
    protected var _isPayAvailable = false

    /**
     * Read-only view that stays false until a subclass assigns _isPayAvailable, for example from
     * initialize or setPayAvailability.
     */
    val isPayAvailable: Boolean
        get() = _isPayAvailable

    /**
     * Initialize pay provider
     * @param activity Activity for which the payment provider is initialized
     * @param nfcEnabled info about device NFC availability
     * @return isAvailable (variable of [_isPayAvailable])
     */
    abstract fun initialize(activity: Activity, nfcEnabled: Boolean): Boolean

    /**
     * @param resultCode device Google Pay API status code
     */
    abstract fun setPayAvailability(resultCode: Int)

    /**
     * The listener may be null, and removeDataChangedListener takes no argument, so callers cannot
     * detach one particular listener.
     */
    abstract fun registerDataChangedListener(listener: () -> Unit)

    abstract fun removeDataChangedListener()

    /**
     * Возвращает код ошибки о недоступности Google Pay на устройстве
     * @return код ошибки о недоступности Google Pay на устройстве
     */
    abstract val serviceUnavailableCode: Int

    /**
     * Метод создания кошелька. С помощью этого метода Google Pay помогает пользователям создавать кошельки,
     * в которые можно поместить Tap and Pay Token вместе со всеми данными, необходимыми для платежей.
     * Кошельки также синхронизируются с учетными записями Google на устройстве и являются автономными, чтобы поддерживаться веб-сервисами.
     * У пользователя может быть несколько кошельков, связанных с учетными записями Google, но только одной учетной записью может управлять
     * приложение в рамках TapAndPayClient.
     */
    abstract fun createWallet(activity: Activity)

    /**
     * Удаленный вызов для получения списка токенов, которые в данный момент выдаются таким образом.
     * @param onCompleteListener callback, возвращающий список токенов
     * @param onFailureListener callback, возвращающий null в случаи отсутствия ответа на запрос
     */
    abstract fun getListTokens(
        onCompleteListener: (List<TokenInfo>) -> Unit,
        onFailureListener: () -> Unit
    )

    /**
     * Метод получения id кошелька
     * @param activity
     * @param onCompleteListener callback, возвращающий id кошелька или null
     * @param onFailureListener callback, возвращающий null в случаи отсутствия ответа на запрос
     */
    abstract fun getActiveWalletId(
        activity: Activity,
        onCompleteListener: (String) -> Unit,
        onFailureListener: () -> Unit
    )

    /**
     * Вызывает на экране диалоговое окно, которое позволяет пользователю выбрать токен, который будет использоваться в платежах Google Pay
     * @param activity Activity для которой вызывается диалоговое окно
     * @param tokenReferenceId идентификатор токена или null, если требуется запросить выбор пользователя
     * @param cardNetwork тип платежной системы токена
     */
    abstract fun requestSelectToken(activity: Activity, tokenReferenceId: String?, cardNetwork: CardNetwork)

    /**
     * Показывает диалоговое окно для удаления указанного токена
     * @param activity Activity для которой вызывается диалоговое окно
     * @param tokenReferenceId идентификатор токена или null, если требуется запросить выбор пользователя
     * @param cardNetwork тип платежной системы токена
     */
    abstract fun requestDeleteToken(activity: Activity, tokenReferenceId: String?, cardNetwork: CardNetwork)

    /**
     * @param intent intent из [Activity.onActivityResult]
     * @return идентификатор токена
     */
    abstract fun getTokenId(intent: Intent?): String?

    /**
     * Аналитический вызов для поиска статуса токена
     * @param cardNetwork тип платежной системы токена
     * @param token идентификатор токена или null, если требуется запросить выбор пользователя
     * @param onCompleteListener callback, возвращающий статус токена
     */
    abstract fun getTokenStatus(
        cardNetwork: CardNetwork,
        token: String,
        onCompleteListener: (PayTokenStatus) -> Unit
    )

    /**
     * Удалённый вызов для проверки активирован ли метод оплаты  в Fraud
     * @param lastDigits последние цифры карты
     * @param cardNetwork тип платежной системы токена
     * @param onCompleteListener callback, если активирован
     * @param onFailureListener callback, если не активирован
     */
    abstract fun isTokenized(
        lastDigits: String,
        cardNetwork: CardNetwork,
        onCompleteListener: () -> Unit,
        onFailureListener: () -> Unit
    )

    /**
     * Вызывает Google Pay для push-токенизации выбранной карты в приложении Google Pay
     * @param activity Activity, на которой вызывается push-диалог
     * @param userInfo данные пользователя
     */
    abstract fun pushTokenize(activity: Activity, userInfo: UserWalletData)

    /**
     * Вызывает Google Pay для токенизации карты в приложении Google Pay
     * @param activity Activity, на которой вызывается ручной диалог
     * @param token токен для токенизации карты
     * @param cardNetwork тип платежной системы карты
     * @param cardName название карты
     */
    abstract fun tokenize(activity: Activity, token: String?, cardNetwork: CardNetwork, cardName: String?)

    /**
     * стабильный апаратный идентифкатор из сервисов Google Play
     * @param onCompleteListener callback, возвращающий идентифкатор
     * @param onFailureListener callback, возвращающий null в случаи отсутствия ответа на запрос
     */
    abstract fun getStableHardwareId(
        onCompleteListener: (String) -> Unit,
        onFailureListener: () -> Unit
    )

    /**
     * Unlike the other lookups, this returns a non-null value directly instead of through a
     * callback.
     */
    abstract val walletName: String
}
