/*
 * Keeps references to the seven views of the fragment_player layout, among them an IGghe3Toolbar,
 * a seek bar and two MaterialTextViews. Calls run from inflate to bind to the private constructor.
 * bind looks up each view by id, throws on the first one absent, and otherwise returns a fully
 * filled object whose root is a ConstraintLayout.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvStoryDetailPlay;

  @NonNull
  public final ProgressBar pbStoryDetailPlayLoading;

  @NonNull
  public final ImageView playerImgPlayPause;

  @NonNull
  public final SeekBar playerSeekbar;

  /**
   * Typed as IGghe3Toolbar, so the view with this id in the layout must be that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final IGghe3Toolbar playerToolbar;

  @NonNull
  public final MaterialTextView playerTvCurrentDuring;

  @NonNull
  public final MaterialTextView playerTvFullDuring;

  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvStoryDetailPlay, @NonNull ProgressBar pbStoryDetailPlayLoading,
      @NonNull ImageView playerImgPlayPause, @NonNull SeekBar playerSeekbar,
      @NonNull IGghe3Toolbar playerToolbar, @NonNull MaterialTextView playerTvCurrentDuring,
      @NonNull MaterialTextView playerTvFullDuring) {
    this.rootView = rootView;
    this.cvStoryDetailPlay = cvStoryDetailPlay;
    this.pbStoryDetailPlayLoading = pbStoryDetailPlayLoading;
    this.playerImgPlayPause = playerImgPlayPause;
    this.playerSeekbar = playerSeekbar;
    this.playerToolbar = playerToolbar;
    this.playerTvCurrentDuring = playerTvCurrentDuring;
    this.playerTvFullDuring = playerTvFullDuring;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout parameters and false for attaching keeps the returned
    // view the layout's own root, which bind then casts and searches.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first miss, so if both playerSeekbar and
    // playerToolbar are absent only playerSeekbar is named in the exception.
    missingId: {
      id = R.id.cv_story_detail_play;
      CardView cvStoryDetailPlay = rootView.findViewById(id);
      if (cvStoryDetailPlay == null) {
        break missingId;
      }

      id = R.id.pb_story_detail_play_loading;
      ProgressBar pbStoryDetailPlayLoading = rootView.findViewById(id);
      if (pbStoryDetailPlayLoading == null) {
        break missingId;
      }

      id = R.id.playerImg_play_pause;
      ImageView playerImgPlayPause = rootView.findViewById(id);
      if (playerImgPlayPause == null) {
        break missingId;
      }

      id = R.id.playerSeekbar;
      SeekBar playerSeekbar = rootView.findViewById(id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.playerToolbar;
      IGghe3Toolbar playerToolbar = rootView.findViewById(id);
      if (playerToolbar == null) {
        break missingId;
      }

      id = R.id.player_tv_current_during;
      MaterialTextView playerTvCurrentDuring = rootView.findViewById(id);
      if (playerTvCurrentDuring == null) {
        break missingId;
      }

      id = R.id.player_tv_full_during;
      MaterialTextView playerTvFullDuring = rootView.findViewById(id);
      if (playerTvFullDuring == null) {
        break missingId;
      }

      // No partially filled object can be returned: this line is reached only when all seven views
      // were found.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, cvStoryDetailPlay,
          pbStoryDetailPlayLoading, playerImgPlayPause, playerSeekbar, playerToolbar,
          playerTvCurrentDuring, playerTvFullDuring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, for example one ending in
    // id/player_tv_full_during when that text view is absent, rather than returning null to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
