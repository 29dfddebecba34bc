/*
 * An empty view model that KbeKnpNarrativeView obtains through vmCreator.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import kz.landavo.starbanking.ui.base.StrongViewModel

class KbeKnpNarrativeViewModel : StrongViewModel() {
}
