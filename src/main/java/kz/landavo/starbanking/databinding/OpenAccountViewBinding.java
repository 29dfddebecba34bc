/*
 * Connects the open_account_view layout to typed fields. Each inflate overload builds the view
 * tree and passes its root to bind. bind looks up the button and the message by id and builds the
 * binding only when both are found. If one is missing, it throws an exception naming that view's
 * resource id. After construction, callers use the public fields and getRoot and never search the
 * tree again.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.exchange.preexchange.open.OpenAccountView;

public final class OpenAccountViewBinding implements ViewBinding {
  @NonNull
  private final OpenAccountView rootView;

  @NonNull
  public final AppCompatButton openAccountBtn;

  @NonNull
  public final AppCompatTextView openAccountMessage;

  private OpenAccountViewBinding(@NonNull OpenAccountView rootView,
      @NonNull AppCompatButton openAccountBtn, @NonNull AppCompatTextView openAccountMessage) {
    this.rootView = rootView;
    this.openAccountBtn = openAccountBtn;
    this.openAccountMessage = openAccountMessage;
  }

  @Override
  @NonNull
  public OpenAccountView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root for that parent
    // without adding it; the addView below does the adding, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.open_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.open_account_btn;
      AppCompatButton openAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAccountBtn == null) {
        break missingId;
      }

      id = R.id.open_account_message;
      AppCompatTextView openAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (openAccountMessage == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is an OpenAccountView; any other root
      // throws ClassCastException.
      return new OpenAccountViewBinding((OpenAccountView) rootView, openAccountBtn,
          openAccountMessage);
    }
    // id still holds the last id tried, and getResourceName turns that int into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
