/*
 * Binds fragment_junior_cabinet, a ConstraintLayout root holding a RecyclerView and a
 * FullProgressView, to typed final fields. Both inflate overloads funnel into bind, which finds
 * the two children in order and throws a NullPointerException naming the first id it cannot find.
 * A binding is constructed only after both lookups succeed, so no field of a returned instance is
 * null.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

/**
 * A view binding for {@link R.layout#fragment_junior_cabinet}
 */
@SuppressWarnings("javadoc")
public final class FragmentJuniorCabinetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentJuniorCabinetList;

  @NonNull
  public final FullProgressView fragmentJuniorCabinetProgress;

  private FragmentJuniorCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentJuniorCabinetList,
      @NonNull FullProgressView fragmentJuniorCabinetProgress) {
    this.rootView = rootView;
    this.fragmentJuniorCabinetList = fragmentJuniorCabinetList;
    this.fragmentJuniorCabinetProgress = fragmentJuniorCabinetProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given a container's layout params.
   */
  @NonNull
  public static FragmentJuniorCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params at inflate time; it must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static FragmentJuniorCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_junior_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only after both lookups succeed, so a
   * root of the wrong type with both children present fails with ClassCastException, while an
   * absent child fails first with the NullPointerException.
   */
  @NonNull
  public static FragmentJuniorCabinetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_junior_cabinet_list;
      RecyclerView fragmentJuniorCabinetList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJuniorCabinetList == null) {
        break missingId;
      }

      id = R.id.fragment_junior_cabinet_progress;
      FullProgressView fragmentJuniorCabinetProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJuniorCabinetProgress == null) {
        break missingId;
      }

      return new FragmentJuniorCabinetBinding((ConstraintLayout) rootView,
          fragmentJuniorCabinetList, fragmentJuniorCabinetProgress);
    }
    // id names the list whenever the list is absent, and names the progress view only when the
    // list was found but the progress view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
