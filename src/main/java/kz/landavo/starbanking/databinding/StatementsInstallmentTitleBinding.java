/*
 * Wraps the statements_installment_title layout, whose root is itself a single AppCompatTextView,
 * so the binding needs no child lookups. inflate creates the view and passes it to bind, which
 * checks it for null and casts it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class StatementsInstallmentTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView installmentStatementsTitle;

  private StatementsInstallmentTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView installmentStatementsTitle) {
    this.rootView = rootView;
    this.installmentStatementsTitle = installmentStatementsTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsInstallmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsInstallmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statements_installment_title, parent, false);
    // The inflater never attaches, and addView does so only when requested, so the root is added
    // to the parent at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsInstallmentTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field and the root are the same view object, because the layout's only view serves
    // both roles; a root of any other type makes this cast throw ClassCastException.
    AppCompatTextView installmentStatementsTitle = (AppCompatTextView) rootView;

    return new StatementsInstallmentTitleBinding((AppCompatTextView) rootView,
        installmentStatementsTitle);
  }
}
