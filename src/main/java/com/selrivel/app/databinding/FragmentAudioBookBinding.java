/*
 * Binds the fragment_audio_book layout: a background image, a title, a ViewPager2 with a
 * TabLayout, a back image, a Lottie animation and two constraint layouts. bind resolves them by ID
 * in a fixed order, and the first missing one ends the search with a NullPointerException that
 * names it. One field, constraintLayoutFirstAudioBook, is never looked up. It is the root view
 * itself, so that field and getRoot return the same object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.selrivel.app.R;

public final class FragmentAudioBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioBookBg;

  @NonNull
  public final TextView audioBookTitleTv;

  @NonNull
  public final ViewPager2 audioViewPager;

  /**
   * Same instance as rootView, so any change made through this field applies to the layout root.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFirstAudioBook;

  @NonNull
  public final ConstraintLayout constraintLayoutSecondAudioBook;

  @NonNull
  public final ImageView ivBackAudioBookIv;

  @NonNull
  public final LottieAnimationView progressBarAudioBooks;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentAudioBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioBookBg, @NonNull TextView audioBookTitleTv,
      @NonNull ViewPager2 audioViewPager,
      @NonNull ConstraintLayout constraintLayoutFirstAudioBook,
      @NonNull ConstraintLayout constraintLayoutSecondAudioBook,
      @NonNull ImageView ivBackAudioBookIv,
      @NonNull LottieAnimationView progressBarAudioBooks, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.audioBookBg = audioBookBg;
    this.audioBookTitleTv = audioBookTitleTv;
    this.audioViewPager = audioViewPager;
    this.constraintLayoutFirstAudioBook = constraintLayoutFirstAudioBook;
    this.constraintLayoutSecondAudioBook = constraintLayoutSecondAudioBook;
    this.ivBackAudioBookIv = ivBackAudioBookIv;
    this.progressBarAudioBooks = progressBarAudioBooks;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies LayoutParams for the root. Attachment happens in the
    // next step, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if both progress_bar_audio_books and tab_layout are
   * absent, only progress_bar_audio_books is reported, because the break happens before tab_layout
   * is searched.
   */
  @NonNull
  public static FragmentAudioBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_book_bg;
      ImageView audioBookBg = rootView.findViewById(R.id.audio_book_bg);
      if (audioBookBg == null) {
        break missingId;
      }

      id = R.id.audio_book_title_tv;
      TextView audioBookTitleTv = rootView.findViewById(R.id.audio_book_title_tv);
      if (audioBookTitleTv == null) {
        break missingId;
      }

      id = R.id.audio_viewPager;
      ViewPager2 audioViewPager = rootView.findViewById(R.id.audio_viewPager);
      if (audioViewPager == null) {
        break missingId;
      }

      // No findViewById call happens here; the root is used directly. id keeps
      // R.id.audio_viewPager, but the next statement reassigns it before any break can occur. The
      // cast runs before the remaining lookups, so a root of another type fails here with
      // ClassCastException.
      ConstraintLayout constraintLayoutFirstAudioBook = (ConstraintLayout) rootView;

      // The second layout, unlike the first, must be a descendant found by ID.
      id = R.id.constraint_layout_second_audio_book;
      ConstraintLayout constraintLayoutSecondAudioBook = rootView.findViewById(R.id.constraint_layout_second_audio_book);
      if (constraintLayoutSecondAudioBook == null) {
        break missingId;
      }

      id = R.id.iv_back_audio_book_iv;
      ImageView ivBackAudioBookIv = rootView.findViewById(R.id.iv_back_audio_book_iv);
      if (ivBackAudioBookIv == null) {
        break missingId;
      }

      id = R.id.progress_bar_audio_books;
      LottieAnimationView progressBarAudioBooks = rootView.findViewById(R.id.progress_bar_audio_books);
      if (progressBarAudioBooks == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the first and third constructor
      // arguments are the same object.
      return new FragmentAudioBookBinding((ConstraintLayout) rootView, audioBookBg, audioBookTitleTv,
          audioViewPager, constraintLayoutFirstAudioBook, constraintLayoutSecondAudioBook,
          ivBackAudioBookIv, progressBarAudioBooks, tabLayout);
    }
    // Example: a missing iv_back_audio_book_iv leaves id at R.id.iv_back_audio_book_iv, and the
    // message ends with id/iv_back_audio_book_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
