/*
 * Shows a CallDialog built from a phone response with only a general and an emergency number. It
 * checks that the linear_whatsapp row stays hidden. It also checks that tapping the emergency
 * entry hands exactly that number to the callback and that the dialog then closes.
 */
package com.android.americanassist.afiliado.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.call.GetPhonesResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallDialogTest {

    @Test
    public void showsOnlyTheGivenNumbersAndHandsTheChosenOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GetPhonesResponse phones = new GetPhonesResponse();
        phones.numberGeneral = "6015550100";
        phones.numberEmergency = "6015550199";
        List<String> called = new ArrayList<>();

        // called::add records every number the dialog passes to its callback. The assertion
        // therefore checks both which number arrived and that it arrived once.
        CallDialog dialog = new CallDialog(activity, phones, called::add);
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.linear_whatsapp).getVisibility());
        dialog.findViewById(R.id.emergency).performClick();

        assertEquals(List.of("6015550199"), called);
        // Choosing a number must also dismiss the dialog.
        assertFalse(dialog.isShowing());
    }
}
