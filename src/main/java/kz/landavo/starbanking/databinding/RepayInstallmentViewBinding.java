/*
 * Binds repay_installment_view, rooted at a LinearLayout, to two matching groups of four views:
 * min_payment and pref_payment. Each group has a RelativeLayout container, a title, an amount text
 * and an info image. Both inflate overloads end in bind. bind looks up all eight ids, min group
 * first, and builds the binding only when every one is found. Otherwise it throws naming the first
 * missing id, so the public fields are never null on a returned binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class RepayInstallmentViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks only that each id exists somewhere below the root. It does not check that a title,
   * amount or info button actually sits inside the container of the same group.
   */
  @NonNull
  public final AppCompatTextView minPaymentAmount;

  @NonNull
  public final RelativeLayout minPaymentContainer;

  @NonNull
  public final AppCompatImageView minPaymentInfoButton;

  @NonNull
  public final AppCompatTextView minPaymentTitle;

  @NonNull
  public final AppCompatTextView prefPaymentAmount;

  @NonNull
  public final RelativeLayout prefPaymentContainer;

  @NonNull
  public final AppCompatImageView prefPaymentInfoButton;

  @NonNull
  public final AppCompatTextView prefPaymentTitle;

  /**
   * The parameters form two same-typed groups. If the min and pref arguments were swapped in the
   * call from bind, the code would still compile but would swap the two groups.
   */
  private RepayInstallmentViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView minPaymentAmount, @NonNull RelativeLayout minPaymentContainer,
      @NonNull AppCompatImageView minPaymentInfoButton,
      @NonNull AppCompatTextView minPaymentTitle, @NonNull AppCompatTextView prefPaymentAmount,
      @NonNull RelativeLayout prefPaymentContainer,
      @NonNull AppCompatImageView prefPaymentInfoButton,
      @NonNull AppCompatTextView prefPaymentTitle) {
    this.rootView = rootView;
    this.minPaymentAmount = minPaymentAmount;
    this.minPaymentContainer = minPaymentContainer;
    this.minPaymentInfoButton = minPaymentInfoButton;
    this.minPaymentTitle = minPaymentTitle;
    this.prefPaymentAmount = prefPaymentAmount;
    this.prefPaymentContainer = prefPaymentContainer;
    this.prefPaymentInfoButton = prefPaymentInfoButton;
    this.prefPaymentTitle = prefPaymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepayInstallmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout
    // parameters, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayInstallmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, which the cast in bind
    // relies on. parent only supplies the layout parameter type.
    View root = inflater.inflate(R.layout.repay_installment_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepayInstallmentViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is the min group and then the pref group. For example, if min_payment_title
      // and pref_payment_title are both missing, only min_payment_title is reported.
      id = R.id.min_payment_amount;
      AppCompatTextView minPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (minPaymentAmount == null) {
        break missingId;
      }

      id = R.id.min_payment_container;
      RelativeLayout minPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (minPaymentContainer == null) {
        break missingId;
      }

      id = R.id.min_payment_info_button;
      AppCompatImageView minPaymentInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (minPaymentInfoButton == null) {
        break missingId;
      }

      id = R.id.min_payment_title;
      AppCompatTextView minPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (minPaymentTitle == null) {
        break missingId;
      }

      id = R.id.pref_payment_amount;
      AppCompatTextView prefPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (prefPaymentAmount == null) {
        break missingId;
      }

      id = R.id.pref_payment_container;
      RelativeLayout prefPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefPaymentContainer == null) {
        break missingId;
      }

      id = R.id.pref_payment_info_button;
      AppCompatImageView prefPaymentInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (prefPaymentInfoButton == null) {
        break missingId;
      }

      id = R.id.pref_payment_title;
      AppCompatTextView prefPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefPaymentTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all eight children were found.
      return new RepayInstallmentViewBinding((LinearLayout) rootView, minPaymentAmount,
          minPaymentContainer, minPaymentInfoButton, minPaymentTitle, prefPaymentAmount,
          prefPaymentContainer, prefPaymentInfoButton, prefPaymentTitle);
    }
    // Reached only by a break, so id is the lookup that returned null, shown here as its
    // package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
