/*
 * Adapts the TapAndPay client from Google Play services to the app's PayProvider contract,
 * translating between the app's card, token and wallet models and the library's integer constants.
 * initialize must run first with NFC enabled, because it creates the single client that every
 * other method reaches through a safe call; until then most requests do nothing and invoke no
 * callback. Asynchronous queries report back through the supplied success and failure lambdas from
 * task completion listeners. Wallet creation, token selection, deletion and tokenization instead
 * open a Google-owned screen whose outcome returns through the activity's result under the given
 * request code. Availability is tracked in the inherited _isPayAvailable flag, updated by
 * initialize, getActiveWalletId and setPayAvailability.
 */
package kz.landavo.startbanking.services.firebase

import android.app.Activity
import android.content.Intent

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.TapAndPayStatusCodes
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tapandpay.issuer.UserAddress

import kz.landavo.startbanking.core.pay.PayProvider
import kz.landavo.startbanking.core.pay.model.CardNetwork
import kz.landavo.startbanking.core.pay.model.PayTokenStatus
import kz.landavo.startbanking.core.pay.model.PayTokenStatusCode
import kz.landavo.startbanking.core.pay.model.TokenInfo
import kz.landavo.startbanking.core.pay.model.UserWalletData

class GooglePayProviderImpl : PayProvider() {
    override val serviceUnavailableCode: Int = 15009
    override val walletName: String
        get() = WALLET

    /**
     * Null until initialize succeeds; every call below goes through it, so a failed or skipped
     * initialize turns them into no-ops.
     */
    private var tapAndPayClient: TapAndPayClient? = null

    // Kept so the same instance can be unregistered later
    private var dataChangedListener: TapAndPay.DataChangedListener? = null

    override fun initialize(
        activity: Activity,
        nfcEnabled: Boolean
    ): Boolean {
        // With NFC off the client is never created and the availability flag keeps whatever value
        // it had before.
        if (!nfcEnabled) return false

        return try {
            tapAndPayClient = TapAndPay.getClient(activity)
            _isPayAvailable = true
            true
        } catch (e: Exception) {
            _isPayAvailable = false
            false
        }
    }

