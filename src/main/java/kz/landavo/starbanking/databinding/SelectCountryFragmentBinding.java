/*
 * Binds a select_country_fragment layout with a LinearLayout root and two children: a RecyclerView
 * for the country list and the app's SearchToolbar. inflate always passes the new view to bind,
 * which looks up both children by ID and returns an instance only when both exist. Otherwise it
 * throws NullPointerException naming the missing ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.SearchToolbar;

public final class SelectCountryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final SearchToolbar searchToolbar;

  /**
   * Private; bind is the only caller and passes both children already checked for null.
   */
  private SelectCountryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countriesList, @NonNull SearchToolbar searchToolbar) {
    this.rootView = rootView;
    this.countriesList = countriesList;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the layout detached; the caller decides where to add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_country_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and reaches the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.countries_list;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      SearchToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new SelectCountryFragmentBinding((LinearLayout) rootView, countriesList,
          searchToolbar);
    }
    // For example, with countries_list present and search_toolbar absent, id is
    // R.id.search_toolbar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
