/*
 * Holds typed references to the views of the instalments_help_answers_item layout so callers avoid
 * repeated id lookups. Callers get an instance either through inflate, which inflates the layout
 * and then hands its root to bind, or by calling bind on a view that is already inflated. bind
 * looks up the six required child views by id in a fixed order, and the constructor only stores
 * what bind found, so every public field is non-null once an instance exists. If any view is
 * missing, bind throws rather than returning a partial binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DividerView;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;

public final class InstalmentsHelpAnswersItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HtmlTextView answerDetails;

  @NonNull
  public final RelativeLayout answerDetailsContainer;

  @NonNull
  public final AppCompatTextView answerDetailsGreenBorder;

  @NonNull
  public final AppCompatImageView answerIcon;

  @NonNull
  public final AppCompatTextView answerTitle;

  @NonNull
  public final DividerView divider;

  private InstalmentsHelpAnswersItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HtmlTextView answerDetails, @NonNull RelativeLayout answerDetailsContainer,
      @NonNull AppCompatTextView answerDetailsGreenBorder, @NonNull AppCompatImageView answerIcon,
      @NonNull AppCompatTextView answerTitle, @NonNull DividerView divider) {
    this.rootView = rootView;
    this.answerDetails = answerDetails;
    this.answerDetailsContainer = answerDetailsContainer;
    this.answerDetailsGreenBorder = answerDetailsGreenBorder;
    this.answerIcon = answerIcon;
    this.answerTitle = answerTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstalmentsHelpAnswersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstalmentsHelpAnswersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself and parent only
    // supplies layout params; attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.instalments_help_answers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalmentsHelpAnswersItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.answer_details;
      HtmlTextView answerDetails = ViewBindings.findChildViewById(rootView, id);
      if (answerDetails == null) {
        break missingId;
      }

      id = R.id.answer_details_container;
      RelativeLayout answerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.answer_details_green_border;
      AppCompatTextView answerDetailsGreenBorder = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailsGreenBorder == null) {
        break missingId;
      }

      id = R.id.answer_icon;
      AppCompatImageView answerIcon = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon == null) {
        break missingId;
      }

      id = R.id.answer_title;
      AppCompatTextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new InstalmentsHelpAnswersItemBinding((RelativeLayout) rootView, answerDetails,
          answerDetailsContainer, answerDetailsGreenBorder, answerIcon, answerTitle, divider);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // package:id/answer_icon when the icon is absent; because the checks run in the order above,
    // only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
