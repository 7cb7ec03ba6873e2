/*
 * Fetches the account list through AssistanceRepository and passes either the accounts or the
 * error message to the VehicleContract.View given at construction. It turns the view's loading
 * state on before the request and off again in both callbacks.
 */
package com.android.americanassist.afiliado.vehicle;

import android.content.Context;

import com.android.americanassist.afiliado.assistance.account.AccountsResponse;
import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.google.gson.internal.$Gson$Preconditions;

public class VehiclePresenter implements VehicleContract.Presenter {

    private AssistanceRepository mRepository;
    private VehicleContract.View mView;

    VehiclePresenter(Context context, VehicleContract.View view) {
        // checkNotNull throws on a null view, so the later mView calls need no null checks; the
        // repository is built from the given context.
        mView = $Gson$Preconditions.checkNotNull(view);
        mRepository = new AssistanceRepository(context);
    }

    @Override
    public void getAccounts() {
        mView.isLoading(true);
        mRepository.getAccountsForTheInternalProcess(1, new ApiRestHelper.AccountsListCallback() {
            @Override
            public void onSuccess(AccountsResponse mListAccounts) {
                mView.displayAccounts(mListAccounts.listAccounts);
                mView.isLoading(false);
            }

            @Override
            public void onFailure(String errorMessage) {
                mView.displayError(errorMessage);
                mView.isLoading(false);
            }
        });
    }

    @Override
    public void start() {
    }
}
