package kz.landavo.starbanking.coreui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import kz.landavo.starbanking.repository.remote.ServerOverrideInterceptor;
import okhttp3.HttpUrl;

/**
 * The app's Glide module (annotated @GlideModule where Glide's annotation processor runs). Glide
 * reaches it through com.bumptech.glide.GeneratedAppGlideModuleImpl, which also gives Glide the
 * factory of GlideRequests, so that GlideApp.with returns them. The manifest holds no v3 modules.
 * Pictures are fetched from the host the app's other requests go to (ServerOverrideInterceptor).
 */
public final class CoreUiAppGlideModule extends AppGlideModule {

  private static final int TIMEOUT_MS = 2500;

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
      @NonNull
      @Override
      public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<GlideUrl, InputStream>() {
          @Override
          public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
            HttpUrl url = HttpUrl.parse(model.toStringUrl());
            GlideUrl sent = url == null ? model : new GlideUrl(ServerOverrideInterceptor.rewrite(url).toString());
            return new LoadData<>(model, new HttpUrlFetcher(sent, TIMEOUT_MS));
          }

          @Override
          public boolean handles(@NonNull GlideUrl model) {
            return true;
          }
        };
      }

      @Override
      public void teardown() {
      }
    });
  }
}
