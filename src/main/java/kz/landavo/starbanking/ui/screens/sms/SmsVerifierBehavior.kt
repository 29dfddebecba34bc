/*
 * Defines a Parcelable pair of Rx steps: sendSms returns a Completable, and confirm(code) emits a
 * VmAction.
 */
package kz.landavo.starbanking.ui.screens.sms

import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction

interface SmsVerifierBehavior : Parcelable {
  fun confirm(code: String): Single<VmAction>
  fun sendSms(): Completable
}
