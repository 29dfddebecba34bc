/*
 * Wraps an inflated fragment_add_cards layout, holding its CoordinatorLayout root, app bar,
 * DynamicRowsLinerLayout list and ProgressView in final fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks the three ids up in turn, throws naming the first
 * one it cannot find, and otherwise builds the binding through the private constructor.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class FragmentAddCardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DynamicRowsLinerLayout fragmentAddCardsList;

  @NonNull
  public final ProgressView progress;

  private FragmentAddCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DynamicRowsLinerLayout fragmentAddCardsList,
      @NonNull ProgressView progress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentAddCardsList = fragmentAddCardsList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_cards, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a null result that breaks out of this block leaves
    // the failing id in id for the message below; a layout lacking fragment_add_cards_list stops
    // at the second step, and progress is never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_add_cards_list;
      DynamicRowsLinerLayout fragmentAddCardsList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddCardsList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentAddCardsBinding((CoordinatorLayout) rootView, appBarLayout,
          fragmentAddCardsList, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever returned with an unset field, so callers may use every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
