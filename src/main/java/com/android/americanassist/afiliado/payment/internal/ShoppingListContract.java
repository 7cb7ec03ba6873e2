package com.android.americanassist.afiliado.payment.internal;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;
import com.android.americanassist.afiliado.payment.internal.model.ShoppingListResponse;

public interface ShoppingListContract {

    /***
     * Interface View
     */
    interface View extends BaseView<ShoppingListContract.Presenter> {

        /**
         * Shows a errors message
         *
         * @param message Error message.
         */
        void displayError(String message);

        void onErrorPagination();

        void onFullPagination();
        /**
         * Shows view when the button is loading
         *
         * @param loading Is loading.
         */
        void isLoading(boolean loading);
        void displayCorrectly(String message);
        void displayShoppingList(ShoppingListResponse response);

    }

    /**
     * Interface Presenter.
     */
    interface Presenter extends BasePresenter {
        void getShoppingList(String idAfiliado, String idCuenta, String country, String cveAfiliado, String pagination);
        void cancelPurchaseAction(String cveAfiliado, String country, String idTransaction);

    }
}
