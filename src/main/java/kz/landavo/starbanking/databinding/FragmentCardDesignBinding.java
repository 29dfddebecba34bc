/*
 * Wraps the views of the fragment_card_design layout in one object with typed, non-null fields, so
 * callers avoid separate findViewById calls and casts. Callers either call inflate, which builds
 * the layout and passes its root to bind, or call bind on a root they already hold. bind looks up
 * seven child views by ID, in a fixed order. It builds the object only when every one is present,
 * and otherwise throws. The root must be a ConstraintLayout. Each field points at a view inside
 * that one tree, so a binding stays tied to the root it was made from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class FragmentCardDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentCardDesignContainer;

  @NonNull
  public final TextView fragmentCardDesignFilterCount;

  @NonNull
  public final RecyclerView fragmentCardDesignList;

  /**
   * The progress view type comes from the coreui module; bind only checks that a view with this ID
   * exists and assigns it as that type.
   */
  @NonNull
  public final FullProgressView fragmentCardDesignProgress;

  @NonNull
  public final Button fragmentCardDesignSave;

  @NonNull
  public final Toolbar fragmentCardDesignToolbar;

  /**
   * Bound from R.id.reset, the one ID in this layout without the fragment_card_design prefix, so a
   * rename in the layout must be matched here by hand.
   */
  @NonNull
  public final AppCompatImageView reset;

  /**
   * Private so that bind is the only way to build an instance, which happens only after every
   * lookup has returned a non-null view.
   */
  private FragmentCardDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentCardDesignContainer,
      @NonNull TextView fragmentCardDesignFilterCount, @NonNull RecyclerView fragmentCardDesignList,
      @NonNull FullProgressView fragmentCardDesignProgress, @NonNull Button fragmentCardDesignSave,
      @NonNull Toolbar fragmentCardDesignToolbar, @NonNull AppCompatImageView reset) {
    this.rootView = rootView;
    this.fragmentCardDesignContainer = fragmentCardDesignContainer;
    this.fragmentCardDesignFilterCount = fragmentCardDesignFilterCount;
    this.fragmentCardDesignList = fragmentCardDesignList;
    this.fragmentCardDesignProgress = fragmentCardDesignProgress;
    this.fragmentCardDesignSave = fragmentCardDesignSave;
    this.fragmentCardDesignToolbar = fragmentCardDesignToolbar;
    this.reset = reset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching; addView then attaches when asked. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDesignBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view; if both the container and the toolbar were missing, the error would name the
    // container.
    missingId: {
      id = R.id.fragment_card_design_container;
      FrameLayout fragmentCardDesignContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignContainer == null) {
        break missingId;
      }

      id = R.id.fragment_card_design_filter_count;
      TextView fragmentCardDesignFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignFilterCount == null) {
        break missingId;
      }

      id = R.id.fragment_card_design_list;
      RecyclerView fragmentCardDesignList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignList == null) {
        break missingId;
      }

      id = R.id.fragment_card_design_progress;
      FullProgressView fragmentCardDesignProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignProgress == null) {
        break missingId;
      }

      id = R.id.fragment_card_design_save;
      Button fragmentCardDesignSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignSave == null) {
        break missingId;
      }

      id = R.id.fragment_card_design_toolbar;
      Toolbar fragmentCardDesignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDesignToolbar == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child ID was found.
      return new FragmentCardDesignBinding((ConstraintLayout) rootView,
          fragmentCardDesignContainer, fragmentCardDesignFilterCount, fragmentCardDesignList,
          fragmentCardDesignProgress, fragmentCardDesignSave, fragmentCardDesignToolbar, reset);
    }
    // getResourceName returns the full package:type/entry form, so the message reads, for example,
    // "Missing required view with ID: <package>:id/reset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
