/*
 * Inflates the new special account layout and keeps its views as typed fields: back icon, open
 * button, requirement checkbox and its text, title, two progress views, retry view, and a nested
 * holder for the faqView section. bind looks the views up in a fixed order, starting with faqView,
 * which it wraps by calling CashbackHelpViewBinding.bind on the view it found. Any missing view
 * ends the lookup with an exception that names it. Otherwise bind returns a holder with all nine
 * fields set on a CoordinatorLayout root.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;
import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class FragmentNewSpecialAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a nested binding rather than a View; bind builds it from the view found under the
   * faqView id.
   */
  @NonNull
  public final CashbackHelpViewBinding faqView;

  @NonNull
  public final IconView fragmentNewSpecialAccountBack;

  @NonNull
  public final Button fragmentNewSpecialAccountOpen;

  @NonNull
  public final AppCompatCheckBox fragmentNewSpecialAccountReq;

  @NonNull
  public final HtmlTextView fragmentNewSpecialAccountReqTv;

  @NonNull
  public final AppCompatTextView fragmentNewSpecialAccountTitle;

  @NonNull
  public final FullProgressView fullprogress;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  /**
   * Private, so bind is the only caller; it passes only views it has found, so no field is null.
   */
  private FragmentNewSpecialAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CashbackHelpViewBinding faqView,
      @NonNull IconView fragmentNewSpecialAccountBack,
      @NonNull Button fragmentNewSpecialAccountOpen,
      @NonNull AppCompatCheckBox fragmentNewSpecialAccountReq,
      @NonNull HtmlTextView fragmentNewSpecialAccountReqTv,
      @NonNull AppCompatTextView fragmentNewSpecialAccountTitle,
      @NonNull FullProgressView fullprogress, @NonNull ProgressView progress,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.faqView = faqView;
    this.fragmentNewSpecialAccountBack = fragmentNewSpecialAccountBack;
    this.fragmentNewSpecialAccountOpen = fragmentNewSpecialAccountOpen;
    this.fragmentNewSpecialAccountReq = fragmentNewSpecialAccountReq;
    this.fragmentNewSpecialAccountReqTv = fragmentNewSpecialAccountReqTv;
    this.fragmentNewSpecialAccountTitle = fragmentNewSpecialAccountTitle;
    this.fullprogress = fullprogress;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSpecialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSpecialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself. The parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_new_special_account, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSpecialAccountBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.faqView;
      // Kept as a plain View because it is handed to CashbackHelpViewBinding.bind rather than
      // stored directly.
      View faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups and its exceptions are not caught here,
      // so if it throws, none of the later views are checked.
      CashbackHelpViewBinding binding_faqView = CashbackHelpViewBinding.bind(faqView);

      // Each remaining lookup follows the same pattern: assign id, look up, and break on null so
      // the message below names that id.
      id = R.id.fragment_new_special_account_back;
      IconView fragmentNewSpecialAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewSpecialAccountBack == null) {
        break missingId;
      }

      id = R.id.fragment_new_special_account_open;
      Button fragmentNewSpecialAccountOpen = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewSpecialAccountOpen == null) {
        break missingId;
      }

      id = R.id.fragment_new_special_account_req;
      AppCompatCheckBox fragmentNewSpecialAccountReq = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewSpecialAccountReq == null) {
        break missingId;
      }

      id = R.id.fragment_new_special_account_req_tv;
      HtmlTextView fragmentNewSpecialAccountReqTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewSpecialAccountReqTv == null) {
        break missingId;
      }

      id = R.id.fragment_new_special_account_title;
      AppCompatTextView fragmentNewSpecialAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewSpecialAccountTitle == null) {
        break missingId;
      }

      id = R.id.fullprogress;
      FullProgressView fullprogress = ViewBindings.findChildViewById(rootView, id);
      if (fullprogress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException.
      return new FragmentNewSpecialAccountBinding((CoordinatorLayout) rootView, binding_faqView,
          fragmentNewSpecialAccountBack, fragmentNewSpecialAccountOpen, fragmentNewSpecialAccountReq,
          fragmentNewSpecialAccountReqTv, fragmentNewSpecialAccountTitle, fullprogress,
          progress, retry);
    }
    // For example, if the checkbox is missing, id equals R.id.fragment_new_special_account_req at
    // the break and that resource name is reported. The title, progress and retry views after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
