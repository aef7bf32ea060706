/*
 * Binds the item_skeleton_albums layout to two children, both kept as plain View. The inflate
 * overloads build the tree and hand the root to bind, which finds cv_item_album_background and
 * then iv_item_album_image. Both children must exist, and the root must be a ConstraintLayout.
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

public final class ItemSkeletonAlbumsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup accepts whatever view class the layout puts under this id.
   */
  @NonNull
  public final View cvItemAlbumBackground;

  @NonNull
  public final View ivItemAlbumImage;

  private ItemSkeletonAlbumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cvItemAlbumBackground, @NonNull View ivItemAlbumImage) {
    this.rootView = rootView;
    this.cvItemAlbumBackground = cvItemAlbumBackground;
    this.ivItemAlbumImage = ivItemAlbumImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only reads layout parameters from parent. The addView below
    // requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_skeleton_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonAlbumsBinding bind(@NonNull View rootView) {
    int id;
    // The background is looked up first. If both children are absent, the exception names
    // cv_item_album_background, because the block exits before the image lookup.
    missingId: {
      id = R.id.cv_item_album_background;
      View cvItemAlbumBackground = rootView.findViewById(id);
      if (cvItemAlbumBackground == null) {
        break missingId;
      }

      id = R.id.iv_item_album_image;
      View ivItemAlbumImage = rootView.findViewById(id);
      if (ivItemAlbumImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another class throws
      // ClassCastException here.
      return new ItemSkeletonAlbumsBinding((ConstraintLayout) rootView, cvItemAlbumBackground,
          ivItemAlbumImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
