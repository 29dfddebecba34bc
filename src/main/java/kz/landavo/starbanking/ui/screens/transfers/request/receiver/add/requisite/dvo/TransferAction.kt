/*
 * Empty marker interface grouping action types that carry no data.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo

interface TransferAction
