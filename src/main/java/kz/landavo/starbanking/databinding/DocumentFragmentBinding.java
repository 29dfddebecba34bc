/*
 * Binds the document_fragment layout, a RelativeLayout holding a camera holder frame, a camera
 * switcher, an image view, a take-picture image and a toolbar, to typed fields. inflate builds the
 * views and hands the root to bind. bind looks up the five children by id in a fixed order and
 * throws on the first absent one. It also stores the root a second time, as rlParent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class DocumentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout documentCameraHolder;

  @NonNull
  public final AppCompatImageView documentCameraSwitcher;

  @NonNull
  public final AppCompatImageView documentImageView;

  @NonNull
  public final AppCompatImageView documentTakePicture;

  @NonNull
  public final Toolbar documentToolbar;

  /**
   * The same RelativeLayout as rootView and getRoot(), taken from the view passed to bind rather
   * than found by id.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Private, and called only once bind has found every child, so no field is ever null.
   */
  private DocumentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout documentCameraHolder,
      @NonNull AppCompatImageView documentCameraSwitcher,
      @NonNull AppCompatImageView documentImageView,
      @NonNull AppCompatImageView documentTakePicture, @NonNull Toolbar documentToolbar,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.documentCameraHolder = documentCameraHolder;
    this.documentCameraSwitcher = documentCameraSwitcher;
    this.documentImageView = documentImageView;
    this.documentTakePicture = documentTakePicture;
    this.documentToolbar = documentToolbar;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated RelativeLayout. With true, inflate would return
    // the parent instead, and both the search and the root cast in bind would act on the wrong
    // view.
    View root = inflater.inflate(R.layout.document_fragment, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The five lookups run in this order, and the first null ends the search. If the switcher
      // and the toolbar are both absent, id stays R.id.document_camera_switcher. The toolbar is
      // never checked, and only the switcher is named.
      id = R.id.document_camera_holder;
      FrameLayout documentCameraHolder = ViewBindings.findChildViewById(rootView, id);
      if (documentCameraHolder == null) {
        break missingId;
      }

      id = R.id.document_camera_switcher;
      AppCompatImageView documentCameraSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (documentCameraSwitcher == null) {
        break missingId;
      }

      id = R.id.document_image_view;
      AppCompatImageView documentImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentImageView == null) {
        break missingId;
      }

      id = R.id.document_take_picture;
      AppCompatImageView documentTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (documentTakePicture == null) {
        break missingId;
      }

      id = R.id.document_toolbar;
      Toolbar documentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (documentToolbar == null) {
        break missingId;
      }

      // This is a cast, not a search, so it cannot trigger the missing-id path. It throws
      // ClassCastException when the root is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      // Both the rootView argument and rlParent come from the same object, so getRoot() and
      // rlParent return one view.
      return new DocumentFragmentBinding((RelativeLayout) rootView, documentCameraHolder,
          documentCameraSwitcher, documentImageView, documentTakePicture, documentToolbar,
          rlParent);
    }
    // The failing id becomes a package:id/entry string, so the exception names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
