/*
 * Binds the account-type card layout. inflate produces the view tree, and bind finds its one text
 * view, casts the root to RelativeLayout and stores both. If the text view is absent, bind throws
 * a NullPointerException carrying the id's resource name instead of returning a partial binding.
 */
package com.android.americanassist.afiliado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.americanassist.afiliado.R;

public final class CardAccountTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CATTextviewTypeAccount;

  private CardAccountTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView CATTextviewTypeAccount) {
    this.rootView = rootView;
    this.CATTextviewTypeAccount = CATTextviewTypeAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added to it; the addView below attaches it on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAccountTypeBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the throw means CAT_textview_type_account was not found.
    missingId: {
      id = R.id.CAT_textview_type_account;
      TextView CATTextviewTypeAccount = ViewBindings.findChildViewById(rootView, id);
      if (CATTextviewTypeAccount == null) {
        break missingId;
      }

      return new CardAccountTypeBinding((RelativeLayout) rootView, CATTextviewTypeAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
