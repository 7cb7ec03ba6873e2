/*
 * Wraps the vehicle endpoints of the Retrofit Webservice and turns each asynchronous reply into
 * one onSuccess or onFailure call on a callback the caller supplies from ApiRestHelper. The
 * constructor builds the service for the configured server and caches two sets of credentials.
 * Country, client key and auth token come from the PamData preferences and feed the older
 * endpoints. A Bearer token, the first client id, the user name and the affiliate key come from
 * the stored login and feed the newer ones. Each request method enqueues its call and returns at
 * once, so results arrive later through a CallBackCustom subclass that maps a null body, a body
 * error flag or a transport failure to a message from the string resources.
 */
package com.android.americanassist.afiliado.vehicle.connection.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.UserUtils;
import com.android.americanassist.afiliado.vehicle.model.BrandsVehicleResponse;
import com.android.americanassist.afiliado.vehicle.model.BrandsVehicleResponseNew;
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse;
import com.android.americanassist.afiliado.vehicle.model.CreateVehicle;
import com.android.americanassist.afiliado.vehicle.model.CreateVehicleResponse;
import com.android.americanassist.afiliado.vehicle.model.GetInfoVehicleResponse;
import com.android.americanassist.afiliado.vehicle.model.GetModelsVehicles;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesResponse;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesResponseNew;
import com.android.americanassist.afiliado.vehicle.model.ModelsVehicleResponse;
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.VehicleRegister;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds one snapshot of credentials taken at construction; requests only carry a newer login if a
 * new instance is created after it.
 */
public class VehicleRepository {

    private Context mContext;
    /**
     * The legacy values below are read once from preferences; any of them is null when its key was
     * never stored, and it is passed to the Webservice unchanged.
     */
    private String idAffiliate;
    private String cveAffiliate;
    private String country;
    private String token;
    private Webservice mWebservice;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor sharedEditor;

    //Vigentes
    private String mTokenNumber;
    /**
     * Full Authorization header value for the newer endpoints, built in the constructor from the
     * stored access token.
     */
    private String mToken;
    /**
     * Client id taken from the first client of the logged-in user, sent with every newer request.
     */
    private int mClientId;
    private String mUserName;
    private String mAffKey;


    public VehicleRepository(Context context) {
        mContext = context;
        RetrofitManager retrofitManager = new RetrofitManager();
        // The "type_url_server" setting selects which server base URL the Retrofit service is
        // created for.
        String urlEnvironment = ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server");
        mWebservice = retrofitManager.create(urlEnvironment);
        sharedPreferences = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        // getString with a null default, so a missing key leaves the field null instead of empty.
        idAffiliate = sharedPreferences.getString("idafiliado", null);
        cveAffiliate = sharedPreferences.getString("cliente", null);
        country = sharedPreferences.getString("country", null);
        // Legacy auth token, passed as a plain parameter to getInformationCar and
        // getValidateDataTypeVehicle rather than as a Bearer header.
        token = UserUtils.getTokenAuth(mContext);

        //Vigentes
        mTokenNumber = ConfigUtils.getDataLogin(mContext).getAccess();
        mToken = "Bearer " + mTokenNumber;
        // Only the first client is used, so the login data must list at least one client; with an
        // empty list get(0) throws and construction fails.
        mClientId = ConfigUtils.getDataLogin(mContext).getUser().getClients().get(0).getCltId();
        mUserName = ConfigUtils.getDataLogin(mContext).getUser().getUserName();
        // Affiliate key, sent by getVehicles and createNewVehicle but not by the delete, brand or
        // model requests.
        mAffKey = ConfigUtils.getDataLogin(mContext).getUser().getAffKey();
    }

    /**
     * Replaces the preference country for this instance only and is not written back. Later calls
     * to getRegisteredVehicles, getModelsVehicle, getBrandsVehicle, getInformationCar,
     * getDataVehicleForm and getValidateDataTypeVehicle send the new value.
     */
    public void setCountryFromRegister(String countryId) {
        country = countryId;
    }


