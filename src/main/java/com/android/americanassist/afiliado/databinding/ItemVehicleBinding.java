/*
 * Binds the item_vehicle layout to typed final fields: a ConstraintLayout root holding text views,
 * two buttons, an image and a linear layout. inflate creates the view tree and passes its root to
 * bind, which resolves eleven ids in order and either constructs the binding or throws, naming the
 * first missing id. getRoot returns that same root.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

/**
 * Only bind builds instances, and only after every lookup succeeded, so all eleven public fields
 * are non-null for the instance's lifetime.
 */
public final class ItemVehicleBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so item_vehicle's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names match the layout ids exactly, including TextViewAccount with its capital T and
   * numbered ids such as imageView9 and textView26.
   */
  @NonNull
  public final TextView TextViewAccount;

  @NonNull
  public final TextView color;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button edit;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView marcas;

  @NonNull
  public final TextView modelos;

  @NonNull
  public final TextView placa;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  /**
   * Arguments arrive in the order bind looks them up.
   */
  private ItemVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TextViewAccount,
      @NonNull TextView color, @NonNull Button delete, @NonNull Button edit,
      @NonNull ImageView imageView9, @NonNull LinearLayout linearLayout2, @NonNull TextView marcas,
      @NonNull TextView modelos, @NonNull TextView placa, @NonNull TextView textView26,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.TextViewAccount = TextViewAccount;
    this.color = color;
    this.delete = delete;
    this.edit = edit;
    this.imageView9 = imageView9;
    this.linearLayout2 = linearLayout2;
    this.marcas = marcas;
    this.modelos = modelos;
    this.placa = placa;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching through inflate would return the
    // parent, which bind would then search and cast in place of this layout's root.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too; each lookup searches only descendants of rootView.
   */
  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first absent view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both delete and
      // edit are absent, only delete is named.
      id = R.id.TextViewAccount;
      TextView TextViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (TextViewAccount == null) {
        break missingId;
      }

      id = R.id.color;
      TextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.marcas;
      TextView marcas = ViewBindings.findChildViewById(rootView, id);
      if (marcas == null) {
        break missingId;
      }

      id = R.id.modelos;
      TextView modelos = ViewBindings.findChildViewById(rootView, id);
      if (modelos == null) {
        break missingId;
      }

      id = R.id.placa;
      TextView placa = ViewBindings.findChildViewById(rootView, id);
      if (placa == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new ItemVehicleBinding((ConstraintLayout) rootView, TextViewAccount, color, delete,
          edit, imageView9, linearLayout2, marcas, modelos, placa, textView26, textView27);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
