/*
 * Binds the layout fragment_increase_credit_limit_result and exposes its close button and four
 * text views as typed fields. Both inflate overloads end in bind, which looks each child up by id,
 * stops at the first one absent and throws with that id's resource name. Only when all five views
 * are found does it build the binding around the CoordinatorLayout root. Fields are set once in
 * the private constructor, so a binding always holds every view or is never created.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * Immutable holder: every public field is final and is set once by the private constructor.
 */
public final class FragmentIncreaseCreditLimitResultBinding implements ViewBinding {
  /**
   * The object passed to bind, which getRoot returns; it is the only view here not found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton fragmentIncreaseCreditLimitResultClose;

  @NonNull
  public final AppCompatTextView fragmentIncreaseCreditLimitResultDetails;

  @NonNull
  public final AppCompatTextView fragmentIncreaseCreditLimitResultInfoText;

  @NonNull
  public final AppCompatTextView fragmentIncreaseCreditLimitResultSubTitle;

  @NonNull
  public final AppCompatTextView fragmentIncreaseCreditLimitResultTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentIncreaseCreditLimitResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton fragmentIncreaseCreditLimitResultClose,
      @NonNull AppCompatTextView fragmentIncreaseCreditLimitResultDetails,
      @NonNull AppCompatTextView fragmentIncreaseCreditLimitResultInfoText,
      @NonNull AppCompatTextView fragmentIncreaseCreditLimitResultSubTitle,
      @NonNull AppCompatTextView fragmentIncreaseCreditLimitResultTitle) {
    this.rootView = rootView;
    this.fragmentIncreaseCreditLimitResultClose = fragmentIncreaseCreditLimitResultClose;
    this.fragmentIncreaseCreditLimitResultDetails = fragmentIncreaseCreditLimitResultDetails;
    this.fragmentIncreaseCreditLimitResultInfoText = fragmentIncreaseCreditLimitResultInfoText;
    this.fragmentIncreaseCreditLimitResultSubTitle = fragmentIncreaseCreditLimitResultSubTitle;
    this.fragmentIncreaseCreditLimitResultTitle = fragmentIncreaseCreditLimitResultTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params and the
   * caller must attach the root itself.
   */
  @NonNull
  public static FragmentIncreaseCreditLimitResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncreaseCreditLimitResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false here and adding the view below leaves bind working on a detached root, while a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_increase_credit_limit_result, parent, false);
    // When attachToRoot is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout. The lookups run in field order, so when
   * several views are missing only the first absent one in that order is named.
   */
  @NonNull
  public static FragmentIncreaseCreditLimitResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block leaves id holding the id that failed, which the code after
    // the block turns into the message.
    missingId: {
      id = R.id.fragment_increase_credit_limit_result_close;
      // findChildViewById searches the children of rootView, not rootView itself; a view with this
      // id but another class throws ClassCastException at this assignment instead of giving null.
      AppCompatButton fragmentIncreaseCreditLimitResultClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitResultClose == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_result_details;
      AppCompatTextView fragmentIncreaseCreditLimitResultDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitResultDetails == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_result_info_text;
      AppCompatTextView fragmentIncreaseCreditLimitResultInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitResultInfoText == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_result_sub_title;
      AppCompatTextView fragmentIncreaseCreditLimitResultSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitResultSubTitle == null) {
        break missingId;
      }

      id = R.id.fragment_increase_credit_limit_result_title;
      AppCompatTextView fragmentIncreaseCreditLimitResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncreaseCreditLimitResultTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // throws ClassCastException.
      return new FragmentIncreaseCreditLimitResultBinding((CoordinatorLayout) rootView,
          fragmentIncreaseCreditLimitResultClose, fragmentIncreaseCreditLimitResultDetails,
          fragmentIncreaseCreditLimitResultInfoText, fragmentIncreaseCreditLimitResultSubTitle,
          fragmentIncreaseCreditLimitResultTitle);
    }
    // Example: if only the details view is absent, id was last set to its id, so the message ends
    // with a name of the form package:id/fragment_increase_credit_limit_result_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
