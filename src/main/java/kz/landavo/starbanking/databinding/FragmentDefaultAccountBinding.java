/*
 * Binds the fragment_default_account layout: a confirm button, a list, a skip text and a toolbar,
 * all under a FrameLayout root. Either inflate path ends in bind. bind checks each child by id in
 * turn and returns a binding holding all four, or throws with the resource name of the first id it
 * did not find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentDefaultAccountBinding implements ViewBinding {
  /**
   * Concrete FrameLayout type, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button fragmentDefaultAccountConfirm;

  @NonNull
  public final RecyclerView fragmentDefaultAccountList;

  @NonNull
  public final TextView fragmentDefaultAccountSkip;

  @NonNull
  public final Toolbar fragmentDefaultAccountToolbar;

  /**
   * Private; bind is the only way to build an instance, so no field is ever null.
   */
  private FragmentDefaultAccountBinding(@NonNull FrameLayout rootView,
      @NonNull Button fragmentDefaultAccountConfirm,
      @NonNull RecyclerView fragmentDefaultAccountList,
      @NonNull TextView fragmentDefaultAccountSkip,
      @NonNull Toolbar fragmentDefaultAccountToolbar) {
    this.rootView = rootView;
    this.fragmentDefaultAccountConfirm = fragmentDefaultAccountConfirm;
    this.fragmentDefaultAccountList = fragmentDefaultAccountList;
    this.fragmentDefaultAccountSkip = fragmentDefaultAccountSkip;
    this.fragmentDefaultAccountToolbar = fragmentDefaultAccountToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does it when asked. That split lets the
    // parent supply layout params either way, but attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_default_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps past the constructor call to the throw below. id records which
    // step failed, because it is assigned before each search.
    missingId: {
      id = R.id.fragment_default_account_confirm;
      Button fragmentDefaultAccountConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefaultAccountConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_default_account_list;
      // The search covers the root's descendants but not the root, so an id placed on the root
      // view would count as missing.
      RecyclerView fragmentDefaultAccountList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefaultAccountList == null) {
        break missingId;
      }

      id = R.id.fragment_default_account_skip;
      TextView fragmentDefaultAccountSkip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefaultAccountSkip == null) {
        break missingId;
      }

      id = R.id.fragment_default_account_toolbar;
      Toolbar fragmentDefaultAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefaultAccountToolbar == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the inflated root is not a FrameLayout.
      return new FragmentDefaultAccountBinding((FrameLayout) rootView,
          fragmentDefaultAccountConfirm, fragmentDefaultAccountList, fragmentDefaultAccountSkip,
          fragmentDefaultAccountToolbar);
    }
    // Example: with the confirm button and list present but the skip text absent, id is
    // R.id.fragment_default_account_skip, and the toolbar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
