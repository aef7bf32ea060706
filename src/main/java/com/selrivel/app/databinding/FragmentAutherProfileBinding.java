/*
 * Binds the fragment_auther_profile layout: a profile image, an options RecyclerView, a toolbar,
 * three text views and an included score view that is wrapped in its own ViewScoreBinding. inflate
 * builds the tree and delegates to bind. bind resolves the views by ID in order and throws with
 * the name of the first one it cannot find. getRoot returns the root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

public final class FragmentAutherProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final RecyclerView rvProfileOptions;

  @NonNull
  public final IGghe3Toolbar toolbar;

  @NonNull
  public final TextView tvAuthorProfileAbout;

  @NonNull
  public final TextView tvAuthorProfileUsername;

  @NonNull
  public final TextView tvProfileFullname;

  /**
   * Nested binding created in bind from the view under view_profile_score; it is not the raw view.
   */
  @NonNull
  public final ViewScoreBinding viewProfileScore;

  private FragmentAutherProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfileImage, @NonNull RecyclerView rvProfileOptions,
      @NonNull IGghe3Toolbar toolbar, @NonNull TextView tvAuthorProfileAbout,
      @NonNull TextView tvAuthorProfileUsername, @NonNull TextView tvProfileFullname,
      @NonNull ViewScoreBinding viewProfileScore) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.rvProfileOptions = rvProfileOptions;
    this.toolbar = toolbar;
    this.tvAuthorProfileAbout = tvAuthorProfileAbout;
    this.tvAuthorProfileUsername = tvAuthorProfileUsername;
    this.tvProfileFullname = tvProfileFullname;
    this.viewProfileScore = viewProfileScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs. The parent
    // only contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_auther_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutherProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivProfileImage;
      ImageView ivProfileImage = rootView.findViewById(R.id.ivProfileImage);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.rv_profile_options;
      RecyclerView rvProfileOptions = rootView.findViewById(R.id.rv_profile_options);
      if (rvProfileOptions == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so other layouts that use the
      // same toolbar ID do not interfere.
      id = R.id.toolbar;
      IGghe3Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_author_profile_about;
      TextView tvAuthorProfileAbout = rootView.findViewById(R.id.tv_author_profile_about);
      if (tvAuthorProfileAbout == null) {
        break missingId;
      }

      id = R.id.tv_author_profile_username;
      TextView tvAuthorProfileUsername = rootView.findViewById(R.id.tv_author_profile_username);
      if (tvAuthorProfileUsername == null) {
        break missingId;
      }

      id = R.id.tv_profile_fullname;
      TextView tvProfileFullname = rootView.findViewById(R.id.tv_profile_fullname);
      if (tvProfileFullname == null) {
        break missingId;
      }

      id = R.id.view_profile_score;
      // Found as a plain View, because only the nested ViewScoreBinding below needs its children.
      // This is the last lookup, so the nested bind runs only after every other view has been
      // found.
      View viewProfileScore = rootView.findViewById(R.id.view_profile_score);
      if (viewProfileScore == null) {
        break missingId;
      }
      ViewScoreBinding binding_viewProfileScore = ViewScoreBinding.bind(viewProfileScore);

      // The nested score binding takes the place of the raw included view in the constructor call.
      return new FragmentAutherProfileBinding((ConstraintLayout) rootView, ivProfileImage,
          rvProfileOptions, toolbar, tvAuthorProfileAbout, tvAuthorProfileUsername,
          tvProfileFullname, binding_viewProfileScore);
    }
    // Example: a missing tv_author_profile_about leaves id at R.id.tv_author_profile_about, so the
    // message ends with id/tv_author_profile_about, and the later text views and score view are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
