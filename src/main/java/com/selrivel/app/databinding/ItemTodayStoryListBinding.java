/*
 * Binds the item_today_story_list layout to five required children under a ConstraintLayout root:
 * two ImageViews and three MaterialTextViews. bind resolves them one by one in a fixed order and
 * builds the binding only when all five exist. inflate is the usual entry point and creates the
 * view tree first. The fields are public and final, so callers read the views directly.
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

import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;

public final class ItemTodayStoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemTodayStoryImage;

  @NonNull
  public final ImageView todayStoryListImgNeedToPurchase;

  @NonNull
  public final MaterialTextView tvItemTodayStoryAuthors;

  @NonNull
  public final MaterialTextView tvItemTodayStoryDescription;

  @NonNull
  public final MaterialTextView tvItemTodayStoryTitle;

  /**
   * Takes the root and the five children in the same order bind finds them. All must be non-null,
   * which bind guarantees before calling.
   */
  private ItemTodayStoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemTodayStoryImage,
      @NonNull ImageView todayStoryListImgNeedToPurchase,
      @NonNull MaterialTextView tvItemTodayStoryAuthors,
      @NonNull MaterialTextView tvItemTodayStoryDescription,
      @NonNull MaterialTextView tvItemTodayStoryTitle) {
    this.rootView = rootView;
    this.ivItemTodayStoryImage = ivItemTodayStoryImage;
    this.todayStoryListImgNeedToPurchase = todayStoryListImgNeedToPurchase;
    this.tvItemTodayStoryAuthors = tvItemTodayStoryAuthors;
    this.tvItemTodayStoryDescription = tvItemTodayStoryDescription;
    this.tvItemTodayStoryTitle = tvItemTodayStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields the root view itself. With
    // attachToParent true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_today_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayStoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing ID is ever
    // reported. If both the authors and title views are absent, the message names
    // tv_item_today_story_authors.
    missingId: {
      id = R.id.iv_item_today_story_image;
      ImageView ivItemTodayStoryImage = rootView.findViewById(id);
      if (ivItemTodayStoryImage == null) {
        break missingId;
      }

      id = R.id.today_story_list_img_need_to_purchase;
      ImageView todayStoryListImgNeedToPurchase = rootView.findViewById(id);
      if (todayStoryListImgNeedToPurchase == null) {
        break missingId;
      }

      id = R.id.tv_item_today_story_authors;
      MaterialTextView tvItemTodayStoryAuthors = rootView.findViewById(id);
      if (tvItemTodayStoryAuthors == null) {
        break missingId;
      }

      id = R.id.tv_item_today_story_description;
      MaterialTextView tvItemTodayStoryDescription = rootView.findViewById(id);
      if (tvItemTodayStoryDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_today_story_title;
      MaterialTextView tvItemTodayStoryTitle = rootView.findViewById(id);
      if (tvItemTodayStoryTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching getRoot's return type.
      return new ItemTodayStoryListBinding((ConstraintLayout) rootView, ivItemTodayStoryImage,
          todayStoryListImgNeedToPurchase, tvItemTodayStoryAuthors, tvItemTodayStoryDescription,
          tvItemTodayStoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
