/*
 * Calls the configuration, phone-list and panic-button endpoints through a Webservice built for
 * the environment stored in ConfigUtils, and reports each result to an ApiRestHelper callback.
 * Each call uses an anonymous CallBackCustom whose onResponse runs super first. Super toasts
 * non-2xx responses and passes them to the caller through the overridden onError. Each override
 * then handles successful bodies itself. A successful configuration is written field by field into
 * ConfigUtils before the caller hears of it. The account id read from the PamData preferences at
 * construction is the fallback associated account.
 */
package com.android.americanassist.afiliado.general.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.call.GetPhonesAndAccountsResponse;
import com.android.americanassist.afiliado.call.GetPhonesResponse;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.model.AppConfigurationResponse;
import com.android.americanassist.afiliado.general.model.DataPanicResponse;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.ErrorUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AppRepository {

    private Context mContext;
    private Webservice mWebservice;
    private String idAccount;

    public AppRepository(Context mContext) {
        this.mContext = mContext;
        // The Webservice is built once per repository from the environment value stored under
        // type_url_server.
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
        SharedPreferences mSharedPreferences = this.mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        // This is read once here and defaults to "0", so a later change to the stored idcuenta is
        // not seen by this instance.
        idAccount = mSharedPreferences.getString("idcuenta", "0");
    }

    public void getConfigurationApp(String clientId, String authorization, String
            programId, String documentId, ApiRestHelper.AppConfigurationCallback
                                            appConfigurationCallback) {
        // Sends the current language, the fixed values "android" and "1.1", and the caller's ids;
        // the argument order must match the Webservice method.
        mWebservice.appConfiguration(ConfigUtils.getLanguage(mContext), "android", "1.1", clientId, documentId, authorization, programId).enqueue(new CallBackCustom<AppConfigurationResponse>(mContext) {
            @Override
            public void onResponse(Call<AppConfigurationResponse> call, Response<AppConfigurationResponse> response) {
                // For a non-2xx response, super toasts and calls onError(message), which the
                // override below passes to the caller once; the two-argument hook is not
                // overridden.
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    // The HTTP call succeeded but the server set its error flag. The caller gets a
                    // message and onSuccess is not called.
                    if (response.body().error) {
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jsonObject = new JSONObject(response.errorBody().toString());
                                String message;
                                if (jsonObject.has("mensaje")) {
                                    message = jsonObject.getString("mensaje");
                                } else {
                                    message = mContext.getString(R.string.error_desconocido);
                                }
                                appConfigurationCallback.onFailure(message);
                            } else if (response.body() != null) {
                                appConfigurationCallback.onFailure(response.body().message);
                            } else {
                                appConfigurationCallback.onFailure(mContext.getString(R.string.error_configuraciones));
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged, and in that case neither callback
                            // method is called.
                            e.printStackTrace();
                        }
                    } else {
                        // Every flag is stored before onSuccess, so code that reads ConfigUtils
                        // inside onSuccess sees the new values.
                        ConfigUtils.setDisplayButtonAccident(mContext, response.body().accident);
                        if (response.body().apiKey != null && !response.body().apiKey.isEmpty()) {
                            // Only the first key is stored; a missing or empty list keeps whatever
                            // key was stored before.
                            ConfigUtils.setActiveDistanceMatrixApiKey(mContext, response.body().apiKey.get(0).apiKey);
                        }
                        ConfigUtils.setDisplayItemBeneficiaries(mContext, response.body().beneficiaries);
                        ConfigUtils.setDisplayItemVehicles(mContext, response.body().vehicles);
                        ConfigUtils.setDisplayShoppingList(mContext, response.body().shopping_list);
                        ConfigUtils.setDisplayItemProfile(mContext, response.body().profile);
                        ConfigUtils.setDisplayOpenFQR(mContext, response.body().show_fqr);
                        ConfigUtils.setDisplayUrlFQR(mContext, response.body().url_fqr);
                        ConfigUtils.setDisplayDocument(mContext, response.body().documentId);
                        ConfigUtils.setDisplayButtonPanic(mContext, response.body().showButtonPanic);

                        // While displaySkipVehicle returns true, the server's completar_registro
                        // value is ignored and the stored add-vehicle flag is kept.
                        if (!ConfigUtils.displaySkipVehicle(mContext)) {
                            ConfigUtils.setDisplayAddVehicle(mContext, response.body().requiredRegisterVehicle);
                        }

                        // If validateString rejects the server value, the constructor's idcuenta
                        // is stored instead, which is "0" when none was saved.
                        if (ConfigUtils.validateString(response.body().acccountAssociate)) {
                            ConfigUtils.setDisplayAssociateAccount(mContext, response.body().acccountAssociate);
                        } else {
                            ConfigUtils.setDisplayAssociateAccount(mContext, idAccount);
                        }

                        ConfigUtils.setDisplayProgramId(mContext, response.body().programId);

                        if (response.body().entities != null && !response.body().entities.isEmpty()) {
                            ConfigUtils.setEntityOne(mContext, response.body().entities.get(0).getEntityOne());
                            // Both values are stored first and then read back, so a value that
                            // validateString rejects is replaced with null.
                            ConfigUtils.setEntityTwo(mContext, response.body().entities.get(0).getEntityTwo());

                            if (!ConfigUtils.validateString(ConfigUtils.displayEntityOne(mContext))) {
                                ConfigUtils.setEntityOne(mContext, null);
                            }

                            if (!ConfigUtils.validateString(ConfigUtils.displayEntityTwo(mContext))) {
                                ConfigUtils.setEntityTwo(mContext, null);
                            }
                        } else {
                            // With no entities, both are cleared so that values from an earlier
                            // configuration do not linger.
                            ConfigUtils.setEntityOne(mContext, null);
                            ConfigUtils.setEntityTwo(mContext, null);
                        }

                        ConfigUtils.setDisplayNameUser(mContext, response.body().name);
                        ConfigUtils.setDisplayLastNameUser(mContext, response.body().lastName);
                        ConfigUtils.setDisplayPhotoUser(mContext, response.body().photoUser);
                        // The caller gets the full body only after every store above has run.
                        appConfigurationCallback.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The message has already been toasted by super, and here it is passed on as the
                // caller's failure.
                appConfigurationCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<AppConfigurationResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Super shows the toast; the caller gets the same connection-configuration message
                // whatever the exception type.
                appConfigurationCallback.onFailure(mContext.getString(R.string.error_configuraciones_conexion));
            }
        });
    }

    /**
     * Loads phones and accounts for the "AFIL" value and the given program, and maps status codes
     * to the callback.
     */
    public void getPhones(String authorization, String programId, ApiRestHelper.GetPhonesAndAccountsCallback getPhonesAndAccountsCallback) {
        mWebservice.getPhones(ConfigUtils.getLanguage(mContext), authorization, "AFIL", programId).enqueue(new CallBackCustom<GetPhonesAndAccountsResponse>(mContext) {
            @Override
            public void onResponse(Call<GetPhonesAndAccountsResponse> call, Response<GetPhonesAndAccountsResponse> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    // Only 200 and 206 are handled. On 206 the body's message is reported as a
                    // failure, and any other 2xx code calls neither callback method.
                    switch (response.code()) {
                        case 200:
                            getPhonesAndAccountsCallback.onSuccess(response.body());
                            break;

                        case 206:
                            getPhonesAndAccountsCallback.onFailure(response.body().message);
                            break;
                    }
                } else {
                    // Only 404, 406 and 500 pass the parsed API error message on here; for other
                    // error codes the caller hears only through onError from super.
                    ErrorUtils.ApiError mApiError = ErrorUtils.parseError(mContext, response);

                    switch (response.code()) {
                        case 404:
                            getPhonesAndAccountsCallback.onFailure(mApiError.getMessage());
                            break;

                        case 406:
                            getPhonesAndAccountsCallback.onFailure(mApiError.getMessage());
                            break;

                        case 500:
                            getPhonesAndAccountsCallback.onFailure(mApiError.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                getPhonesAndAccountsCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<GetPhonesAndAccountsResponse> call, Throwable t) {
                super.onFailure(call, t);

                // A network-level IOException gets the internet-connection message, and any other
                // throwable gets a generic retry message.
                if (t instanceof IOException) {
                    getPhonesAndAccountsCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    getPhonesAndAccountsCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /**
     * Same flow as getPhones, but the reply is GetPhonesResponse without accounts.
     */
    public void getOnlyPhones(String authorization, String programId, ApiRestHelper.GetPhonesCallback getPhonesCallback) {
        mWebservice.getOnlyPhones(ConfigUtils.getLanguage(mContext), authorization, "AFIL", programId).enqueue(new CallBackCustom<GetPhonesResponse>(mContext) {
            @Override
            public void onResponse(Call<GetPhonesResponse> call, Response<GetPhonesResponse> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    // As in getPhones, a 206 body's message is a failure and 2xx codes other than
                    // 200 and 206 are ignored.
                    switch (response.code()) {
                        case 200:
                            getPhonesCallback.onSuccess(response.body());
                            break;

                        case 206:
                            getPhonesCallback.onFailure(response.body().message);
                            break;
                    }
                } else {
                    // The parsed message goes to the caller only for 404, 406 and 500.
                    ErrorUtils.ApiError mApiError = ErrorUtils.parseError(mContext, response);

                    switch (response.code()) {
                        case 404:
                            getPhonesCallback.onFailure(mApiError.getMessage());
                            break;

                        case 406:
                            getPhonesCallback.onFailure(mApiError.getMessage());
                            break;

                        case 500:
                            getPhonesCallback.onFailure(mApiError.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                getPhonesCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<GetPhonesResponse> call, Throwable t) {
                super.onFailure(call, t);

                // Same split as getPhones: connection message for IOException, generic message
                // otherwise.
                if (t instanceof IOException) {
                    getPhonesCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    getPhonesCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /**
     * Uses the same error-flag handling as getConfigurationApp, but the panic-button body goes
     * straight to the caller and nothing is stored in ConfigUtils.
     */
    public void getConfigurationButtonPanic(String clientId, String authorization, String
            programId, ApiRestHelper.GeneralResponseCallback<DataPanicResponse>
                                                    appConfigurationCallback) {
        mWebservice.getDataButtonPanic(ConfigUtils.getLanguage(mContext), authorization, clientId, programId).enqueue(new CallBackCustom<DataPanicResponse>(mContext) {
            @Override
            public void onResponse(Call<DataPanicResponse> call, Response<DataPanicResponse> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    // When the server sets its error flag, the caller gets a failure message
                    // instead of the data.
                    if (response.body().error) {
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jsonObject = new JSONObject(response.errorBody().toString());
                                String message;
                                if (jsonObject.has("mensaje")) {
                                    message = jsonObject.getString("mensaje");
                                } else {
                                    message = mContext.getString(R.string.error_desconocido);
                                }
                                appConfigurationCallback.onFailure(message);
                            } else if (response.body() != null) {
                                appConfigurationCallback.onFailure(response.body().message);
                            } else {
                                appConfigurationCallback.onFailure(mContext.getString(R.string.error_configuraciones));
                            }
                        } catch (JSONException e) {
                            // As in the configuration call, a JSON parse failure reaches neither
                            // callback method.
                            e.printStackTrace();
                        }
                    } else {
                        appConfigurationCallback.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Passes on the message that super already showed for a non-2xx response.
                appConfigurationCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<DataPanicResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Every transport failure gives the caller the same connection-configuration
                // message after super's toast.
                appConfigurationCallback.onFailure(mContext.getString(R.string.error_configuraciones_conexion));
            }
        });
    }
}
