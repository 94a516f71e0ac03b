/*
 * Wraps the layout of one permission row, which has a single TextView for the permission. Its
 * LinearLayout root is exposed both through getRoot and as addOnItem. inflate builds the row and
 * passes it to bind, which returns the holder only if the permission view is found.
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

public final class MozacFeatureAddonsPermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addOnItem;

  @NonNull
  public final TextView permission;

  private MozacFeatureAddonsPermissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addOnItem, @NonNull TextView permission) {
    this.rootView = rootView;
    this.addOnItem = addOnItem;
    this.permission = permission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MozacFeatureAddonsPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MozacFeatureAddonsPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attachment happens through addView
    // below.
    View root = inflater.inflate(R.layout.mozac_feature_addons_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MozacFeatureAddonsPermissionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout addOnItem = (LinearLayout) rootView;

      // This is the only lookup; if it returns null, the block is left with id set to permission
      // and the exception below names it.
      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      return new MozacFeatureAddonsPermissionItemBinding((LinearLayout) rootView, addOnItem,
          permission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
