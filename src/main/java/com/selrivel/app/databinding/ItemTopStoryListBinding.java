/*
 * Binds the item_top_story_list layout: a ConstraintLayout root holding a CardView, two ImageViews
 * and two TextViews, all required. inflate produces the views and hands the root to bind, which
 * checks each child in turn. A binding exists only if every check passes; otherwise a
 * NullPointerException names the first absent ID. Callers then reach the children through the
 * public final fields.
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

public final class ItemTopStoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItemTopStoryBackground;

  @NonNull
  public final ImageView ivItemTopStoryImage;

  @NonNull
  public final ImageView topStoryListImgNeedToPurchase;

  @NonNull
  public final TextView tvItemTopStoryDescription;

  @NonNull
  public final TextView tvItemTopStoryTitle;

  /**
   * Private; bind is the only caller and passes the five children after confirming none is null.
   */
  private ItemTopStoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemTopStoryBackground, @NonNull ImageView ivItemTopStoryImage,
      @NonNull ImageView topStoryListImgNeedToPurchase,
      @NonNull TextView tvItemTopStoryDescription, @NonNull TextView tvItemTopStoryTitle) {
    this.rootView = rootView;
    this.cvItemTopStoryBackground = cvItemTopStoryBackground;
    this.ivItemTopStoryImage = ivItemTopStoryImage;
    this.topStoryListImgNeedToPurchase = topStoryListImgNeedToPurchase;
    this.tvItemTopStoryDescription = tvItemTopStoryDescription;
    this.tvItemTopStoryTitle = tvItemTopStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent, which bind needs
    // to search from.
    View root = inflater.inflate(R.layout.item_top_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopStoryListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before every lookup, so after a break it identifies the
    // failing child. With the card present but the main image missing, the message names
    // iv_item_top_story_image.
    missingId: {
      id = R.id.cv_item_top_story_background;
      CardView cvItemTopStoryBackground = rootView.findViewById(id);
      if (cvItemTopStoryBackground == null) {
        break missingId;
      }

      id = R.id.iv_item_top_story_image;
      ImageView ivItemTopStoryImage = rootView.findViewById(id);
      if (ivItemTopStoryImage == null) {
        break missingId;
      }

      id = R.id.top_story_list_img_need_to_purchase;
      ImageView topStoryListImgNeedToPurchase = rootView.findViewById(id);
      if (topStoryListImgNeedToPurchase == null) {
        break missingId;
      }

      id = R.id.tv_item_top_story_description;
      TextView tvItemTopStoryDescription = rootView.findViewById(id);
      if (tvItemTopStoryDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_top_story_title;
      TextView tvItemTopStoryTitle = rootView.findViewById(id);
      if (tvItemTopStoryTitle == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded in order: card, image, second image,
      // description, title.
      return new ItemTopStoryListBinding((ConstraintLayout) rootView, cvItemTopStoryBackground,
          ivItemTopStoryImage, topStoryListImgNeedToPurchase, tvItemTopStoryDescription,
          tvItemTopStoryTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