    override fun getActiveWalletId(
        activity: Activity,
        onCompleteListener: (String) -> Unit,
        onFailureListener: () -> Unit
    ) {
        // This is the one query that treats a missing client as an error: it clears availability
        // and calls the failure callback instead of doing nothing.
        if (tapAndPayClient != null) {
            tapAndPayClient?.activeWalletId?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val walletId = task.result
                    onCompleteListener(walletId)
                } else {
                    // Only the no-active-wallet status leads to wallet creation; any other failure
                    // invokes the failure callback.
                    if ((task.exception as? ApiException)?.statusCode == TapAndPayStatusCodes.TAP_AND_PAY_NO_ACTIVE_WALLET) {
                        // Starts the wallet-creation screen; neither callback is invoked on this
                        // path, so the caller learns the outcome only through the activity result.
                        createWallet(activity)
                    } else onFailureListener()
                }
            }
        } else {
            _isPayAvailable = false
            onFailureListener()
        }
    }

    override fun createWallet(activity: Activity) {
        tapAndPayClient?.createWallet(activity, TAP_AND_PAY_CREATE_WALLET_REQUEST_CODE)
    }

    override fun getListTokens(
        onCompleteListener: (List<TokenInfo>) -> Unit,
        onFailureListener: () -> Unit
    ) {
        tapAndPayClient
            ?.listTokens()
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Each token keeps the last four digits of its funding card and its issuer
                    // token id; a network other than Visa or Mastercard becomes a null CardNetwork
                    // rather than dropping the token.
                    task.result
                        .map { token ->
                            TokenInfo(
                                token.fpanLastFour,
                                token.network.toPayNetwork(),
                                token.issuerTokenId
                            )
                        }
                        .also { onCompleteListener(it) }
                } else onFailureListener()
            }
    }

    override fun getTokenStatus(
        cardNetwork: CardNetwork,
        token: String,
        onCompleteListener: (PayTokenStatus) -> Unit
    ) {
        tapAndPayClient
            ?.getTokenStatus(cardNetwork.toTapAndPayProvider(), token)
            ?.addOnCompleteListener { task ->
                val commonTokenStatus = if (task.isSuccessful) {
                    task.result.getCommonTokenStatus()
                } else PayTokenStatus.Failure(PayTokenStatusCode.NOT_FOUND)
                onCompleteListener(commonTokenStatus)
            }
    }

    override fun requestSelectToken(
        activity: Activity,
        tokenReferenceId: String?,
        cardNetwork: CardNetwork
    ) {
        tapAndPayClient?.requestSelectToken(
            activity,
            tokenReferenceId,
            cardNetwork.toTapAndPayProvider(),
            SELECT_TOKEN_REQUEST_CODE
        )
    }

    override fun requestDeleteToken(
        activity: Activity,
        tokenReferenceId: String?,
        cardNetwork: CardNetwork
    ) {
        tapAndPayClient?.requestDeleteToken(
            activity,
            tokenReferenceId,
            cardNetwork.toTapAndPayProvider(),
            REQUEST_CODE_DELETE_TOKEN
        )
    }

    override fun pushTokenize(
        activity: Activity,
        userInfo: UserWalletData
    ) {
        // The address is built from the user's data before the null checks below, even when the
        // request is then abandoned.
        val userAddress = UserAddress.newBuilder()
            .setName(userInfo.name)
            .setAddress1(userInfo.address)
            .setLocality(userInfo.locality)
            .setCountryCode(userInfo.countryCode)
            .setPhoneNumber(userInfo.phoneNumber)
            .build()

        // Each ?: return leaves the method with no request and no callback when the card network
        // or card number is missing. The last digits are the final four characters:
        // "4400123412345678" gives "5678", while a shorter string such as "123" is passed whole.
        val pushRequest = PushTokenizeRequest
            .Builder()
            .setOpaquePaymentCard(userInfo.opc.toByteArray())
            .setNetwork(userInfo.cardNetwork?.toTapAndPayNetwork() ?: return)
            .setTokenServiceProvider(userInfo.cardNetwork?.toTapAndPayProvider() ?: return)
            .setDisplayName(userInfo.cardName)
            .setLastDigits(userInfo.cardNumber?.takeLast(4) ?: return)
            .setUserAddress(userAddress)
            .build()

        tapAndPayClient?.pushTokenize(activity, pushRequest, PUSH_TOKENIZE_REQUEST_CODE)
    }

    override fun tokenize(
        activity: Activity,
        token: String?,
        cardNetwork: CardNetwork,
        cardName: String?
    ) {
        // Unlike pushTokenize, this passes token and cardName through as given, possibly null, and
        // derives both network and provider from the one CardNetwork.
        tapAndPayClient?.tokenize(
            activity,
            token,
            cardNetwork.toTapAndPayProvider(),
            cardName,
            cardNetwork.toTapAndPayNetwork(),
            MANUAL_TOKENIZE_REQUEST_CODE
        )
    }

    override fun registerDataChangedListener(listener: () -> Unit) {
        // The app's lambda is wrapped in the library's listener type; the wrapper, not the lambda,
        // is what removal must receive.
        val dataChangedListener = TapAndPay.DataChangedListener { listener() }
        this.dataChangedListener = dataChangedListener
        tapAndPayClient?.registerDataChangedListener(dataChangedListener)
    }

    override fun removeDataChangedListener() {
        // Without a prior register call the stored listener is null and nothing is removed.
        dataChangedListener?.let { listener ->
            tapAndPayClient?.removeDataChangedListener(listener)
        }
    }

    override fun isTokenized(
        lastDigits: String,
        cardNetwork: CardNetwork,
        onCompleteListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        // The card is identified by its last digits together with the network and provider pair
        // derived from the same CardNetwork.
        val request = IsTokenizedRequest
            .Builder()
            .setIdentifier(lastDigits)
            .setNetwork(cardNetwork.toTapAndPayNetwork())
            .setTokenServiceProvider(cardNetwork.toTapAndPayProvider())
            .build()
        tapAndPayClient
            ?.isTokenized(request)
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result == true) {
                    onCompleteListener()
                } else onFailureListener()
            }
    }

    override fun getStableHardwareId(
        onCompleteListener: (String) -> Unit,
        onFailureListener: () -> Unit
    ) {
        tapAndPayClient
            ?.stableHardwareId
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The id is passed through unchanged; a failed task invokes onFailureListener
                    // with no detail.
                    onCompleteListener(task.result)
                } else onFailureListener()
            }
    }

    override fun setPayAvailability(resultCode: Int) {
        // Only a resultCode of exactly 0 marks pay as available; any other value, for example 1,
        // clears it.
        _isPayAvailable = resultCode == 0
    }

    /**
     * Reads the issuer token id extra from a result intent; a null intent or a missing extra
     * yields null.
     */
    override fun getTokenId(intent: Intent?): String? =
        intent?.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID)

    // converters
    private fun TokenStatus.getCommonTokenStatus(): PayTokenStatus =
        when (tokenState) {
            // Raw tokenState values are matched as literals: 2, 4 and 5 all count as ACTIVE and
            // keep the token's selected flag, so a state of 4 with isSelected true yields
            // Success(ACTIVE, true).
            2, 4, 5 ->
                PayTokenStatus.Success(PayTokenStatusCode.ACTIVE, isSelected)

            1 ->
                PayTokenStatus.Failure(PayTokenStatusCode.UNTOKENIZED)

            // State 3 also succeeds but is marked YELLOW_PATH; any state other than 1 to 5 falls
            // through to NOT_FOUND.
            3 ->
                PayTokenStatus.Success(PayTokenStatusCode.YELLOW_PATH, isSelected)

            else -> PayTokenStatus.Failure(PayTokenStatusCode.NOT_FOUND)
        }

    /**
     * The when has no else branch, so adding a value to CardNetwork stops this from compiling
     * until it is mapped here and in toTapAndPayProvider.
     */
    private fun CardNetwork.toTapAndPayNetwork(): Int =
        when (this) {
            CardNetwork.VISA -> TapAndPay.CARD_NETWORK_VISA
            CardNetwork.MASTERCARD -> TapAndPay.CARD_NETWORK_MASTERCARD
        }

    private fun CardNetwork.toTapAndPayProvider(): Int =
        when (this) {
            CardNetwork.VISA -> TapAndPay.TOKEN_PROVIDER_VISA
            CardNetwork.MASTERCARD -> TapAndPay.TOKEN_PROVIDER_MASTERCARD
        }

    /**
     * Reverse of toTapAndPayNetwork for networks reported by the library; codes with no matching
     * CardNetwork map to null.
     */
    private fun Int.toPayNetwork(): CardNetwork? =
        when (this) {
            TapAndPay.CARD_NETWORK_VISA -> CardNetwork.VISA
            TapAndPay.CARD_NETWORK_MASTERCARD -> CardNetwork.MASTERCARD
            else -> null
        }

    companion object {
        /**
         * Returned as walletName.
         */
        private const val WALLET = "Google"
    }
}
