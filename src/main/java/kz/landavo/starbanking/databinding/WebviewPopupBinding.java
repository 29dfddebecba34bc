/*
 * Binds the webview_popup layout: a LinearLayout root holding a LollipopFixedWebView and an
 * AppCompatImageView. Inflation always happens detached from the parent, and the root is added
 * only when asked. bind then looks up webview and then webview_popup_more, and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView;

public final class WebviewPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LollipopFixedWebView webview;

  @NonNull
  public final AppCompatImageView webviewPopupMore;

  private WebviewPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LollipopFixedWebView webview, @NonNull AppCompatImageView webviewPopupMore) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewPopupMore = webviewPopupMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters are not applied and nothing is attached.
   */
  @NonNull
  public static WebviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs as its search
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.webview_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.webview;
      LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_popup_more;
      AppCompatImageView webviewPopupMore = ViewBindings.findChildViewById(rootView, id);
      if (webviewPopupMore == null) {
        break missingId;
      }

      // Reached only when both views are found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new WebviewPopupBinding((LinearLayout) rootView, webview, webviewPopupMore);
    }
    // getResourceName yields the full package:type/entry name of the missing id, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
