/*
 * onCreate inflates DialogCallBinding into a window with no title and a transparent background,
 * then runs showNumber once for each of the three options. showNumber either hides an option or
 * wires it to close the dialog and pass its number to the CallListener given at construction. The
 * cancel button only dismisses.
 */
package com.android.americanassist.afiliado.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.call.GetPhonesResponse;
import com.android.americanassist.afiliado.databinding.DialogCallBinding;

/**
 * Lists the numbers of the call centre: the general one, the emergency one and WhatsApp, each shown only when the
 * server gave it. The chosen number goes to the listener and the dialog closes.
 */
public class CallDialog extends Dialog {

    public interface CallListener {
        void call(String phone);
    }

    private final GetPhonesResponse mPhones;
    private final CallListener mCallListener;

    public CallDialog(Activity activity, GetPhonesResponse phones, CallListener callListener) {
        super(activity);
        mPhones = phones;
        mCallListener = callListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCallBinding binding = DialogCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The transparent window background lets only the layout's own background show, with no
        // default dialog frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.tittle.setText(R.string.contacto_telefonico);
        showNumber(binding.callcenter, mPhones.numberGeneral);
        showNumber(binding.emergency, mPhones.numberEmergency);
        showNumber(binding.linearWhatsapp, mPhones.numberWhatsapp);
        binding.cancel.setOnClickListener(v -> dismiss());
    }

    private void showNumber(View option, String number) {
        // A number made only of spaces counts as absent, so "  " hides the option just as null
        // does.
        if (number == null || number.trim().isEmpty()) {
            option.setVisibility(View.GONE);
            return;
        }
        option.setVisibility(View.VISIBLE);
        option.setOnClickListener(v -> {
            // The dialog is closed first. The listener then gets the number trimmed, so " 123 "
            // arrives as "123".
            dismiss();
            mCallListener.call(number.trim());
        });
    }
}
