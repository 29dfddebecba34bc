/*
 * Binds contacts_fragment, a CoordinatorLayout holding an empty-state view, a list, a progress
 * view, a search field and a TextView, to typed fields. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up the five children by id in field order, reuses the root for
 * the root field and throws, naming the first missing id. The finished binding exposes the root
 * twice: through getRoot and through the public root field.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.EmptyStateView;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class ContactsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  /**
   * The same object getRoot returns; as a public field the CoordinatorLayout can also be reached
   * without the interface method.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppCompatEditText search;

  /**
   * Named toolbar but typed TextView, so only TextView methods are available on it through this
   * field.
   */
  @NonNull
  public final TextView toolbar;

  private ContactsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull RecyclerView list,
      @NonNull ProgressView progress, @NonNull CoordinatorLayout root,
      @NonNull AppCompatEditText search, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.list = list;
    this.progress = progress;
    this.root = root;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, so bind receives the CoordinatorLayout
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.contacts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the message: when several views are missing, the one named is the
      // earliest in this sequence, for example empty_state ahead of list.
      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root field comes from rootView by cast, not by id. A root of another type throws
      // ClassCastException here, after the first three lookups have already succeeded.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first argument and root are the same CoordinatorLayout.
      return new ContactsFragmentBinding((CoordinatorLayout) rootView, emptyState, list, progress,
          root, search, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
