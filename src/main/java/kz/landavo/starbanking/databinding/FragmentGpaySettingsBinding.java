/*
 * Binds the fragment_gpay_settings layout: a ScrollView root holding an AppCompatTextView, a
 * CardView and an IgnorableSwitch. inflate always finishes in bind, which finds the three children
 * in declaration order and builds the binding only when none is missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch;

public final class FragmentGpaySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView deleteTokenButton;

  @NonNull
  public final CardView settingsContainer;

  /**
   * Uses the app's IgnorableSwitch class; bind assigns the lookup result to this type, so the
   * layout must declare that class under switch_set_default.
   */
  @NonNull
  public final IgnorableSwitch switchSetDefault;

  private FragmentGpaySettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView deleteTokenButton, @NonNull CardView settingsContainer,
      @NonNull IgnorableSwitch switchSetDefault) {
    this.rootView = rootView;
    this.deleteTokenButton = deleteTokenButton;
    this.settingsContainer = settingsContainer;
    this.switchSetDefault = switchSetDefault;
  }

  /**
   * Returns the ScrollView itself, so a caller that adds the root to a container adds the
   * scrolling wrapper, not the CardView inside it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gpay_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpaySettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With settings_container missing, the delete_token_button lookup succeeds, the second lookup
    // fails, and the message names settings_container; switch_set_default is never checked.
    missingId: {
      id = R.id.delete_token_button;
      AppCompatTextView deleteTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTokenButton == null) {
        break missingId;
      }

      id = R.id.settings_container;
      CardView settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.switch_set_default;
      IgnorableSwitch switchSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchSetDefault == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after all three lookups have succeeded.
      return new FragmentGpaySettingsBinding((ScrollView) rootView, deleteTokenButton,
          settingsContainer, switchSetDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
