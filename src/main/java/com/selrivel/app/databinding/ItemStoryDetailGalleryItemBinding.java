/*
 * Binds the item_story_detail_gallery_item layout, whose root is a ConstraintLayout, to a single
 * required ImageView. inflate builds the view tree and hands it to bind, which does the lookup and
 * either returns the binding or throws.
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

public final class ItemStoryDetailGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStoryDetailGalleryItem;

  private ItemStoryDetailGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStoryDetailGalleryItem) {
    this.rootView = rootView;
    this.imgStoryDetailGalleryItem = imgStoryDetailGalleryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryDetailGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryDetailGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the manual addView below is what attaches, after
    // the root has been inflated on its own.
    View root = inflater.inflate(R.layout.item_story_detail_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryDetailGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_story_detail_gallery_item;
      ImageView imgStoryDetailGalleryItem = rootView.findViewById(id);
      if (imgStoryDetailGalleryItem == null) {
        break missingId;
      }

      // The root is cast, so a view that is not a ConstraintLayout fails with a ClassCastException
      // even when the image is found.
      return new ItemStoryDetailGalleryItemBinding((ConstraintLayout) rootView,
          imgStoryDetailGalleryItem);
    }
    // Reached only by the break above; the resource name of the unresolved ID goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
