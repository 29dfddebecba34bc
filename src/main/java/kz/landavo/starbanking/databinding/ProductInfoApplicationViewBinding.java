/*
 * Holds typed references to the views of the product_info_application_view layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be given a tree that is
 * already inflated. bind looks up seven required child views in a fixed order. It either builds
 * the holder from all of them or throws a NullPointerException naming the first id it could not
 * find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * Instances are created only inside bind, so every public field returned to a caller is non-null
 * and final.
 */
public final class ProductInfoApplicationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView currencies;

  @NonNull
  public final AppCompatTextView currenciesHint;

  @NonNull
  public final AppCompatTextView firstYearFee;

  @NonNull
  public final AppCompatTextView firstYearFeeHint;

  @NonNull
  public final LinearLayout productInfoTopLayout;

  @NonNull
  public final AppCompatTextView yearFee;

  @NonNull
  public final AppCompatTextView yearFeeHint;

  private ProductInfoApplicationViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView currencies, @NonNull AppCompatTextView currenciesHint,
      @NonNull AppCompatTextView firstYearFee, @NonNull AppCompatTextView firstYearFeeHint,
      @NonNull LinearLayout productInfoTopLayout, @NonNull AppCompatTextView yearFee,
      @NonNull AppCompatTextView yearFeeHint) {
    this.rootView = rootView;
    this.currencies = currencies;
    this.currenciesHint = currenciesHint;
    this.firstYearFee = firstYearFee;
    this.firstYearFeeHint = firstYearFeeHint;
    this.productInfoTopLayout = productInfoTopLayout;
    this.yearFee = yearFee;
    this.yearFeeHint = yearFeeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoApplicationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoApplicationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the returned View is the layout's own root, which bind needs, rather than the
    // parent. Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.product_info_application_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoApplicationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, with id still holding the id
    // just tried. For example, if first_year_fee is absent, id equals R.id.first_year_fee and the
    // two later lookups never run.
    missingId: {
      id = R.id.currencies;
      AppCompatTextView currencies = ViewBindings.findChildViewById(rootView, id);
      if (currencies == null) {
        break missingId;
      }

      id = R.id.currencies_hint;
      AppCompatTextView currenciesHint = ViewBindings.findChildViewById(rootView, id);
      if (currenciesHint == null) {
        break missingId;
      }

      id = R.id.first_year_fee;
      AppCompatTextView firstYearFee = ViewBindings.findChildViewById(rootView, id);
      if (firstYearFee == null) {
        break missingId;
      }

      id = R.id.first_year_fee_hint;
      AppCompatTextView firstYearFeeHint = ViewBindings.findChildViewById(rootView, id);
      if (firstYearFeeHint == null) {
        break missingId;
      }

      id = R.id.product_info_top_layout;
      LinearLayout productInfoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTopLayout == null) {
        break missingId;
      }

      id = R.id.year_fee;
      AppCompatTextView yearFee = ViewBindings.findChildViewById(rootView, id);
      if (yearFee == null) {
        break missingId;
      }

      id = R.id.year_fee_hint;
      AppCompatTextView yearFeeHint = ViewBindings.findChildViewById(rootView, id);
      if (yearFeeHint == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ProductInfoApplicationViewBinding((LinearLayout) rootView, currencies,
          currenciesHint, firstYearFee, firstYearFeeHint, productInfoTopLayout, yearFee,
          yearFeeHint);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message reads
    // like Missing required view with ID: <package>:id/year_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
