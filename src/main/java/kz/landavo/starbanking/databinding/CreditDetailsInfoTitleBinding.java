/*
 * Binds the single title view of the credit-details info title layout, whose root must be a
 * RelativeLayout. inflate creates the layout detached, adds it to a parent only on request, and
 * then bind finds the title by id or throws a NullPointerException naming the missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class CreditDetailsInfoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView creditDetailsTitle;

  private CreditDetailsInfoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView creditDetailsTitle) {
    this.rootView = rootView;
    this.creditDetailsTitle = creditDetailsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditDetailsInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditDetailsInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attaching is left to the
    // addView below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.credit_details_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditDetailsInfoTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.credit_details_title;
      AppCompatTextView creditDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditDetailsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, even when
      // the title was found.
      return new CreditDetailsInfoTitleBinding((RelativeLayout) rootView, creditDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
