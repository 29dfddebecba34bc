/*
 * Binds the views of the fragment_pdf_preview layout to typed final fields. inflate builds the
 * tree and passes its root to bind. bind looks up the seven required children in a fixed order and
 * either constructs the binding or throws with the name of the first id not found.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;
import kz.landavo.starbanking.uikit.view.BccButton;

public final class FragmentPdfPreviewBinding implements ViewBinding {
 @NonNull
 private final CoordinatorLayout rootView;

 @NonNull
 public final BccButton fragmentPdfPreviewAccept;

 @NonNull
 public final LinearLayoutCompat fragmentPdfPreviewContentContainer;

 @NonNull
 public final BccButton fragmentPdfPreviewShare;

 /**
  * bind casts the view found under pdfView to the pdfviewer library's PDFView, so the layout must
  * declare that class or a subclass.
  */
 @NonNull
 public final PDFView pdfView;

 @NonNull
 public final ProgressView progress;

 @NonNull
 public final RetryView retry;

 /**
  * Typed as the coreui.ui BaseToolbar. A toolbar of another class under vtoolbar makes bind throw
  * ClassCastException.
  */
 @NonNull
 public final BaseToolbar vtoolbar;

 private FragmentPdfPreviewBinding(@NonNull CoordinatorLayout rootView,
     @NonNull BccButton fragmentPdfPreviewAccept,
     @NonNull LinearLayoutCompat fragmentPdfPreviewContentContainer,
     @NonNull BccButton fragmentPdfPreviewShare, @NonNull PDFView pdfView,
     @NonNull ProgressView progress, @NonNull RetryView retry, @NonNull BaseToolbar vtoolbar) {
   this.rootView = rootView;
   this.fragmentPdfPreviewAccept = fragmentPdfPreviewAccept;
   this.fragmentPdfPreviewContentContainer = fragmentPdfPreviewContentContainer;
   this.fragmentPdfPreviewShare = fragmentPdfPreviewShare;
   this.pdfView = pdfView;
   this.progress = progress;
   this.retry = retry;
   this.vtoolbar = vtoolbar;
 }

 @Override
 @NonNull
 public CoordinatorLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Passing false keeps the return value the inflated root rather than parent. parent still lends
   // layout params, and attaching is done by hand just below.
   View root = inflater.inflate(R.layout.fragment_pdf_preview, parent, false);
   // attachToParent true requires a non-null parent.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentPdfPreviewBinding bind(@NonNull View rootView) {
   // Breaks out with the id of the first missing view.
   int id;
   // Each lookup overwrites id first, so when a break leaves the block, id names the lookup that
   // failed. The return inside the block is the only other exit.
   missingId: {
     id = R.id.fragment_pdf_preview_accept;
     BccButton fragmentPdfPreviewAccept = ViewBindings.findChildViewById(rootView, id);
     if (fragmentPdfPreviewAccept == null) {
       break missingId;
     }

     id = R.id.fragment_pdf_preview_content_container;
     LinearLayoutCompat fragmentPdfPreviewContentContainer = ViewBindings.findChildViewById(rootView, id);
     if (fragmentPdfPreviewContentContainer == null) {
       break missingId;
     }

     id = R.id.fragment_pdf_preview_share;
     BccButton fragmentPdfPreviewShare = ViewBindings.findChildViewById(rootView, id);
     if (fragmentPdfPreviewShare == null) {
       break missingId;
     }

     id = R.id.pdfView;
     PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
     if (pdfView == null) {
       break missingId;
     }

     id = R.id.progress;
     ProgressView progress = ViewBindings.findChildViewById(rootView, id);
     if (progress == null) {
       break missingId;
     }

     id = R.id.retry;
     RetryView retry = ViewBindings.findChildViewById(rootView, id);
     if (retry == null) {
       break missingId;
     }

     id = R.id.vtoolbar;
     BaseToolbar vtoolbar = ViewBindings.findChildViewById(rootView, id);
     if (vtoolbar == null) {
       break missingId;
     }

     // Runs only after all seven lookups returned non-null. The CoordinatorLayout cast requires
     // the layout root to be that type.
     return new FragmentPdfPreviewBinding((CoordinatorLayout) rootView, fragmentPdfPreviewAccept,
         fragmentPdfPreviewContentContainer, fragmentPdfPreviewShare, pdfView, progress, retry,
         vtoolbar);
   }
   // For instance, if the three fragment_pdf_preview_* views exist but pdfView does not, id is
   // R.id.pdfView and the message ends with a name of the form package:id/pdfView.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
