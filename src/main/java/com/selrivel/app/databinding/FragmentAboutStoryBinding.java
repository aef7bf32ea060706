/*
 * Holds typed references to the views of the fragment_about_story layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the view tree and
 * passes its root to bind, or from bind called on a tree that is already inflated. bind resolves
 * one guideline, one toolbar and fourteen text views in a fixed order. It then either hands all of
 * them to the private constructor or throws as soon as one is absent. getRoot returns the
 * ConstraintLayout that was given to bind.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

/**
 * Only bind can create an instance, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class FragmentAboutStoryBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout; it is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final IGghe3Toolbar toolbar;

  @NonNull
  public final TextView tvAboutLikedTitle;

  @NonNull
  public final TextView tvAboutStoryAgeRangeTitle;

  @NonNull
  public final TextView tvAboutStoryAgeRangeValue;

  @NonNull
  public final TextView tvAboutStoryIllustratorsTitle;

  @NonNull
  public final TextView tvAboutStoryIllustratorsValue;

  @NonNull
  public final TextView tvAboutStoryLikedValue;

  @NonNull
  public final TextView tvAboutStoryNumberOfPlayedTitle;

  @NonNull
  public final TextView tvAboutStoryNumberOfPlayedValue;

  @NonNull
  public final TextView tvAboutStorySpeakersTitle;

  @NonNull
  public final TextView tvAboutStorySpeakersValue;

  @NonNull
  public final TextView tvAboutStoryWritersTitle;

  @NonNull
  public final TextView tvAboutStoryWritersValue;

  @NonNull
  public final TextView tvAboutStoryYearOfConstructionTitle;

  @NonNull
  public final TextView tvAboutStoryYearOfConstructionValue;

  /**
   * Only stores references. bind passes its arguments in field order, so adding a view means
   * changing the field list, this parameter list and the call in bind together.
   */
  private FragmentAboutStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalCenter, @NonNull IGghe3Toolbar toolbar,
      @NonNull TextView tvAboutLikedTitle, @NonNull TextView tvAboutStoryAgeRangeTitle,
      @NonNull TextView tvAboutStoryAgeRangeValue,
      @NonNull TextView tvAboutStoryIllustratorsTitle,
      @NonNull TextView tvAboutStoryIllustratorsValue,
      @NonNull TextView tvAboutStoryLikedValue,
      @NonNull TextView tvAboutStoryNumberOfPlayedTitle,
      @NonNull TextView tvAboutStoryNumberOfPlayedValue,
      @NonNull TextView tvAboutStorySpeakersTitle, @NonNull TextView tvAboutStorySpeakersValue,
      @NonNull TextView tvAboutStoryWritersTitle, @NonNull TextView tvAboutStoryWritersValue,
      @NonNull TextView tvAboutStoryYearOfConstructionTitle,
      @NonNull TextView tvAboutStoryYearOfConstructionValue) {
    this.rootView = rootView;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.toolbar = toolbar;
    this.tvAboutLikedTitle = tvAboutLikedTitle;
    this.tvAboutStoryAgeRangeTitle = tvAboutStoryAgeRangeTitle;
    this.tvAboutStoryAgeRangeValue = tvAboutStoryAgeRangeValue;
    this.tvAboutStoryIllustratorsTitle = tvAboutStoryIllustratorsTitle;
    this.tvAboutStoryIllustratorsValue = tvAboutStoryIllustratorsValue;
    this.tvAboutStoryLikedValue = tvAboutStoryLikedValue;
    this.tvAboutStoryNumberOfPlayedTitle = tvAboutStoryNumberOfPlayedTitle;
    this.tvAboutStoryNumberOfPlayedValue = tvAboutStoryNumberOfPlayedValue;
    this.tvAboutStorySpeakersTitle = tvAboutStorySpeakersTitle;
    this.tvAboutStorySpeakersValue = tvAboutStorySpeakersValue;
    this.tvAboutStoryWritersTitle = tvAboutStoryWritersTitle;
    this.tvAboutStoryWritersValue = tvAboutStoryWritersValue;
    this.tvAboutStoryYearOfConstructionTitle = tvAboutStoryYearOfConstructionTitle;
    this.tvAboutStoryYearOfConstructionValue = tvAboutStoryYearOfConstructionValue;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, the inflater has
   * nothing to build LayoutParams from for the root's layout_ attributes.
   */
  @NonNull
  public static FragmentAboutStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it only to build matching LayoutParams. Attaching
   * is done by hand with addView, and bind runs on the root in both cases. A true attachToParent
   * needs a non-null parent, or parent.addView throws.
   */
  @NonNull
  public static FragmentAboutStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_story, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, the view has already been added
      // to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an already inflated fragment_about_story tree and searches that root and its
   * descendants by ID. The first absent view, in the order below, ends the search, so only one
   * missing ID is reported even when several are absent.
   */
  @NonNull
  public static FragmentAboutStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // error report below. The block cannot end normally, because its last statement is a return.
    missingId: {
      id = R.id.guideline_vertical_center;
      // findViewById infers the target type from the local variable. A view that has this ID but a
      // different class therefore causes a ClassCastException here, not a null.
      Guideline guidelineVerticalCenter = rootView.findViewById(R.id.guideline_vertical_center);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IGghe3Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_liked_title;
      TextView tvAboutLikedTitle = rootView.findViewById(R.id.tv_about_liked_title);
      if (tvAboutLikedTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_story_age_range_title;
      TextView tvAboutStoryAgeRangeTitle = rootView.findViewById(R.id.tv_about_story_age_range_title);
      if (tvAboutStoryAgeRangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_story_age_range_value;
      TextView tvAboutStoryAgeRangeValue = rootView.findViewById(R.id.tv_about_story_age_range_value);
      if (tvAboutStoryAgeRangeValue == null) {
        break missingId;
      }

      id = R.id.tv_about_story_illustrators_title;
      TextView tvAboutStoryIllustratorsTitle = rootView.findViewById(R.id.tv_about_story_illustrators_title);
      if (tvAboutStoryIllustratorsTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_story_illustrators_value;
      TextView tvAboutStoryIllustratorsValue = rootView.findViewById(R.id.tv_about_story_illustrators_value);
      if (tvAboutStoryIllustratorsValue == null) {
        break missingId;
      }

      id = R.id.tv_about_story_liked_value;
      TextView tvAboutStoryLikedValue = rootView.findViewById(R.id.tv_about_story_liked_value);
      if (tvAboutStoryLikedValue == null) {
        break missingId;
      }

      id = R.id.tv_about_story_number_of_played_title;
      TextView tvAboutStoryNumberOfPlayedTitle = rootView.findViewById(R.id.tv_about_story_number_of_played_title);
      if (tvAboutStoryNumberOfPlayedTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_story_number_of_played_value;
      TextView tvAboutStoryNumberOfPlayedValue = rootView.findViewById(R.id.tv_about_story_number_of_played_value);
      if (tvAboutStoryNumberOfPlayedValue == null) {
        break missingId;
      }

      id = R.id.tv_about_story_speakers_title;
      TextView tvAboutStorySpeakersTitle = rootView.findViewById(R.id.tv_about_story_speakers_title);
      if (tvAboutStorySpeakersTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_story_speakers_value;
      TextView tvAboutStorySpeakersValue = rootView.findViewById(R.id.tv_about_story_speakers_value);
      if (tvAboutStorySpeakersValue == null) {
        break missingId;
      }

      id = R.id.tv_about_story_writers_title;
      TextView tvAboutStoryWritersTitle = rootView.findViewById(R.id.tv_about_story_writers_title);
      if (tvAboutStoryWritersTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_story_writers_value;
      TextView tvAboutStoryWritersValue = rootView.findViewById(R.id.tv_about_story_writers_value);
      if (tvAboutStoryWritersValue == null) {
        break missingId;
      }

      id = R.id.tv_about_story_year_of_construction_title;
      TextView tvAboutStoryYearOfConstructionTitle = rootView.findViewById(R.id.tv_about_story_year_of_construction_title);
      if (tvAboutStoryYearOfConstructionTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_story_year_of_construction_value;
      TextView tvAboutStoryYearOfConstructionValue = rootView.findViewById(R.id.tv_about_story_year_of_construction_value);
      if (tvAboutStoryYearOfConstructionValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded. A root of
      // another type throws ClassCastException here even when all the children were found.
      return new FragmentAboutStoryBinding((ConstraintLayout) rootView, guidelineVerticalCenter,
          toolbar, tvAboutLikedTitle, tvAboutStoryAgeRangeTitle, tvAboutStoryAgeRangeValue,
          tvAboutStoryIllustratorsTitle, tvAboutStoryIllustratorsValue, tvAboutStoryLikedValue,
          tvAboutStoryNumberOfPlayedTitle, tvAboutStoryNumberOfPlayedValue,
          tvAboutStorySpeakersTitle, tvAboutStorySpeakersValue, tvAboutStoryWritersTitle,
          tvAboutStoryWritersValue, tvAboutStoryYearOfConstructionTitle,
          tvAboutStoryYearOfConstructionValue);
    }
    // getResourceName turns the stored numeric ID into a readable name of the form
    // package:id/entry. For example, if only tv_about_story_writers_value is absent, id still
    // holds R.id.tv_about_story_writers_value from the step before the break, and the message ends
    // with id/tv_about_story_writers_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of the fields. A caller that binds a partial tree
    // gets a NullPointerException, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
