/*
 * Contract for turning a sign-in response into a view-model action and for storing the last
 * entered password.
 */
package kz.landavo.starbanking.ui.screens.auth

import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.auth.SignInResponse
import kz.landavo.starbanking.ui.base.VmAction

interface AuthNavigation {
    fun navigate(response: SignInResponse): Single<VmAction>
    fun setLastPassword(lastPassword: String)
}
