/*
 * Binds the view tree from R.layout.fragment_friends, a ConstraintLayout holding a RecyclerView
 * and an IGghe3Toolbar, to two public final fields. Either inflate overload inflates the layout
 * detached, attaches it by hand when asked, and passes the root to bind. bind then looks up both
 * views in turn and throws a NullPointerException naming the first absent id.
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

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFriendsItems;

  @NonNull
  public final IGghe3Toolbar toolbarFriends;

  private FragmentFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFriendsItems, @NonNull IGghe3Toolbar toolbarFriends) {
    this.rootView = rootView;
    this.rvFriendsItems = rvFriendsItems;
    this.toolbarFriends = toolbarFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching, if requested, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If rv_friends_items is missing, the break leaves id at that value, so toolbar_friends is
      // never looked up and the error names the list.
      id = R.id.rv_friends_items;
      RecyclerView rvFriendsItems = rootView.findViewById(id);
      if (rvFriendsItems == null) {
        break missingId;
      }

      id = R.id.toolbar_friends;
      IGghe3Toolbar toolbarFriends = rootView.findViewById(id);
      if (toolbarFriends == null) {
        break missingId;
      }

      return new FragmentFriendsBinding((ConstraintLayout) rootView, rvFriendsItems,
          toolbarFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
