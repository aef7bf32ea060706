/*
 * Binds the item_plan_list layout: a card, four MaterialTextViews for title, day count, price and
 * discounted price, and a plain View called planListVPriceOff. Inflation and binding both go
 * through bind, which needs all six children and the ConstraintLayout root before it builds an
 * instance. The fields are final and public, so code that fills a plan row writes to them
 * directly.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;

public final class ItemPlanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvItemTopStoryBackground;

  @NonNull
  public final MaterialTextView planListTvDaysCount;

  @NonNull
  public final MaterialTextView planListTvDiscountedPrice;

  @NonNull
  public final MaterialTextView planListTvPrice;

  @NonNull
  public final MaterialTextView planListTvTitle;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View planListVPriceOff;

  /**
   * Private. Only bind creates instances, after all six lookups have succeeded.
   */
  private ItemPlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvItemTopStoryBackground,
      @NonNull MaterialTextView planListTvDaysCount,
      @NonNull MaterialTextView planListTvDiscountedPrice,
      @NonNull MaterialTextView planListTvPrice, @NonNull MaterialTextView planListTvTitle,
      @NonNull View planListVPriceOff) {
    this.rootView = rootView;
    this.cvItemTopStoryBackground = cvItemTopStoryBackground;
    this.planListTvDaysCount = planListTvDaysCount;
    this.planListTvDiscountedPrice = planListTvDiscountedPrice;
    this.planListTvPrice = planListTvPrice;
    this.planListTvTitle = planListTvTitle;
    this.planListVPriceOff = planListVPriceOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout parameters. The addView below attaches by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanListBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and stop at the first missing child. For example, if the
    // card and day count are found but plan_list_tv_discounted_price is absent, id still holds
    // that id at the break, and the exception names it. Children later in the order are never
    // searched.
    missingId: {
      id = R.id.cv_item_top_story_background;
      MaterialCardView cvItemTopStoryBackground = rootView.findViewById(id);
      if (cvItemTopStoryBackground == null) {
        break missingId;
      }

      id = R.id.plan_list_tv_days_count;
      // Assigning to MaterialTextView adds a cast to the generic findViewById result. A plain
      // TextView under this id throws ClassCastException instead of being reported as missing.
      MaterialTextView planListTvDaysCount = rootView.findViewById(id);
      if (planListTvDaysCount == null) {
        break missingId;
      }

      id = R.id.plan_list_tv_discounted_price;
      MaterialTextView planListTvDiscountedPrice = rootView.findViewById(id);
      if (planListTvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.plan_list_tv_price;
      MaterialTextView planListTvPrice = rootView.findViewById(id);
      if (planListTvPrice == null) {
        break missingId;
      }

      id = R.id.plan_list_tv_title;
      MaterialTextView planListTvTitle = rootView.findViewById(id);
      if (planListTvTitle == null) {
        break missingId;
      }

      // Requested as View, so unlike the MaterialTextView lookups above this one cannot fail on
      // class, only on absence.
      id = R.id.plan_list_v_price_off;
      View planListVPriceOff = rootView.findViewById(id);
      if (planListVPriceOff == null) {
        break missingId;
      }

      // The root is cast last. A non-ConstraintLayout root fails only after all six children were
      // found.
      return new ItemPlanListBinding((ConstraintLayout) rootView, cvItemTopStoryBackground,
          planListTvDaysCount, planListTvDiscountedPrice, planListTvPrice, planListTvTitle,
          planListVPriceOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
