/*
 * Binds the fragment_audio_player layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout. It exposes an inner CardView, a ConstraintLayout, three image views and two
 * text views. inflate builds the tree and calls bind. bind finds each child by ID in a fixed order
 * and throws with the name of the first one that is absent. On success it casts the root to
 * MaterialCardView for the private constructor.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.selrivel.app.R;

public final class FragmentAudioPlayerBinding implements ViewBinding {
  /**
   * Declared as MaterialCardView, so getRoot also narrows the ViewBinding return type to that
   * class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardView cardView2;

  /**
   * Found by ID and stored as a ConstraintLayout. It cannot be rootView: a MaterialCardView root
   * matching this ID would fail the ConstraintLayout cast.
   */
  @NonNull
  public final ConstraintLayout cardViewAudioPlayerRoot;

  @NonNull
  public final ImageView ivAudioPlayerClose;

  @NonNull
  public final ImageView ivAudioPlayerImage;

  @NonNull
  public final ImageView ivAudioPlayerPlayPause;

  @NonNull
  public final TextView tvAudioPlayerDescription;

  @NonNull
  public final TextView tvAudioPlayerTitle;

  private FragmentAudioPlayerBinding(@NonNull MaterialCardView rootView,
      @NonNull CardView cardView2, @NonNull ConstraintLayout cardViewAudioPlayerRoot,
      @NonNull ImageView ivAudioPlayerClose, @NonNull ImageView ivAudioPlayerImage,
      @NonNull ImageView ivAudioPlayerPlayPause,
      @NonNull TextView tvAudioPlayerDescription, @NonNull TextView tvAudioPlayerTitle) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cardViewAudioPlayerRoot = cardViewAudioPlayerRoot;
    this.ivAudioPlayerClose = ivAudioPlayerClose;
    this.ivAudioPlayerImage = ivAudioPlayerImage;
    this.ivAudioPlayerPlayPause = ivAudioPlayerPlayPause;
    this.tvAudioPlayerDescription = tvAudioPlayerDescription;
    this.tvAudioPlayerTitle = tvAudioPlayerTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of LayoutParams here. Attaching, when requested, happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated fragment_audio_player tree. The root must be a
   * MaterialCardView, or the final cast throws ClassCastException after all the lookups have
   * passed.
   */
  @NonNull
  public static FragmentAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView2;
      // Like each lookup below, this one casts to the local variable's type, so a view with this
      // ID but another class throws ClassCastException instead of reaching the null check.
      CardView cardView2 = rootView.findViewById(R.id.cardView2);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView_audio_player_root;
      ConstraintLayout cardViewAudioPlayerRoot = rootView.findViewById(R.id.cardView_audio_player_root);
      if (cardViewAudioPlayerRoot == null) {
        break missingId;
      }

      id = R.id.iv_audio_player_close;
      ImageView ivAudioPlayerClose = rootView.findViewById(R.id.iv_audio_player_close);
      if (ivAudioPlayerClose == null) {
        break missingId;
      }

      id = R.id.iv_audio_player_image;
      ImageView ivAudioPlayerImage = rootView.findViewById(R.id.iv_audio_player_image);
      if (ivAudioPlayerImage == null) {
        break missingId;
      }

      id = R.id.iv_audio_player_play_pause;
      ImageView ivAudioPlayerPlayPause = rootView.findViewById(R.id.iv_audio_player_play_pause);
      if (ivAudioPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_audio_player_description;
      TextView tvAudioPlayerDescription = rootView.findViewById(R.id.tv_audio_player_description);
      if (tvAudioPlayerDescription == null) {
        break missingId;
      }

      id = R.id.tv_audio_player_title;
      TextView tvAudioPlayerTitle = rootView.findViewById(R.id.tv_audio_player_title);
      if (tvAudioPlayerTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned non-null views.
      return new FragmentAudioPlayerBinding((MaterialCardView) rootView, cardView2,
          cardViewAudioPlayerRoot, ivAudioPlayerClose, ivAudioPlayerImage, ivAudioPlayerPlayPause,
          tvAudioPlayerDescription, tvAudioPlayerTitle);
    }
    // Example: if only tv_audio_player_title is absent, the six earlier lookups succeed, id holds
    // R.id.tv_audio_player_title, and the message ends with id/tv_audio_player_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
