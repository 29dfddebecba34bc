/*
 * Binds the four children of the fragment_express_transfer_terms layout under a LinearLayoutCompat
 * root: a checkbox, an HtmlTextView, a save button and a toolbar. Both inflate overloads end in
 * bind. bind resolves the children in that order and constructs the binding only after all four
 * are found; otherwise it throws, naming the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;

public final class FragmentExpressTransferTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox fragmentTermsCheck;

  /**
   * Declared with the app's HtmlTextView type, so the layout must use that class under
   * fragment_terms_info; a plain TextView there makes the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final HtmlTextView fragmentTermsInfo;

  @NonNull
  public final Button fragmentTermsSave;

  @NonNull
  public final Toolbar fragmentTermsToolbar;

  private FragmentExpressTransferTermsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox fragmentTermsCheck, @NonNull HtmlTextView fragmentTermsInfo,
      @NonNull Button fragmentTermsSave, @NonNull Toolbar fragmentTermsToolbar) {
    this.rootView = rootView;
    this.fragmentTermsCheck = fragmentTermsCheck;
    this.fragmentTermsInfo = fragmentTermsInfo;
    this.fragmentTermsSave = fragmentTermsSave;
    this.fragmentTermsToolbar = fragmentTermsToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressTransferTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent before bind runs, so if bind throws, parent still holds the
   * unbound root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentExpressTransferTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_express_transfer_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressTransferTermsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, with the checkbox and info view present but the save button missing, the block
    // exits at the third lookup with id equal to R.id.fragment_terms_save, and the toolbar is
    // never looked up.
    missingId: {
      id = R.id.fragment_terms_check;
      AppCompatCheckBox fragmentTermsCheck = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTermsCheck == null) {
        break missingId;
      }

      id = R.id.fragment_terms_info;
      HtmlTextView fragmentTermsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTermsInfo == null) {
        break missingId;
      }

      id = R.id.fragment_terms_save;
      Button fragmentTermsSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTermsSave == null) {
        break missingId;
      }

      id = R.id.fragment_terms_toolbar;
      Toolbar fragmentTermsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTermsToolbar == null) {
        break missingId;
      }

      return new FragmentExpressTransferTermsBinding((LinearLayoutCompat) rootView,
          fragmentTermsCheck, fragmentTermsInfo, fragmentTermsSave, fragmentTermsToolbar);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
