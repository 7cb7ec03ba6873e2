/*
 * Wraps the two purchase endpoints of Webservice, fetching the shopping list and cancelling a
 * purchase, and turns each Retrofit result into one call on the caller's callback. Both methods
 * enqueue the request asynchronously and map results the same way: known status codes pass on the
 * body or a parsed error message, and other HTTP errors give a generic unknown-error string.
 * Transport failures give a connection string for IOException and a generic retry string
 * otherwise. The service and context are fixed at construction and reused for every request.
 */
package com.android.americanassist.afiliado.payment.internal.repository;

import android.content.Context;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.ErrorUtils;
import com.android.americanassist.afiliado.payment.internal.model.ShoppingListResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ShoppingListRepository {

    private Webservice mWebservice;
    private Context mContext;

    public ShoppingListRepository(Context context) {
        mContext = context;
        // The Retrofit service is built from the environment setting stored under type_url_server.
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server"));
    }

    public void getShoppingList(String idAfiliado,
                                String idCuenta,
                                String country,
                                String cveAfiliado,
                                String pagination,
                                ApiRestHelper.ShoppingLisCallback callback) {

        // The device language from ConfigUtils is sent first, ahead of the caller's identifiers
        // and the pagination value.
        Call<ShoppingListResponse> options = mWebservice.getShoppingListInformation(
                ConfigUtils.getLanguage(mContext),
                idAfiliado, idCuenta, country,
                cveAfiliado, pagination);

        options.enqueue(new CallBackCustom<ShoppingListResponse>(mContext) {
            @Override
            public void onResponse(Call<ShoppingListResponse> call, Response<ShoppingListResponse> response) {
                // CallBackCustom's own handling runs before the caller is told.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Among successful codes only 200 and 206 are handled; for example, a 204
                    // calls neither onSuccess nor onFailure.
                    switch (response.code()) {
                        case 200:
                            callback.onSuccess(response.body());
                            break;

                        case 206:
                            // A 206 counts as a failure even though it is a successful HTTP code,
                            // and the message from the body is passed on.
                            callback.onFailure(response.body().message);
                            break;
                    }
                } else {
                    // error response, no access to resource?
                    ErrorUtils.ApiError error = ErrorUtils.parseError(mContext, response);
                    // Only 404, 406 and 500 pass on the parsed message; for example, a 401 yields
                    // the unknown-error string.
                    switch (response.code()) {
                        case 404:
                        case 406:
                        case 500:
                            callback.onFailure(error.getMessage());
                            break;
                        default:
                            callback.onFailure(mContext.getString(R.string.error_desconocido));
                            break;

                    }
                }
            }

            @Override
            public void onFailure(Call<ShoppingListResponse> call, Throwable t) {
                super.onFailure(call, t);
                // IOException covers network faults such as a lost connection or a timeout; any
                // other throwable gets the generic retry message.
                if (t instanceof IOException) {
                    callback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    callback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    public void cancelPurchase(String cveAfiliado, String country,
                               String idTransaction, ApiRestHelper.GeneralCallback callback) {

        // The response body is a Detail, of which only message is read.
        Call<Detail> options = mWebservice.cancelPurchase(
                ConfigUtils.getLanguage(mContext),
                cveAfiliado, country, idTransaction);

        options.enqueue(new CallBackCustom<Detail>(mContext) {
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Only 200 is handled; other successful codes produce no callback.
                    switch (response.code()) {
                        case 200:
                            callback.onSuccess(response.body().message);
                            break;

                    }
                } else {
                    ErrorUtils.ApiError error = ErrorUtils.parseError(mContext, response);
                    // Unlike the list request, 406 is not in the parsed-message set and falls
                    // through to the unknown-error string.
                    switch (response.code()) {
                        case 404:
                        case 500:
                            callback.onFailure(error.getMessage());
                            break;
                        default:
                            callback.onFailure(mContext.getString(R.string.error_desconocido));
                            break;
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                callback.onFailure(message);
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    callback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    callback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }
}
