/*
 * Connects the p2p_fragment layout, which holds a progress view and a web view, to typed fields.
 * inflate builds the tree and passes the root to bind. bind looks up the two children by id and
 * also exposes the root under a second field. A missing child stops construction with an exception
 * naming its id.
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
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView;

public final class P2pFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FullProgressView p2pProgress;

  /**
   * The same object as rootView: bind fills both fields from the single root it receives.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LollipopFixedWebView webView;

  private P2pFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FullProgressView p2pProgress, @NonNull CoordinatorLayout root,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.p2pProgress = p2pProgress;
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params from parent without
    // adding it; addView below does the attaching, so parent cannot be null then.
    View root = inflater.inflate(R.layout.p2p_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.p2p_progress;
      FullProgressView p2pProgress = ViewBindings.findChildViewById(rootView, id);
      if (p2pProgress == null) {
        break missingId;
      }

      // Taken by casting rather than by id lookup, because findChildViewById searches only among
      // the root's children and would never return the root itself; no id check happens for this
      // field.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // id is set before the search so that a failed lookup leaves web_view's id for the error
      // message.
      id = R.id.web_view;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public root field.
      return new P2pFragmentBinding((CoordinatorLayout) rootView, p2pProgress, root, webView);
    }
    // Converts the id of the first failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
