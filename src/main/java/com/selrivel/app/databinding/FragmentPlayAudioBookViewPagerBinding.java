/*
 * Holds direct references to the nine views of the fragment_play_audio_book_view_pager layout so
 * callers can use them without repeating lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up each view by id in a fixed order, and either builds the
 * object through the private constructor or throws on the first view it cannot find. The root must
 * be a ConstraintLayout, because bind casts it to one and getRoot hands it back as that type.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentPlayAudioBookViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allSeriesBtn;

  @NonNull
  public final ImageView btnNextAudioBook;

  @NonNull
  public final ImageView btnPerAudioBook;

  @NonNull
  public final ImageView btnPlayAudioBook;

  @NonNull
  public final ImageView repeatModeAudioBookIv;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView titleChapterTv;

  @NonNull
  public final TextView tvDetailCurrentDuringAudioBook;

  @NonNull
  public final TextView tvDetailFullDuringAudioBook;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling here.
   */
  private FragmentPlayAudioBookViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allSeriesBtn, @NonNull ImageView btnNextAudioBook,
      @NonNull ImageView btnPerAudioBook, @NonNull ImageView btnPlayAudioBook,
      @NonNull ImageView repeatModeAudioBookIv, @NonNull SeekBar seekbar,
      @NonNull TextView titleChapterTv, @NonNull TextView tvDetailCurrentDuringAudioBook,
      @NonNull TextView tvDetailFullDuringAudioBook) {
    this.rootView = rootView;
    this.allSeriesBtn = allSeriesBtn;
    this.btnNextAudioBook = btnNextAudioBook;
    this.btnPerAudioBook = btnPerAudioBook;
    this.btnPlayAudioBook = btnPlayAudioBook;
    this.repeatModeAudioBookIv = repeatModeAudioBookIv;
    this.seekbar = seekbar;
    this.titleChapterTv = titleChapterTv;
    this.tvDetailCurrentDuringAudioBook = tvDetailCurrentDuringAudioBook;
    this.tvDetailFullDuringAudioBook = tvDetailFullDuringAudioBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayAudioBookViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayAudioBookViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Given false, it returns the inflated view itself
    // rather than the parent, which is what bind needs, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_play_audio_book_view_pager, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayAudioBookViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allSeriesBtn;
      // findViewById is generic in its return type, so a view carrying this id but of another
      // class throws ClassCastException at this assignment instead of yielding null.
      Button allSeriesBtn = rootView.findViewById(id);
      if (allSeriesBtn == null) {
        break missingId;
      }

      id = R.id.btnNextAudioBook;
      ImageView btnNextAudioBook = rootView.findViewById(id);
      if (btnNextAudioBook == null) {
        break missingId;
      }

      id = R.id.btnPerAudioBook;
      ImageView btnPerAudioBook = rootView.findViewById(id);
      if (btnPerAudioBook == null) {
        break missingId;
      }

      id = R.id.btnPlayAudioBook;
      ImageView btnPlayAudioBook = rootView.findViewById(id);
      if (btnPlayAudioBook == null) {
        break missingId;
      }

      id = R.id.repeatMode_AudioBook_iv;
      ImageView repeatModeAudioBookIv = rootView.findViewById(id);
      if (repeatModeAudioBookIv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.titleChapterTv;
      TextView titleChapterTv = rootView.findViewById(id);
      if (titleChapterTv == null) {
        break missingId;
      }

      id = R.id.tv_detailCurrentDuring_AudioBook;
      TextView tvDetailCurrentDuringAudioBook = rootView.findViewById(id);
      if (tvDetailCurrentDuringAudioBook == null) {
        break missingId;
      }

      id = R.id.tv_detailFullDuring_AudioBook;
      TextView tvDetailFullDuringAudioBook = rootView.findViewById(id);
      if (tvDetailFullDuringAudioBook == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPlayAudioBookViewPagerBinding((ConstraintLayout) rootView, allSeriesBtn,
          btnNextAudioBook, btnPerAudioBook, btnPlayAudioBook, repeatModeAudioBookIv, seekbar,
          titleChapterTv, tvDetailCurrentDuringAudioBook, tvDetailFullDuringAudioBook);
    }
    // Turns the saved id into a name of the form package:id/entry, so a layout lacking the seek
    // bar yields a message ending in id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
