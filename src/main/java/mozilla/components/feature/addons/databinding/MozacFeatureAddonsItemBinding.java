/*
 * Binds the views of a single add-on list entry: its icon, name and description; a rating with its
 * review count and accessibility text; an add button; an allowed-in-private-browsing label image;
 * and a status error area with a message and a learn-more link. inflate creates the entry layout
 * and delegates to bind. bind looks up twelve children by ID, takes the root as well, and returns
 * an instance whose public fields point at them. The root RelativeLayout appears twice, as
 * getRoot's value and as addOnItem.
 */
package mozilla.components.feature.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mozilla.components.feature.addons.R;

public final class MozacFeatureAddonsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final TextView addOnDescription;

  @NonNull
  public final AppCompatImageView addOnIcon;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout addOnItem;

  @NonNull
  public final TextView addOnName;

  @NonNull
  public final LinearLayout addOnStatusError;

  @NonNull
  public final TextView addOnStatusErrorLearnMoreLink;

  @NonNull
  public final TextView addOnStatusErrorMessage;

  @NonNull
  public final AppCompatImageView allowedInPrivateBrowsingLabel;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView ratingAccessibility;

  @NonNull
  public final TextView reviewCount;

  /**
   * Private; every argument comes from bind after its null check, and addOnItem is the root passed
   * a second time.
   */
  private MozacFeatureAddonsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addButton, @NonNull TextView addOnDescription,
      @NonNull AppCompatImageView addOnIcon, @NonNull RelativeLayout addOnItem,
      @NonNull TextView addOnName, @NonNull LinearLayout addOnStatusError,
      @NonNull TextView addOnStatusErrorLearnMoreLink,
      @NonNull TextView addOnStatusErrorMessage,
      @NonNull AppCompatImageView allowedInPrivateBrowsingLabel,
      @NonNull LinearLayout detailsContainer, @NonNull RatingBar rating,
      @NonNull TextView ratingAccessibility, @NonNull TextView reviewCount) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addOnDescription = addOnDescription;
    this.addOnIcon = addOnIcon;
    this.addOnItem = addOnItem;
    this.addOnName = addOnName;
    this.addOnStatusError = addOnStatusError;
    this.addOnStatusErrorLearnMoreLink = addOnStatusErrorLearnMoreLink;
    this.addOnStatusErrorMessage = addOnStatusErrorMessage;
    this.allowedInPrivateBrowsingLabel = allowedInPrivateBrowsingLabel;
    this.detailsContainer = detailsContainer;
    this.rating = rating;
    this.ratingAccessibility = ratingAccessibility;
    this.reviewCount = reviewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MozacFeatureAddonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MozacFeatureAddonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The actual attachment is the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mozac_feature_addons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MozacFeatureAddonsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID it is about to search into id. On the first null result the block is
    // left, so id identifies exactly that view and no later IDs are tried. For instance, if
    // add_on_status_error is absent, the error message names it and details_container is never
    // looked up.
    missingId: {
      id = R.id.add_button;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_on_description;
      TextView addOnDescription = ViewBindings.findChildViewById(rootView, id);
      if (addOnDescription == null) {
        break missingId;
      }

      id = R.id.add_on_icon;
      AppCompatImageView addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

      // The root itself is used as addOnItem, taken by cast rather than by a child lookup. The
      // cast runs after the first three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, even if later views would also be missing.
      RelativeLayout addOnItem = (RelativeLayout) rootView;

      id = R.id.add_on_name;
      TextView addOnName = ViewBindings.findChildViewById(rootView, id);
      if (addOnName == null) {
        break missingId;
      }

      id = R.id.add_on_status_error;
      LinearLayout addOnStatusError = ViewBindings.findChildViewById(rootView, id);
      if (addOnStatusError == null) {
        break missingId;
      }

      id = R.id.add_on_status_error_learn_more_link;
      TextView addOnStatusErrorLearnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (addOnStatusErrorLearnMoreLink == null) {
        break missingId;
      }

      id = R.id.add_on_status_error_message;
      TextView addOnStatusErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (addOnStatusErrorMessage == null) {
        break missingId;
      }

      id = R.id.allowed_in_private_browsing_label;
      AppCompatImageView allowedInPrivateBrowsingLabel = ViewBindings.findChildViewById(rootView, id);
      if (allowedInPrivateBrowsingLabel == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_accessibility;
      TextView ratingAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (ratingAccessibility == null) {
        break missingId;
      }

      id = R.id.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through addOnItem, as a named field.
      return new MozacFeatureAddonsItemBinding((RelativeLayout) rootView, addButton,
          addOnDescription, addOnIcon, addOnItem, addOnName, addOnStatusError,
          addOnStatusErrorLearnMoreLink, addOnStatusErrorMessage, allowedInPrivateBrowsingLabel,
          detailsContainer, rating, ratingAccessibility, reviewCount);
    }
    // Turns the failing ID into its resource name for the message before throwing
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
