/*
 * Binds the item_skeleton_banner layout, which has one required child, ivBannerView, held as a
 * plain View. The inflate overloads inflate the layout and pass its root to bind. bind returns the
 * holder or throws when the child is missing.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemSkeletonBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivBannerView;

  private ItemSkeletonBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivBannerView) {
    this.rootView = rootView;
    this.ivBannerView = ivBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching happens by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_skeleton_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonBannerBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block. The missing-id exception is thrown right
    // where the null is found.
    int id = R.id.iv_banner_view;
    View ivBannerView = rootView.findViewById(id);
    if (ivBannerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only once the child exists. The root must still be a ConstraintLayout, or the cast
    // throws ClassCastException.
    return new ItemSkeletonBannerBinding((ConstraintLayout) rootView, ivBannerView);
  }
}
