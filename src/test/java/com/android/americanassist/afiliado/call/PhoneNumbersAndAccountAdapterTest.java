/*
 * Binds one account row of PhoneNumbersAndAccountAdapter in a plain RecyclerView and taps it,
 * checking that a single tap reaches both listeners. Method references put what each listener
 * receives into a list, so each list shows how many calls there were and what each call carried.
 */
package com.android.americanassist.afiliado.call;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A tap on an account of the phone list hands its number to the call listener and the tap to the click listener. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumbersAndAccountAdapterTest {

    @Test
    public void tapReachesCallAndClickListeners() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NumbersAccountsResponse account = new NumbersAccountsResponse();
        account.account = "Caribe Total";
        account.number = "8095550100";
        PhoneNumbersAndAccountAdapter adapter = new PhoneNumbersAndAccountAdapter(activity, List.of(account));
        List<String> called = new ArrayList<>();
        List<View> clicked = new ArrayList<>();
        adapter.setCallListener(called::add);
        adapter.setOnClickListener(clicked::add);
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // The holder is created and bound directly, with view type 0 and position 0, so no layout
        // pass is needed before clicking it.
        PhoneNumbersAndAccountAdapter.ViewHolderPhoneNumbers holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);

        holder.itemView.performClick();

        assertEquals(List.of("8095550100"), called);
        // The click listener receives the row's own view, and the call listener receives the
        // account's number as a String.
        assertEquals(List.of(holder.itemView), clicked);
    }
}
