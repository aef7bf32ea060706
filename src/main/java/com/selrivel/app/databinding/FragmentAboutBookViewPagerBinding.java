/*
 * Binds fragment_about_book_view_pager: a description TextView, a preview label, two time
 * TextViews, two ImageViews and a SeekBar under a ConstraintLayout root. inflate builds the tree
 * from the layout resource and always calls bind. bind looks up the seven views in a fixed order
 * and returns a fully filled binding, or throws a NullPointerException naming the first ID it
 * could not find. The fields are public and final, so callers read the views directly once the
 * binding is created.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

/**
 * Each instance belongs to one inflated tree; binding the same root twice gives two objects that
 * refer to the same views.
 */
public final class FragmentAboutBookViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioBookDescriptionTv;

  @NonNull
  public final TextView currentTimePreviewTv;

  @NonNull
  public final TextView fullTimePreviewTv;

  @NonNull
  public final ImageView ivMoreAudioBook;

  @NonNull
  public final ImageView playPausePreviewTv;

  @NonNull
  public final TextView previewTxt;

  @NonNull
  public final SeekBar seekBarPreview;

  private FragmentAboutBookViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioBookDescriptionTv, @NonNull TextView currentTimePreviewTv,
      @NonNull TextView fullTimePreviewTv, @NonNull ImageView ivMoreAudioBook,
      @NonNull ImageView playPausePreviewTv, @NonNull TextView previewTxt,
      @NonNull SeekBar seekBarPreview) {
    this.rootView = rootView;
    this.audioBookDescriptionTv = audioBookDescriptionTv;
    this.currentTimePreviewTv = currentTimePreviewTv;
    this.fullTimePreviewTv = fullTimePreviewTv;
    this.ivMoreAudioBook = ivMoreAudioBook;
    this.playPausePreviewTv = playPausePreviewTv;
    this.previewTxt = previewTxt;
    this.seekBarPreview = seekBarPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBookViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBookViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent. addView
    // then attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_book_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBookViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup jumps to the code after this block with id set to the ID that was
    // tried. Views later in the order are never looked up in that case.
    missingId: {
      id = R.id.audioBook_description_tv;
      TextView audioBookDescriptionTv = rootView.findViewById(id);
      if (audioBookDescriptionTv == null) {
        break missingId;
      }

      id = R.id.current_time_preview_tv;
      TextView currentTimePreviewTv = rootView.findViewById(id);
      if (currentTimePreviewTv == null) {
        break missingId;
      }

      id = R.id.full_time_preview_tv;
      TextView fullTimePreviewTv = rootView.findViewById(id);
      if (fullTimePreviewTv == null) {
        break missingId;
      }

      id = R.id.iv_more_audioBook;
      ImageView ivMoreAudioBook = rootView.findViewById(id);
      if (ivMoreAudioBook == null) {
        break missingId;
      }

      id = R.id.play_pause_preview_tv;
      // This field is declared as an ImageView, so the view with this ID must be an ImageView or
      // the assignment throws ClassCastException.
      ImageView playPausePreviewTv = rootView.findViewById(id);
      if (playPausePreviewTv == null) {
        break missingId;
      }

      id = R.id.preview_txt;
      TextView previewTxt = rootView.findViewById(id);
      if (previewTxt == null) {
        break missingId;
      }

      // This is the last lookup, so it is reported as missing only when all six earlier views were
      // found.
      id = R.id.seekBar_preview;
      SeekBar seekBarPreview = rootView.findViewById(id);
      if (seekBarPreview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentAboutBookViewPagerBinding((ConstraintLayout) rootView,
          audioBookDescriptionTv, currentTimePreviewTv, fullTimePreviewTv, ivMoreAudioBook,
          playPausePreviewTv, previewTxt, seekBarPreview);
    }
    // For example, if only seekBar_preview is absent, id still holds that ID, and the message ends
    // with its package:id/seekBar_preview name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
