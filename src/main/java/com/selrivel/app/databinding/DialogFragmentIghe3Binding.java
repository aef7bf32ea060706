/*
 * Binds the dialog_fragment_selrivel layout, holding its cancel and confirm buttons and its title
 * and description text views. inflate creates the tree from the layout resource and always passes
 * it to bind. bind fetches the four views in a fixed order and constructs the binding only after
 * every lookup has succeeded, so no field is ever null.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;

/**
 * Binds dialog_fragment_selrivel. Two MaterialButtons and two MaterialTextViews are all required, and
 * the root must be a ConstraintLayout.
 */
public final class DialogFragmentIghe3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDialogIghe3Cancel;

  @NonNull
  public final MaterialButton btnDialogIghe3Confirm;

  @NonNull
  public final MaterialTextView tvDialogIghe3Description;

  @NonNull
  public final MaterialTextView tvDialogIghe3Title;

  private DialogFragmentIghe3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDialogIghe3Cancel,
      @NonNull MaterialButton btnDialogIghe3Confirm,
      @NonNull MaterialTextView tvDialogIghe3Description,
      @NonNull MaterialTextView tvDialogIghe3Title) {
    this.rootView = rootView;
    this.btnDialogIghe3Cancel = btnDialogIghe3Cancel;
    this.btnDialogIghe3Confirm = btnDialogIghe3Confirm;
    this.tvDialogIghe3Description = tvDialogIghe3Description;
    this.tvDialogIghe3Title = tvDialogIghe3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentIghe3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentIghe3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the value returned is the layout root; when
    // attachToParent is true it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_selrivel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentIghe3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order cancel, confirm, description, title. Each one that returns null
    // jumps past the constructor call with id set to that view's ID. If both buttons are missing,
    // only the cancel ID is reported, because the block stops at the first gap.
    missingId: {
      id = R.id.btn_dialog_selrivel_cancel;
      // findViewById searches the root and its whole subtree. A view with this ID but a type other
      // than MaterialButton raises ClassCastException at this assignment instead of reaching the
      // missing-ID error.
      MaterialButton btnDialogIghe3Cancel = rootView.findViewById(id);
      if (btnDialogIghe3Cancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_selrivel_confirm;
      MaterialButton btnDialogIghe3Confirm = rootView.findViewById(id);
      if (btnDialogIghe3Confirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_selrivel_description;
      MaterialTextView tvDialogIghe3Description = rootView.findViewById(id);
      if (tvDialogIghe3Description == null) {
        break missingId;
      }

      id = R.id.tv_dialog_selrivel_title;
      MaterialTextView tvDialogIghe3Title = rootView.findViewById(id);
      if (tvDialogIghe3Title == null) {
        break missingId;
      }

      // This is reached only when all four references are non-null. The root cast still throws if
      // the layout's top element is not a ConstraintLayout.
      return new DialogFragmentIghe3Binding((ConstraintLayout) rootView, btnDialogIghe3Cancel,
          btnDialogIghe3Confirm, tvDialogIghe3Description, tvDialogIghe3Title);
    }
    // If only the title is absent, this yields "<package>:id/tv_dialog_selrivel_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
