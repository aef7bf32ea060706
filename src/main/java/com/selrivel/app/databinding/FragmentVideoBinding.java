/*
 * Wraps the fragment_video layout and exposes its IGghe3Toolbar and its ExoPlayer PlayerView as
 * typed fields. inflate builds the view tree without attaching it, attaches it afterwards only on
 * request, and passes the root to bind. bind finds both children by id, casts the root to
 * ConstraintLayout and builds the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IGghe3Toolbar toolbarVideos;

  @NonNull
  public final PlayerView videoVideoView;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IGghe3Toolbar toolbarVideos, @NonNull PlayerView videoVideoView) {
    this.rootView = rootView;
    this.toolbarVideos = toolbarVideos;
    this.videoVideoView = videoVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and passed to
    // bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbarVideos;
      IGghe3Toolbar toolbarVideos = rootView.findViewById(id);
      if (toolbarVideos == null) {
        break missingId;
      }

      id = R.id.videoVideoView;
      PlayerView videoVideoView = rootView.findViewById(id);
      if (videoVideoView == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, toolbarVideos, videoVideoView);
    }
    // If the toolbar is found but videoVideoView is absent, id is R.id.videoVideoView, and that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
