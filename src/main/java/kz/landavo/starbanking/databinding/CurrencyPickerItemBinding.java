/*
 * Binds a currency picker row whose layout root is itself the title text view. There are no child
 * lookups, so bind only checks the root for null and casts it.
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

public final class CurrencyPickerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView currencyItemTitle;

  private CurrencyPickerItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView currencyItemTitle) {
    this.rootView = rootView;
    this.currencyItemTitle = currencyItemTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPickerItemBinding bind(@NonNull View rootView) {
    // With no child lookup there is no id to report, so a null root is rejected with the plain
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same AppCompatTextView instance, because the root is the title. A
    // root of any other type throws ClassCastException here.
    AppCompatTextView currencyItemTitle = (AppCompatTextView) rootView;

    return new CurrencyPickerItemBinding((AppCompatTextView) rootView, currencyItemTitle);
  }
}
