package kz.landavo.starbanking.coreui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point to Glide with the app's request types, as Glide's generator writes it for
 * CoreUiAppGlideModule: with(...) returns GlideRequests, whose loads give GlideRequest.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * @see Glide#get(Context)
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  /**
   * @see Glide#with(Context)
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
