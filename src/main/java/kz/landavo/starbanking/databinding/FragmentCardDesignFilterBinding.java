/*
 * Wraps the fragment_card_design_filter layout, whose root is a LinearLayoutCompat, in one object
 * holding its apply button, check-all box, list and reset text. inflate builds the layout and
 * hands the root to bind. bind looks up all four children by ID, in order, and throws as soon as
 * one is missing, so any instance it returns has all its fields set.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentCardDesignFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button fragmentCardDesignFilterApply;

  @NonNull
  public final CheckBox fragmentCardDesignFilterCheckAll;

  @NonNull
  public final RecyclerView fragmentCardDesignFilterList;

  @NonNull
  public final TextView fragmentCardDesignFilterReset;

  /**
   * Only bind calls this, and only after all four views have been found.
   */
  private FragmentCardDesignFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button fragmentCardDesignFilterApply,
      @NonNull CheckBox fragmentCardDesignFilterCheckAll,
      @NonNull RecyclerView fragmentCardDesignFilterList,
      @NonNull TextView fragmentCardDesignFilterReset) {
    this.rootView = rootView;
    this.fragmentCardDesignFilterApply = fragmentCardDesignFilterApply;
    this.fragmentCardDesignFilterCheckAll = fragmentCardDesignFilterCheckAll;
    this.fragmentCardDesignFilterList = fragmentCardDesignFilterList;
    this.fragmentCardDesignFilterReset = fragmentCardDesignFilterReset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDesignFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDesignFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_design_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDesignFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is apply, check-all, list, reset; id always holds the ID being searched, so on
    // a break it names the first view that was not found.
    missingId: {
      id = R.id.fragment_card_design_filter_apply;
      Button fragmentCardDesignFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignFilterApply == null) {
        break missingId;
      }

      id = R.id.fragment_card_design_filter_check_all;
      CheckBox fragmentCardDesignFilterCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignFilterCheckAll == null) {
        break missingId;
      }

      id = R.id.fragment_card_design_filter_list;
      RecyclerView fragmentCardDesignFilterList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignFilterList == null) {
        break missingId;
      }

      id = R.id.fragment_card_design_filter_reset;
      TextView fragmentCardDesignFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignFilterReset == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new FragmentCardDesignFilterBinding((LinearLayoutCompat) rootView,
          fragmentCardDesignFilterApply, fragmentCardDesignFilterCheckAll,
          fragmentCardDesignFilterList, fragmentCardDesignFilterReset);
    }
    // The NullPointerException message carries the resource name of the missing ID, read from the
    // root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
