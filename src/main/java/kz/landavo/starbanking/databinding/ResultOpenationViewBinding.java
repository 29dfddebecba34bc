/*
 * Holds typed references to the seven views of the result_openation_view layout under a
 * FrameLayout root: a TopCropImageView, two CardViews (content and progress container), a
 * ProgressView, and a status group made of a LinearLayout with an icon and a text. inflate creates
 * the tree without attaching it, adds it to the parent only when attachToParent is true, and then
 * passes the new root to bind. bind can also be called directly on an existing tree. It finds
 * every child by ID and throws a NullPointerException naming the first ID that is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.TopCropImageView;

public final class ResultOpenationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView blur;

  @NonNull
  public final CardView resultOperationViewContent;

  /**
   * This view's ID differs from resultOperationViewProgressContainer's, so bind resolves the
   * progress view and its container card as two separate lookups.
   */
  @NonNull
  public final ProgressView resultOperationViewProgress;

  @NonNull
  public final CardView resultOperationViewProgressContainer;

  @NonNull
  public final LinearLayout resultOperationViewStatus;

  @NonNull
  public final AppCompatImageView resultOperationViewStatusIcon;

  @NonNull
  public final TextView resultOperationViewStatusText;

  private ResultOpenationViewBinding(@NonNull FrameLayout rootView, @NonNull TopCropImageView blur,
      @NonNull CardView resultOperationViewContent,
      @NonNull ProgressView resultOperationViewProgress,
      @NonNull CardView resultOperationViewProgressContainer,
      @NonNull LinearLayout resultOperationViewStatus,
      @NonNull AppCompatImageView resultOperationViewStatusIcon,
      @NonNull TextView resultOperationViewStatusText) {
    this.rootView = rootView;
    this.blur = blur;
    this.resultOperationViewContent = resultOperationViewContent;
    this.resultOperationViewProgress = resultOperationViewProgress;
    this.resultOperationViewProgressContainer = resultOperationViewProgressContainer;
    this.resultOperationViewStatus = resultOperationViewStatus;
    this.resultOperationViewStatusIcon = resultOperationViewStatusIcon;
    this.resultOperationViewStatusText = resultOperationViewStatusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultOpenationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultOpenationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the FrameLayout root itself, which bind
    // expects; the inflater still uses the parent's layout params when one is given. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.result_openation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultOpenationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: blur, content card, progress, progress container, status layout,
    // status icon, status text. Each step writes its ID into id before searching. For example, if
    // the status icon and status text are both missing, the break happens at the icon, and the
    // message names result_operation_view_status_icon.
    missingId: {
      id = R.id.blur;
      TopCropImageView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.result_operation_view_content;
      CardView resultOperationViewContent = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewContent == null) {
        break missingId;
      }

      id = R.id.result_operation_view_progress;
      ProgressView resultOperationViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewProgress == null) {
        break missingId;
      }

      id = R.id.result_operation_view_progress_container;
      CardView resultOperationViewProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewProgressContainer == null) {
        break missingId;
      }

      id = R.id.result_operation_view_status;
      LinearLayout resultOperationViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewStatus == null) {
        break missingId;
      }

      id = R.id.result_operation_view_status_icon;
      AppCompatImageView resultOperationViewStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewStatusIcon == null) {
        break missingId;
      }

      id = R.id.result_operation_view_status_text;
      TextView resultOperationViewStatusText = ViewBindings.findChildViewById(rootView, id);
      if (resultOperationViewStatusText == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. The root is then cast to FrameLayout,
      // and a root of any other type throws ClassCastException here rather than producing the
      // missing-ID error.
      return new ResultOpenationViewBinding((FrameLayout) rootView, blur, resultOperationViewContent,
          resultOperationViewProgress, resultOperationViewProgressContainer,
          resultOperationViewStatus, resultOperationViewStatusIcon, resultOperationViewStatusText);
    }
    // Resolves the ID left in id, the last one assigned before the failing check, into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
