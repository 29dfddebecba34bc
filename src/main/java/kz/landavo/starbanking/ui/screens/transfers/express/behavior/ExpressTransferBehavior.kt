/*
 * Wraps an express transfer's retry data in a TransferNavigationBehavior, adding no logic of its
 * own.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.behavior

import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferNavigationBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferDvo

class ExpressTransferBehavior(
    val retry: ExpressTransferDvo.Retry
) : TransferNavigationBehavior
