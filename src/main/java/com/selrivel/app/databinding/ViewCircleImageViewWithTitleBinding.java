/*
 * Binds R.layout.view_circle_image_view_with_title, giving typed access to a CardView, an
 * ImageView and a TextView under a ConstraintLayout root. inflate creates the tree and hands it to
 * bind. bind checks the three ids in the order cardView, iv_civ_image, tv_title, and either builds
 * the binding or throws for the first one that is absent.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ViewCircleImageViewWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCivImage;

  @NonNull
  public final TextView tvTitle;

  private ViewCircleImageViewWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivCivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCivImage = ivCivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleImageViewWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleImageViewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_circle_image_view_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleImageViewWithTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Because lookups stop at the first missing id, a layout lacking both cardView and tv_title
      // reports only cardView.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_civ_image;
      // A view found under iv_civ_image that is not an ImageView fails this assignment with
      // ClassCastException.
      ImageView ivCivImage = rootView.findViewById(id);
      if (ivCivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; other root types throw ClassCastException.
      return new ViewCircleImageViewWithTitleBinding((ConstraintLayout) rootView, cardView,
          ivCivImage, tvTitle);
    }
    // Example message: "Missing required view with ID: com.selrivel.app:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
