/*
 * Gives typed access to the activity_double_fact layout: a back image, a validate button, a
 * video-call image, and a code entry field with its TextInputLayout, all under a ConstraintLayout
 * root. The inflate overloads build the tree and pass it to bind. bind finds each child by ID in a
 * fixed order and throws at the first missing one, so every field of a returned binding is
 * non-null and final.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDoubleFactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnValidate;

  @NonNull
  public final ImageView buttonGoVideoCall;

  @NonNull
  public final TextInputEditText editInputCodeValidation;

  @NonNull
  public final TextInputLayout textInputLayoutCodeValidation;

  /**
   * The constructor is private, so instances come only from bind. btnBack and buttonGoVideoCall
   * are both ImageViews, so their argument positions must not be swapped.
   */
  private ActivityDoubleFactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnValidate, @NonNull ImageView buttonGoVideoCall,
      @NonNull TextInputEditText editInputCodeValidation,
      @NonNull TextInputLayout textInputLayoutCodeValidation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnValidate = btnValidate;
    this.buttonGoVideoCall = buttonGoVideoCall;
    this.editInputCodeValidation = editInputCodeValidation;
    this.textInputLayoutCodeValidation = textInputLayoutCodeValidation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleFactBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built with no parent and not attached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's ConstraintLayout
    // root. The parent, if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_double_fact, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleFactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id before its search, so after a break id identifies the first absent view.
    // For example, if btnBack and btnValidate are found but the video-call image is not, the
    // exception names button_go_video_call and the last two lookups are skipped.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      Button btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      // This ID is read from another package's R class. It must match the ID used in the inflated
      // layout, otherwise this lookup returns null.
      id = com.addiuva_sin_fronteras.R.id.button_go_video_call;
      ImageView buttonGoVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoVideoCall == null) {
        break missingId;
      }

      id = R.id.editInputCodeValidation;
      TextInputEditText editInputCodeValidation = ViewBindings.findChildViewById(rootView, id);
      if (editInputCodeValidation == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCodeValidation;
      TextInputLayout textInputLayoutCodeValidation = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCodeValidation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityDoubleFactBinding((ConstraintLayout) rootView, btnBack, btnValidate,
          buttonGoVideoCall, editInputCodeValidation, textInputLayoutCodeValidation);
    }
    // The message is built from the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
