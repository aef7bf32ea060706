/*
 * Gives typed access to the two required children of the fragment_story_gallery layout, a
 * RecyclerView and an IGghe3Toolbar. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, and then call bind. bind looks up each child by id,
 * casts the root to ConstraintLayout, and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

public final class FragmentStoryGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStoryGalleryListItems;

  @NonNull
  public final IGghe3Toolbar toolbarStoryGallery;

  private FragmentStoryGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStoryGalleryListItems,
      @NonNull IGghe3Toolbar toolbarStoryGallery) {
    this.rootView = rootView;
    this.rvStoryGalleryListItems = rvStoryGalleryListItems;
    this.toolbarStoryGallery = toolbarStoryGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryGalleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvStoryGalleryListItems;
      RecyclerView rvStoryGalleryListItems = rootView.findViewById(id);
      if (rvStoryGalleryListItems == null) {
        break missingId;
      }

      id = R.id.toolbarStoryGallery;
      // This cast to IGghe3Toolbar is not checked here, so a view of another class under this id
      // throws ClassCastException rather than the missing-view exception.
      IGghe3Toolbar toolbarStoryGallery = rootView.findViewById(id);
      if (toolbarStoryGallery == null) {
        break missingId;
      }

      return new FragmentStoryGalleryBinding((ConstraintLayout) rootView, rvStoryGalleryListItems,
          toolbarStoryGallery);
    }
    // If rvStoryGalleryListItems is found but toolbarStoryGallery is not, id still holds
    // R.id.toolbarStoryGallery, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
