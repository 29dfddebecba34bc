package kz.landavo.starbanking.coreui.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module (annotated @GlideModule where Glide's annotation processor runs). Glide
 * reaches it through com.bumptech.glide.GeneratedAppGlideModuleImpl, which also gives Glide the
 * factory of GlideRequests, so that GlideApp.with returns them. The manifest holds no v3 modules.
 */
public final class CoreUiAppGlideModule extends AppGlideModule {

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
