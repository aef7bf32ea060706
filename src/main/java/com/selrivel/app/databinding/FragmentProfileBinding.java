/*
 * Gives typed access to sixteen views of the fragment_profile layout, from nested
 * ConstraintLayouts and buttons to a RecyclerView and several text views. The inflate overloads
 * build the layout and route its root through bind, the single place where the views are found by
 * id. bind checks them one by one in declaration order, throws on the first that is absent, and
 * otherwise passes all of them with the root to the private constructor. Every public field
 * therefore refers to a real view once an instance exists. The root must be a ConstraintLayout for
 * the cast in bind to hold.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and separate from it; getRoot, not this field,
   * returns the top view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView profilePhoneNumber;

  @NonNull
  public final AppCompatButton profileSettingBtn;

  @NonNull
  public final AppCompatButton profileWalletBtn;

  /**
   * Only the RecyclerView itself is bound here; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView rvProfileOptions;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvProfileDescription;

  @NonNull
  public final TextView tvProfileUserIsPeremium;

  @NonNull
  public final TextView tvProfileUsername;

  @NonNull
  public final TextView tvScore;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View view2;

  /**
   * Private; bind is the only caller and passes the views in the same order as the fields are
   * declared.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView helpBtn, @NonNull ImageView imageView19, @NonNull ImageView ivProfileImage,
      @NonNull TextView profilePhoneNumber, @NonNull AppCompatButton profileSettingBtn,
      @NonNull AppCompatButton profileWalletBtn, @NonNull RecyclerView rvProfileOptions,
      @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView tvProfileDescription, @NonNull TextView tvProfileUserIsPeremium,
      @NonNull TextView tvProfileUsername, @NonNull TextView tvScore, @NonNull View view2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.helpBtn = helpBtn;
    this.imageView19 = imageView19;
    this.ivProfileImage = ivProfileImage;
    this.profilePhoneNumber = profilePhoneNumber;
    this.profileSettingBtn = profileSettingBtn;
    this.profileWalletBtn = profileWalletBtn;
    this.rvProfileOptions = rvProfileOptions;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.tvProfileDescription = tvProfileDescription;
    this.tvProfileUserIsPeremium = tvProfileUserIsPeremium;
    this.tvProfileUsername = tvProfileUsername;
    this.tvScore = tvScore;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from a parent's layout
    // parameters; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs, while the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // findViewById matches the root itself as well as its descendants. Its return type follows
      // the variable, so a view of the wrong class with this id throws ClassCastException here.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.help_btn;
      TextView helpBtn = rootView.findViewById(id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.iv_ProfileImage;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.profile_phone_number;
      TextView profilePhoneNumber = rootView.findViewById(id);
      if (profilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.profileSetting_btn;
      AppCompatButton profileSettingBtn = rootView.findViewById(id);
      if (profileSettingBtn == null) {
        break missingId;
      }

      id = R.id.profileWallet_btn;
      AppCompatButton profileWalletBtn = rootView.findViewById(id);
      if (profileWalletBtn == null) {
        break missingId;
      }

      id = R.id.rv_profile_options;
      RecyclerView rvProfileOptions = rootView.findViewById(id);
      if (rvProfileOptions == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_profile_description;
      TextView tvProfileDescription = rootView.findViewById(id);
      if (tvProfileDescription == null) {
        break missingId;
      }

      // Lookups after a miss never run, so a missing tv_profile_user_is_peremium hides any later
      // missing view, such as tv_score, from the message.
      id = R.id.tv_profile_user_is_peremium;
      TextView tvProfileUserIsPeremium = rootView.findViewById(id);
      if (tvProfileUserIsPeremium == null) {
        break missingId;
      }

      id = R.id.tv_profile_username;
      TextView tvProfileUsername = rootView.findViewById(id);
      if (tvProfileUsername == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups returned null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, helpBtn, imageView19, ivProfileImage, profilePhoneNumber,
          profileSettingBtn, profileWalletBtn, rvProfileOptions, textView38, textView39,
          tvProfileDescription, tvProfileUserIsPeremium, tvProfileUsername, tvScore, view2);
    }
    // Holds the id of the first absent view; getResourceName turns it into a string of the form
    // package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
