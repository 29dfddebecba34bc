/*
 * Binds a search_toolbar_view layout with a LinearLayout root, exposing a clear button image, an
 * editable text field and a voice icon as typed fields. inflate always routes through bind, which
 * looks up the three children in order and returns an instance only if every lookup succeeds.
 * Otherwise it throws NullPointerException naming the first missing resource ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class SearchToolbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView searchClearButton;

  @NonNull
  public final AppCompatEditText searchViewEdit;

  @NonNull
  public final AppCompatImageView searchVoiceIcon;

  /**
   * Private, so every instance comes from bind with each reference already checked as non-null.
   */
  private SearchToolbarViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView searchClearButton, @NonNull AppCompatEditText searchViewEdit,
      @NonNull AppCompatImageView searchVoiceIcon) {
    this.rootView = rootView;
    this.searchClearButton = searchClearButton;
    this.searchViewEdit = searchViewEdit;
    this.searchVoiceIcon = searchVoiceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a layout attached to nothing; the caller must add getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater without attaching, then used for addView below, so
    // attachToParent true fails unless parent is non-null.
    View root = inflater.inflate(R.layout.search_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each missing view into a jump to the throw below, skipping the
    // constructor.
    missingId: {
      // id is reassigned before each lookup so that after a break it still identifies the view
      // that was not found.
      id = R.id.search_clear_button;
      AppCompatImageView searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.search_view_edit;
      AppCompatEditText searchViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchViewEdit == null) {
        break missingId;
      }

      id = R.id.search_voice_icon;
      AppCompatImageView searchVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchVoiceIcon == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout and throws ClassCastException otherwise.
      return new SearchToolbarViewBinding((LinearLayout) rootView, searchClearButton,
          searchViewEdit, searchVoiceIcon);
    }
    // For example, if only search_voice_icon is absent, the first two lookups pass, id is
    // R.id.search_voice_icon, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
