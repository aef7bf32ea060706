/*
 * Binds direct_debit_fragment, a screen built from buttons, two EditText inputs, status and label
 * TextViews, images, a ProgressBar, a ScrollView, a CardView and two nested ConstraintLayouts
 * under a ConstraintLayout root. Callers reach the binding through inflate, which builds the tree
 * and then calls bind, or by calling bind on an existing view. bind looks up all eighteen child
 * views in turn and builds the binding only once every one of them is found; otherwise it throws
 * naming the first missing ID. The public fields are final and are set once in the constructor.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class DirectDebitFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDirectDebit;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Button directDebitDisableBtn;

  @NonNull
  public final EditText directDebitMobileEt;

  @NonNull
  public final EditText directDebitNationalCodeEt;

  @NonNull
  public final TextView directDebitStatusTv;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ProgressBar progressBarDirectDebit;

  @NonNull
  public final ImageView refreshDirectDebit;

  @NonNull
  public final ScrollView registerSlInputs;

  @NonNull
  public final Button selectBankBtn;

  @NonNull
  public final TextView selectedBanksDText;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvLoginCountryCode;

  /**
   * The parameter order follows the order of the lookups in bind, which is alphabetical by field
   * name. Adding a view means adding it in the same place in the fields, the parameters, the
   * assignments, the lookups and the constructor call.
   */
  private DirectDebitFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDirectDebit, @NonNull CardView cardView6,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull Button directDebitDisableBtn, @NonNull EditText directDebitMobileEt,
      @NonNull EditText directDebitNationalCodeEt, @NonNull TextView directDebitStatusTv,
      @NonNull ImageView imageView21, @NonNull ProgressBar progressBarDirectDebit,
      @NonNull ImageView refreshDirectDebit, @NonNull ScrollView registerSlInputs,
      @NonNull Button selectBankBtn, @NonNull TextView selectedBanksDText,
      @NonNull TextView textView40, @NonNull TextView textView42, @NonNull TextView textView43,
      @NonNull TextView tvLoginCountryCode) {
    this.rootView = rootView;
    this.btnDirectDebit = btnDirectDebit;
    this.cardView6 = cardView6;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.directDebitDisableBtn = directDebitDisableBtn;
    this.directDebitMobileEt = directDebitMobileEt;
    this.directDebitNationalCodeEt = directDebitNationalCodeEt;
    this.directDebitStatusTv = directDebitStatusTv;
    this.imageView21 = imageView21;
    this.progressBarDirectDebit = progressBarDirectDebit;
    this.refreshDirectDebit = refreshDirectDebit;
    this.registerSlInputs = registerSlInputs;
    this.selectBankBtn = selectBankBtn;
    this.selectedBanksDText = selectedBanksDText;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.tvLoginCountryCode = tvLoginCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectDebitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectDebitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent while returning the inflated root itself. This matters because bind casts that return
    // value to ConstraintLayout.
    View root = inflater.inflate(R.layout.direct_debit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectDebitFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every lookup share a single error path. Before each findViewById, id
    // is set to the ID being searched, so at any break it names the view that was not found.
    missingId: {
      id = R.id.btn_direct_debit;
      // findViewById checks the root and all its descendants, so views nested inside the card, the
      // inner layouts or the scroll view are still found from here.
      Button btnDirectDebit = rootView.findViewById(id);
      if (btnDirectDebit == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = rootView.findViewById(id);
      // A missing view stops the lookups at once. For example, if cardView6 and textView43 are
      // both absent, the break happens at this second lookup, textView43 is never searched for,
      // and the message names only cardView6.
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.direct_debit_disable_btn;
      Button directDebitDisableBtn = rootView.findViewById(id);
      if (directDebitDisableBtn == null) {
        break missingId;
      }

      id = R.id.direct_debit_mobile_et;
      // The value is cast to the declared widget type at this assignment. If some other kind of
      // view carries this ID, the result is a ClassCastException, not the missing-ID message.
      EditText directDebitMobileEt = rootView.findViewById(id);
      if (directDebitMobileEt == null) {
        break missingId;
      }

      id = R.id.direct_debit_national_code_et;
      EditText directDebitNationalCodeEt = rootView.findViewById(id);
      if (directDebitNationalCodeEt == null) {
        break missingId;
      }

      id = R.id.direct_debit_status_tv;
      TextView directDebitStatusTv = rootView.findViewById(id);
      if (directDebitStatusTv == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.progress_bar_direct_debit;
      ProgressBar progressBarDirectDebit = rootView.findViewById(id);
      if (progressBarDirectDebit == null) {
        break missingId;
      }

      id = R.id.refresh_direct_debit;
      ImageView refreshDirectDebit = rootView.findViewById(id);
      if (refreshDirectDebit == null) {
        break missingId;
      }

      id = R.id.register_sl_inputs;
      // This lookup needs only the ID to be present somewhere in the tree; the ScrollView's own
      // children are found by the other lookups, which search the whole tree and not this
      // container.
      ScrollView registerSlInputs = rootView.findViewById(id);
      if (registerSlInputs == null) {
        break missingId;
      }

      id = R.id.select_bank_btn;
      Button selectBankBtn = rootView.findViewById(id);
      if (selectBankBtn == null) {
        break missingId;
      }

      id = R.id.selected_banks_d_text;
      TextView selectedBanksDText = rootView.findViewById(id);
      if (selectedBanksDText == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.tv_login_country_code;
      TextView tvLoginCountryCode = rootView.findViewById(id);
      if (tvLoginCountryCode == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups returned non-null views. The root cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DirectDebitFragmentBinding((ConstraintLayout) rootView, btnDirectDebit, cardView6,
          constraintLayout3, constraintLayout4, directDebitDisableBtn, directDebitMobileEt,
          directDebitNationalCodeEt, directDebitStatusTv, imageView21, progressBarDirectDebit,
          refreshDirectDebit, registerSlInputs, selectBankBtn, selectedBanksDText, textView40,
          textView42, textView43, tvLoginCountryCode);
    }
    // getResourceName maps the int ID held in id back to its package:id/name string. That string
    // makes up the text of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
