/*
 * Binds a layout with a LinearLayoutCompat root, a dismiss image, title and info texts, a next
 * button, and a radio group whose two options each come with a separate text view. bind resolves
 * the nine children in declaration order and constructs the binding only after every one is found.
 * Otherwise it throws, naming the first missing ID. Both inflate overloads end in bind, so each
 * way of creating the binding yields a fully populated object.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentCreditMinSumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The dismiss control is an AppCompatImageView rather than a Button, so it is typed and used
   * through the image view API.
   */
  @NonNull
  public final AppCompatImageView fragmentCreditMinSumDismiss;

  @NonNull
  public final TextView fragmentCreditMinSumInfo;

  @NonNull
  public final Button fragmentCreditMinSumNext;

  @NonNull
  public final TextView fragmentCreditMinSumTitle;

  /**
   * Each RadioButton field is looked up on its own from the root, so the binding itself does not
   * confirm that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup fragmentCreditMinSumVariantGroup;

  @NonNull
  public final RadioButton fragmentCreditMinSumVariantManager;

  /**
   * This text is a separate view from its RadioButton and is found by its own ID.
   */
  @NonNull
  public final TextView fragmentCreditMinSumVariantManagerText;

  @NonNull
  public final RadioButton fragmentCreditMinSumVariantMinSum;

  @NonNull
  public final TextView fragmentCreditMinSumVariantMinSumText;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private FragmentCreditMinSumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView fragmentCreditMinSumDismiss,
      @NonNull TextView fragmentCreditMinSumInfo, @NonNull Button fragmentCreditMinSumNext,
      @NonNull TextView fragmentCreditMinSumTitle,
      @NonNull RadioGroup fragmentCreditMinSumVariantGroup,
      @NonNull RadioButton fragmentCreditMinSumVariantManager,
      @NonNull TextView fragmentCreditMinSumVariantManagerText,
      @NonNull RadioButton fragmentCreditMinSumVariantMinSum,
      @NonNull TextView fragmentCreditMinSumVariantMinSumText) {
    this.rootView = rootView;
    this.fragmentCreditMinSumDismiss = fragmentCreditMinSumDismiss;
    this.fragmentCreditMinSumInfo = fragmentCreditMinSumInfo;
    this.fragmentCreditMinSumNext = fragmentCreditMinSumNext;
    this.fragmentCreditMinSumTitle = fragmentCreditMinSumTitle;
    this.fragmentCreditMinSumVariantGroup = fragmentCreditMinSumVariantGroup;
    this.fragmentCreditMinSumVariantManager = fragmentCreditMinSumVariantManager;
    this.fragmentCreditMinSumVariantManagerText = fragmentCreditMinSumVariantManagerText;
    this.fragmentCreditMinSumVariantMinSum = fragmentCreditMinSumVariantMinSum;
    this.fragmentCreditMinSumVariantMinSumText = fragmentCreditMinSumVariantMinSumText;
  }

  /**
   * Returns the root cast in bind, narrowed to LinearLayoutCompat so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditMinSumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditMinSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added at most once, by the explicit addView
    // below. The parent, if given, is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_credit_min_sum, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditMinSumBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path can name the view that was
    // missing.
    int id;
    // On the first null lookup the break jumps past the constructor to the throw. For example, if
    // fragment_credit_min_sum_next is missing, the dismiss and info lookups succeed, id is set to
    // the next-button ID, and the six lookups after it never run.
    missingId: {
      id = R.id.fragment_credit_min_sum_dismiss;
      // findChildViewById searches the views below rootView and returns null, not an exception,
      // when none has the ID.
      AppCompatImageView fragmentCreditMinSumDismiss = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumDismiss == null) {
        break missingId;
      }

      id = R.id.fragment_credit_min_sum_info;
      TextView fragmentCreditMinSumInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumInfo == null) {
        break missingId;
      }

      id = R.id.fragment_credit_min_sum_next;
      Button fragmentCreditMinSumNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumNext == null) {
        break missingId;
      }

      id = R.id.fragment_credit_min_sum_title;
      TextView fragmentCreditMinSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumTitle == null) {
        break missingId;
      }

      id = R.id.fragment_credit_min_sum_variant_group;
      RadioGroup fragmentCreditMinSumVariantGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumVariantGroup == null) {
        break missingId;
      }

      id = R.id.fragment_credit_min_sum_variant_manager;
      RadioButton fragmentCreditMinSumVariantManager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumVariantManager == null) {
        break missingId;
      }

      id = R.id.fragment_credit_min_sum_variant_manager_text;
      TextView fragmentCreditMinSumVariantManagerText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumVariantManagerText == null) {
        break missingId;
      }

      id = R.id.fragment_credit_min_sum_variant_min_sum;
      RadioButton fragmentCreditMinSumVariantMinSum = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumVariantMinSum == null) {
        break missingId;
      }

      id = R.id.fragment_credit_min_sum_variant_min_sum_text;
      TextView fragmentCreditMinSumVariantMinSumText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreditMinSumVariantMinSumText == null) {
        break missingId;
      }

      // Reached only when all nine views were found. A root that is not a LinearLayoutCompat fails
      // here with ClassCastException.
      return new FragmentCreditMinSumBinding((LinearLayoutCompat) rootView,
          fragmentCreditMinSumDismiss, fragmentCreditMinSumInfo, fragmentCreditMinSumNext,
          fragmentCreditMinSumTitle, fragmentCreditMinSumVariantGroup,
          fragmentCreditMinSumVariantManager, fragmentCreditMinSumVariantManagerText,
          fragmentCreditMinSumVariantMinSum, fragmentCreditMinSumVariantMinSumText);
    }
    // Turns the failing ID into its package:type/entry name, which is then joined to the fixed
    // prefix for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
