/*
 * Shared base for product detail behaviors: it resolves dependencies through the injector,
 * provides a default button row and routes button and action clicks to navigation factories.
 * Subclasses supply getProducts and may override observeButtons. postNavigation feeds a one-shot
 * channel read by observeNavigation, which clears each delivered action.
 */
package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.product.ProductActionNavigation
import kz.landavo.starbanking.ui.screens.product.ProductActionNavigationFactory
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsNavigation
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsNavigationFactory
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toObservable

abstract class BaseProductsDetailBehavior : ProductsDetailBehavior {

    /**
     * Both getters go through the injector on every access rather than holding a reference.
     */
    protected val accountsUseCase: ProductsContentUseCase
        get() = injector.provideProductsContentUseCase()
    protected val productDvoMapper: ProductDvoMapper
        get() = injector.provideHomeDvoMapper()
    private val detailsNavigation: ProductDetailsNavigation = ProductDetailsNavigationFactory()
    private val actionNavigation: ProductActionNavigation = ProductActionNavigationFactory()
    /**
     * Starts with an empty Optional; as a BehaviorSubject it hands its latest value to each new
     * subscriber.
     */
    private val navigationActions = BehaviorSubject.createDefault(Optional.empty<VmAction>())
    protected val context: Context
        get() = Any().injector.context()
    /**
     * Unlike context, the image loader is resolved only once, when the behavior is constructed.
     */
    protected val imageLoader: ImageLoader = Any().injector.provideImageLoader()

    /**
     * Built on first access and reused afterwards, so context and imageLoader are read only at
     * that point.
     */
    protected val horizontalButtons by lazy {
        listOf(
                ProductDetailsButtonDvo.newSettingsBtn(context, imageLoader),
                ProductDetailsButtonDvo.newRequisitesBtn(context, imageLoader),
                ProductDetailsButtonDvo.newRenameBtn(context, imageLoader)
        )
    }

    override fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>> {
        return horizontalButtons.toObservable()
    }

    /**
     * Numeric button ids go to the details navigation; string action ids go to the action
     * navigation.
     */
    override fun onButtonsClicked(productDvo: ProductsAdapterItem, actionId: Int): Single<VmAction> {
        return detailsNavigation.invoke(productDvo, actionId)
    }

    override fun onActionClick(actionId: String, productDvo: ProductsAdapterItem): Single<VmAction> {
        return actionNavigation.goTo(actionId, productDvo)
    }

    fun postNavigation(action: VmAction) {
        navigationActions.next = action.optional()
    }

    override fun observeNavigation(): Observable<Optional<VmAction>> {
        return navigationActions
                .doOnNext {
                    if (it.isPresent()) {
                        navigationActions.next = Optional.empty()
                    }
                }
    }

}
