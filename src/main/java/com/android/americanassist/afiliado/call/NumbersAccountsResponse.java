/*
 * One entry of the numero_general list in GetPhonesAndAccountsResponse: Gson fills number from
 * numero and account from cuenta, and PhoneNumbersAndAccountAdapter shows the account and dials
 * the number.
 */
package com.android.americanassist.afiliado.call;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumbersAccountsResponse {
    @SerializedName("numero")
    @Expose
    public String number;
    @SerializedName("cuenta")
    @Expose
    public String account;

    @Override
    public String toString() {
        return "NumbersAccountsResponse{" +
                "account='" + account + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
