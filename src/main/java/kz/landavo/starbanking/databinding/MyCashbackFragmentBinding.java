/*
 * Binds a cashback screen with a title, a description, an icon and a go-back button under a
 * CoordinatorLayout root. inflate builds the layout and passes its root to bind, which looks up
 * the four views and builds the binding. bind can also be used on a root inflated elsewhere. A
 * missing view raises a NullPointerException whose message carries the resource name of the first
 * one not found.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class MyCashbackFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; set by casting the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView myCashbackDescription;

  @NonNull
  public final AppCompatButton myCashbackGoBackButton;

  @NonNull
  public final AppCompatImageView myCashbackIcon;

  @NonNull
  public final AppCompatTextView myCashbackTitle;

  /**
   * Only bind constructs this, after all four lookups have returned non-null.
   */
  private MyCashbackFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView myCashbackDescription,
      @NonNull AppCompatButton myCashbackGoBackButton, @NonNull AppCompatImageView myCashbackIcon,
      @NonNull AppCompatTextView myCashbackTitle) {
    this.rootView = rootView;
    this.myCashbackDescription = myCashbackDescription;
    this.myCashbackGoBackButton = myCashbackGoBackButton;
    this.myCashbackIcon = myCashbackIcon;
    this.myCashbackTitle = myCashbackTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCashbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCashbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the layout's own CoordinatorLayout; attachToParent
    // then adds it explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.my_cashback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCashbackFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the listed order, which starts with the description rather than the title;
      // a layout lacking both reports my_cashback_description.
      id = R.id.my_cashback_description;
      AppCompatTextView myCashbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (myCashbackDescription == null) {
        break missingId;
      }

      id = R.id.my_cashback_go_back_button;
      AppCompatButton myCashbackGoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (myCashbackGoBackButton == null) {
        break missingId;
      }

      id = R.id.my_cashback_icon;
      AppCompatImageView myCashbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCashbackIcon == null) {
        break missingId;
      }

      id = R.id.my_cashback_title;
      AppCompatTextView myCashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (myCashbackTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, but only after all four
      // children were found.
      return new MyCashbackFragmentBinding((CoordinatorLayout) rootView, myCashbackDescription,
          myCashbackGoBackButton, myCashbackIcon, myCashbackTitle);
    }
    // Uses the ID held in id at the moment of the break, so the message always names a single
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
