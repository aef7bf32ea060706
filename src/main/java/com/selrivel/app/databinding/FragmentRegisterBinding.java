/*
 * Collects the eighteen views of the fragment_register layout, including five EditTexts, a
 * ScrollView, a nested ConstraintLayout, a save button and an AppCompat Toolbar. Either inflate
 * overload inflates the layout and hands its root to bind, which is the only path to the private
 * constructor. bind finds each view by id in declaration order, throws a NullPointerException
 * naming the first id it cannot find, and casts the root to ConstraintLayout. An existing instance
 * therefore always holds a non-null view in every field.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; registerClInputs is a different, nested
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText etRegisterAboutMe;

  @NonNull
  public final EditText etRegisterEmail;

  @NonNull
  public final EditText etRegisterFamilyName;

  @NonNull
  public final EditText etRegisterName;

  @NonNull
  public final EditText etRegisterUsername;

  @NonNull
  public final ImageView imvRegisterPhoto;

  @NonNull
  public final CardView logoutSettingCv;

  @NonNull
  public final ConstraintLayout registerClInputs;

  @NonNull
  public final AppCompatButton registerFrSaveBtn;

  @NonNull
  public final ScrollView registerSlInputs;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView7;

  /**
   * This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar with the same id
   * in the layout would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRegisterBirthday;

  @NonNull
  public final TextView tvRegisterBirthdayValue;

  @NonNull
  public final TextView tvRegisterCity;

  @NonNull
  public final TextView tvRegisterCityValue;

  /**
   * Private so the only way to get an instance is bind, which supplies every view already checked
   * against null.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText etRegisterAboutMe, @NonNull EditText etRegisterEmail,
      @NonNull EditText etRegisterFamilyName, @NonNull EditText etRegisterName,
      @NonNull EditText etRegisterUsername, @NonNull ImageView imvRegisterPhoto,
      @NonNull CardView logoutSettingCv, @NonNull ConstraintLayout registerClInputs,
      @NonNull AppCompatButton registerFrSaveBtn, @NonNull ScrollView registerSlInputs,
      @NonNull TextView textView41, @NonNull TextView textView7, @NonNull Toolbar toolbar,
      @NonNull TextView tvRegisterBirthday, @NonNull TextView tvRegisterBirthdayValue,
      @NonNull TextView tvRegisterCity, @NonNull TextView tvRegisterCityValue) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etRegisterAboutMe = etRegisterAboutMe;
    this.etRegisterEmail = etRegisterEmail;
    this.etRegisterFamilyName = etRegisterFamilyName;
    this.etRegisterName = etRegisterName;
    this.etRegisterUsername = etRegisterUsername;
    this.imvRegisterPhoto = imvRegisterPhoto;
    this.logoutSettingCv = logoutSettingCv;
    this.registerClInputs = registerClInputs;
    this.registerFrSaveBtn = registerFrSaveBtn;
    this.registerSlInputs = registerSlInputs;
    this.textView41 = textView41;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.tvRegisterBirthday = tvRegisterBirthday;
    this.tvRegisterBirthdayValue = tvRegisterBirthdayValue;
    this.tvRegisterCity = tvRegisterCity;
    this.tvRegisterCityValue = tvRegisterCityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the root's layout parameters
    // unset and leaves adding it to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent and bind searches the right tree; the parent, if any, still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findViewById infers its return type from this variable, so a view with this id that is not
      // an ImageView throws ClassCastException instead of reaching the null check.
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_register_aboutMe;
      EditText etRegisterAboutMe = rootView.findViewById(id);
      if (etRegisterAboutMe == null) {
        break missingId;
      }

      id = R.id.et_register_email;
      EditText etRegisterEmail = rootView.findViewById(id);
      if (etRegisterEmail == null) {
        break missingId;
      }

      id = R.id.et_register_familyName;
      EditText etRegisterFamilyName = rootView.findViewById(id);
      if (etRegisterFamilyName == null) {
        break missingId;
      }

      id = R.id.et_register_name;
      EditText etRegisterName = rootView.findViewById(id);
      if (etRegisterName == null) {
        break missingId;
      }

      id = R.id.et_register_username;
      EditText etRegisterUsername = rootView.findViewById(id);
      if (etRegisterUsername == null) {
        break missingId;
      }

      id = R.id.imv_register_photo;
      ImageView imvRegisterPhoto = rootView.findViewById(id);
      if (imvRegisterPhoto == null) {
        break missingId;
      }

      id = R.id.logout_setting_cv;
      CardView logoutSettingCv = rootView.findViewById(id);
      if (logoutSettingCv == null) {
        break missingId;
      }

      id = R.id.register_cl_inputs;
      ConstraintLayout registerClInputs = rootView.findViewById(id);
      if (registerClInputs == null) {
        break missingId;
      }

      id = R.id.register_fr_save_btn;
      AppCompatButton registerFrSaveBtn = rootView.findViewById(id);
      if (registerFrSaveBtn == null) {
        break missingId;
      }

      id = R.id.register_sl_inputs;
      // A missing ScrollView here stops the checks, so textView41 through tv_register_city_value
      // are not looked up and only register_sl_inputs appears in the message.
      ScrollView registerSlInputs = rootView.findViewById(id);
      if (registerSlInputs == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_register_birthday;
      TextView tvRegisterBirthday = rootView.findViewById(id);
      if (tvRegisterBirthday == null) {
        break missingId;
      }

      id = R.id.tv_register_birthday_value;
      TextView tvRegisterBirthdayValue = rootView.findViewById(id);
      if (tvRegisterBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_register_city;
      TextView tvRegisterCity = rootView.findViewById(id);
      if (tvRegisterCity == null) {
        break missingId;
      }

      id = R.id.tv_register_city_value;
      TextView tvRegisterCityValue = rootView.findViewById(id);
      if (tvRegisterCityValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast throws ClassCastException
      // for any root that is not a ConstraintLayout.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, backBtn, etRegisterAboutMe,
          etRegisterEmail, etRegisterFamilyName, etRegisterName, etRegisterUsername, imvRegisterPhoto,
          logoutSettingCv, registerClInputs, registerFrSaveBtn, registerSlInputs, textView41,
          textView7, toolbar, tvRegisterBirthday, tvRegisterBirthdayValue, tvRegisterCity,
          tvRegisterCityValue);
    }
    // The local reuses the label's name without conflict, as Java keeps labels separate from
    // variables. getResourceName renders the saved id as package:id/entry, for instance ending in
    // id/tv_register_city_value when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
