/*
 * Stateless TransferAction implementation that carries no data of its own.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo

class DifferentCurrencyAction : TransferAction
