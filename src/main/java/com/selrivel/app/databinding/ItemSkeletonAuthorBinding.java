/*
 * Binds the item_skeleton_author layout: an image and a title held as plain View, and an ImageView
 * for the heart. The inflate overloads create the view tree and call bind, which resolves the
 * three children in a fixed order. An instance exists only if every child and a ConstraintLayout
 * root are present.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemSkeletonAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so any view class under iv_skeleton_author_image is accepted.
   */
  @NonNull
  public final View ivSkeletonAuthorImage;

  /**
   * Unlike its neighbours this child is an ImageView. The lookup in bind casts to it, and any
   * other class under this id throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSkeletonAuthorHeart;

  @NonNull
  public final View tvSkeletonAuthorTitle;

  private ItemSkeletonAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivSkeletonAuthorImage, @NonNull ImageView tvSkeletonAuthorHeart,
      @NonNull View tvSkeletonAuthorTitle) {
    this.rootView = rootView;
    this.ivSkeletonAuthorImage = ivSkeletonAuthorImage;
    this.tvSkeletonAuthorHeart = tvSkeletonAuthorHeart;
    this.tvSkeletonAuthorTitle = tvSkeletonAuthorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still gives layout parameters. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_skeleton_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonAuthorBinding bind(@NonNull View rootView) {
    int id;
    // The order is image, heart, title, and the lookups stop at the first miss. For example, if
    // the image is found but the heart is not, id holds tv_skeleton_author_heart, and the title is
    // never searched.
    missingId: {
      id = R.id.iv_skeleton_author_image;
      View ivSkeletonAuthorImage = rootView.findViewById(id);
      if (ivSkeletonAuthorImage == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_author_heart;
      ImageView tvSkeletonAuthorHeart = rootView.findViewById(id);
      if (tvSkeletonAuthorHeart == null) {
        break missingId;
      }

      id = R.id.tv_skeleton_author_title;
      View tvSkeletonAuthorTitle = rootView.findViewById(id);
      if (tvSkeletonAuthorTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemSkeletonAuthorBinding((ConstraintLayout) rootView, ivSkeletonAuthorImage,
          tvSkeletonAuthorHeart, tvSkeletonAuthorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
