/*
 * Gives typed access to the six required views of the document_main_fragment layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks each view up by id and
 * either builds the binding or throws, and it can also wrap a tree that was inflated elsewhere.
 * The binding only stores references, which are fixed at construction.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class DocumentMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView documentBackSideHint;

  @NonNull
  public final AppCompatImageView documentBackSideImage;

  @NonNull
  public final AppCompatButton documentContinueButton;

  @NonNull
  public final AppCompatTextView documentFrontSideHint;

  @NonNull
  public final AppCompatImageView documentFrontSideImage;

  @NonNull
  public final FullProgressView documentMainProgress;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned non-null.
   */
  private DocumentMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView documentBackSideHint,
      @NonNull AppCompatImageView documentBackSideImage,
      @NonNull AppCompatButton documentContinueButton,
      @NonNull AppCompatTextView documentFrontSideHint,
      @NonNull AppCompatImageView documentFrontSideImage,
      @NonNull FullProgressView documentMainProgress) {
    this.rootView = rootView;
    this.documentBackSideHint = documentBackSideHint;
    this.documentBackSideImage = documentBackSideImage;
    this.documentContinueButton = documentContinueButton;
    this.documentFrontSideHint = documentFrontSideHint;
    this.documentFrontSideImage = documentFrontSideImage;
    this.documentMainProgress = documentMainProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent, when given, only supplies layout params. The
    // returned view stays the layout root that bind expects, rather than becoming the parent.
    View root = inflater.inflate(R.layout.document_main_fragment, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one not found. If
   * document_continue_button were absent, the two back-side lookups pass, the third returns null,
   * and the exception names that id while the last three are never searched.
   */
  @NonNull
  public static DocumentMainFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives a break and identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.document_back_side_hint;
      AppCompatTextView documentBackSideHint = ViewBindings.findChildViewById(rootView, id);
      if (documentBackSideHint == null) {
        break missingId;
      }

      id = R.id.document_back_side_image;
      AppCompatImageView documentBackSideImage = ViewBindings.findChildViewById(rootView, id);
      if (documentBackSideImage == null) {
        break missingId;
      }

      id = R.id.document_continue_button;
      AppCompatButton documentContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (documentContinueButton == null) {
        break missingId;
      }

      id = R.id.document_front_side_hint;
      AppCompatTextView documentFrontSideHint = ViewBindings.findChildViewById(rootView, id);
      if (documentFrontSideHint == null) {
        break missingId;
      }

      id = R.id.document_front_side_image;
      AppCompatImageView documentFrontSideImage = ViewBindings.findChildViewById(rootView, id);
      if (documentFrontSideImage == null) {
        break missingId;
      }

      id = R.id.document_main_progress;
      FullProgressView documentMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (documentMainProgress == null) {
        break missingId;
      }

      // Casting assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DocumentMainFragmentBinding((RelativeLayout) rootView, documentBackSideHint,
          documentBackSideImage, documentContinueButton, documentFrontSideHint,
          documentFrontSideImage, documentMainProgress);
    }
    // Only reachable through a break, so id always holds the failed lookup; getResourceName makes
    // it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
