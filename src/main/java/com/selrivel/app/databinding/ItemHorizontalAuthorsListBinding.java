/*
 * Binds the item_horizontal_authors_list layout to typed fields for an author image and title.
 * Both inflate overloads turn the layout into a view tree and pass its root to bind, which finds
 * each child by id and builds the instance. Callers can inflate afresh or call bind on a view they
 * already hold, such as a recycled row. Both paths end in bind, so both fail the same way when a
 * required child is absent.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemHorizontalAuthorsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHorizontalAuthorImage;

  @NonNull
  public final TextView tvHorizontalAuthorTitle;

  private ItemHorizontalAuthorsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHorizontalAuthorImage, @NonNull TextView tvHorizontalAuthorTitle) {
    this.rootView = rootView;
    this.ivHorizontalAuthorImage = ivHorizontalAuthorImage;
    this.tvHorizontalAuthorTitle = tvHorizontalAuthorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalAuthorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalAuthorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the row, but a non-null parent still
    // supplies its layout parameters. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_horizontal_authors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalAuthorsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child that
    // was not found. For example, if the image exists but the title does not, the message names
    // tv_horizontal_author_title.
    missingId: {
      id = R.id.iv_horizontal_author_image;
      ImageView ivHorizontalAuthorImage = rootView.findViewById(id);
      if (ivHorizontalAuthorImage == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_author_title;
      TextView tvHorizontalAuthorTitle = rootView.findViewById(id);
      if (tvHorizontalAuthorTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a ConstraintLayout
      // fails here with ClassCastException, after both children were found.
      return new ItemHorizontalAuthorsListBinding((ConstraintLayout) rootView, ivHorizontalAuthorImage,
          tvHorizontalAuthorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
