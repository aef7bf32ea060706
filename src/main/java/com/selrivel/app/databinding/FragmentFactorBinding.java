/*
 * Wraps the view tree inflated from R.layout.fragment_factor in an object whose public final
 * fields point straight at 24 views of that tree, so callers reach them without repeated lookups.
 * Control runs from either inflate overload into bind. bind finds each required view by its R.id,
 * stops at the first one that is absent and reports its resource name in a NullPointerException.
 * Otherwise it hands every reference to the private constructor. The instance keeps no state
 * beyond these references, all fixed once built, and getRoot returns the top view a caller
 * attaches or uses as its content.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

/**
 * The constructor is private, so only bind creates instances, and every instance has passed the
 * null check on all 24 views.
 */
public final class FragmentFactorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so a layout whose top element is another type fails with a ClassCastException instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and marked non-null and is filled from the id used in its
   * lookup in bind. Renaming or retyping a field means changing that lookup and the constructor
   * parameter list together.
   */
  @NonNull
  public final RadioButton asanPardakhtRadioButton;

  @NonNull
  public final TextView asanPardakhtTv;

  @NonNull
  public final MaterialTextView currencyTextView;

  @NonNull
  public final MaterialTextView currencyTv;

  @NonNull
  public final Button factorBtnSubmit;

  @NonNull
  public final MaterialButton factorBtnSubmitDiscountCode;

  @NonNull
  public final TextInputEditText factorEtDiscountCode;

  /**
   * Declared as IGghe3Toolbar, so the view with R.id.factor_toolbar must be that class or a
   * subclass, or the typed lookup in bind throws a ClassCastException rather than taking the null
   * branch.
   */
  @NonNull
  public final IGghe3Toolbar factorToolbar;

  @NonNull
  public final MaterialTextView factorTvDiscountCodeDescription;

  @NonNull
  public final MaterialTextView factorTvDiscountCodeTitle;

  @NonNull
  public final MaterialTextView factorTvPayablePriceTitle;

  @NonNull
  public final MaterialTextView factorTvPlanDiscountTitle;

  @NonNull
  public final TextView factorTvPlanDiscountTitleValue;

  @NonNull
  public final MaterialTextView factorTvPlanDiscountValue;

  @NonNull
  public final MaterialTextView factorTvPlanName;

  @NonNull
  public final MaterialTextView factorTvPlanPriceTitle;

  @NonNull
  public final MaterialTextView factorTvPlanPriceValue;

  @NonNull
  public final MaterialTextView factorTvTotalDiscountedPrice;

  @NonNull
  public final View factorVDividerBottom;

  @NonNull
  public final View factorVDividerTop;

  @NonNull
  public final RadioGroup getwayRadioGroup;

  /**
   * Found through R.id.login_textInputLayout_national_code in this layout, so code on this screen
   * reaches it under the login-prefixed name.
   */
  @NonNull
  public final TextInputLayout loginTextInputLayoutNationalCode;

  @NonNull
  public final RadioButton tallyRadioButton;

  @NonNull
  public final TextView tallyTv;

  /**
   * Takes the views in the same order as the field declarations, and bind passes them by position,
   * so adding or reordering a parameter means changing that call as well.
   */
  private FragmentFactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton asanPardakhtRadioButton, @NonNull TextView asanPardakhtTv,
      @NonNull MaterialTextView currencyTextView, @NonNull MaterialTextView currencyTv,
      @NonNull Button factorBtnSubmit, @NonNull MaterialButton factorBtnSubmitDiscountCode,
      @NonNull TextInputEditText factorEtDiscountCode, @NonNull IGghe3Toolbar factorToolbar,
      @NonNull MaterialTextView factorTvDiscountCodeDescription,
      @NonNull MaterialTextView factorTvDiscountCodeTitle,
      @NonNull MaterialTextView factorTvPayablePriceTitle,
      @NonNull MaterialTextView factorTvPlanDiscountTitle,
      @NonNull TextView factorTvPlanDiscountTitleValue,
      @NonNull MaterialTextView factorTvPlanDiscountValue,
      @NonNull MaterialTextView factorTvPlanName,
      @NonNull MaterialTextView factorTvPlanPriceTitle,
      @NonNull MaterialTextView factorTvPlanPriceValue,
      @NonNull MaterialTextView factorTvTotalDiscountedPrice, @NonNull View factorVDividerBottom,
      @NonNull View factorVDividerTop, @NonNull RadioGroup getwayRadioGroup,
      @NonNull TextInputLayout loginTextInputLayoutNationalCode,
      @NonNull RadioButton tallyRadioButton, @NonNull TextView tallyTv) {
    this.rootView = rootView;
    this.asanPardakhtRadioButton = asanPardakhtRadioButton;
    this.asanPardakhtTv = asanPardakhtTv;
    this.currencyTextView = currencyTextView;
    this.currencyTv = currencyTv;
    this.factorBtnSubmit = factorBtnSubmit;
    this.factorBtnSubmitDiscountCode = factorBtnSubmitDiscountCode;
    this.factorEtDiscountCode = factorEtDiscountCode;
    this.factorToolbar = factorToolbar;
    this.factorTvDiscountCodeDescription = factorTvDiscountCodeDescription;
    this.factorTvDiscountCodeTitle = factorTvDiscountCodeTitle;
    this.factorTvPayablePriceTitle = factorTvPayablePriceTitle;
    this.factorTvPlanDiscountTitle = factorTvPlanDiscountTitle;
    this.factorTvPlanDiscountTitleValue = factorTvPlanDiscountTitleValue;
    this.factorTvPlanDiscountValue = factorTvPlanDiscountValue;
    this.factorTvPlanName = factorTvPlanName;
    this.factorTvPlanPriceTitle = factorTvPlanPriceTitle;
    this.factorTvPlanPriceValue = factorTvPlanPriceValue;
    this.factorTvTotalDiscountedPrice = factorTvTotalDiscountedPrice;
    this.factorVDividerBottom = factorVDividerBottom;
    this.factorVDividerTop = factorVDividerTop;
    this.getwayRadioGroup = getwayRadioGroup;
    this.loginTextInputLayoutNationalCode = loginTextInputLayoutNationalCode;
    this.tallyRadioButton = tallyRadioButton;
    this.tallyTv = tallyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, so repeated calls give one identical instance and
    // nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static FragmentFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, for
    // callers that add it themselves.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the layout's own top view rather
    // than the parent, while a given parent still supplies that view's layout params. Any
    // attaching is done by hand below, so bind always receives the layout's top view.
    View root = inflater.inflate(R.layout.fragment_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFactorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a jump past the return statement, and
    // control reaches the constructor call only when all 24 lookups succeed.
    missingId: {
      // id is set before each findViewById so that it still holds the failing id after a break.
      // For example, if the layout had no R.id.currencyTv, the first three lookups succeed and the
      // fourth breaks out with id equal to R.id.currencyTv.
      id = R.id.asan_pardakht_radioButton;
      // findViewById is generic, so its result is cast to the local's declared type, and a view of
      // the wrong class throws a ClassCastException here instead of returning null.
      RadioButton asanPardakhtRadioButton = rootView.findViewById(id);
      if (asanPardakhtRadioButton == null) {
        break missingId;
      }

      id = R.id.asan_pardakht_tv;
      TextView asanPardakhtTv = rootView.findViewById(id);
      if (asanPardakhtTv == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      MaterialTextView currencyTextView = rootView.findViewById(id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      MaterialTextView currencyTv = rootView.findViewById(id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.factor_btn_submit;
      Button factorBtnSubmit = rootView.findViewById(id);
      if (factorBtnSubmit == null) {
        break missingId;
      }

      id = R.id.factor_btn_submit_discount_code;
      MaterialButton factorBtnSubmitDiscountCode = rootView.findViewById(id);
      if (factorBtnSubmitDiscountCode == null) {
        break missingId;
      }

      id = R.id.factor_et_discount_code;
      TextInputEditText factorEtDiscountCode = rootView.findViewById(id);
      if (factorEtDiscountCode == null) {
        break missingId;
      }

      id = R.id.factor_toolbar;
      IGghe3Toolbar factorToolbar = rootView.findViewById(id);
      if (factorToolbar == null) {
        break missingId;
      }

      id = R.id.factor_tv_discount_code_description;
      MaterialTextView factorTvDiscountCodeDescription = rootView.findViewById(id);
      if (factorTvDiscountCodeDescription == null) {
        break missingId;
      }

      id = R.id.factor_tv_discount_code_title;
      MaterialTextView factorTvDiscountCodeTitle = rootView.findViewById(id);
      if (factorTvDiscountCodeTitle == null) {
        break missingId;
      }

      id = R.id.factor_tv_payable_price_title;
      MaterialTextView factorTvPayablePriceTitle = rootView.findViewById(id);
      if (factorTvPayablePriceTitle == null) {
        break missingId;
      }

      id = R.id.factor_tv_plan_discount_title;
      MaterialTextView factorTvPlanDiscountTitle = rootView.findViewById(id);
      if (factorTvPlanDiscountTitle == null) {
        break missingId;
      }

      id = R.id.factor_tv_plan_discount_title_value;
      TextView factorTvPlanDiscountTitleValue = rootView.findViewById(id);
      if (factorTvPlanDiscountTitleValue == null) {
        break missingId;
      }

      id = R.id.factor_tv_plan_discount_value;
      MaterialTextView factorTvPlanDiscountValue = rootView.findViewById(id);
      if (factorTvPlanDiscountValue == null) {
        break missingId;
      }

      id = R.id.factor_tv_plan_name;
      MaterialTextView factorTvPlanName = rootView.findViewById(id);
      if (factorTvPlanName == null) {
        break missingId;
      }

      id = R.id.factor_tv_plan_price_title;
      MaterialTextView factorTvPlanPriceTitle = rootView.findViewById(id);
      if (factorTvPlanPriceTitle == null) {
        break missingId;
      }

      id = R.id.factor_tv_plan_price_value;
      MaterialTextView factorTvPlanPriceValue = rootView.findViewById(id);
      if (factorTvPlanPriceValue == null) {
        break missingId;
      }

      id = R.id.factor_tv_total_discounted_price;
      MaterialTextView factorTvTotalDiscountedPrice = rootView.findViewById(id);
      if (factorTvTotalDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.factor_v_divider_bottom;
      View factorVDividerBottom = rootView.findViewById(id);
      if (factorVDividerBottom == null) {
        break missingId;
      }

      id = R.id.factor_v_divider_top;
      View factorVDividerTop = rootView.findViewById(id);
      if (factorVDividerTop == null) {
        break missingId;
      }

      id = R.id.getway_radioGroup;
      RadioGroup getwayRadioGroup = rootView.findViewById(id);
      if (getwayRadioGroup == null) {
        break missingId;
      }

      id = R.id.login_textInputLayout_national_code;
      TextInputLayout loginTextInputLayoutNationalCode = rootView.findViewById(id);
      if (loginTextInputLayoutNationalCode == null) {
        break missingId;
      }

      id = R.id.tally_radioButton;
      RadioButton tallyRadioButton = rootView.findViewById(id);
      if (tallyRadioButton == null) {
        break missingId;
      }

      id = R.id.tally_tv;
      TextView tallyTv = rootView.findViewById(id);
      if (tallyTv == null) {
        break missingId;
      }

      // Reached only with every local non-null, which is what lets the constructor parameters and
      // public fields carry @NonNull.
      return new FragmentFactorBinding((ConstraintLayout) rootView, asanPardakhtRadioButton,
          asanPardakhtTv, currencyTextView, currencyTv, factorBtnSubmit, factorBtnSubmitDiscountCode,
          factorEtDiscountCode, factorToolbar, factorTvDiscountCodeDescription,
          factorTvDiscountCodeTitle, factorTvPayablePriceTitle, factorTvPlanDiscountTitle,
          factorTvPlanDiscountTitleValue, factorTvPlanDiscountValue, factorTvPlanName,
          factorTvPlanPriceTitle, factorTvPlanPriceValue, factorTvTotalDiscountedPrice,
          factorVDividerBottom, factorVDividerTop, getwayRadioGroup,
          loginTextInputLayoutNationalCode, tallyRadioButton, tallyTv);
    }
    // Turns the failing int id into its full resource name in package:type/entry form, for example
    // com.selrivel.app:id/currencyTv, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are absent only the first one in that
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
