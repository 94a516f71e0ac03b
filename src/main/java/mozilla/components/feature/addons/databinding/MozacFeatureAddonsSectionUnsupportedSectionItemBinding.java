/*
 * Binds the views of the header for the unsupported add-ons section: a title, a description and
 * the LinearLayout root, which is also published as unsupportedAddOnItem. Callers either inflate
 * the layout or pass an existing root to bind. bind resolves description and then title by ID, and
 * throws a NullPointerException naming the first one that is absent.
 */
package mozilla.components.feature.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mozilla.components.feature.addons.R;

public final class MozacFeatureAddonsSectionUnsupportedSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout unsupportedAddOnItem;

  private MozacFeatureAddonsSectionUnsupportedSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView title,
      @NonNull LinearLayout unsupportedAddOnItem) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.unsupportedAddOnItem = unsupportedAddOnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MozacFeatureAddonsSectionUnsupportedSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MozacFeatureAddonsSectionUnsupportedSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView afterwards, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mozac_feature_addons_section_unsupported_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MozacFeatureAddonsSectionUnsupportedSectionItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to serve as unsupportedAddOnItem. This comes after both lookups, so a
      // missing view is reported before a wrong root type could raise ClassCastException.
      LinearLayout unsupportedAddOnItem = (LinearLayout) rootView;

      return new MozacFeatureAddonsSectionUnsupportedSectionItemBinding((LinearLayout) rootView,
          description, title, unsupportedAddOnItem);
    }
    // id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
