/*
 * Binds the referral_header_view layout: a LinearLayoutCompat root holding a button, an amount
 * text and a ProgressView. inflate builds the views and hands the root to bind. bind resolves the
 * three children by ID in a fixed order and throws a NullPointerException naming the first ID not
 * found, so a layout that drops one of them fails at binding time instead of at first use.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class ReferralHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton referralHeaderViewAcion;

  @NonNull
  public final AppCompatTextView referralHeaderViewAmount;

  @NonNull
  public final ProgressView referralHeaderViewProgress;

  /**
   * Private, so instances come only from bind, where all three views have been found non-null.
   */
  private ReferralHeaderViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton referralHeaderViewAcion,
      @NonNull AppCompatTextView referralHeaderViewAmount,
      @NonNull ProgressView referralHeaderViewProgress) {
    this.rootView = rootView;
    this.referralHeaderViewAcion = referralHeaderViewAcion;
    this.referralHeaderViewAmount = referralHeaderViewAmount;
    this.referralHeaderViewProgress = referralHeaderViewProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the header's own root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.referral_header_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block to the error code, skipping the constructor call.
    missingId: {
      id = R.id.referral_header_view_acion;
      AppCompatButton referralHeaderViewAcion = ViewBindings.findChildViewById(rootView, id);
      if (referralHeaderViewAcion == null) {
        break missingId;
      }

      id = R.id.referral_header_view_amount;
      AppCompatTextView referralHeaderViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (referralHeaderViewAmount == null) {
        break missingId;
      }

      id = R.id.referral_header_view_progress;
      ProgressView referralHeaderViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (referralHeaderViewProgress == null) {
        break missingId;
      }

      // Runs only if all three lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ReferralHeaderViewBinding((LinearLayoutCompat) rootView, referralHeaderViewAcion,
          referralHeaderViewAmount, referralHeaderViewProgress);
    }
    // Converts the failing numeric ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
