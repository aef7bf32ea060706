/*
 * Binds the item_story_property_list layout. bind finds the one required child, a
 * CircleImageViewWithTitle from the app's widget package, and pairs it with the root
 * ConstraintLayout; inflate creates the views first and then calls bind.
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
import com.selrivel.app.widget.CircleImageViewWithTitle;

public final class ItemStoryPropertyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageViewWithTitle civStoryProperty;

  /**
   * Private, so instances come only from bind, which has already checked that the child exists.
   */
  private ItemStoryPropertyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageViewWithTitle civStoryProperty) {
    this.rootView = rootView;
    this.civStoryProperty = civStoryProperty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_story_property_list, parent, false);
    // When attaching, the root joins the parent's children after inflation; the binding still
    // returns that same root through getRoot.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryPropertyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_story_property;
      CircleImageViewWithTitle civStoryProperty = rootView.findViewById(id);
      // If the ID resolves to no view, the break skips the constructor and the message below names
      // civ_story_property.
      if (civStoryProperty == null) {
        break missingId;
      }

      return new ItemStoryPropertyListBinding((ConstraintLayout) rootView, civStoryProperty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
