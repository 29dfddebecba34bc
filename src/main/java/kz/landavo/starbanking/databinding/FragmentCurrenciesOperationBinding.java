/*
 * Binds the views of the fragment_currencies_operation layout, whose root is a CoordinatorLayout,
 * to four typed fields. The inflate overloads load the layout and hand the root to bind. bind
 * fetches each required child in a fixed order and either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentCurrenciesOperationBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, because bind casts the root to that class and getRoot exposes it
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout currenciesOperationFragmentListContainer;

  @NonNull
  public final Toolbar currencyToolbar;

  @NonNull
  public final AppCompatImageView exchangeFilterIcon;

  @NonNull
  public final RecyclerView exchangeFragmentList;

  /**
   * Reached only from bind, so all four view fields are non-null once an instance exists.
   */
  private FragmentCurrenciesOperationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout currenciesOperationFragmentListContainer,
      @NonNull Toolbar currencyToolbar, @NonNull AppCompatImageView exchangeFilterIcon,
      @NonNull RecyclerView exchangeFragmentList) {
    this.rootView = rootView;
    this.currenciesOperationFragmentListContainer = currenciesOperationFragmentListContainer;
    this.currencyToolbar = currencyToolbar;
    this.exchangeFilterIcon = exchangeFilterIcon;
    this.exchangeFragmentList = exchangeFragmentList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrenciesOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrenciesOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets it supply layout params for the root. The
    // root is then added by hand only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_currencies_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrenciesOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one exit for every failed lookup. id keeps the value from the step
    // that broke out, and that value is used to build the error message.
    missingId: {
      id = R.id.currencies_operation_fragment_list_container;
      // The result is null if no descendant of the root carries this id.
      FrameLayout currenciesOperationFragmentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (currenciesOperationFragmentListContainer == null) {
        break missingId;
      }

      id = R.id.currency_toolbar;
      Toolbar currencyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (currencyToolbar == null) {
        break missingId;
      }

      id = R.id.exchange_filter_icon;
      AppCompatImageView exchangeFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFilterIcon == null) {
        break missingId;
      }

      id = R.id.exchange_fragment_list;
      RecyclerView exchangeFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFragmentList == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the root is some other ViewGroup type.
      return new FragmentCurrenciesOperationBinding((CoordinatorLayout) rootView,
          currenciesOperationFragmentListContainer, currencyToolbar, exchangeFilterIcon,
          exchangeFragmentList);
    }
    // For a missing exchange list, id still equals R.id.exchange_fragment_list here, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
