/*
 * Binds the main_audio_item layout, a ConstraintLayout root with one required ImageView and one
 * required TextView. inflate creates the views and passes the root to bind, which resolves both
 * children before building the binding.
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

public final class MainAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerAudioBookIv;

  @NonNull
  public final TextView titleAudioBookTv;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private MainAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerAudioBookIv, @NonNull TextView titleAudioBookTv) {
    this.rootView = rootView;
    this.bannerAudioBookIv = bannerAudioBookIv;
    this.titleAudioBookTv = titleAudioBookTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.main_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, then the text, so if both are missing the message names
    // banner_audio_bookIv.
    missingId: {
      id = R.id.banner_audio_bookIv;
      ImageView bannerAudioBookIv = rootView.findViewById(id);
      if (bannerAudioBookIv == null) {
        break missingId;
      }

      id = R.id.title_audio_bookTv;
      TextView titleAudioBookTv = rootView.findViewById(id);
      if (titleAudioBookTv == null) {
        break missingId;
      }

      return new MainAudioItemBinding((ConstraintLayout) rootView, bannerAudioBookIv,
          titleAudioBookTv);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
