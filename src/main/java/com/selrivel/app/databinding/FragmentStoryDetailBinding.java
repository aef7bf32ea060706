/*
 * Holds typed references to the views of the fragment_story_detail layout so callers can use them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order, casts the root to ConstraintLayout and hands
 * every view to the private constructor. The first id that is not found aborts with a
 * NullPointerException naming it. Once built, the object only keeps the references it was given
 * and exposes the root through getRoot.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrivel.app.R;

/**
 * Every public view field is final and set once by the private constructor, and bind checks each
 * looked-up view for null before that constructor runs, so a finished instance holds no null view;
 * binding a different root needs a new instance.
 */
public final class FragmentStoryDetailBinding implements ViewBinding {
  /**
   * This is the same object as constraintLayoutStoryDetail, because bind passes the cast root for
   * both, so getRoot and that field return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundStoryDetail;

  @NonNull
  public final ImageView btnStoryDetailDownload;

  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  /**
   * This view is not looked up by id; bind assigns the root view itself, so it is identical to the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutStoryDetail;

  @NonNull
  public final TextView downloadPercentTv;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivRepeatMode;

  @NonNull
  public final ImageView ivStoryComment;

  @NonNull
  public final ImageView ivStoryHeart;

  @NonNull
  public final ImageView ivStoryStar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This field is typed as a LottieAnimationView, not a ProgressBar, so ProgressBar methods cannot
   * be called on it.
   */
  @NonNull
  public final LottieAnimationView progressBar2;

  @NonNull
  public final ProgressBar progressBarEndDurationTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCommentCounter;

  @NonNull
  public final TextView tvStoryDetailCurrentDuring;

  @NonNull
  public final TextView tvStoryDetailDescription;

  @NonNull
  public final TextView tvStoryDetailFullDuring;

  @NonNull
  public final TextView tvStoryDetailTitleTop;

  @NonNull
  public final Button videoStoryBtn;

