/*
 * Holds direct references to the views of the content_payment_program layout, whose root must be a
 * ScrollView, so callers reach each form control through a final field instead of repeated id
 * lookups. Either inflate overload builds the view tree from that layout and hands its root to
 * bind, which may also be called directly on a tree inflated elsewhere. bind looks every required
 * id up in a fixed order and calls the private constructor only once all lookups succeed, so an
 * instance never holds a null field. Nothing changes after construction; the binding just keeps
 * the views reachable for as long as it is referenced.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot; the
 * class is final and can only be obtained through the static factories below.
 */
public final class ContentPaymentProgramBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * ScrollView type rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is filled in bind from the view carrying the matching R.id; the Java
   * names are camel-cased forms of those ids, for example R.id.afiliado_text becomes afiliadoText
   * and R.id.TextInputLayoutafiliado_text becomes TextInputLayoutafiliadoText.
   */
  @NonNull
  public final TextInputLayout TextInputLayoutAddress;

  @NonNull
  public final TextInputLayout TextInputLayoutEmail;

  @NonNull
  public final TextInputLayout TextInputLayoutNickName;

  @NonNull
  public final TextInputLayout TextInputLayoutPassword;

  @NonNull
  public final TextInputLayout TextInputLayoutTelephone;

  @NonNull
  public final TextInputLayout TextInputLayoutafiliadoText;

  @NonNull
  public final EditText afiliadoText;

  /**
   * If the view under R.id.button2 in the layout is not a Button, the assignment in bind fails
   * with ClassCastException rather than returning a half-filled binding.
   */
  @NonNull
  public final Button button2;

  @NonNull
  public final EditText cardText;

  @NonNull
  public final CheckBox checkBoxTermsConditions;

  @NonNull
  public final CheckBox checkboxRepeatData;

  @NonNull
  public final Spinner cuotasSpinner;

  @NonNull
  public final EditText cvcText;

  @NonNull
  public final TextView dataBuyer;

  @NonNull
  public final TextView dataLogin;

  @NonNull
  public final EditText direccionComprador;

  /**
   * The dividers are typed as plain View, so bind accepts whatever widget class the layout uses
   * under these ids.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextCCBuyer;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextEmailBuyer;

  @NonNull
  public final EditText editTextNameBuyer;

  @NonNull
  public final EditText editTextNameText;

  @NonNull
  public final EditText editTextNickName;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextTelephone;

  @NonNull
  public final EditText editTextTelephoneBuyer;

  @NonNull
  public final TextView labelDatosPago;

  @NonNull
  public final TextView labelDatosPersonalesCompador;

  @NonNull
  public final EditText monthText;

  @NonNull
  public final Spinner tarjetaSpinner;

  @NonNull
  public final TextInputLayout textInputCCBuyer;

  @NonNull
  public final TextInputLayout textInputEmailBuyer;

  @NonNull
  public final TextInputLayout textInputMonth;

  @NonNull
  public final TextInputLayout textInputNameBuyer;

  @NonNull
  public final TextInputLayout textInputNamePay;

  @NonNull
  public final TextInputLayout textInputTelephoneBuyer;

  @NonNull
  public final TextInputLayout textInputdireccionComprador;

  @NonNull
  public final TextView textViewSeeTerms;

  @NonNull
  public final EditText yearText;

  /**
   * Private so that bind is the only way in, and bind passes only views it has found; parameters
   * mirror the fields one to one, so adding a view means changing the field, this signature, the
   * assignment and the call in bind together.
   */
  private ContentPaymentProgramBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout TextInputLayoutAddress, @NonNull TextInputLayout TextInputLayoutEmail,
      @NonNull TextInputLayout TextInputLayoutNickName,
      @NonNull TextInputLayout TextInputLayoutPassword,
      @NonNull TextInputLayout TextInputLayoutTelephone,
      @NonNull TextInputLayout TextInputLayoutafiliadoText, @NonNull EditText afiliadoText,
      @NonNull Button button2, @NonNull EditText cardText,
      @NonNull CheckBox checkBoxTermsConditions, @NonNull CheckBox checkboxRepeatData,
      @NonNull Spinner cuotasSpinner, @NonNull EditText cvcText, @NonNull TextView dataBuyer,
      @NonNull TextView dataLogin, @NonNull EditText direccionComprador,
      @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull EditText editTextAddress, @NonNull EditText editTextCCBuyer,
      @NonNull EditText editTextEmail, @NonNull EditText editTextEmailBuyer,
      @NonNull EditText editTextNameBuyer, @NonNull EditText editTextNameText,
      @NonNull EditText editTextNickName, @NonNull EditText editTextPassword,
      @NonNull EditText editTextTelephone, @NonNull EditText editTextTelephoneBuyer,
      @NonNull TextView labelDatosPago, @NonNull TextView labelDatosPersonalesCompador,
      @NonNull EditText monthText, @NonNull Spinner tarjetaSpinner,
      @NonNull TextInputLayout textInputCCBuyer, @NonNull TextInputLayout textInputEmailBuyer,
      @NonNull TextInputLayout textInputMonth, @NonNull TextInputLayout textInputNameBuyer,
      @NonNull TextInputLayout textInputNamePay,
      @NonNull TextInputLayout textInputTelephoneBuyer,
      @NonNull TextInputLayout textInputdireccionComprador, @NonNull TextView textViewSeeTerms,
      @NonNull EditText yearText) {
    // Plain assignments with no checks; the @NonNull promises rest entirely on the lookups done in
    // bind.
    this.rootView = rootView;
    this.TextInputLayoutAddress = TextInputLayoutAddress;
    this.TextInputLayoutEmail = TextInputLayoutEmail;
    this.TextInputLayoutNickName = TextInputLayoutNickName;
    this.TextInputLayoutPassword = TextInputLayoutPassword;
    this.TextInputLayoutTelephone = TextInputLayoutTelephone;
    this.TextInputLayoutafiliadoText = TextInputLayoutafiliadoText;
    this.afiliadoText = afiliadoText;
    this.button2 = button2;
    this.cardText = cardText;
    this.checkBoxTermsConditions = checkBoxTermsConditions;
    this.checkboxRepeatData = checkboxRepeatData;
    this.cuotasSpinner = cuotasSpinner;
    this.cvcText = cvcText;
    this.dataBuyer = dataBuyer;
    this.dataLogin = dataLogin;
    this.direccionComprador = direccionComprador;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.editTextAddress = editTextAddress;
    this.editTextCCBuyer = editTextCCBuyer;
    this.editTextEmail = editTextEmail;
    this.editTextEmailBuyer = editTextEmailBuyer;
    this.editTextNameBuyer = editTextNameBuyer;
    this.editTextNameText = editTextNameText;
    this.editTextNickName = editTextNickName;
    this.editTextPassword = editTextPassword;
    this.editTextTelephone = editTextTelephone;
    this.editTextTelephoneBuyer = editTextTelephoneBuyer;
    this.labelDatosPago = labelDatosPago;
    this.labelDatosPersonalesCompador = labelDatosPersonalesCompador;
    this.monthText = monthText;
    this.tarjetaSpinner = tarjetaSpinner;
    this.textInputCCBuyer = textInputCCBuyer;
    this.textInputEmailBuyer = textInputEmailBuyer;
    this.textInputMonth = textInputMonth;
    this.textInputNameBuyer = textInputNameBuyer;
    this.textInputNamePay = textInputNamePay;
    this.textInputTelephoneBuyer = textInputTelephoneBuyer;
    this.textInputdireccionComprador = textInputdireccionComprador;
    this.textViewSeeTerms = textViewSeeTerms;
    this.yearText = yearText;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView; it is the same object that was
   * handed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no parent-based layout parameters and the
   * caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static ContentPaymentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the addView
   * call below dereferences it.
   */
  @NonNull
  public static ContentPaymentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since LayoutInflater would otherwise return the
    // parent instead of the layout root; parent is still passed so the root's layout attributes
    // become layout parameters for that container type.
    View root = inflater.inflate(R.layout.content_payment_program, parent, false);
    // Attaching by hand keeps root pointing at the layout's own top view, which bind must cast to
    // ScrollView.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups and the ScrollView cast happen in bind, so a layout that does not match
    // surfaces as an exception from this call.
    return bind(root);
  }

  /**
   * Takes an already inflated tree whose top view is a ScrollView and either returns a full
   * binding or throws, never null. Example: if R.id.card_text is absent but every id checked
   * before it exists, the search stops at card_text and the exception names that id, even when
   * later ids are missing too.
   */
  @NonNull
  public static ContentPaymentProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for nested ifs: each failed lookup breaks out with id still set
    // to the id that failed, and the code after the block runs only on failure because the success
    // path returns inside it.
    missingId: {
      // id is reassigned before every lookup so it always records the view currently being
      // searched for.
      id = R.id.TextInputLayoutAddress;
      // findChildViewById yields null when no view under rootView carries the id; the assignment
      // also casts to TextInputLayout and throws ClassCastException if the view found is of
      // another class.
      TextInputLayout TextInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.TextInputLayoutEmail;
      TextInputLayout TextInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.TextInputLayoutNickName;
      TextInputLayout TextInputLayoutNickName = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutNickName == null) {
        break missingId;
      }

      id = R.id.TextInputLayoutPassword;
      TextInputLayout TextInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.TextInputLayoutTelephone;
      TextInputLayout TextInputLayoutTelephone = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutTelephone == null) {
        break missingId;
      }

      id = R.id.TextInputLayoutafiliado_text;
      TextInputLayout TextInputLayoutafiliadoText = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutafiliadoText == null) {
        break missingId;
      }

      id = R.id.afiliado_text;
      EditText afiliadoText = ViewBindings.findChildViewById(rootView, id);
      if (afiliadoText == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.card_text;
      EditText cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.checkBoxTermsConditions;
      CheckBox checkBoxTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsConditions == null) {
        break missingId;
      }

      id = R.id.checkboxRepeatData;
      CheckBox checkboxRepeatData = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRepeatData == null) {
        break missingId;
      }

      id = R.id.cuotas_spinner;
      Spinner cuotasSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cuotasSpinner == null) {
        break missingId;
      }

      id = R.id.cvc_text;
      EditText cvcText = ViewBindings.findChildViewById(rootView, id);
      if (cvcText == null) {
        break missingId;
      }

      id = R.id.data_buyer;
      TextView dataBuyer = ViewBindings.findChildViewById(rootView, id);
      if (dataBuyer == null) {
        break missingId;
      }

      id = R.id.data_login;
      TextView dataLogin = ViewBindings.findChildViewById(rootView, id);
      if (dataLogin == null) {
        break missingId;
      }

      id = R.id.direccion_comprador;
      EditText direccionComprador = ViewBindings.findChildViewById(rootView, id);
      if (direccionComprador == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      // Requested as View, so any widget class the layout uses for dividerOne passes this lookup.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextCCBuyer;
      EditText editTextCCBuyer = ViewBindings.findChildViewById(rootView, id);
      if (editTextCCBuyer == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextEmailBuyer;
      EditText editTextEmailBuyer = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailBuyer == null) {
        break missingId;
      }

      id = R.id.editTextNameBuyer;
      EditText editTextNameBuyer = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameBuyer == null) {
        break missingId;
      }

      id = R.id.editTextNameText;
      EditText editTextNameText = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameText == null) {
        break missingId;
      }

      id = R.id.editTextNickName;
      EditText editTextNickName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNickName == null) {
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

      id = R.id.editTextTelephoneBuyer;
      EditText editTextTelephoneBuyer = ViewBindings.findChildViewById(rootView, id);
      if (editTextTelephoneBuyer == null) {
        break missingId;
      }

      id = R.id.label_datos_pago;
      TextView labelDatosPago = ViewBindings.findChildViewById(rootView, id);
      if (labelDatosPago == null) {
        break missingId;
      }

      id = R.id.label_datos_personales_compador;
      TextView labelDatosPersonalesCompador = ViewBindings.findChildViewById(rootView, id);
      if (labelDatosPersonalesCompador == null) {
        break missingId;
      }

      id = R.id.month_text;
      EditText monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tarjeta_spinner;
      Spinner tarjetaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tarjetaSpinner == null) {
        break missingId;
      }

      id = R.id.textInputCCBuyer;
      TextInputLayout textInputCCBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textInputCCBuyer == null) {
        break missingId;
      }

      id = R.id.textInputEmailBuyer;
      TextInputLayout textInputEmailBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmailBuyer == null) {
        break missingId;
      }

      id = R.id.text_input_month;
      TextInputLayout textInputMonth = ViewBindings.findChildViewById(rootView, id);
      if (textInputMonth == null) {
        break missingId;
      }

      id = R.id.textInputNameBuyer;
      TextInputLayout textInputNameBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textInputNameBuyer == null) {
        break missingId;
      }

      id = R.id.textInputNamePay;
      TextInputLayout textInputNamePay = ViewBindings.findChildViewById(rootView, id);
      if (textInputNamePay == null) {
        break missingId;
      }

      id = R.id.textInputTelephoneBuyer;
      TextInputLayout textInputTelephoneBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textInputTelephoneBuyer == null) {
        break missingId;
      }

      id = R.id.textInputdireccion_comprador;
      TextInputLayout textInputdireccionComprador = ViewBindings.findChildViewById(rootView, id);
      if (textInputdireccionComprador == null) {
        break missingId;
      }

      id = R.id.textViewSeeTerms;
      TextView textViewSeeTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeTerms == null) {
        break missingId;
      }

      id = R.id.year_text;
      EditText yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast throws ClassCastException when the
      // top view is not a ScrollView, for example when bind gets a view from another layout.
      // Arguments are positional and many share a type, so swapping two EditTexts would still
      // compile but wire the wrong views to the fields.
      return new ContentPaymentProgramBinding((ScrollView) rootView, TextInputLayoutAddress,
          TextInputLayoutEmail, TextInputLayoutNickName, TextInputLayoutPassword,
          TextInputLayoutTelephone, TextInputLayoutafiliadoText, afiliadoText, button2, cardText,
          checkBoxTermsConditions, checkboxRepeatData, cuotasSpinner, cvcText, dataBuyer, dataLogin,
          direccionComprador, dividerOne, dividerThree, dividerTwo, editTextAddress,
          editTextCCBuyer, editTextEmail, editTextEmailBuyer, editTextNameBuyer, editTextNameText,
          editTextNickName, editTextPassword, editTextTelephone, editTextTelephoneBuyer,
          labelDatosPago, labelDatosPersonalesCompador, monthText, tarjetaSpinner,
          textInputCCBuyer, textInputEmailBuyer, textInputMonth, textInputNameBuyer,
          textInputNamePay, textInputTelephoneBuyer, textInputdireccionComprador, textViewSeeTerms,
          yearText);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message names the missing view; for a missing button2 it ends in id/button2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with that name appended, signalling that
    // the layout and this binding disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
