/*
 * Binds a card holding a single currency list. The layout is inflated detached and added to a
 * parent only on request. bind then checks for the recycler view before casting the root to
 * CardView.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class CurrencyPickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerViewCurrencies;

  private CurrencyPickerBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewCurrencies) {
    this.rootView = rootView;
    this.recyclerViewCurrencies = recyclerViewCurrencies;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself. Attaching inside inflate would
    // return the parent and make bind cast the wrong view.
    View root = inflater.inflate(R.layout.currency_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is required, so a failed lookup always reports recycler_view_currencies.
    missingId: {
      id = R.id.recycler_view_currencies;
      RecyclerView recyclerViewCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrencies == null) {
        break missingId;
      }

      // The root must be a CardView; a root of any other type fails here with ClassCastException.
      return new CurrencyPickerBinding((CardView) rootView, recyclerViewCurrencies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
