/*
 * Gives typed access to the card, image and two text views of the item_album_list layout, one
 * instance per inflated item. inflate creates the item view, optionally under a parent, and passes
 * it to bind. bind finds the four children by id and builds the binding only when all are present.
 * A caller can keep the instance and reuse its fields instead of searching the tree again.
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

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This CardView is found by id under the root. It is not the root, which stays a
   * ConstraintLayout.
   */
  @NonNull
  public final CardView cvItemAlbumBackground;

  @NonNull
  public final ImageView ivItemAlbumImage;

  @NonNull
  public final TextView tvItemAlbumDescription;

  @NonNull
  public final TextView tvItemAlbumTitle;

  private ItemAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemAlbumBackground, @NonNull ImageView ivItemAlbumImage,
      @NonNull TextView tvItemAlbumDescription, @NonNull TextView tvItemAlbumTitle) {
    this.rootView = rootView;
    this.cvItemAlbumBackground = cvItemAlbumBackground;
    this.ivItemAlbumImage = ivItemAlbumImage;
    this.tvItemAlbumDescription = tvItemAlbumDescription;
    this.tvItemAlbumTitle = tvItemAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then attaching manually means the returned binding
    // always wraps the item layout's own root, never the parent. That holds even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order: background card, image, description, title. id always holds the id
    // of the step that failed, so the exception names that view.
    missingId: {
      id = R.id.cv_item_album_background;
      CardView cvItemAlbumBackground = rootView.findViewById(id);
      if (cvItemAlbumBackground == null) {
        break missingId;
      }

      id = R.id.iv_item_album_image;
      ImageView ivItemAlbumImage = rootView.findViewById(id);
      if (ivItemAlbumImage == null) {
        break missingId;
      }

      id = R.id.tv_item_album_description;
      TextView tvItemAlbumDescription = rootView.findViewById(id);
      if (tvItemAlbumDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_album_title;
      TextView tvItemAlbumTitle = rootView.findViewById(id);
      if (tvItemAlbumTitle == null) {
        break missingId;
      }

      // All four children are known to be non-null here. Only the root cast can still fail, with
      // ClassCastException, if the layout's root class changes.
      return new ItemAlbumListBinding((ConstraintLayout) rootView, cvItemAlbumBackground,
          ivItemAlbumImage, tvItemAlbumDescription, tvItemAlbumTitle);
    }
    // This line is reached only via break, with id set to the resource id that findViewById could
    // not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
