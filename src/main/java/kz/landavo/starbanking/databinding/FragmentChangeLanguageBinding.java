/*
 * Gives typed access to the fragment_change_language layout: an app bar and three TextViews, one
 * for each language option. inflate builds the layout and routes its root through bind. bind
 * resolves each view by ID in a fixed order, and throws a NullPointerException naming the first ID
 * it cannot find. Only a CoordinatorLayout root is accepted.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;

public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Uses the app_bar_layout ID that FragmentChangeCodeBinding also looks up, so a change to that
   * ID affects both layouts.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView enLanguage;

  @NonNull
  public final TextView kzLanguage;

  @NonNull
  public final TextView ruLanguage;

  private FragmentChangeLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView enLanguage,
      @NonNull TextView kzLanguage, @NonNull TextView ruLanguage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.enLanguage = enLanguage;
    this.kzLanguage = kzLanguage;
    this.ruLanguage = ruLanguage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Order is app bar, en, kz, ru; each step overwrites id first, so the exception always reports
    // the view that stopped the chain.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.en_language;
      TextView enLanguage = ViewBindings.findChildViewById(rootView, id);
      if (enLanguage == null) {
        break missingId;
      }

      id = R.id.kz_language;
      TextView kzLanguage = ViewBindings.findChildViewById(rootView, id);
      if (kzLanguage == null) {
        break missingId;
      }

      id = R.id.ru_language;
      TextView ruLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ruLanguage == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException even after
      // all lookups succeed.
      return new FragmentChangeLanguageBinding((CoordinatorLayout) rootView, appBarLayout,
          enLanguage, kzLanguage, ruLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
