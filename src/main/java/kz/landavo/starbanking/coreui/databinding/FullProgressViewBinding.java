/*
 * Binds the full_progress_view layout: a RelativeLayout root, itself exposed as
 * fullProgressDialog, holding a SpinKitView spinner and its TextView caption. inflate builds the
 * view and calls bind, which looks up each required child by ID and fails with the name of the
 * first one it cannot find.
 */
package kz.landavo.starbanking.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import kz.landavo.starbanking.coreui.R;

public final class FullProgressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fullProgressDialog;

  @NonNull
  public final SpinKitView progressDialogAvi;

  @NonNull
  public final TextView progressDialogAviText;

  private FullProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullProgressDialog, @NonNull SpinKitView progressDialogAvi,
      @NonNull TextView progressDialogAviText) {
    this.rootView = rootView;
    this.fullProgressDialog = fullProgressDialog;
    this.progressDialogAvi = progressDialogAvi;
    this.progressDialogAviText = progressDialogAviText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullProgressViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that, on break, it holds the ID that was absent; if
    // progress_dialog_avi is found but progress_dialog_avi_text is not, id equals
    // R.id.progress_dialog_avi_text and the exception names that resource.
    missingId: {
      RelativeLayout fullProgressDialog = (RelativeLayout) rootView;

      id = R.id.progress_dialog_avi;
      // findChildViewById searches only below rootView; a null result jumps past the return to the
      // error path.
      SpinKitView progressDialogAvi = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (progressDialogAvi == null) {
        break missingId;
      }

      id = R.id.progress_dialog_avi_text;
      TextView progressDialogAviText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDialogAviText == null) {
        break missingId;
      }

      return new FullProgressViewBinding((RelativeLayout) rootView, fullProgressDialog,
          progressDialogAvi, progressDialogAviText);
    }
    // Reached only through a break, so id is always the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
