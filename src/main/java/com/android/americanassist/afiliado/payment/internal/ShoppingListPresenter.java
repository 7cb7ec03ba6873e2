/*
 * Connects the shopping list view to ShoppingListRepository by forwarding page and cancel requests
 * and turning each callback into calls on the view. A page result becomes displayShoppingList,
 * onFullPagination, or an error plus onErrorPagination. A cancellation shows the progress dialog
 * until either outcome is displayed.
 */
package com.android.americanassist.afiliado.payment.internal;

import android.content.Context;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.payment.internal.model.ShoppingListResponse;
import com.android.americanassist.afiliado.payment.internal.repository.ShoppingListRepository;
import com.google.gson.internal.$Gson$Preconditions;

public class ShoppingListPresenter implements ShoppingListContract.Presenter {
    private ShoppingListContract.View mView;
    private ShoppingListRepository mRepository;

    ShoppingListPresenter(Context context, ShoppingListContract.View mapView) {
        // Gson's checkNotNull throws a NullPointerException for a null view, so every later mView
        // call can assume the view exists.
        mView = $Gson$Preconditions.checkNotNull(mapView);
        mRepository = new ShoppingListRepository(context);
    }

    @Override
    public void getShoppingList(String idAfiliado, String idCuenta, String country, String cveAfiliado, final String pagination) {
        mRepository.getShoppingList(idAfiliado, idCuenta, country, cveAfiliado, pagination, new ApiRestHelper.ShoppingLisCallback() {
            @Override
            public void onSuccess(final ShoppingListResponse payments) {
                // A null response is ignored, and the view gets no callback.
                if (payments == null) return;
                // An empty page means no more purchases; a null list skips this check and reaches
                // displayShoppingList, which ignores it.
                if (payments.payments != null && payments.payments.isEmpty()) {
                    mView.onFullPagination();
                    return;
                }
                mView.displayShoppingList(payments);
                mView.isLoading(false);
            }

            @Override
            public void onFailure(final String message) {
                mView.displayError(message);
                // Both run on failure: a toast with the message, and the error footer that ends
                // scroll paging.
                mView.onErrorPagination();
            }
        });
    }

    @Override
    public void cancelPurchaseAction(String cveAfiliado, String country, String idTransaction) {
        // The dialog is shown before the request and hidden on both success and failure.
        mView.isLoading(true);
        mRepository.cancelPurchase(cveAfiliado, country, idTransaction, new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(final String data) {
                mView.displayCorrectly(data);
                mView.isLoading(false);
            }

            @Override
            public void onFailure(final String message) {
                mView.displayError(message);
                mView.isLoading(false);
            }
        });
    }

    @Override
    public void start() {
    }

}
