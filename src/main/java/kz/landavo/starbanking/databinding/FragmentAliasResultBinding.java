/*
 * Binds the fragment_alias_result layout, whose root is a LinearLayoutCompat, to six typed fields:
 * a Button, an ImageView, a TextView, a FrameLayout named progress, a CardView and a BaseToolbar.
 * Either inflate overload funnels into bind. bind looks the children up in a fixed order and
 * builds the binding only when every one is found. The private constructor is reached only from
 * bind, so a binding never exists with a missing view.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;

public final class FragmentAliasResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button aliasResultConfirmButton;

  @NonNull
  public final ImageView aliasResultIv;

  @NonNull
  public final TextView aliasResultText;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final CardView resultOperationViewContent;

  @NonNull
  public final BaseToolbar vtoolbar;

  private FragmentAliasResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button aliasResultConfirmButton, @NonNull ImageView aliasResultIv,
      @NonNull TextView aliasResultText, @NonNull FrameLayout progress,
      @NonNull CardView resultOperationViewContent, @NonNull BaseToolbar vtoolbar) {
    this.rootView = rootView;
    this.aliasResultConfirmButton = aliasResultConfirmButton;
    this.aliasResultIv = aliasResultIv;
    this.aliasResultText = aliasResultText;
    this.progress = progress;
    this.resultOperationViewContent = resultOperationViewContent;
    this.vtoolbar = vtoolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliasResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliasResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, while false
    // keeps the returned view as the layout root. The root is then added by hand when asked. A
    // true attachToParent with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.fragment_alias_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliasResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order confirm button, image, text, progress, card, toolbar. The first
    // null breaks out with id left at that view's id, so only the first missing view is reported.
    // For example, a layout lacking both alias_result_text and vtoolbar reports alias_result_text.
    missingId: {
      id = R.id.alias_result_confirm_button;
      Button aliasResultConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (aliasResultConfirmButton == null) {
        break missingId;
      }

      id = R.id.alias_result_iv;
      ImageView aliasResultIv = ViewBindings.findChildViewById(rootView, id);
      if (aliasResultIv == null) {
        break missingId;
      }

      id = R.id.alias_result_text;
      TextView aliasResultText = ViewBindings.findChildViewById(rootView, id);
      if (aliasResultText == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.result_operation_view_content;
      CardView resultOperationViewContent = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewContent == null) {
        break missingId;
      }

      id = R.id.vtoolbar;
      BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (vtoolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast assumes the layout root is a
      // LinearLayoutCompat.
      return new FragmentAliasResultBinding((LinearLayoutCompat) rootView, aliasResultConfirmButton,
          aliasResultIv, aliasResultText, progress, resultOperationViewContent, vtoolbar);
    }
    // The resource name is used instead of the raw integer so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
