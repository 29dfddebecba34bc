/*
 * Wraps the statements layout, whose root is a LinearLayout, and exposes its list, progress view
 * and empty-state views as typed fields. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required child in a fixed order and
 * builds the holder only when all five are found. A missing child stops the lookups at that point
 * and raises an exception that names its resource. Fields are final, so a holder keeps the same
 * views for its whole life.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class StatementsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView rvStatements;

  @NonNull
  public final LinearLayout tvEmpty;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a found view.
   */
  private StatementsViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView emptyStateIcon, @NonNull TextView emptyStateText,
      @NonNull ProgressView progress, @NonNull RecyclerView rvStatements,
      @NonNull LinearLayout tvEmpty) {
    this.rootView = rootView;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateText = emptyStateText;
    this.progress = progress;
    this.rvStatements = rvStatements;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // that parent without adding the view to it. The view is attached just below, only on request.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.statements_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before searching, so a break leaves id on the view
    // that was absent. For example, if rv_statements is missing, the three earlier views are
    // found, the fourth lookup breaks, and the message names rv_statements.
    missingId: {
      id = R.id.empty_state_icon;
      AppCompatImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_statements;
      RecyclerView rvStatements = ViewBindings.findChildViewById(rootView, id);
      if (rvStatements == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      LinearLayout tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StatementsViewBinding((LinearLayout) rootView, emptyStateIcon, emptyStateText,
          progress, rvStatements, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
