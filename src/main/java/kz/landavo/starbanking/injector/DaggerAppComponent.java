/*
 * Holds four ready-made objects (domain component, image loader, services builder and router) and
 * hands them back unchanged through the AppComponent getters. Instances come only from builder().
 * The caller passes each dependency to a fluent setter, then calls build(), which checks that all
 * four were set and passes them to the private constructor. Nothing is created here: every getter
 * returns the exact reference the builder received, so the component shares those instances with
 * whoever supplied them.
 */
package kz.landavo.starbanking.injector;

import dagger.internal.Preconditions;

import kz.landavo.starbanking.coreui.ImageLoader;
import kz.landavo.starbanking.domain.di.DomainComponent;
import kz.landavo.startbanking.core.app.AppServicesBuilder;
import kz.landavo.startbanking.core.navigation.Router;

public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private final DomainComponent domainComponent;

  private final AppServicesBuilder services;

  private final ImageLoader imageLoader;

  private final Router router;

  /**
   * Private, so the Builder's build() is the only way to get an instance, and every field is set
   * from values that have passed its checks.
   */
  private DaggerAppComponent(
      DomainComponent domainComponentParam,
      ImageLoader imageLoaderParam,
      AppServicesBuilder servicesParam,
      Router routerParam) {
    this.domainComponent = domainComponentParam;
    this.services = servicesParam;
    this.imageLoader = imageLoaderParam;
    this.router = routerParam;
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public DomainComponent getDomainComponent() {
    return domainComponent;
  }

  @Override
  public AppServicesBuilder getServices() {
    return services;
  }

  @Override
  public ImageLoader getImageLoader() {
    return imageLoader;
  }

  @Override
  public Router getRouter() {
    return router;
  }

  private static final class Builder implements AppComponent.Builder {
    private DomainComponent domainComponent;

    private AppServicesBuilder services;

    private ImageLoader imageLoader;

    private Router router;

    @Override
    public Builder domainComponent(DomainComponent domainComponent) {
      // A null argument fails right at the setter call, not later in build(). Calling the same
      // setter twice keeps the last value.
      this.domainComponent = Preconditions.checkNotNull(domainComponent);
      return this;
    }

    @Override
    public Builder imageLoader(ImageLoader imageLoader) {
      this.imageLoader = Preconditions.checkNotNull(imageLoader);
      return this;
    }

    @Override
    public Builder services(AppServicesBuilder services) {
      this.services = Preconditions.checkNotNull(services);
      return this;
    }

    @Override
    public Builder router(Router router) {
      this.router = Preconditions.checkNotNull(router);
      return this;
    }

    @Override
    public AppComponent build() {
      // These checks throw, naming the missing class, when a setter was never called, so a partly
      // configured component can't be built.
      Preconditions.checkBuilderRequirement(domainComponent, DomainComponent.class);
      Preconditions.checkBuilderRequirement(imageLoader, ImageLoader.class);
      Preconditions.checkBuilderRequirement(services, AppServicesBuilder.class);
      Preconditions.checkBuilderRequirement(router, Router.class);
      // The constructor takes imageLoader second and services third, unlike the field order, so
      // the arguments must follow the constructor's signature.
      return new DaggerAppComponent(domainComponent, imageLoader, services, router);
    }
  }
}
