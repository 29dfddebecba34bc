/*
 * Binds the statements_title_item layout, a LinearLayout holding two required text views for a
 * header's title and subtitle. inflate creates the tree and hands its root to bind, which finds
 * both text views by id before constructing the binding, so neither field is ever null. A missing
 * view makes bind throw with that view's resource name.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class StatementsTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView statementHeaderSubtitle;

  @NonNull
  public final AppCompatTextView statementHeaderTitle;

  private StatementsTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView statementHeaderSubtitle,
      @NonNull AppCompatTextView statementHeaderTitle) {
    this.rootView = rootView;
    this.statementHeaderSubtitle = statementHeaderSubtitle;
    this.statementHeaderTitle = statementHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below is the only attach, and it runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.statements_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementsTitleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The subtitle is searched first, so when both views are missing the exception names the
    // subtitle; id always holds the id of the lookup that failed.
    missingId: {
      id = R.id.statement_header_subtitle;
      AppCompatTextView statementHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statementHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.statement_header_title;
      AppCompatTextView statementHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (statementHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new StatementsTitleItemBinding((LinearLayout) rootView, statementHeaderSubtitle,
          statementHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
