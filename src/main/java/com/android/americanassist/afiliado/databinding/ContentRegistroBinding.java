/*
 * Binds the views of the content_registro layout to typed, final fields, so callers reach each
 * widget without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up thirty-four required child views under the root in a fixed order and builds an instance
 * only when every one is present; otherwise it throws, naming the first absent id. The root must
 * be a ScrollView, and the fields of a built instance never change.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * Instances come only from bind, since the constructor is private; each one holds the root plus
 * one reference per required view.
 */
public final class ContentRegistroBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this is final and set once from bind's lookups, so it is never
   * null on a built instance.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Spinner clienteLogin;

  @NonNull
  public final ConstraintLayout constraintLayoutDirectionHome;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextNit;

  @NonNull
  public final EditText editTextPassworConfirmate;

  @NonNull
  public final EditText email;

  @NonNull
  public final ConstraintLayout frameRegister;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutConfirmatePassword;

  @NonNull
  public final LinearLayout linearLayoutEmail;

  @NonNull
  public final LinearLayout linearLayoutLastName;

  @NonNull
  public final LinearLayout linearLayoutName;

  @NonNull
  public final LinearLayout linearLayoutNit;

  @NonNull
  public final LinearLayout linearLayoutTelephone;

  @NonNull
  public final LinearLayout linearlayoutInformationCountries;

  @NonNull
  public final ImageView map;

  @NonNull
  public final EditText nombre;

  @NonNull
  public final EditText password;

  @NonNull
  public final Spinner spinnerCountries;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText telefono;

  @NonNull
  public final CheckBox terms;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewDireccion;

  @NonNull
  public final TextView textViewTitleView;

  @NonNull
  public final TextView tittle;

  /**
   * Typed as the androidx Toolbar, so the view under this id must be that class or a subclass of
   * it, or bind fails with a cast error.
   */
  @NonNull
  public final Toolbar toolbarBase;

  @NonNull
  public final TextView verTerms;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View viewInformationCountries;

  /**
   * Stores each argument unchanged and checks none of them; it relies on bind to pass only
   * non-null views found under the root.
   */
  private ContentRegistroBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull Spinner clienteLogin, @NonNull ConstraintLayout constraintLayoutDirectionHome,
      @NonNull EditText editTextLastName, @NonNull EditText editTextName,
      @NonNull EditText editTextNit, @NonNull EditText editTextPassworConfirmate,
      @NonNull EditText email, @NonNull ConstraintLayout frameRegister,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutConfirmatePassword,
      @NonNull LinearLayout linearLayoutEmail, @NonNull LinearLayout linearLayoutLastName,
      @NonNull LinearLayout linearLayoutName, @NonNull LinearLayout linearLayoutNit,
      @NonNull LinearLayout linearLayoutTelephone,
      @NonNull LinearLayout linearlayoutInformationCountries, @NonNull ImageView map,
      @NonNull EditText nombre, @NonNull EditText password, @NonNull Spinner spinnerCountries,
      @NonNull TextView subtitle, @NonNull EditText telefono, @NonNull CheckBox terms,
      @NonNull TextView textView8, @NonNull TextView textViewDireccion,
      @NonNull TextView textViewTitleView, @NonNull TextView tittle, @NonNull Toolbar toolbarBase,
      @NonNull TextView verTerms, @NonNull View viewInformationCountries) {
    this.rootView = rootView;
    this.button = button;
    this.clienteLogin = clienteLogin;
    this.constraintLayoutDirectionHome = constraintLayoutDirectionHome;
    this.editTextLastName = editTextLastName;
    this.editTextName = editTextName;
    this.editTextNit = editTextNit;
    this.editTextPassworConfirmate = editTextPassworConfirmate;
    this.email = email;
    this.frameRegister = frameRegister;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageViewIcon = imageViewIcon;
    this.linearLayout = linearLayout;
    this.linearLayoutConfirmatePassword = linearLayoutConfirmatePassword;
    this.linearLayoutEmail = linearLayoutEmail;
    this.linearLayoutLastName = linearLayoutLastName;
    this.linearLayoutName = linearLayoutName;
    this.linearLayoutNit = linearLayoutNit;
    this.linearLayoutTelephone = linearLayoutTelephone;
    this.linearlayoutInformationCountries = linearlayoutInformationCountries;
    this.map = map;
    this.nombre = nombre;
    this.password = password;
    this.spinnerCountries = spinnerCountries;
    this.subtitle = subtitle;
    this.telefono = telefono;
    this.terms = terms;
    this.textView8 = textView8;
    this.textViewDireccion = textViewDireccion;
    this.textViewTitleView = textViewTitleView;
    this.tittle = tittle;
    this.toolbarBase = toolbarBase;
    this.verTerms = verTerms;
    this.viewInformationCountries = viewInformationCountries;
  }

  /**
   * Returns the same ScrollView that was handed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot apply the root's layout_ attributes; the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static ContentRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ContentRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, which is the view bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.content_registro, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the root is added exactly once and already
      // carries the parent's layout params.
      parent.addView(root);
    }
    // Any missing view surfaces here as an exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * The lookup skips the root view itself and searches only beneath it, so an id placed on the
   * root would not satisfy any of these checks.
   */
  @NonNull
  public static ContentRegistroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed; the
      // message below depends on this order of steps.
      id = R.id.button;
      // findChildViewById is generic, so the assignment casts the found view to Button; a view of
      // another class under this id throws ClassCastException instead of breaking out.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clienteLogin;
      Spinner clienteLogin = ViewBindings.findChildViewById(rootView, id);
      if (clienteLogin == null) {
        break missingId;
      }

      id = R.id.constraint_layout_direction_home;
      ConstraintLayout constraintLayoutDirectionHome = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDirectionHome == null) {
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

      // Example: if editTextNit is absent, id holds R.id.editTextNit at the break, the views
      // already found are dropped, and the exception names editTextNit.
      id = R.id.editTextNit;
      EditText editTextNit = ViewBindings.findChildViewById(rootView, id);
      if (editTextNit == null) {
        break missingId;
      }

      id = R.id.editTextPassworConfirmate;
      EditText editTextPassworConfirmate = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassworConfirmate == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.frameRegister;
      ConstraintLayout frameRegister = ViewBindings.findChildViewById(rootView, id);
      if (frameRegister == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutConfirmatePassword;
      LinearLayout linearLayoutConfirmatePassword = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConfirmatePassword == null) {
        break missingId;
      }

      id = R.id.linearLayoutEmail;
      LinearLayout linearLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmail == null) {
        break missingId;
      }

      id = R.id.linearLayoutLastName;
      LinearLayout linearLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLastName == null) {
        break missingId;
      }

      id = R.id.linearLayoutName;
      LinearLayout linearLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutName == null) {
        break missingId;
      }

      id = R.id.linearLayoutNit;
      LinearLayout linearLayoutNit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNit == null) {
        break missingId;
      }

      id = R.id.linearLayoutTelephone;
      LinearLayout linearLayoutTelephone = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTelephone == null) {
        break missingId;
      }

      id = R.id.linearlayoutInformationCountries;
      LinearLayout linearlayoutInformationCountries = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutInformationCountries == null) {
        break missingId;
      }

      // Lookups follow field order, so if both email and map are absent, only email is reported,
      // because its check comes first.
      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.nombre;
      EditText nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.spinnerCountries;
      Spinner spinnerCountries = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.telefono;
      EditText telefono = ViewBindings.findChildViewById(rootView, id);
      if (telefono == null) {
        break missingId;
      }

      id = R.id.terms;
      CheckBox terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView_direccion;
      TextView textViewDireccion = ViewBindings.findChildViewById(rootView, id);
      if (textViewDireccion == null) {
        break missingId;
      }

      id = R.id.textViewTitleView;
      TextView textViewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleView == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.toolbarBase;
      Toolbar toolbarBase = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBase == null) {
        break missingId;
      }

      id = R.id.verTerms;
      TextView verTerms = ViewBindings.findChildViewById(rootView, id);
      if (verTerms == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every one of the thirty-four views
      // was found.
      id = R.id.viewInformationCountries;
      View viewInformationCountries = ViewBindings.findChildViewById(rootView, id);
      if (viewInformationCountries == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView; any other root class throws
      // ClassCastException even when every child is present.
      return new ContentRegistroBinding((ScrollView) rootView, button, clienteLogin,
          constraintLayoutDirectionHome, editTextLastName, editTextName, editTextNit,
          editTextPassworConfirmate, email, frameRegister, imageView, imageView2, imageViewIcon,
          linearLayout, linearLayoutConfirmatePassword, linearLayoutEmail, linearLayoutLastName,
          linearLayoutName, linearLayoutNit, linearLayoutTelephone, linearlayoutInformationCountries,
          map, nombre, password, spinnerCountries, subtitle, telefono, terms, textView8,
          textViewDireccion, textViewTitleView, tittle, toolbarBase, verTerms,
          viewInformationCountries);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the message shows the id by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, and bind never returns null, so callers get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
