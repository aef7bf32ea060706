/*
 * Collects the views of the fragment_wallet layout into one object: a Button, three
 * ConstraintLayouts, two MaterialCardViews, an ImageView, a RecyclerView, a ScrollView, a toolbar
 * and two MaterialTextViews. Both inflate overloads inflate the layout without attaching it,
 * optionally add the result to the given parent, and pass the root to bind. bind finds each child
 * by id in a fixed order, uses the root itself as walletClRoot, and either returns the binding or
 * throws a NullPointerException naming the first missing id. The result only stores the views it
 * was given.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

/**
 * Its fields are final and assigned only by the private constructor, after bind has rejected any
 * missing view.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button directDebitBtn;

  @NonNull
  public final ConstraintLayout walletClRemainingDays;

  @NonNull
  public final ConstraintLayout walletClRemainingDaysLogo;

  /**
   * bind sets this field to the root view rather than looking it up, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout walletClRoot;

  @NonNull
  public final MaterialCardView walletCvRemainingDaysLogo;

  @NonNull
  public final MaterialCardView walletCvUserAmount;

  @NonNull
  public final ImageView walletImgRemainingDaysLogo;

  @NonNull
  public final RecyclerView walletRvPlans;

  @NonNull
  public final ScrollView walletSvPaypal;

  @NonNull
  public final IGghe3Toolbar walletToolbar;

  @NonNull
  public final MaterialTextView walletTvPaypal;

  @NonNull
  public final MaterialTextView walletTvWalletAmount;

  /**
   * The constructor is private and takes its arguments in the order bind passes them; it performs
   * no checks of its own.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull Button directDebitBtn,
      @NonNull ConstraintLayout walletClRemainingDays,
      @NonNull ConstraintLayout walletClRemainingDaysLogo,
      @NonNull ConstraintLayout walletClRoot,
      @NonNull MaterialCardView walletCvRemainingDaysLogo,
      @NonNull MaterialCardView walletCvUserAmount,
      @NonNull ImageView walletImgRemainingDaysLogo, @NonNull RecyclerView walletRvPlans,
      @NonNull ScrollView walletSvPaypal, @NonNull IGghe3Toolbar walletToolbar,
      @NonNull MaterialTextView walletTvPaypal,
      @NonNull MaterialTextView walletTvWalletAmount) {
    this.rootView = rootView;
    this.directDebitBtn = directDebitBtn;
    this.walletClRemainingDays = walletClRemainingDays;
    this.walletClRemainingDaysLogo = walletClRemainingDaysLogo;
    this.walletClRoot = walletClRoot;
    this.walletCvRemainingDaysLogo = walletCvRemainingDaysLogo;
    this.walletCvUserAmount = walletCvUserAmount;
    this.walletImgRemainingDaysLogo = walletImgRemainingDaysLogo;
    this.walletRvPlans = walletRvPlans;
    this.walletSvPaypal = walletSvPaypal;
    this.walletToolbar = walletToolbar;
    this.walletTvPaypal = walletTvPaypal;
    this.walletTvWalletAmount = walletTvWalletAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the inflated root itself; the parent is used
    // only for building that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block, so only a tree with every id present
    // reaches the return inside it. The fixed order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.direct_debit_btn;
      Button directDebitBtn = rootView.findViewById(id);
      if (directDebitBtn == null) {
        break missingId;
      }

      id = R.id.wallet_cl_remaining_days;
      ConstraintLayout walletClRemainingDays = rootView.findViewById(id);
      if (walletClRemainingDays == null) {
        break missingId;
      }

      id = R.id.wallet_cl_remaining_days_logo;
      ConstraintLayout walletClRemainingDaysLogo = rootView.findViewById(id);
      if (walletClRemainingDaysLogo == null) {
        break missingId;
      }

      // No lookup is done and id is not updated here. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout walletClRoot = (ConstraintLayout) rootView;

      id = R.id.wallet_cv_remaining_days_logo;
      // The generic findViewById result is cast to MaterialCardView by this assignment, so a
      // different view class under this id throws ClassCastException instead of breaking out.
      MaterialCardView walletCvRemainingDaysLogo = rootView.findViewById(id);
      if (walletCvRemainingDaysLogo == null) {
        break missingId;
      }

      id = R.id.wallet_cv_user_amount;
      MaterialCardView walletCvUserAmount = rootView.findViewById(id);
      if (walletCvUserAmount == null) {
        break missingId;
      }

      id = R.id.wallet_img_remaining_days_logo;
      ImageView walletImgRemainingDaysLogo = rootView.findViewById(id);
      if (walletImgRemainingDaysLogo == null) {
        break missingId;
      }

      id = R.id.wallet_rv_plans;
      RecyclerView walletRvPlans = rootView.findViewById(id);
      if (walletRvPlans == null) {
        break missingId;
      }

      id = R.id.wallet_sv_paypal;
      ScrollView walletSvPaypal = rootView.findViewById(id);
      if (walletSvPaypal == null) {
        break missingId;
      }

      id = R.id.wallet_toolbar;
      IGghe3Toolbar walletToolbar = rootView.findViewById(id);
      if (walletToolbar == null) {
        break missingId;
      }

      id = R.id.wallet_tv_paypal;
      MaterialTextView walletTvPaypal = rootView.findViewById(id);
      if (walletTvPaypal == null) {
        break missingId;
      }

      id = R.id.wallet_tv_wallet_amount;
      MaterialTextView walletTvWalletAmount = rootView.findViewById(id);
      if (walletTvWalletAmount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as walletClRoot.
      return new FragmentWalletBinding((ConstraintLayout) rootView, directDebitBtn,
          walletClRemainingDays, walletClRemainingDaysLogo, walletClRoot, walletCvRemainingDaysLogo,
          walletCvUserAmount, walletImgRemainingDaysLogo, walletRvPlans, walletSvPaypal,
          walletToolbar, walletTvPaypal, walletTvWalletAmount);
    }
    // For example, if direct_debit_btn and wallet_cl_remaining_days are found but
    // wallet_cl_remaining_days_logo is not, id holds R.id.wallet_cl_remaining_days_logo, and the
    // message ends with that resource name in the form package:id/wallet_cl_remaining_days_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
