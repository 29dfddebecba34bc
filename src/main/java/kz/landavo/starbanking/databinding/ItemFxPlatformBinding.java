/*
 * Binds the FX platform row: a LinearLayout root with a banner ConstraintLayout, a description
 * TextView and a BccButton. inflate builds R.layout.item_fx_platform and passes the root to bind.
 * bind looks up the three children in order and either wraps them or throws a NullPointerException
 * naming the first ID it could not find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.uikit.view.BccButton;

public final class ItemFxPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainerLayout;

  @NonNull
  public final TextView bccForexDescription2;

  /**
   * Typed as the app's BccButton. The view under fx_exchange_btn must be that class, or the
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BccButton fxExchangeBtn;

  private ItemFxPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bannerContainerLayout,
      @NonNull TextView bccForexDescription2, @NonNull BccButton fxExchangeBtn) {
    this.rootView = rootView;
    this.bannerContainerLayout = bannerContainerLayout;
    this.bccForexDescription2 = bccForexDescription2;
    this.fxExchangeBtn = fxExchangeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFxPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFxPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent supplies layout params only. Setting attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fx_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFxPlatformBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup. After a break, the message therefore names
    // banner_container_layout, bcc_forex_description_2 or fx_exchange_btn, whichever failed first.
    missingId: {
      id = R.id.banner_container_layout;
      ConstraintLayout bannerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerLayout == null) {
        break missingId;
      }

      id = R.id.bcc_forex_description_2;
      TextView bccForexDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (bccForexDescription2 == null) {
        break missingId;
      }

      id = R.id.fx_exchange_btn;
      BccButton fxExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (fxExchangeBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the declared type of rootView and getRoot.
      return new ItemFxPlatformBinding((LinearLayout) rootView, bannerContainerLayout,
          bccForexDescription2, fxExchangeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
