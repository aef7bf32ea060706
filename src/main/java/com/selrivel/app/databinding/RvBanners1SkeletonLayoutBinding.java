/*
 * Binds R.layout.rv_banners1_skeleton_layout, whose one required child is a CardView with id
 * v_image under a ConstraintLayout root. Both inflate overloads funnel into bind, the only caller
 * of the private constructor, so an instance exists only after the lookup succeeded.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class RvBanners1SkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView vImage;

  private RvBanners1SkeletonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView vImage) {
    this.rootView = rootView;
    this.vImage = vImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBanners1SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBanners1SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below, and a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.rv_banners1_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBanners1SkeletonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.v_image;
      CardView vImage = rootView.findViewById(id);
      if (vImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the
      // NullPointerException used for a missing view.
      return new RvBanners1SkeletonLayoutBinding((ConstraintLayout) rootView, vImage);
    }
    // With v_image missing the message reads "Missing required view with ID:
    // com.selrivel.app:id/v_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
