/*
 * Holds direct references to the views of the add-on installed dialog layout, so callers can reach
 * the checkbox, confirm button, texts and icon without repeated lookups. Either inflate overload
 * creates the layout and passes its root to bind, which resolves every child by ID and builds the
 * holder. bind can also be called on a root that was inflated elsewhere. Once built, the instance
 * only hands out the same view objects, and getRoot returns the layout's top-level RelativeLayout.
 */
package mozilla.components.feature.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mozilla.components.feature.addons.R;

public final class MozacFeatureAddonsFragmentDialogAddonInstalledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox allowInPrivateBrowsing;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present; all arguments are therefore non-null.
   */
  private MozacFeatureAddonsFragmentDialogAddonInstalledBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox allowInPrivateBrowsing, @NonNull Button confirmButton,
      @NonNull TextView description, @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.allowInPrivateBrowsing = allowInPrivateBrowsing;
    this.confirmButton = confirmButton;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MozacFeatureAddonsFragmentDialogAddonInstalledBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MozacFeatureAddonsFragmentDialogAddonInstalledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. The parent is still
    // passed so the root's layout params are generated from it. When attachToParent is true,
    // parent must be non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.mozac_feature_addons_fragment_dialog_addon_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MozacFeatureAddonsFragmentDialogAddonInstalledBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing the labeled
    // block is left with id naming that view. Lookups stop at the first miss: if both
    // confirm_button and title were absent, only confirm_button would be reported.
    missingId: {
      id = R.id.allow_in_private_browsing;
      AppCompatCheckBox allowInPrivateBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (allowInPrivateBrowsing == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new MozacFeatureAddonsFragmentDialogAddonInstalledBinding((RelativeLayout) rootView,
          allowInPrivateBrowsing, confirmButton, description, icon, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
