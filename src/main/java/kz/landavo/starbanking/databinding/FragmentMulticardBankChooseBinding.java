/*
 * Inflates the bank-choice layout and keeps its list, share button and toolbar as typed fields.
 * Both inflate overloads end in bind. bind finds each required view under the root, then either
 * builds the holder or throws with the name of the first view it could not find. getRoot returns
 * the inflated layout for the screen to show.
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
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.widgets.IconButton;

public final class FragmentMulticardBankChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final IconButton share;

  @NonNull
  public final BaseToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field refers to a view that
   * bind actually found.
   */
  private FragmentMulticardBankChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull IconButton share, @NonNull BaseToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.share = share;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMulticardBankChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to build the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMulticardBankChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false so the call returns the layout itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_multicard_bank_choose, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMulticardBankChooseBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.share;
      IconButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMulticardBankChooseBinding((ConstraintLayout) rootView, list, share,
          toolbar);
    }
    // Reached only through a break, so id still holds the first view that was not found. For
    // example, a layout without share puts the full resource name of share into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
