/*
 * Binds the fragment_bcc_invest_paper_details layout, rooted in a CoordinatorLayout, to six typed
 * views: an AppCompatButton, three TextViews, a LinearLayout and a FrameLayout named headerId. The
 * layout is produced by one of the inflate overloads, which pass their root to bind, or an
 * existing root is passed to bind directly. bind checks that each child exists, in a fixed order,
 * and stops at the first absent one. The instance it returns holds final references to views of
 * that one tree and is built only by the private constructor.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentBccInvestPaperDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton fragmentBccInvestPaperDetailsAction;

  @NonNull
  public final TextView fragmentBccInvestPaperDetailsAmount;

  @NonNull
  public final LinearLayout fragmentBccInvestPaperDetailsContent;

  @NonNull
  public final TextView fragmentBccInvestPaperDetailsReletiveInfo;

  @NonNull
  public final TextView fragmentBccInvestPaperDetailsTitle;

  @NonNull
  public final FrameLayout headerId;

  /**
   * Private so the only way in is through bind, which guarantees non-null arguments.
   */
  private FragmentBccInvestPaperDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton fragmentBccInvestPaperDetailsAction,
      @NonNull TextView fragmentBccInvestPaperDetailsAmount,
      @NonNull LinearLayout fragmentBccInvestPaperDetailsContent,
      @NonNull TextView fragmentBccInvestPaperDetailsReletiveInfo,
      @NonNull TextView fragmentBccInvestPaperDetailsTitle, @NonNull FrameLayout headerId) {
    this.rootView = rootView;
    this.fragmentBccInvestPaperDetailsAction = fragmentBccInvestPaperDetailsAction;
    this.fragmentBccInvestPaperDetailsAmount = fragmentBccInvestPaperDetailsAmount;
    this.fragmentBccInvestPaperDetailsContent = fragmentBccInvestPaperDetailsContent;
    this.fragmentBccInvestPaperDetailsReletiveInfo = fragmentBccInvestPaperDetailsReletiveInfo;
    this.fragmentBccInvestPaperDetailsTitle = fragmentBccInvestPaperDetailsTitle;
    this.headerId = headerId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBccInvestPaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller adds the root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBccInvestPaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind requires, while
    // parent still supplies layout params. When attachToParent is true the root is added manually,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_bcc_invest_paper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBccInvestPaperDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go action, amount, content, reletiveInfo, title, header. Each null jumps past the
    // constructor call with id left at the failing lookup. For example, if header_id alone is
    // missing, the first five lookups succeed and the error names header_id.
    missingId: {
      id = R.id.fragment_bcc_invest_paper_details_action;
      AppCompatButton fragmentBccInvestPaperDetailsAction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBccInvestPaperDetailsAction == null) {
        break missingId;
      }

      id = R.id.fragment_bcc_invest_paper_details_amount;
      TextView fragmentBccInvestPaperDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBccInvestPaperDetailsAmount == null) {
        break missingId;
      }

      id = R.id.fragment_bcc_invest_paper_details_content;
      LinearLayout fragmentBccInvestPaperDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBccInvestPaperDetailsContent == null) {
        break missingId;
      }

      // The resource id keeps the same camel-case spelling as the field suffix, so the exception
      // for this view will show that exact name.
      id = R.id.fragment_bcc_invest_paper_details_reletiveInfo;
      TextView fragmentBccInvestPaperDetailsReletiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBccInvestPaperDetailsReletiveInfo == null) {
        break missingId;
      }

      id = R.id.fragment_bcc_invest_paper_details_title;
      TextView fragmentBccInvestPaperDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBccInvestPaperDetailsTitle == null) {
        break missingId;
      }

      id = R.id.header_id;
      FrameLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The root must be a CoordinatorLayout for this
      // cast to pass.
      return new FragmentBccInvestPaperDetailsBinding((CoordinatorLayout) rootView,
          fragmentBccInvestPaperDetailsAction, fragmentBccInvestPaperDetailsAmount,
          fragmentBccInvestPaperDetailsContent, fragmentBccInvestPaperDetailsReletiveInfo,
          fragmentBccInvestPaperDetailsTitle, headerId);
    }
    // The integer id is turned into its resource name so the exception states which view could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
