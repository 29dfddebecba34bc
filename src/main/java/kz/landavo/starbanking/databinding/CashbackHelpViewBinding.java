/*
 * Binds the cashback_help_view layout, whose root is a CashbackHelpView, to its single required
 * child, the cashback_answers_list RecyclerView. inflate creates the layout and passes the root to
 * bind. bind finds the list or throws with its resource name, then casts the root to
 * CashbackHelpView.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.CashbackHelpView;

public final class CashbackHelpViewBinding implements ViewBinding {
  @NonNull
  private final CashbackHelpView rootView;

  @NonNull
  public final RecyclerView cashbackAnswersList;

  /**
   * Private, so the list reaches this constructor only after bind has confirmed it exists.
   */
  private CashbackHelpViewBinding(@NonNull CashbackHelpView rootView,
      @NonNull RecyclerView cashbackAnswersList) {
    this.rootView = rootView;
    this.cashbackAnswersList = cashbackAnswersList;
  }

  @Override
  @NonNull
  public CashbackHelpView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens through addView. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.cashback_help_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackHelpViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cashback_answers_list;
      // Searches below rootView, not rootView itself. With only one lookup, this is also the only
      // ID the error can report.
      RecyclerView cashbackAnswersList = ViewBindings.findChildViewById(rootView, id);
      if (cashbackAnswersList == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CashbackHelpView.
      return new CashbackHelpViewBinding((CashbackHelpView) rootView, cashbackAnswersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
