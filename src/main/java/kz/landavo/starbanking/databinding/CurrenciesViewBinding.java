/*
 * Wraps a currencies screen whose root is the custom CurrenciesView, giving typed access to its
 * list, its progress indicator and its retry view. Both inflate overloads create the layout
 * detached, add it to the parent only on request, and pass it to bind. bind resolves the three
 * children by id in a fixed order and builds the binding only when all of them exist.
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
import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrenciesView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class CurrenciesViewBinding implements ViewBinding {
  @NonNull
  private final CurrenciesView rootView;

  @NonNull
  public final RecyclerView currenciesList;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  private CurrenciesViewBinding(@NonNull CurrenciesView rootView,
      @NonNull RecyclerView currenciesList, @NonNull ProgressView progress,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.currenciesList = currenciesList;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public CurrenciesView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrenciesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing supplies layout params for the root until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrenciesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the root's layout params without
    // adding the view. Attaching happens separately below and needs a non-null parent when
    // attachToParent is true, since parent.addView would otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.currencies_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrenciesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.currencies_list;
      RecyclerView currenciesList = ViewBindings.findChildViewById(rootView, id);
      if (currenciesList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a layout whose root is not a
      // CurrenciesView throws ClassCastException rather than the missing-view message.
      return new CurrenciesViewBinding((CurrenciesView) rootView, currenciesList, progress, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
