/*
 * Dagger module that supplies UI helpers to the component that installs it. It creates one
 * GlideLoader as the only ImageLoader binding. Dagger passes that instance into each
 * screen-specific image loader wrapper, so all of them share it. The module also supplies the
 * payment navigation objects, the transfer navigation object and the payment and check factories.
 * Every method is @Singleton, so each binding is built at most once per component and then reused.
 * For that scope to work, the installing component must also be annotated @Singleton.
 */
package kz.landavo.starbanking.di.module

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kz.landavo.starbanking.ui.base.images.GlideLoader
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.InstalmentsHelpHintImageLoader
import kz.landavo.starbanking.ui.base.images.InstalmentsHelpHintImageLoaderImpl
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoader
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoaderImpl
import kz.landavo.starbanking.ui.base.images.RealDesignDetailImageLoader
import kz.landavo.starbanking.ui.base.images.RealDesignDetailImageLoaderImpl
import kz.landavo.starbanking.ui.base.images.RealDesignMainImageLoader
import kz.landavo.starbanking.ui.base.images.RealDesignMainImageLoaderImpl
import kz.landavo.starbanking.ui.base.images.RealDesignOpenImageLoader
import kz.landavo.starbanking.ui.base.images.RealDesignOpenImageLoaderImpl
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader
import kz.landavo.starbanking.ui.base.images.StatementsImageLoaderImpl
import kz.landavo.starbanking.ui.base.images.UrlImageLoader
import kz.landavo.starbanking.ui.base.images.UrlImageLoaderImpl
import kz.landavo.starbanking.ui.screens.payments.PaymentsTabNavigation
import kz.landavo.starbanking.ui.screens.payments.favourite.transfer.TransferNavigation
import kz.landavo.starbanking.ui.screens.payments.favourite.transfer.TransferNavigationFactory
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentNavigationFactory
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheckFactory
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheckFactoryImpl
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentFieldsFactory
import kz.landavo.starbanking.usecases.payments.PaymentUseCase

@Module
class UiModule {

    /**
     * The ImageLoader parameter of every image loader provider below is resolved from this method.
     * A second ImageLoader binding in the graph would make Dagger report a duplicate binding.
     */
    @Provides
    @Singleton
    fun provideGlideLoader(): ImageLoader = GlideLoader()

    @Provides
    @Singleton
    fun provideProvidersImageLoader(imageLoader: ImageLoader): ProvidersImageLoader {
        return ProvidersImageLoaderImpl(imageLoader)
    }

    @Provides
    @Singleton
    fun provideStatementsImageLoader(imageLoader: ImageLoader): StatementsImageLoader {
        return StatementsImageLoaderImpl(imageLoader)
    }

    @Provides
    @Singleton
    fun provideInstalmentsHelpHintImageLoader(imageLoader: ImageLoader): InstalmentsHelpHintImageLoader {
        return InstalmentsHelpHintImageLoaderImpl(imageLoader)
    }

     @Provides
     @Singleton
    fun getUrlImageLoader(imageLoader: ImageLoader): UrlImageLoader {
        return UrlImageLoaderImpl(imageLoader)
    }

    @Provides
    @Singleton
    fun provideRealDesignMainImageLoader(imageLoader: ImageLoader): RealDesignMainImageLoader {
        return RealDesignMainImageLoaderImpl(imageLoader)
    }

    @Provides
    @Singleton
    fun provideRealDesignDetailImageLoader(imageLoader: ImageLoader): RealDesignDetailImageLoader {
        return RealDesignDetailImageLoaderImpl(imageLoader)
    }

    @Provides
    @Singleton
    fun provideRealDesignOpenImageLoader(imageLoader: ImageLoader): RealDesignOpenImageLoader {
        return RealDesignOpenImageLoaderImpl(imageLoader)
    }

    @Provides
    @Singleton
    fun providePaymentsNavigationFactory(paymentUseCase: PaymentUseCase): PaymentServiceNavigation {
        return PaymentNavigationFactory(paymentUseCase)
    }

    @Provides
    @Singleton
    fun provideTransferNavigationFactory(): TransferNavigation {
        return TransferNavigationFactory()
    }

    @Provides
    @Singleton
    fun providePaymentFieldsFactory(): PaymentFieldsFactory {
        // PaymentFieldsFactory is the requested type, and its nested Impl class is what gets
        // built.
        return PaymentFieldsFactory.Impl()
    }

    @Provides
    @Singleton
    fun provideOnlineCheckFactory(): OnlineCheckFactory {
        return OnlineCheckFactoryImpl()
    }

    @Provides
    @Singleton
    fun providePaymentsTabNavigation(): PaymentsTabNavigation = PaymentsTabNavigation()
}
