/*
 * Ties the vehicle screen's view to its presenter: the presenter fetches accounts and reports back
 * through the view's methods for accounts, errors, dialogs, loading state and showing the form.
 */
package com.android.americanassist.afiliado.vehicle;

import com.android.americanassist.afiliado.assistance.account.AccountForTheInternalProcess;
import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;

import java.util.List;

public interface VehicleContract {
    interface View extends BaseView<Presenter> {
        void displayError(String error);
        void displayAccounts(List<AccountForTheInternalProcess> mListAccounts);
        void displayFormulary(String id);
        void displayDialog(String type, String title, String message);
        void isLoading(boolean value);
    }

    interface Presenter extends BasePresenter {
        void getAccounts();
    }
}
