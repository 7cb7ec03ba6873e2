/*
 * Gives typed access to all 22 child views of the activity_detail_beneficiary layout, whose root
 * is a ScrollView. The views include a DateTextView, a button, eight EditTexts, two Spinners, six
 * TextInputLayouts and four TextViews. The inflate overloads build the tree and pass it to bind.
 * bind looks each child up by ID in declaration order and stops at the first absent one, so a
 * binding exists only when the layout holds every view. Callers read and write the form through
 * the public final fields, which never change after construction.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.detail.DateTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDetailBeneficiaryBinding implements ViewBinding {
  /**
   * Holds the root, which getRoot returns. Because the layout's root is a ScrollView, its content
   * can scroll when it is taller than the screen.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's own DateTextView rather than a plain TextView. The lookup in bind casts to
   * this type, so a view with the birth_date ID of any other class fails with ClassCastException,
   * not with the missing-view exception.
   */
  @NonNull
  public final DateTextView birthDate;

  @NonNull
  public final Button buttonFormBeneficiary;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editTextConfirmatePassword;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextTelephone;

  @NonNull
  public final EditText editTextUser;

  @NonNull
  public final Spinner relationship;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final TextInputLayout textInputLayout8;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewStateConnectWireless;

  /**
   * The constructor is private, so bind is the only way to create a binding, and only after all
   * lookups succeed. Many parameters share a type, so swapping two EditText or TextInputLayout
   * arguments would still compile but point fields at the wrong views. The argument order in bind
   * must match this list exactly.
   */
  private ActivityDetailBeneficiaryBinding(@NonNull ScrollView rootView,
      @NonNull DateTextView birthDate, @NonNull Button buttonFormBeneficiary,
      @NonNull EditText editText, @NonNull EditText editText2,
      @NonNull EditText editTextConfirmatePassword, @NonNull EditText editTextLastName,
      @NonNull EditText editTextName, @NonNull EditText editTextPassword,
      @NonNull EditText editTextTelephone, @NonNull EditText editTextUser,
      @NonNull Spinner relationship, @NonNull Spinner spinnerGender,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout4,
      @NonNull TextInputLayout textInputLayout5, @NonNull TextInputLayout textInputLayout6,
      @NonNull TextInputLayout textInputLayout7, @NonNull TextInputLayout textInputLayout8,
      @NonNull TextView textView, @NonNull TextView textView9, @NonNull TextView textViewDate,
      @NonNull TextView textViewStateConnectWireless) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.buttonFormBeneficiary = buttonFormBeneficiary;
    this.editText = editText;
    this.editText2 = editText2;
    this.editTextConfirmatePassword = editTextConfirmatePassword;
    this.editTextLastName = editTextLastName;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.editTextTelephone = editTextTelephone;
    this.editTextUser = editTextUser;
    this.relationship = relationship;
    this.spinnerGender = spinnerGender;
    this.textInputLayout = textInputLayout;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
    this.textInputLayout6 = textInputLayout6;
    this.textInputLayout7 = textInputLayout7;
    this.textInputLayout8 = textInputLayout8;
    this.textView = textView;
    this.textView9 = textView9;
    this.textViewDate = textViewDate;
    this.textViewStateConnectWireless = textViewStateConnectWireless;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the ScrollView root
    // that bind expects. The parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_detail_beneficiary, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBeneficiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the 22 searches, so breaking out of this block leaves id set
    // to the first view not found. If everything through editTextUser is present but relationship
    // is missing, the error names relationship and the remaining eleven lookups never run.
    missingId: {
      id = R.id.birth_date;
      DateTextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.button_form_beneficiary;
      Button buttonFormBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonFormBeneficiary == null) {
        break missingId;
      }

      // editText and editText2 are separate views with separate IDs. Each must exist on its own
      // for bind to succeed.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editTextConfirmatePassword;
      EditText editTextConfirmatePassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmatePassword == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextTelephone;
      EditText editTextTelephone = ViewBindings.findChildViewById(rootView, id);
      if (editTextTelephone == null) {
        break missingId;
      }

      id = R.id.editTextUser;
      EditText editTextUser = ViewBindings.findChildViewById(rootView, id);
      if (editTextUser == null) {
        break missingId;
      }

      id = R.id.relationship;
      Spinner relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.textInputLayout5;
      TextInputLayout textInputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      id = R.id.textInputLayout6;
      TextInputLayout textInputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.textInputLayout7;
      TextInputLayout textInputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout7 == null) {
        break missingId;
      }

      id = R.id.textInputLayout8;
      TextInputLayout textInputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout8 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Unlike the other IDs in this method, this one comes from another package's R class. It
      // must equal the ID the layout assigned to the date text view, or the lookup returns null
      // and bind throws.
      id = com.addiuva_sin_fronteras.R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewStateConnectWireless;
      TextView textViewStateConnectWireless = ViewBindings.findChildViewById(rootView, id);
      if (textViewStateConnectWireless == null) {
        break missingId;
      }

      // This line is reached only when all 22 views were found. The cast throws ClassCastException
      // if the layout's root is not a ScrollView.
      return new ActivityDetailBeneficiaryBinding((ScrollView) rootView, birthDate,
          buttonFormBeneficiary, editText, editText2, editTextConfirmatePassword, editTextLastName,
          editTextName, editTextPassword, editTextTelephone, editTextUser, relationship,
          spinnerGender, textInputLayout, textInputLayout4, textInputLayout5, textInputLayout6,
          textInputLayout7, textInputLayout8, textView, textView9, textViewDate,
          textViewStateConnectWireless);
    }
    // The numeric ID is converted to its full resource name so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
