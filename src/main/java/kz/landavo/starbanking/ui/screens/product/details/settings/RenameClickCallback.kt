/*
 * Opens a rename dialog prefilled with the product's title. When a new name is given, it renames
 * the product on the server and then updates the local note. Both steps run on the api scheduler.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.product.details.RenameDialogFragment
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo

class RenameClickCallback(
    private val productDvo: HomeItemDvo,
    private val model: ProductSettingsViewModel
) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {

        // The product id is set on the use case before renameAccount, because that call takes only
        // the new name.
        RenameDialogFragment.newInstance(productDvo.title) { newName ->
            model.productActionsUseCase.setProductId(productDvo.id)

            // On failure, doOnSuccess does not run, so neither the local title nor the note
            // changes.
            model.productActionsUseCase
                .renameAccount(newName)
                .subscribeOn(model.threadExecutors.apiThreadExecutor.scheduler)
                .doOnSuccess { response ->
                    productDvo.title = newName
                    // The dvo's title is changed first, so updateNote receives the new name.
                    model.accountsUseCase.updateNote(productDvo)
                        .subscribeOn(model.threadExecutors.apiThreadExecutor.scheduler)
                        .subscribe()
                }
                .subscribe()
        }.show(activity.supportFragmentManager, "RenameDialogFragment")
    }
}