  /**
   * The constructor is private, so instances come only from bind. It stores each argument as given
   * with no checks of its own and relies on bind having rejected any missing view.
   */
  private FragmentStoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundStoryDetail, @NonNull ImageView btnStoryDetailDownload,
      @NonNull ConstraintLayout constraintLayoutSecond,
      @NonNull ConstraintLayout constraintLayoutStoryDetail, @NonNull TextView downloadPercentTv,
      @NonNull ProgressBar downloadProgressBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivRepeatMode,
      @NonNull ImageView ivStoryComment, @NonNull ImageView ivStoryHeart,
      @NonNull ImageView ivStoryStar, @NonNull NestedScrollView nestedScrollView,
      @NonNull LottieAnimationView progressBar2, @NonNull ProgressBar progressBarEndDurationTime,
      @NonNull SeekBar seekbar, @NonNull TextView tvCommentCounter,
      @NonNull TextView tvStoryDetailCurrentDuring, @NonNull TextView tvStoryDetailDescription,
      @NonNull TextView tvStoryDetailFullDuring, @NonNull TextView tvStoryDetailTitleTop,
      @NonNull Button videoStoryBtn) {
    this.rootView = rootView;
    this.backgroundStoryDetail = backgroundStoryDetail;
    this.btnStoryDetailDownload = btnStoryDetailDownload;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.constraintLayoutStoryDetail = constraintLayoutStoryDetail;
    this.downloadPercentTv = downloadPercentTv;
    this.downloadProgressBar = downloadProgressBar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivRepeatMode = ivRepeatMode;
    this.ivStoryComment = ivStoryComment;
    this.ivStoryHeart = ivStoryHeart;
    this.ivStoryStar = ivStoryStar;
    this.nestedScrollView = nestedScrollView;
    this.progressBar2 = progressBar2;
    this.progressBarEndDurationTime = progressBarEndDurationTime;
    this.seekbar = seekbar;
    this.tvCommentCounter = tvCommentCounter;
    this.tvStoryDetailCurrentDuring = tvStoryDetailCurrentDuring;
    this.tvStoryDetailDescription = tvStoryDetailDescription;
    this.tvStoryDetailFullDuring = tvStoryDetailFullDuring;
    this.tvStoryDetailTitleTop = tvStoryDetailTitleTop;
    this.videoStoryBtn = videoStoryBtn;
  }

  /**
   * Returns the root view that bind received, which is the same object as
   * constraintLayoutStoryDetail.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root's layout
   * parameters from the XML are not built until it is placed in a parent.
   */
  @NonNull
  public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters for that parent's type,
   * even though attaching is always deferred here. When attachToParent is true, parent must be
   * non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated layout root rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_story_detail, parent, false);
    if (attachToParent) {
      // Adding the view only after inflating keeps the binding rooted at the inflated view while
      // still adding it as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only one produced by inflate. The root must be a
   * ConstraintLayout, or the casts below throw ClassCastException, and every listed id must be
   * found within its subtree.
   */
  @NonNull
  public static FragmentStoryDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The labeled block acts as a single failure exit: any lookup that returns null breaks out to
    // the code after the block, while the success path returns from inside it, so the exception
    // below is reached only when a view is missing. The lookups run in a fixed order, so if
    // several views are missing only the first one in this order is reported.
    missingId: {
      id = R.id.background_story_detail;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // in the tree.
      ImageView backgroundStoryDetail = rootView.findViewById(id);
      if (backgroundStoryDetail == null) {
        break missingId;
      }

      id = R.id.btn_story_detail_download;
      ImageView btnStoryDetailDownload = rootView.findViewById(id);
      if (btnStoryDetailDownload == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSecond;
      ConstraintLayout constraintLayoutSecond = rootView.findViewById(id);
      if (constraintLayoutSecond == null) {
        break missingId;
      }

      // The root itself fills this field, and id is not updated because no lookup can fail here. A
      // root that is not a ConstraintLayout throws ClassCastException at this point, before any
      // message is built.
      ConstraintLayout constraintLayoutStoryDetail = (ConstraintLayout) rootView;

      id = R.id.download_percent_tv;
      TextView downloadPercentTv = rootView.findViewById(id);
      if (downloadPercentTv == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      ProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_repeat_mode;
      ImageView ivRepeatMode = rootView.findViewById(id);
      if (ivRepeatMode == null) {
        break missingId;
      }

      id = R.id.iv_story_comment;
      ImageView ivStoryComment = rootView.findViewById(id);
      if (ivStoryComment == null) {
        break missingId;
      }

      id = R.id.iv_story_heart;
      ImageView ivStoryHeart = rootView.findViewById(id);
      if (ivStoryHeart == null) {
        break missingId;
      }

      id = R.id.iv_story_star;
      ImageView ivStoryStar = rootView.findViewById(id);
      if (ivStoryStar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      // findViewById is generic, so the result is cast to LottieAnimationView by this assignment.
      // A view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      LottieAnimationView progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_end_duration_time;
      ProgressBar progressBarEndDurationTime = rootView.findViewById(id);
      if (progressBarEndDurationTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_comment_counter;
      TextView tvCommentCounter = rootView.findViewById(id);
      if (tvCommentCounter == null) {
        break missingId;
      }

      id = R.id.tv_story_detail_current_during;
      TextView tvStoryDetailCurrentDuring = rootView.findViewById(id);
      if (tvStoryDetailCurrentDuring == null) {
        break missingId;
      }

      id = R.id.tv_story_detail_description;
      TextView tvStoryDetailDescription = rootView.findViewById(id);
      if (tvStoryDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_story_detail_full_during;
      TextView tvStoryDetailFullDuring = rootView.findViewById(id);
      if (tvStoryDetailFullDuring == null) {
        break missingId;
      }

      id = R.id.tv_story_detail_title_top;
      TextView tvStoryDetailTitleTop = rootView.findViewById(id);
      if (tvStoryDetailTitleTop == null) {
        break missingId;
      }

      id = R.id.video_story_btn;
      Button videoStoryBtn = rootView.findViewById(id);
      if (videoStoryBtn == null) {
        break missingId;
      }

      // The rootView argument and constraintLayoutStoryDetail are the same root object, so the
      // binding stores that view twice.
      return new FragmentStoryDetailBinding((ConstraintLayout) rootView, backgroundStoryDetail,
          btnStoryDetailDownload, constraintLayoutSecond, constraintLayoutStoryDetail,
          downloadPercentTv, downloadProgressBar, ivBack, ivMore, ivNext, ivPlay, ivPrevious,
          ivRepeatMode, ivStoryComment, ivStoryHeart, ivStoryStar, nestedScrollView, progressBar2,
          progressBarEndDurationTime, seekbar, tvCommentCounter, tvStoryDetailCurrentDuring,
          tvStoryDetailDescription, tvStoryDetailFullDuring, tvStoryDetailTitleTop, videoStoryBtn);
    }
    // This is reached only through a break, with id still set to the lookup that returned null.
    // For example, if iv_play is absent, the lookups from background_story_detail through iv_next
    // succeed, id is left at R.id.iv_play, and the message ends with that id's full resource name
    // in the form package:id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
