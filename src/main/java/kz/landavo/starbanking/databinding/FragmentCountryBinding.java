/*
 * Binds the country screen's layout, a LinearLayoutCompat root holding a RecyclerView list, a
 * platform Toolbar and the project's SearchToolbar. inflate builds the tree and passes it to bind,
 * which looks up the three children by ID in that order. bind throws on the first one that is
 * absent, so a returned binding always has all three references set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.SearchToolbar;

public final class FragmentCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final Toolbar fragmentCountryToolbar;

  /**
   * SearchToolbar comes from the project's ui.widgets package and is a separate view from the
   * Toolbar field above.
   */
  @NonNull
  public final SearchToolbar searchToolbar;

  private FragmentCountryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView countriesList, @NonNull Toolbar fragmentCountryToolbar,
      @NonNull SearchToolbar searchToolbar) {
    this.rootView = rootView;
    this.countriesList = countriesList;
    this.fragmentCountryToolbar = fragmentCountryToolbar;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed, so the message below names that view and any
    // later lookups are skipped.
    missingId: {
      id = R.id.countries_list;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.fragment_country_toolbar;
      Toolbar fragmentCountryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCountryToolbar == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      SearchToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayoutCompat.
      return new FragmentCountryBinding((LinearLayoutCompat) rootView, countriesList,
          fragmentCountryToolbar, searchToolbar);
    }
    // Converts the ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
