/*
 * Binds the view tree from R.layout.fragment_gallery, whose top view is a RelativeLayout, to 22
 * public final fields. They cover an inner ConstraintLayout, six RecyclerViews, three
 * RoundedImageViews, a DotsIndicator, an ImageSlider and a BannerView, eight TextViews and one
 * plain View. The inflate overloads inflate the layout detached, optionally attach it to the given
 * parent, and then call bind. bind fetches each view by id in a fixed order inside a labeled
 * block, then either builds the binding or throws a NullPointerException carrying the resource
 * name of the first id it could not find. Every reference is set once and never changes.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.BannerView;
import com.selrivel.app.widget.ImageSlider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it, while
   * the ConstraintLayout is a descendant reached by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised field name mirrors the id ConstraintLayout_galleryFragment, and code reaches
   * it as binding.ConstraintLayoutGalleryFragment.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayoutGalleryFragment;

  @NonNull
  public final RecyclerView ageRv;

  @NonNull
  public final RecyclerView audioBooksRv;

  @NonNull
  public final RoundedImageView bannerFirstIv1;

  @NonNull
  public final RoundedImageView bannerSecondIv;

  @NonNull
  public final RoundedImageView bannerThirdIv;

  @NonNull
  public final RecyclerView bannersFirstRv;

  @NonNull
  public final RecyclerView bannersSecondRv;

  /**
   * The spelling follows R.id.bannersThridRv, and every reference must use it as it stands.
   */
  @NonNull
  public final RecyclerView bannersThridRv;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView genresRv;

  @NonNull
  public final ImageSlider imageSliderGallery;

  @NonNull
  public final BannerView ivGalleryTopBanner;

  /**
   * These four TextViews carry only numbered ids, so their names say nothing about their role, and
   * code using them depends on those ids staying as they are in the layout.
   */
  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView titleFirstBannerTv;

  @NonNull
  public final TextView titleSecondBannerTv;

  @NonNull
  public final TextView titleThirdBannerTv;

  @NonNull
  public final TextView tvGalleryCharactersTitle2;

  @NonNull
  public final View view3;

  /**
   * Parameters follow the field order, which is ASCII order of the ids, with the capitalised
   * ConstraintLayout id before the lowercase ones. bind relies on that order when it calls this.
   */
  private FragmentGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ConstraintLayoutGalleryFragment, @NonNull RecyclerView ageRv,
      @NonNull RecyclerView audioBooksRv, @NonNull RoundedImageView bannerFirstIv1,
      @NonNull RoundedImageView bannerSecondIv, @NonNull RoundedImageView bannerThirdIv,
      @NonNull RecyclerView bannersFirstRv, @NonNull RecyclerView bannersSecondRv,
      @NonNull RecyclerView bannersThridRv, @NonNull DotsIndicator dotsIndicator,
      @NonNull RecyclerView genresRv, @NonNull ImageSlider imageSliderGallery,
      @NonNull BannerView ivGalleryTopBanner, @NonNull TextView textView35,
      @NonNull TextView textView37, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextView titleFirstBannerTv, @NonNull TextView titleSecondBannerTv,
      @NonNull TextView titleThirdBannerTv, @NonNull TextView tvGalleryCharactersTitle2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.ConstraintLayoutGalleryFragment = ConstraintLayoutGalleryFragment;
    this.ageRv = ageRv;
    this.audioBooksRv = audioBooksRv;
    this.bannerFirstIv1 = bannerFirstIv1;
    this.bannerSecondIv = bannerSecondIv;
    this.bannerThirdIv = bannerThirdIv;
    this.bannersFirstRv = bannersFirstRv;
    this.bannersSecondRv = bannersSecondRv;
    this.bannersThridRv = bannersThridRv;
    this.dotsIndicator = dotsIndicator;
    this.genresRv = genresRv;
    this.imageSliderGallery = imageSliderGallery;
    this.ivGalleryTopBanner = ivGalleryTopBanner;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.titleFirstBannerTv = titleFirstBannerTv;
    this.titleSecondBannerTv = titleSecondBannerTv;
    this.titleThirdBannerTv = titleThirdBannerTv;
    this.tvGalleryCharactersTitle2 = tvGalleryCharactersTitle2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own RelativeLayout, which is what
    // bind casts. With true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so after a break id names the failed view. Because checks
    // run in field order, if both textView6 and view3 were absent only textView6 would be
    // reported.
    missingId: {
      id = R.id.ConstraintLayout_galleryFragment;
      ConstraintLayout ConstraintLayoutGalleryFragment = rootView.findViewById(id);
      if (ConstraintLayoutGalleryFragment == null) {
        break missingId;
      }

      id = R.id.ageRv;
      RecyclerView ageRv = rootView.findViewById(id);
      if (ageRv == null) {
        break missingId;
      }

      id = R.id.audioBooksRv;
      RecyclerView audioBooksRv = rootView.findViewById(id);
      if (audioBooksRv == null) {
        break missingId;
      }

      id = R.id.bannerFirstIv1;
      RoundedImageView bannerFirstIv1 = rootView.findViewById(id);
      if (bannerFirstIv1 == null) {
        break missingId;
      }

      id = R.id.bannerSecondIv;
      RoundedImageView bannerSecondIv = rootView.findViewById(id);
      if (bannerSecondIv == null) {
        break missingId;
      }

      id = R.id.bannerThirdIv;
      RoundedImageView bannerThirdIv = rootView.findViewById(id);
      if (bannerThirdIv == null) {
        break missingId;
      }

      id = R.id.bannersFirstRv;
      RecyclerView bannersFirstRv = rootView.findViewById(id);
      if (bannersFirstRv == null) {
        break missingId;
      }

      id = R.id.bannersSecondRv;
      RecyclerView bannersSecondRv = rootView.findViewById(id);
      if (bannersSecondRv == null) {
        break missingId;
      }

      id = R.id.bannersThridRv;
      RecyclerView bannersThridRv = rootView.findViewById(id);
      if (bannersThridRv == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      // The DotsIndicator and the app widgets that follow are looked up like any other view. A
      // layout entry of a different class under these ids fails with a ClassCastException rather
      // than the missing-id error.
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.genresRv;
      RecyclerView genresRv = rootView.findViewById(id);
      if (genresRv == null) {
        break missingId;
      }

      id = R.id.image_slider_gallery;
      ImageSlider imageSliderGallery = rootView.findViewById(id);
      if (imageSliderGallery == null) {
        break missingId;
      }

      id = R.id.ivGalleryTopBanner;
      BannerView ivGalleryTopBanner = rootView.findViewById(id);
      if (ivGalleryTopBanner == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.titleFirstBannerTv;
      TextView titleFirstBannerTv = rootView.findViewById(id);
      if (titleFirstBannerTv == null) {
        break missingId;
      }

      id = R.id.titleSecondBannerTv;
      TextView titleSecondBannerTv = rootView.findViewById(id);
      if (titleSecondBannerTv == null) {
        break missingId;
      }

      id = R.id.titleThirdBannerTv;
      TextView titleThirdBannerTv = rootView.findViewById(id);
      if (titleThirdBannerTv == null) {
        break missingId;
      }

      id = R.id.tv_gallery_characters_title2;
      TextView tvGalleryCharactersTitle2 = rootView.findViewById(id);
      if (tvGalleryCharactersTitle2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 22 locals are non-null, and the cast requires the view passed to
      // bind to be a RelativeLayout.
      return new FragmentGalleryBinding((RelativeLayout) rootView, ConstraintLayoutGalleryFragment,
          ageRv, audioBooksRv, bannerFirstIv1, bannerSecondIv, bannerThirdIv, bannersFirstRv,
          bannersSecondRv, bannersThridRv, dotsIndicator, genresRv, imageSliderGallery,
          ivGalleryTopBanner, textView35, textView37, textView6, textView8, titleFirstBannerTv,
          titleSecondBannerTv, titleThirdBannerTv, tvGalleryCharactersTitle2, view3);
    }
    // getResourceName turns the stored int into a name such as com.selrivel.app:id/view3, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
