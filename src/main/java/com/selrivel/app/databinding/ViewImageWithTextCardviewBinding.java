/*
 * Binds R.layout.view_image_with_text_cardview, a MaterialCardView root holding an ImageView and a
 * TextView. getRoot returns the MaterialCardView type, so callers can use card methods without
 * casting. inflate always ends in bind, which looks up the image id before the text id and builds
 * the binding only when both exist.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.selrivel.app.R;

public final class ViewImageWithTextCardviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImageWithTextCardViewImage;

  @NonNull
  public final TextView ivImageWithTextCardViewText;

  private ViewImageWithTextCardviewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivImageWithTextCardViewImage,
      @NonNull TextView ivImageWithTextCardViewText) {
    this.rootView = rootView;
    this.ivImageWithTextCardViewImage = ivImageWithTextCardViewImage;
    this.ivImageWithTextCardViewText = ivImageWithTextCardViewText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageWithTextCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageWithTextCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the card itself; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_image_with_text_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageWithTextCardviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If the image is missing the text lookup never runs, so only the image id is reported.
      id = R.id.iv_image_with_text_cardView_image;
      ImageView ivImageWithTextCardViewImage = rootView.findViewById(id);
      if (ivImageWithTextCardViewImage == null) {
        break missingId;
      }

      id = R.id.iv_image_with_text_cardView_text;
      TextView ivImageWithTextCardViewText = rootView.findViewById(id);
      if (ivImageWithTextCardViewText == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView; a plain CardView or any other root throws
      // ClassCastException.
      return new ViewImageWithTextCardviewBinding((MaterialCardView) rootView,
          ivImageWithTextCardViewImage, ivImageWithTextCardViewText);
    }
    // Example: "Missing required view with ID:
    // com.selrivel.app:id/iv_image_with_text_cardView_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
