/*
 * Binds the fragment_referral_oferta layout, a BaseToolbar and a LollipopFixedWebView under a
 * CoordinatorLayout root. Each inflate overload builds the tree and passes it to bind, which
 * resolves both children before the private constructor stores them.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView;

public final class FragmentReferralOfertaBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BaseToolbar baseToolbar;

    @NonNull
    public final LollipopFixedWebView webview;

    private FragmentReferralOfertaBinding(@NonNull CoordinatorLayout rootView,
        @NonNull BaseToolbar baseToolbar, @NonNull LollipopFixedWebView webview) {
      this.rootView = rootView;
      this.baseToolbar = baseToolbar;
      this.webview = webview;
    }

  @Override
    @NonNull
  public CoordinatorLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentReferralOfertaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferralOfertaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false; the optional attach below requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_referral_oferta, parent, false);
        if (attachToParent) {
      parent.addView(root);
        }
        return bind(root);
    }

  @NonNull
    public static FragmentReferralOfertaBinding bind(@NonNull View rootView) {
        int id;
      // baseToolbar is checked before webview, so when both are missing the error names
      // baseToolbar; each break skips the constructor and falls through to the throw.
      missingId: {
            id = R.id.baseToolbar;
            BaseToolbar baseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (baseToolbar == null) {
                break missingId;
            }

      id = R.id.webview;
      LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, otherwise it throws
      // ClassCastException.
      return new FragmentReferralOfertaBinding((CoordinatorLayout) rootView, baseToolbar, webview);
    }
    // getResourceName turns the stored int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
