/*
 * Gives typed access to one row of the unsupported add-ons list, inside a LinearLayout root: its
 * icon, its name and an image button for removing it. inflate builds the row from its layout and
 * calls bind. bind can also wrap a root inflated elsewhere, such as one already attached to a
 * container. The returned object only holds references and performs no further lookups.
 */
package mozilla.components.feature.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mozilla.components.feature.addons.R;

public final class MozacFeatureAddonsUnsupportedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addOnIcon;

  @NonNull
  public final TextView addOnName;

  @NonNull
  public final AppCompatImageButton addOnRemoveButton;

  /**
   * Reachable only through bind, which passes views already checked for null.
   */
  private MozacFeatureAddonsUnsupportedItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addOnIcon, @NonNull TextView addOnName,
      @NonNull AppCompatImageButton addOnRemoveButton) {
    this.rootView = rootView;
    this.addOnIcon = addOnIcon;
    this.addOnName = addOnName;
    this.addOnRemoveButton = addOnRemoveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MozacFeatureAddonsUnsupportedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MozacFeatureAddonsUnsupportedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since the row is attached by
    // addView afterwards.
    View root = inflater.inflate(R.layout.mozac_feature_addons_unsupported_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MozacFeatureAddonsUnsupportedItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go add_on_icon, add_on_name, add_on_remove_button, and the first null exits the
    // block with id naming that view. If only add_on_remove_button were absent, the icon and name
    // would be found and the error would name the button.
    missingId: {
      id = R.id.add_on_icon;
      AppCompatImageView addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

      id = R.id.add_on_name;
      TextView addOnName = ViewBindings.findChildViewById(rootView, id);
      if (addOnName == null) {
        break missingId;
      }

      id = R.id.add_on_remove_button;
      AppCompatImageButton addOnRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addOnRemoveButton == null) {
        break missingId;
      }

      // Reached when all three views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MozacFeatureAddonsUnsupportedItemBinding((LinearLayout) rootView, addOnIcon,
          addOnName, addOnRemoveButton);
    }
    // Resolves the failing ID to its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
