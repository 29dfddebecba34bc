/*
 * Contract mapping a T to a Single TransferNavigationBehavior; "in T" accepts supertype factories.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite.transfer

import io.reactivex.Single

import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferNavigationBehavior

interface TransferBehaviorFactory<in T> {

    fun create(dvo: T): Single<TransferNavigationBehavior>

}
