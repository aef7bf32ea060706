/*
 * Gives typed access to the icon ImageView and title TextView of the item_friend_list layout.
 * inflate creates the item and passes its root to bind. bind finds iv_friend_icon and then
 * tv_friend_title and builds the binding only when both exist; otherwise it throws naming the
 * first missing id. getRoot returns the root ConstraintLayout.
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

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFriendIcon;

  @NonNull
  public final TextView tvFriendTitle;

  private ItemFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFriendIcon, @NonNull TextView tvFriendTitle) {
    this.rootView = rootView;
    this.ivFriendIcon = ivFriendIcon;
    this.tvFriendTitle = tvFriendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated with attachToRoot false, so the returned root is always the item
    // itself. It is added to the parent only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the title, so a layout lacking both reports iv_friend_icon.
    missingId: {
      id = R.id.iv_friend_icon;
      ImageView ivFriendIcon = rootView.findViewById(id);
      if (ivFriendIcon == null) {
        break missingId;
      }

      id = R.id.tv_friend_title;
      TextView tvFriendTitle = rootView.findViewById(id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ItemFriendListBinding((ConstraintLayout) rootView, ivFriendIcon, tvFriendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
