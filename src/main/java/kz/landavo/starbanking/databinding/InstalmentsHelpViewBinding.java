/*
 * Binds the instalments_help_view layout, whose root is the custom InstallmentsHelpView, to typed
 * fields for its hint rows, its answers area, its progress and retry widgets and its questions
 * RecyclerView. inflate inflates the layout detached, optionally adds it to the parent, then calls
 * bind. bind resolves seven child ids in order and throws on the first one it cannot find. Because
 * instances are only built through bind, holders of a binding can use every field without null
 * checks.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstallmentsHelpView;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

public final class InstalmentsHelpViewBinding implements ViewBinding {
  /**
   * Typed as InstallmentsHelpView, so getRoot returns the custom view rather than a plain View.
   */
  @NonNull
  private final InstallmentsHelpView rootView;

  @NonNull
  public final LinearLayout hintsRows;

  @NonNull
  public final RelativeLayout instalmentsHelpAnswersContainer;

  @NonNull
  public final AppCompatTextView instalmentsHelpAnswersTitle;

  @NonNull
  public final DividerView instalmentsHelpAnswersTitleDivider;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final RetryView retry;

  private InstalmentsHelpViewBinding(@NonNull InstallmentsHelpView rootView,
      @NonNull LinearLayout hintsRows, @NonNull RelativeLayout instalmentsHelpAnswersContainer,
      @NonNull AppCompatTextView instalmentsHelpAnswersTitle,
      @NonNull DividerView instalmentsHelpAnswersTitleDivider, @NonNull ProgressView progress,
      @NonNull RecyclerView questionsList, @NonNull RetryView retry) {
    this.rootView = rootView;
    this.hintsRows = hintsRows;
    this.instalmentsHelpAnswersContainer = instalmentsHelpAnswersContainer;
    this.instalmentsHelpAnswersTitle = instalmentsHelpAnswersTitle;
    this.instalmentsHelpAnswersTitleDivider = instalmentsHelpAnswersTitleDivider;
    this.progress = progress;
    this.questionsList = questionsList;
    this.retry = retry;
  }

  @Override
  @NonNull
  public InstallmentsHelpView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstalmentsHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstalmentsHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the layout root, which bind then needs as its starting point.
    View root = inflater.inflate(R.layout.instalments_help_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalmentsHelpViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run under rootView, so these ids must belong to views inside the inflated layout;
      // the order here decides which id an error reports.
      id = R.id.hints_rows;
      LinearLayout hintsRows = ViewBindings.findChildViewById(rootView, id);
      if (hintsRows == null) {
        break missingId;
      }

      id = R.id.instalments_help_answers_container;
      RelativeLayout instalmentsHelpAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsHelpAnswersContainer == null) {
        break missingId;
      }

      id = R.id.instalments_help_answers_title;
      AppCompatTextView instalmentsHelpAnswersTitle = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsHelpAnswersTitle == null) {
        break missingId;
      }

      id = R.id.instalments_help_answers_title_divider;
      DividerView instalmentsHelpAnswersTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsHelpAnswersTitleDivider == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.questions_list;
      RecyclerView questionsList = ViewBindings.findChildViewById(rootView, id);
      if (questionsList == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast requires rootView to be an InstallmentsHelpView; binding any other root fails
      // with a ClassCastException.
      return new InstalmentsHelpViewBinding((InstallmentsHelpView) rootView, hintsRows,
          instalmentsHelpAnswersContainer, instalmentsHelpAnswersTitle,
          instalmentsHelpAnswersTitleDivider, progress, questionsList, retry);
    }
    // Resolves the int id to its resource name, so a missing RetryView yields a message ending in
    // id/retry, which makes the failing layout entry readable in the crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
