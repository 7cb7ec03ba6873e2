/*
 * Sends the registration requests through the Webservice: each public method builds a Retrofit
 * call, enqueues it and turns the outcome into either a result or a user-facing error string on
 * the caller's callback. Outcomes split three ways: a successful HTTP response, checked for a null
 * body and, in some methods, a server error flag; a non-2xx response, mapped from its status code
 * in some methods; and a transport failure, where an IOException means a connection problem.
 * Replies arrive asynchronously, so no result is available when a method returns. The Context is
 * kept for the object's lifetime to resolve strings and build each callback.
 */
package com.android.americanassist.afiliado.register;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.perfil.model.EditProfileResponse;
import com.android.americanassist.afiliado.register.model.CreateAccountAffiliate;
import com.android.americanassist.afiliado.register.model.PlaceholderTypeAccountResponse;
import com.android.americanassist.afiliado.register.model.RegisterResponse;
import com.android.americanassist.afiliado.register.model.ResponseOfTheRegistrationForm;
import com.android.americanassist.afiliado.register.model.ValidateDocumentResponse;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterRepository {

    /**
     * Built once in the constructor from the environment configuration and shared by every request
     * method.
     */
    private Webservice mWebservice;
    /**
     * Needed after construction to look up localized error strings inside the asynchronous
     * callbacks and to create each CallBackCustom.
     */
    private Context mContext;
    /**
     * Country read from the PamData preferences at construction; null when no value has been
     * stored.
     */
    private String country;

    /**
     * Reads configuration and preferences synchronously, so a usable Context is required before
     * any request method runs.
     */
    public RegisterRepository(Context ctx) {
        mContext = ctx;
        RetrofitManager retrofitManager = new RetrofitManager();
        // The value stored under type_url_server selects the configuration passed to
        // RetrofitManager.create.
        String typeConfiguration = ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server");
        mWebservice = retrofitManager.create(typeConfiguration);
        // A missing country key yields null rather than throwing.
        SharedPreferences shPrf = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        country = shPrf.getString("country", null);
    }

    /**
     * Fetches the account types for the given coordinates; the caller gets the parsed body on
     * success or a message string on failure.
     */
    public void getPlaceholder(String latitude, String longitude, final ApiRestHelper.PlaceHolderCallback placeHolderCallback) {
        Call<PlaceholderTypeAccountResponse> call = mWebservice.getTypesAccounts(ConfigUtils.getLanguage(mContext), latitude, longitude);
        call.enqueue(new CallBackCustom<PlaceholderTypeAccountResponse>(mContext) {
            @Override
            public void onResponse(Call<PlaceholderTypeAccountResponse> call, Response<PlaceholderTypeAccountResponse> response) {
                // Keeps the base class handling of the response before this override chooses which
                // callback fires.
                super.onResponse(call, response);
                // Only a successful HTTP status is handled here; an unsuccessful one reaches no
                // callback from this method.
                if (response.isSuccessful()) {
                    // The server can report a logical error through its error flag even with a
                    // successful status, so success is reported only when that flag is false.
                    if (response.body().error) {
                        try {
                            // The message is chosen in order: the error body's mensaje key, else a
                            // generic unknown-error string when that key is absent, else the
                            // body's own message, else a try-later string when there is no body.
                            if (response.errorBody() != null) {
                                JSONObject error = new JSONObject(response.errorBody().toString());
                                String message;
                                if (error.has("mensaje")) {
                                    message = error.getString("mensaje");
                                } else {
                                    message = mContext.getString(R.string.error_desconocido);
                                }
                                placeHolderCallback.onFailure(message);
                            } else {
                                if (response.body() != null) {
                                    placeHolderCallback.onFailure(response.body().message);
                                } else {
                                    placeHolderCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged, so on this path neither callback
                            // method is invoked.
                            e.printStackTrace();
                        }
                    } else {
                        // The whole parsed body, including its client account-type list, goes to
                        // the caller.
                        placeHolderCallback.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // Errors surfaced by the base class as a plain string are passed through
                // unchanged.
                placeHolderCallback.onFailure(error);
            }

            @Override
            public void onFailure(Call<PlaceholderTypeAccountResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Retrofit reports network problems such as lost connectivity or timeouts as
                // IOException, which gets the connection message; any other throwable, such as a
                // conversion error, gets the generic retry message.
                if (t instanceof IOException) {
                    placeHolderCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    placeHolderCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /**
     * Creates an affiliate account: the request body bundles the user fields with clientId, while
     * clientId and affKey are also sent as separate parameters.
     */
    public void createAccountAffiliate(int clientId, String affKey, String userName, String email,
                                       String address, String phone, String password,
                                       final ApiRestHelper.CreateAccountAffiliateCallback createAccountAffiliateCallback) {
        CreateAccountAffiliate createAccountAffiliate = new CreateAccountAffiliate(userName, email, address, phone, password, clientId);
        // Unlike the other methods, the language comes from the device locale, so a
        // Spanish-language device sends es.
        String lang = Locale.getDefault().getLanguage();

        Call<EditProfileResponse> call = mWebservice.createAccountAffiliate(lang, clientId, affKey, createAccountAffiliate);
        call.enqueue(new CallBackCustom<EditProfileResponse>(mContext) {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Success passes on only the body's message string; a missing body falls back
                    // to the HTTP reason phrase from response.message().
                    if (response.body() != null) {
                        createAccountAffiliateCallback.onSuccess(response.body().getMessage());
                    } else {
                        createAccountAffiliateCallback.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                createAccountAffiliateCallback.onFailure(error);
            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    createAccountAffiliateCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    createAccountAffiliateCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /**
     * Submits the full registration form; every argument goes to the webservice as a string, in
     * the order shown, after the language code.
     */
    public void receiveDataRegister(String affiliateCode, String latitude, String longitude,
                                    String client, String password, String phone,
                                    String email, String userName, String accountTypeId,
                                    String homeLatitude, String homeLongitude, String homeAddress,
                                    String fullName, String lastName, final ApiRestHelper.RegisterContract presenterCallback) {

        Call<ResponseOfTheRegistrationForm> call = mWebservice.sendDataRegistrationForm(ConfigUtils.getLanguage(mContext),
                affiliateCode, latitude, longitude, client, password, phone, email, userName, accountTypeId, homeLatitude,
                homeLongitude, homeAddress, fullName, lastName);

        call.enqueue(new CallBackCustom<ResponseOfTheRegistrationForm>(mContext) {
            @Override
            public void onResponse(Call<ResponseOfTheRegistrationForm> call, Response<ResponseOfTheRegistrationForm> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // When the server sets its error flag, the caller receives the server
                        // message together with the body's recovery flag and phone number.
                        if (response.body().error) {
                            presenterCallback.onFailure(response.body().message, response.body().recoveryPassword, response.body().phone);
                        } else {
                            presenterCallback.onSuccess(response.body());
                        }
                    } else {
                        // Failures not produced by the server carry false and an empty phone,
                        // since no server body is available.
                        presenterCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde), false, "");
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                presenterCallback.onFailure(error, false, "");
            }

            @Override
            public void onFailure(Call<ResponseOfTheRegistrationForm> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    presenterCallback.onFailure(mContext.getString(R.string.error_conexion_internet), false, "");
                } else {
                    presenterCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente), false, "");
                }
            }
        });
    }

    /**
     * Checks a document number, always sending the fixed country code GT.
     */
    public void validateDocumentRepository(String document, final ApiRestHelper.ValidateDocumentCallback callbackDocument) {
        Call<ValidateDocumentResponse> responseCall = mWebservice.validateDocument(ConfigUtils.getLanguage(mContext), "GT", document);

        responseCall.enqueue(new CallBackCustom<ValidateDocumentResponse>(mContext) {
            // This override skips the base onResponse, so only the branches below react to the
            // reply.
            @Override
            public void onResponse(Call<ValidateDocumentResponse> call, Response<ValidateDocumentResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callbackDocument.onSuccess(response.body());
                    } else {
                        callbackDocument.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    }
                } else {
                    // Non-2xx statuses map to fixed strings: 500 and 400 each have their own
                    // message, and any other code, e.g. 404 or 401, gets error_distinto.
                    switch (response.code()) {
                        case 500:
                            callbackDocument.onFailure(mContext.getString(R.string.error_quinientos));
                            break;
                        case 400:
                            callbackDocument.onFailure(mContext.getString(R.string.error_cuatroscientos));
                            break;
                        default:
                            callbackDocument.onFailure(mContext.getString(R.string.error_distinto));
                            break;
                    }
                }
            }

            // Also skips the base onFailure, so the caller's callback is the only reaction to a
            // transport failure.
            @Override
            public void onFailure(Call<ValidateDocumentResponse> call, Throwable t) {
                String error;
                if (t instanceof IOException) {
                    error = mContext.getString(R.string.error_conexion_internet);
                } else {
                    error = mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente);
                }
                callbackDocument.onFailure(error);
            }
        });
    }

    /**
     * Registers a user by document and policy; the country code is sent in lowercase as gt, unlike
     * the GT in the validation requests.
     */
    public void registerWithDocument(String document, String policy, String userName, String password, String latitude, String longitude, String account,
                                     final ApiRestHelper.RegisterWithDocumentCallback registerWithDocumentCallback) {
        Call<RegisterResponse> call = mWebservice.registerDocument(ConfigUtils.getLanguage(mContext), document, policy, userName, password, latitude, longitude, account, "gt");
        call.enqueue(new CallBackCustom<RegisterResponse>(mContext) {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                // Assigned in every switch branch, so it is always set before the failure call
                // below.
                String error;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        registerWithDocumentCallback.onSuccess(response.body());
                    } else {
                        registerWithDocumentCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    }
                } else {
                    switch (response.code()) {
                        case 500:
                            error = mContext.getString(R.string.error_quinientos);
                            break;
                        case 400:
                            error = mContext.getString(R.string.error_cuatroscientos);
                            break;
                        default:
                            error = mContext.getString(R.string.error_distinto);
                            break;
                    }
                    registerWithDocumentCallback.onFailure(error);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                registerWithDocumentCallback.onFailure(error);
            }

            // Like onResponse here, this skips the base handling and reports only through the
            // caller's callback.
            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                String errorMsg;
                if (t instanceof IOException) {
                    errorMsg = mContext.getString(R.string.error_conexion_internet);
                } else {
                    errorMsg = mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente);
                }
                registerWithDocumentCallback.onFailure(errorMsg);
            }
        });
    }

    /**
     * Validates a document together with a policy and an account number, sending country code GT;
     * the reply has the same type as in validateDocumentRepository.
     */
    public void registerValidateRepository(final String policy, String account,
                                           final String document, final ApiRestHelper.ValidateDocumentCallback validateDocumentCallback) {
        Call<ValidateDocumentResponse> call = mWebservice.validateDocumentAndPolice(ConfigUtils.getLanguage(mContext), "GT", policy, account, document);
        call.enqueue(new CallBackCustom<ValidateDocumentResponse>(mContext) {
            @Override
            public void onResponse(Call<ValidateDocumentResponse> call, Response<ValidateDocumentResponse> response) {
                super.onResponse(call, response);
                // Same status mapping as validateDocumentRepository, except that the base
                // onResponse runs first.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        validateDocumentCallback.onSuccess(response.body());
                    } else {
                        validateDocumentCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    }
                } else {
                    switch (response.code()) {
                        case 500:
                            validateDocumentCallback.onFailure(mContext.getString(R.string.error_quinientos));
                            break;
                        case 400:
                            validateDocumentCallback.onFailure(mContext.getString(R.string.error_cuatroscientos));
                            break;
                        default:
                            validateDocumentCallback.onFailure(mContext.getString(R.string.error_distinto));
                            break;
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                validateDocumentCallback.onFailure(error);
            }

            // The status code is dropped; only the message reaches the caller.
            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                validateDocumentCallback.onFailure(error);
            }

            @Override
            public void onFailure(Call<ValidateDocumentResponse> call, Throwable t) {
                super.onFailure(call, t);
                String errorMsg;
                if (t instanceof IOException) {
                    errorMsg = mContext.getString(R.string.error_conexion_internet);
                } else {
                    errorMsg = mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente);
                }
                validateDocumentCallback.onFailure(errorMsg);
            }
        });
    }
}