    //** Consumos de servicios Vigentes **//
    //Obtiene la lista de vehículos del API Vigentes
    public void getVehicles(final ApiRestHelper.GetVehiclesCallbackNew getVehiclesCallbackNew) {
        // Sends the Bearer token, client id, user name and affiliate key cached by the
        // constructor.
        Call<GetVehiclesResponseNew> call = mWebservice.getVehiclesNew(mToken, mClientId, mUserName, mAffKey);
        call.enqueue(new CallBackCustom<GetVehiclesResponseNew>(mContext) {
            @Override
            public void onResponse(Call<GetVehiclesResponseNew> call, Response<GetVehiclesResponseNew> response) {
                super.onResponse(call, response);
                GetVehiclesResponseNew mResponse = response.body();
                // Retrofit's body() is null for non-2xx replies as well as for empty ones, so both
                // end in the generic retry message.
                if (response.body() != null) {
                    // A parsed reply can still report failure. With status false, the server's own
                    // message goes to onFailure instead of the list from getResponse().
                    if (mResponse.getStatus()){
                        getVehiclesCallbackNew.onSuccess(mResponse.getResponse());
                    } else {
                        getVehiclesCallbackNew.onFailure(response.body().getMessage());
                    }

                } else {
                    //No hay datos intente mas tarde
                    getVehiclesCallbackNew.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Messages raised through the base class's onError reach the caller unchanged.
                getVehiclesCallbackNew.onFailure(message);
            }

            @Override
            public void onFailure(Call<GetVehiclesResponseNew> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    public void getRegisteredVehicles(String affiliateId, int isAccident, String programServiceId, final ApiRestHelper.GetVehiclesCallback getVehiclesCallback) {
        // Sends the app language and the cached or overridden country; isAccident and
        // programServiceId are forwarded exactly as given.
        Call<GetVehiclesResponse> getVehiclesResponseCall = mWebservice.getVehicles(
                ConfigUtils.getLanguage(mContext), country, affiliateId, isAccident, programServiceId);
        getVehiclesResponseCall.enqueue(new CallBackCustom<GetVehiclesResponse>(mContext) {
            @Override
            public void onResponse(Call<GetVehiclesResponse> call, Response<GetVehiclesResponse> response) {
                super.onResponse(call, response);
                if (response.body() != null) {
                    // The body's error flag marks a failed request even though a body was parsed.
                    if (response.body().error) {
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jsonObjectError = new JSONObject(response.errorBody().toString());
                                // Uses the "mensaje" field when it is present, otherwise a generic
                                // unknown-error string.
                                String mMessage = jsonObjectError.has("mensaje") ? jsonObjectError.getString("mensaje") : mContext.getString(R.string.error_desconocido);
                                getVehiclesCallback.onFailure(mMessage);
                            } else {
                                // Without an error body, the message carried in the parsed body is
                                // reported.
                                getVehiclesCallback.onFailure(response.body().message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        getVehiclesCallback.onSuccess(response.body());
                    }
                } else {
                    // A null body covers both non-2xx replies and successful replies without
                    // content.
                    getVehiclesCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                getVehiclesCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<GetVehiclesResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Retrofit reports connectivity problems and timeouts as IOException, so those get
                // the internet-connection message. Anything else, such as a conversion error, gets
                // the generic retry text.
                if (t instanceof IOException) {
                    getVehiclesCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    getVehiclesCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }




    public void addVehicleNew(String affiliateId, String countryCode, String vehiclesJson, final ApiRestHelper.GeneralCallback vehicleRegisterCallback) {
        // The caller builds the whole vehicle list as one JSON string; the country code comes from
        // the argument, not the cached country, and the trailing 1 is passed as is.
        Call<Detail> addVehicleResponseCall = mWebservice.addVehicleNew(ConfigUtils.getLanguage(mContext), countryCode, affiliateId, vehiclesJson, 1);
        addVehicleResponseCall.enqueue(new CallBackCustom<Detail>(mContext) {
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Both outcomes pass the server's message, so the caller has text to show
                    // either way.
                    if (response.body().error) {
                        vehicleRegisterCallback.onFailure(response.body().message);
                    } else {
                        vehicleRegisterCallback.onSuccess(response.body().message);
                    }

                } else {
                    // A non-2xx reply gets a fixed vehicle and beneficiary connection error
                    // instead of any server text.
                    vehicleRegisterCallback.onFailure(mContext.getString(R.string.error_conexion_vehiculos_beneficiarios));
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                super.onFailure(call, t);
                // Same split as in getRegisteredVehicles: IOException means the connection
                // message, anything else the generic one.
                if (t instanceof IOException) {
                    vehicleRegisterCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    vehicleRegisterCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    public void createNewVehicle(String color, String year, String vehicleType, String plate, String chassisNumber, String motorNumber, int brandId, int modelId, final ApiRestHelper.GeneralCallback generalCallback) {
        // The eight form values are packed into one CreateVehicle object, which is sent together
        // with the Bearer credentials.
        CreateVehicle createVehicleRequest = new CreateVehicle(color, year, vehicleType, plate, chassisNumber, motorNumber, brandId, modelId);
        Call<CreateVehicleResponse> call = mWebservice.createVehicle(mToken, mClientId, mUserName, mAffKey, createVehicleRequest);
        call.enqueue(new CallBackCustom<CreateVehicleResponse>(mContext) {
            @Override
            public void onResponse(Call<CreateVehicleResponse> call, Response<CreateVehicleResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Success reports only the server message, not the created vehicle, so
                        // callers that need the new record must fetch the list again.
                        generalCallback.onSuccess(response.body().getMessage());
                    } else {
                        // For a 2xx reply with no body, the HTTP reason phrase from
                        // response.message() becomes the failure text.
                        generalCallback.onFailure(response.message());
                    }
                } else {
                    //No se pudo registrar el vehiculo
                    generalCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                generalCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<CreateVehicleResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    // Connectivity problems and timeouts arrive as IOException; anything else gets
                    // the generic retry text.
                    generalCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    generalCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    public void deleteVehicle(int vehicleId, final ApiRestHelper.GeneralCallback generalCallback) {
        // Unlike createNewVehicle, no affiliate key is sent. The reply reuses the
        // CreateVehicleResponse type, and only its message is read.
        Call<CreateVehicleResponse> call = mWebservice.deleteVehicle(mToken, mClientId, mUserName, vehicleId);
        call.enqueue(new CallBackCustom<CreateVehicleResponse>(mContext) {
            @Override
            public void onResponse(Call<CreateVehicleResponse> call, Response<CreateVehicleResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        generalCallback.onSuccess(response.body().getMessage());
                    } else {
                        generalCallback.onFailure(response.message());
                    }
                } else {
                    // A non-2xx reply gets the fixed retry message, not the server's reason
                    // phrase.
                    generalCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                generalCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<CreateVehicleResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    generalCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    generalCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    public void getVehicleSee(String affiliateId, String countryCode, final ApiRestHelper.GetVehicleCallback getVehicleCallback) {
        // Older endpoint keyed by the affiliate and the country code passed in, not by the cached
        // country.
        Call<GetInfoVehicleResponse> call = mWebservice.getVehiclesSee(ConfigUtils.getLanguage(mContext), countryCode, affiliateId);
        call.enqueue(new CallBackCustom<GetInfoVehicleResponse>(mContext) {
            @Override
            public void onResponse(Call<GetInfoVehicleResponse> call, Response<GetInfoVehicleResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The body's error flag decides between a failure with its message and a
                        // success with the whole body.
                        if (response.body().error) {
                            getVehicleCallback.onFailure(response.body().message);
                        } else {
                            getVehicleCallback.onSuccess(response.body());
                        }
                    } else {
                        getVehicleCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                getVehicleCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<GetInfoVehicleResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    getVehicleCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    getVehicleCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    public void getModelsVehicle(String brand, final ApiRestHelper.GetModelsVehicleCallback vehicleCallback) {
        // Sends the brand as a string to the older endpoint, together with the language and the
        // cached country.
        Call<ModelsVehicleResponse> call = mWebservice.getModelsVehicle(ConfigUtils.getLanguage(mContext), country, brand);
        call.enqueue(new CallBackCustom<ModelsVehicleResponse>(mContext) {
            @Override
            public void onResponse(Call<ModelsVehicleResponse> call, Response<ModelsVehicleResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // As in getVehicleSee, a parsed body with its error flag set counts as a
                        // failure carrying the server message.
                        if (response.body().error) {
                            vehicleCallback.onFailure(response.body().message);
                        } else {
                            vehicleCallback.onSuccess(response.body());
                        }
                    } else {
                        vehicleCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                vehicleCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<ModelsVehicleResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    vehicleCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    vehicleCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    public void getModelsVehicleNew(int brandId, final ApiRestHelper.GetModelsVehicleCallbackNew callbackNew) {
        // Newer counterpart of getModelsVehicle: it takes a numeric brand id with the Bearer
        // credentials and hands only getResults() to the caller.
        Call<GetModelsVehicles> call = mWebservice.getModelsVehicleNew(mToken, mClientId, mUserName, brandId);
        call.enqueue(new CallBackCustom<GetModelsVehicles>(mContext) {
            @Override
            public void onResponse(Call<GetModelsVehicles> call, Response<GetModelsVehicles> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callbackNew.onSuccess(response.body().getResults());
                    } else {
                        // A fixed text is reported when a 2xx reply has no body.
                        callbackNew.onFailure("el body es nulo");
                    }
                } else {
                    callbackNew.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                }
            }

            @Override
            public void onFailure(Call<GetModelsVehicles> call, Throwable t) {
                super.onFailure(call, t);
                // IOException covers lost connectivity and timeouts; any other Throwable gets the
                // generic retry message.
                if (t instanceof IOException) {
                    callbackNew.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    callbackNew.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    public void getBrandsVehicle(final ApiRestHelper.GetBrandsVehicleCallback vehicleCallback) {
        // Lists brands for the cached country and language; no credentials are sent.
        Call<BrandsVehicleResponse> call = mWebservice.getBrandVehicle(ConfigUtils.getLanguage(mContext), country);
        call.enqueue(new CallBackCustom<BrandsVehicleResponse>(mContext) {
            @Override
            public void onResponse(Call<BrandsVehicleResponse> call, Response<BrandsVehicleResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().error) {
                            vehicleCallback.onFailure(response.body().message);
                        } else {
                            vehicleCallback.onSuccess(response.body());
                        }
                    } else {
                        vehicleCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                vehicleCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<BrandsVehicleResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    vehicleCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    vehicleCallback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    public void getBrandsVehicleNew(final ApiRestHelper.GetBrandsVehicleCallbackNew callbackNew) {
        // Newer brand list with the Bearer credentials; only getResults() of the body reaches the
        // caller.
        Call<BrandsVehicleResponseNew> call = mWebservice.getBrandVehicleNew(mToken, mClientId, mUserName);
        call.enqueue(new CallBackCustom<BrandsVehicleResponseNew>(mContext) {
            @Override
            public void onResponse(Call<BrandsVehicleResponseNew> call, Response<BrandsVehicleResponseNew> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callbackNew.onSuccess(response.body().getResults());
                    }
                } else {
                    // Any non-2xx reply gets a fixed connection text regardless of the status
                    // code.
                    callbackNew.onFailure("error de conexion");
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                callbackNew.onFailure(message);
            }
        });
    }

    public void getInformationCar(final ApiRestHelper.CarInformationCallback vehicleCallback) {
        // Sends the legacy client key and auth token from preferences together with the cached
        // country.
        Call<CarInformationResponse> call = mWebservice.carInformationEndPoint(ConfigUtils.getLanguage(mContext), country,cveAffiliate, token);
        call.enqueue(new CallBackCustom<CarInformationResponse>(mContext) {
            @Override
            public void onResponse(Call<CarInformationResponse> call, Response<CarInformationResponse> response) {
                // This handler does not call super.onResponse, so the reply is handled only here.
                // A missing body and a non-2xx reply both give the retry message.
                if (response.isSuccessful()){
                    if (response.body() != null){
                        vehicleCallback.onSuccess(response.body());
                    } else {
                        vehicleCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                    }
                } else {
                    vehicleCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                }
            }

            @Override
            public void onFailure(Call<CarInformationResponse> call, Throwable t) {
                vehicleCallback.onFailure("");
            }
        });
    }

    public void getDataVehicleForm(final ApiRestHelper.GeneralResponseCallback<VehicleRegister> mCallback) {
        // Fetches the registration form data for the cached country and language; no credentials
        // are sent.
        Call<VehicleRegister> call = mWebservice.getDataFormRegister(ConfigUtils.getLanguage(mContext),country);
        call.enqueue(new CallBackCustom<VehicleRegister>(mContext) {
            @Override
            public void onResponse(Call<VehicleRegister> call, Response<VehicleRegister> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        mCallback.onSuccess(response.body());
                    } else {
                        // The HTTP reason phrase is reported both for an empty 2xx body and for a
                        // non-2xx reply.
                        mCallback.onFailure(response.message());
                    }
                } else {
                    mCallback.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<VehicleRegister> call, Throwable t) {
                // Transport failures use the no-argument onFailure, so the callback chooses its
                // own text.
                mCallback.onFailure();
            }
        });
    }

    public void getValidateDataTypeVehicle(String programServiceId, String vehicleTypeId,
                                           final ApiRestHelper.GeneralResponseCallback<VehicleRegister> mCallback) {
        // Sends the program service id and vehicle type id with the cached country and the legacy
        // auth token, and returns the same VehicleRegister type as getDataVehicleForm.
        Call<VehicleRegister> call = mWebservice.getValidateTypeVehicle(ConfigUtils.getLanguage(mContext), programServiceId,vehicleTypeId,country,token);
        call.enqueue(new CallBackCustom<VehicleRegister>(mContext) {
            @Override
            public void onResponse(Call<VehicleRegister> call, Response<VehicleRegister> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        mCallback.onSuccess(response.body());
                    } else {
                        mCallback.onFailure(response.message());
                    }
                } else {
                    mCallback.onFailure(response.message());
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Unlike getDataVehicleForm, this handler also overrides onError, so messages from
                // the base class are forwarded to the callback.
                mCallback.onFailure(message);
            }

            @Override
            public void onFailure(Call<VehicleRegister> call, Throwable t) {
                mCallback.onFailure();
            }
        });
    }

}
