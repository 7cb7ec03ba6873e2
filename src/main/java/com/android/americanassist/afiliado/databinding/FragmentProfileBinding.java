/*
 * Wraps the views of the fragment_profile layout in one object, so callers reach each widget
 * through a typed final field instead of looking it up by id. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind resolves each required child in
 * a fixed order, then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. Once built, the object only holds these view references and
 * keeps no other state. The views stay reachable through getRoot and the fields for as long as the
 * caller keeps the binding.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * root element has to be of that type or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled once by bind with a view found by id under the root, so none
   * of them is null once an instance exists. The declared types must match the widgets in the
   * layout, because the lookup result is assigned to them without any check, and a mismatch
   * surfaces as ClassCastException inside bind.
   */
  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final Button buttonSaveData;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutDirectionHome;

  @NonNull
  public final Spinner documentType;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final ImageView imageViewCellPhone;

  @NonNull
  public final ImageView imageViewDocumentNumber;

  @NonNull
  public final ImageView imageViewEmail;

  @NonNull
  public final ImageView imageViewLastName;

  @NonNull
  public final ImageView imageViewPhoneFix;

  @NonNull
  public final CircleImageView imageViewUser;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView nombreAfiliado;

  @NonNull
  public final SwitchCompat selectDoubleFact;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputEditText textInputEditTextCellPhone;

  @NonNull
  public final TextInputEditText textInputEditTextDocumentNumber;

  @NonNull
  public final TextInputEditText textInputEditTextEmail;

  @NonNull
  public final TextInputEditText textInputEditTextLastName;

  @NonNull
  public final TextInputEditText textInputEditTextName;

  @NonNull
  public final TextInputEditText textInputEditTextPhoneFix;

  @NonNull
  public final TextInputLayout textInputLayoutCellPhone;

  @NonNull
  public final TextInputLayout textInputLayoutDocumentNumber;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPhoneFix;

  @NonNull
  public final TextView tittle;

  /**
   * Private, so instances only come out of bind, which has already rejected a null for every
   * argument; the constructor just stores the references.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangePassword, @NonNull Button buttonSaveData,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutDirectionHome, @NonNull Spinner documentType,
      @NonNull ImageView imageView, @NonNull ImageView imageView14,
      @NonNull ImageView imageViewCamera, @NonNull ImageView imageViewCellPhone,
      @NonNull ImageView imageViewDocumentNumber, @NonNull ImageView imageViewEmail,
      @NonNull ImageView imageViewLastName, @NonNull ImageView imageViewPhoneFix,
      @NonNull CircleImageView imageViewUser, @NonNull LinearLayout linearLayout,
      @NonNull ImageView map, @NonNull TextView nombreAfiliado,
      @NonNull SwitchCompat selectDoubleFact, @NonNull TextView subtitle,
      @NonNull TextInputEditText textInputEditTextCellPhone,
      @NonNull TextInputEditText textInputEditTextDocumentNumber,
      @NonNull TextInputEditText textInputEditTextEmail,
      @NonNull TextInputEditText textInputEditTextLastName,
      @NonNull TextInputEditText textInputEditTextName,
      @NonNull TextInputEditText textInputEditTextPhoneFix,
      @NonNull TextInputLayout textInputLayoutCellPhone,
      @NonNull TextInputLayout textInputLayoutDocumentNumber,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutPhoneFix, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonSaveData = buttonSaveData;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutDirectionHome = constraintLayoutDirectionHome;
    this.documentType = documentType;
    this.imageView = imageView;
    this.imageView14 = imageView14;
    this.imageViewCamera = imageViewCamera;
    this.imageViewCellPhone = imageViewCellPhone;
    this.imageViewDocumentNumber = imageViewDocumentNumber;
    this.imageViewEmail = imageViewEmail;
    this.imageViewLastName = imageViewLastName;
    this.imageViewPhoneFix = imageViewPhoneFix;
    this.imageViewUser = imageViewUser;
    this.linearLayout = linearLayout;
    this.map = map;
    this.nombreAfiliado = nombreAfiliado;
    this.selectDoubleFact = selectDoubleFact;
    this.subtitle = subtitle;
    this.textInputEditTextCellPhone = textInputEditTextCellPhone;
    this.textInputEditTextDocumentNumber = textInputEditTextDocumentNumber;
    this.textInputEditTextEmail = textInputEditTextEmail;
    this.textInputEditTextLastName = textInputEditTextLastName;
    this.textInputEditTextName = textInputEditTextName;
    this.textInputEditTextPhoneFix = textInputEditTextPhoneFix;
    this.textInputLayoutCellPhone = textInputLayoutCellPhone;
    this.textInputLayoutDocumentNumber = textInputLayoutDocumentNumber;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPhoneFix = textInputLayoutPhoneFix;
    this.tittle = tittle;
  }

  /**
   * Returns exactly the view that bind was given, typed as ConstraintLayout so callers need no
   * cast to reach layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. Without a parent, the inflater has
   * nothing to build LayoutParams from, so the root's own layout width and height attributes do
   * not take effect until the view is added to a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that inflate returns the layout's own root rather than parent, which is
    // the view bind must search and cast. parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Adding the view by hand after inflation gives the same tree as inflating with attach set,
    // while keeping the returned view pointed at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as rootView is a
   * ConstraintLayout and every id looked up below sits somewhere beneath it.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null, the break leaves the
    // block with id still holding the missing view's id, and the code after the block reports it.
    // Reaching the end of the block instead returns the finished binding.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing only the
      // first one in this order is reported. For example, if both buttonSaveData and map were
      // absent, the exception would name buttonSaveData.
      id = R.id.buttonChangePassword;
      Button buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      // A null here means no child of rootView, at any depth, carries this id; the lookup searches
      // rootView's children rather than rootView itself.
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonSaveData;
      Button buttonSaveData = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveData == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_direction_home;
      ConstraintLayout constraintLayoutDirectionHome = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDirectionHome == null) {
        break missingId;
      }

      id = R.id.document_type;
      Spinner documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageViewCamera;
      ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.imageViewCellPhone;
      ImageView imageViewCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCellPhone == null) {
        break missingId;
      }

      id = R.id.imageViewDocumentNumber;
      ImageView imageViewDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocumentNumber == null) {
        break missingId;
      }

      id = R.id.imageViewEmail;
      ImageView imageViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmail == null) {
        break missingId;
      }

      id = R.id.imageViewLastName;
      ImageView imageViewLastName = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLastName == null) {
        break missingId;
      }

      id = R.id.imageViewPhoneFix;
      ImageView imageViewPhoneFix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoneFix == null) {
        break missingId;
      }

      // The layout element must be a CircleImageView, not a plain ImageView, for this assignment
      // to succeed.
      id = R.id.imageView_user;
      CircleImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.nombre_afiliado;
      TextView nombreAfiliado = ViewBindings.findChildViewById(rootView, id);
      if (nombreAfiliado == null) {
        break missingId;
      }

      id = R.id.selectDoubleFact;
      SwitchCompat selectDoubleFact = ViewBindings.findChildViewById(rootView, id);
      if (selectDoubleFact == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textInputEditTextCellPhone;
      TextInputEditText textInputEditTextCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextCellPhone == null) {
        break missingId;
      }

      id = R.id.textInputEditTextDocumentNumber;
      TextInputEditText textInputEditTextDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDocumentNumber == null) {
        break missingId;
      }

      id = R.id.textInputEditTextEmail;
      TextInputEditText textInputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEmail == null) {
        break missingId;
      }

      id = R.id.textInputEditTextLastName;
      TextInputEditText textInputEditTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLastName == null) {
        break missingId;
      }

      id = R.id.textInputEditTextName;
      TextInputEditText textInputEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextName == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPhoneFix;
      TextInputEditText textInputEditTextPhoneFix = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPhoneFix == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCellPhone;
      TextInputLayout textInputLayoutCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCellPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDocumentNumber;
      TextInputLayout textInputLayoutDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDocumentNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLastName;
      TextInputLayout textInputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhoneFix;
      TextInputLayout textInputLayoutPhoneFix = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhoneFix == null) {
        break missingId;
      }

      id = com.addiuva_sin_fronteras.R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // Every lookup above has returned a non-null view by this point, which meets the @NonNull
      // contract of each constructor parameter.
      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonChangePassword,
          buttonSaveData, constraintLayout, constraintLayoutDirectionHome, documentType, imageView,
          imageView14, imageViewCamera, imageViewCellPhone, imageViewDocumentNumber, imageViewEmail,
          imageViewLastName, imageViewPhoneFix, imageViewUser, linearLayout, map, nombreAfiliado,
          selectDoubleFact, subtitle, textInputEditTextCellPhone, textInputEditTextDocumentNumber,
          textInputEditTextEmail, textInputEditTextLastName, textInputEditTextName,
          textInputEditTextPhoneFix, textInputLayoutCellPhone, textInputLayoutDocumentNumber,
          textInputLayoutEmail, textInputLayoutLastName, textInputLayoutName,
          textInputLayoutPhoneFix, tittle);
    }
    // getResourceName turns the integer id back into its package:type/entry name, so the message
    // shows the id as written in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, and no partly filled binding is ever returned
    // to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
