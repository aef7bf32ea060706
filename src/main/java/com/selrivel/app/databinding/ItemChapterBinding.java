/*
 * Gives typed access to the title TextView and a plain View in the item_chapter layout. inflate
 * creates the layout and passes its root to bind. bind looks up chapter_titleTv and then view,
 * throws naming the first one missing, and otherwise builds the binding. getRoot returns the root
 * ConstraintLayout.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterTitleTv;

  /**
   * This is typed only as View, bound from the id named view, so no subclass methods are available
   * without a cast.
   */
  @NonNull
  public final View view;

  private ItemChapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chapterTitleTv,
      @NonNull View view) {
    this.rootView = rootView;
    this.chapterTitleTv = chapterTitleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Adding to the parent happens only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title is checked before view, so a layout missing both reports chapter_titleTv.
    missingId: {
      id = R.id.chapter_titleTv;
      TextView chapterTitleTv = rootView.findViewById(id);
      if (chapterTitleTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Both children are non-null here. The cast requires the root to be a ConstraintLayout.
      return new ItemChapterBinding((ConstraintLayout) rootView, chapterTitleTv, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
