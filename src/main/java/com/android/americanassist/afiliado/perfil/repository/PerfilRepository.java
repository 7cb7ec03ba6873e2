/*
 * Runs the profile network calls for the presenter. The constructor builds one Webservice for the
 * server environment read from configuration. Each public method starts one asynchronous Retrofit
 * call and reports through the callback it was given. userDataUpdate, changeOfPassword,
 * getDataProfile and getTypeDocuments pass the ConfigUtils.getLanguage value first and read an
 * error flag and a message from the body. The others take an auth token, client id and user name,
 * and treat any non-null body of a successful reply as success. Every callback first lets
 * CallBackCustom's own handler run through super.
 */
package com.android.americanassist.afiliado.perfil.repository;

import android.content.Context;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.perfil.model.ClientProfile;
import com.android.americanassist.afiliado.perfil.model.EditProfileBody;
import com.android.americanassist.afiliado.perfil.model.EditProfileResponse;
import com.android.americanassist.afiliado.perfil.model.PassChangeBody;
import com.android.americanassist.afiliado.perfil.model.PassChangeResponse;
import com.android.americanassist.afiliado.perfil.model.PerfilDataResponse;
import com.android.americanassist.afiliado.perfil.model.TypeDocumentsBodyResponse;
import com.android.americanassist.afiliado.perfil.model.TypesDocumentResponse;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * La capa repository su trabajo es solo el llenado de los datos del modelo y llamar al controlador
 * a traves de una libreria para devolver un callBack al presenter priorizando sus resultados.
 */
public class PerfilRepository {

    /**
     * Used for string resources, the getLanguage value and each CallBackCustom.
     */
    private Context mContext;
    /**
     * Created once per repository and reused by every call.
     */
    private Webservice mWebservice;

    /**
     * The environment key type_url_server is read before the Webservice exists, so the server
     * stays fixed for the life of this repository. A configuration change takes effect only in a
     * new repository.
     */
    public PerfilRepository(Context context) {
        this.mContext = context;
        RetrofitManager retrofitManager = new RetrofitManager();
        String typeEnvironment = ConfigUtils.getTypeConfigurationsEnvironment(mContext,"type_url_server");
        this.mWebservice = retrofitManager.create(typeEnvironment);
    }

    /**
     * Se solicita la actualización de los datos del usuario al servicio web.
     *
     */
    public void userDataUpdate(RequestBody affiliateId, RequestBody country, RequestBody phone1,
                               RequestBody phone2, RequestBody email, RequestBody documentNumber,
                               RequestBody documentType, RequestBody names, RequestBody lastNames,
                               RequestBody latitude, RequestBody longitude, RequestBody token,
                               RequestBody address, MultipartBody.Part image,final ApiRestHelper.GeneralCallback generalCallback){
        // Sends the profile edit as multipart form parts plus an image part. The caller prepares
        // every RequestBody, and they go out in the order the Webservice method declares.
        mWebservice.sendUserProfileUpdate(ConfigUtils.getLanguage(mContext),affiliateId,country,phone1,phone2,email,
                documentNumber,documentType,names,lastNames,latitude,longitude,token,address,image).enqueue(new CallBackCustom<Detail>(mContext){
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                super.onResponse(call,response);
                // isSuccessful is true only for HTTP codes 200 to 299. Other codes skip every
                // callback call in this method.
                boolean isSuccess = response.isSuccessful();
                if(isSuccess){
                    // Counts as failure when the body is missing or its error flag is true.
                    // Example: a 200 reply with error=false and message "ok" ends in
                    // onSuccess("ok").
                    boolean isValid = response.body() == null || response.body().error;
                    if (isValid){
                        try {
                            // The failure text is chosen in this order: a mensaje key in the error
                            // body, then the body's own message, then the generic retry text.
                            if(response.errorBody() != null){
                                JSONObject jsonObject = new JSONObject(response.errorBody().toString());
                                // Default when the parsed JSON has no mensaje key.
                                String mensaje = mContext.getString(R.string.error_desconocido);
                                if(jsonObject.has("mensaje")){
                                    mensaje = jsonObject.getString("mensaje");
                                }

                                generalCallback.onFailure(mensaje);
                            } else if(response.body() !=null){
                                generalCallback.onFailure(response.body().message);
                            }else {
                                generalCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // Only the message text is passed on, not the Detail body.
                        generalCallback.onSuccess(response.body().message);
                    }
                }
            }

            // Relays the text CallBackCustom passes to onError unchanged.
            @Override
            public void onError(String error) {
                super.onError(error);
                generalCallback.onFailure(error);
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                super.onFailure(call,t);
                // IOException covers network failures such as no connection or a timeout, which
                // get the localized no-internet text. Other throwables pass their own message,
                // which may be null.
                if(t instanceof IOException){
                    generalCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                }else{
                    generalCallback.onFailure(t.getMessage());
                }

            }
        });
    }

    /**
     * Same decision flow as userDataUpdate. Here onFailure calls only the parent handler and does
     * not notify generalCallback.
     */
    public void changeOfPassword(String user, String oldPassword, String newPassword, String token,final ApiRestHelper.GeneralCallback generalCallback){
        mWebservice.changeOfPassword(ConfigUtils.getLanguage(mContext),user,oldPassword,newPassword,token).enqueue(new CallBackCustom<Detail>(mContext){
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                super.onResponse(call,response);
                boolean isSuccess = response.isSuccessful();
                if(isSuccess){
                    boolean isValid = response.body().error;
                    if (isValid){
                        try {
                            if(response.errorBody() != null){
                                JSONObject jsonObject = new JSONObject(response.errorBody().toString());
                                String mensaje = mContext.getString(R.string.error_desconocido);
                                if(jsonObject.has("mensaje")){
                                    mensaje = jsonObject.getString("mensaje");
                                }

                                generalCallback.onFailure(mensaje);
                            } else if(response.body() !=null){
                                generalCallback.onFailure(response.body().message);
                            }else {
                                generalCallback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // Success passes only the message text to the presenter.
                        generalCallback.onSuccess(response.body().message);
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                generalCallback.onFailure(error);
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                super.onFailure(call,t);
            }
        });
    }

    /**
     * Wraps the new password in a PassChangeBody. The auth token, client id, user name and affKey
     * go as separate request values.
     */
    public void changePass(String tokenAuth,int clientId, String userName,String affKey, String password, final ApiRestHelper.GeneralCallback generalCallback) {
        PassChangeBody passChangeBody = new PassChangeBody(password);
        mWebservice.changePassword(tokenAuth, clientId, userName, affKey, passChangeBody).enqueue(new CallBackCustom<PassChangeResponse>(mContext) {
            @Override
            public void onResponse(Call<PassChangeResponse> call, Response<PassChangeResponse> response) {
                super.onResponse(call,response);
                boolean isSuccess = response.isSuccessful();
                // A non-2xx reply calls no generalCallback method here.
                if (isSuccess){
                    if(response.body() != null){
                        // A 2xx reply with a body reports its getMessage text.
                        generalCallback.onSuccess(response.body().getMessage());
                    }else{
                        // response.message() is the HTTP reason phrase, used when a 2xx reply has
                        // no body.
                        generalCallback.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                generalCallback.onFailure(error);
            }

            // Transport failures stop at the parent handler and never reach generalCallback.
            @Override
            public void onFailure(Call<PassChangeResponse> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }


    /**
     * Packs the ten profile values into an EditProfileBody in the order its constructor takes
     * them. Swapping same-typed strings, such as phone and phone2 or firstSurname and
     * secondSurname, would still compile but send the wrong data.
     */
    public void updateDataProfile(String tokenAuth, int clientId,String userName,String affKey, String names, String email, Boolean twoFactorsAuth,
                                  String firstSurname, String secondSurname, int documentType,String documentNumber,String address,String phone,
                                  String phone2, final ApiRestHelper.GeneralCallback generalCallback){
        EditProfileBody editProfileBody = new EditProfileBody(names,email,twoFactorsAuth,firstSurname,secondSurname,documentType,documentNumber,address,phone,phone2);
        mWebservice.updateProfile(tokenAuth,clientId,userName,affKey,editProfileBody).enqueue(new CallBackCustom<EditProfileResponse>(mContext) {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                super.onResponse(call,response);
                boolean isSuccess = response.isSuccessful();
                if(isSuccess){
                    if(response.body() != null){
                        generalCallback.onSuccess(response.body().getMessage());
                    }else {
                        generalCallback.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                generalCallback.onFailure(error);
            }

            // Of the four token-based calls, only this one passes transport failures to its
            // callback, using the same IOException rule as userDataUpdate.
            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                super.onFailure(call,t);
                if(t instanceof IOException){
                    generalCallback.onFailure(mContext.getString(R.string.error_conexion_internet));
                }else{
                    generalCallback.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Unlike changePass and updateDataProfile, this also reports a non-2xx reply, with its HTTP
     * reason phrase. Any HTTP reply therefore ends in exactly one callback call.
     */
    public void getDataProfileNew(String tokenAuth, int clientId, String userName,
                                  final int userId, final ApiRestHelper.ProfileNewCallback profileNewCallback){
        mWebservice.getDataProfileNew(tokenAuth,clientId,userName,userId).enqueue(new CallBackCustom<ClientProfile>(mContext) {
            @Override
            public void onResponse(Call<ClientProfile> call, Response<ClientProfile> response) {
                super.onResponse(call,response);
                boolean isSuccess = response.isSuccessful();
                if(isSuccess){
                    if(response.body() != null){
                        // The ClientProfile object itself goes to the presenter, which hands it to
                        // displayUserDataNew as is.
                        profileNewCallback.onSuccess(response.body());
                    }else {
                        profileNewCallback.onFailure(response.message());
                    }
                } else {
                    profileNewCallback.onFailure(response.message());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                profileNewCallback.onFailure(error);
            }

            // Transport failures are left to the parent handler and do not reach
            // profileNewCallback.
            @Override
            public void onFailure(Call<ClientProfile> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Se traen los datos del usuario desde el servicio web.
     *
     */
    public void getDataProfile(String country, String affiliateId,String beneficiaryId,
                               final ApiRestHelper.PerfilCallback perfilCallback){
        // A reply with error=true is a failure carrying the server message. A reply with
        // error=false hands the whole body to onSuccess.
        mWebservice.getDataProfile(ConfigUtils.getLanguage(mContext),country,affiliateId,beneficiaryId).enqueue(new CallBackCustom<PerfilDataResponse>(mContext){
            @Override
            public void onResponse(Call<PerfilDataResponse> call, Response<PerfilDataResponse> response) {
                super.onResponse(call,response);
                boolean isSucess = response.isSuccessful();
                if(isSucess){
                    boolean isValid = response.body().error;
                    if(isValid){
                        try {
                            if(response.errorBody() != null){
                                JSONObject jsonObject = new JSONObject(response.errorBody().toString());
                                // Default failure text for when the error body has no mensaje key.
                                String mensaje = mContext.getString(R.string.error_desconocido);
                                if(jsonObject.has("mensaje")){
                                    mensaje = jsonObject.getString("mensaje");
                                }

                                perfilCallback.onFailure(mensaje);
                            } else {
                                perfilCallback.onFailure(response.body().message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // The entire PerfilDataResponse is returned, not only the profile fields.
                        perfilCallback.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                perfilCallback.onFailure(error);
            }

            // Transport failures are not passed to perfilCallback.
            @Override
            public void onFailure(Call<PerfilDataResponse> call, Throwable t) {
                super.onFailure(call,t);
            }
        });
    }


    /**
     * Se traen los tipos de documentos desde el servicio web.
     *
     */
    public void getTypeDocuments(String country,
                                         final ApiRestHelper.TypesDocumentsCallback typesDocumentsCallback){
        // Same flow as getDataProfile, with its own default error text for a failed document type
        // lookup.
        mWebservice.getTypesDocuments(ConfigUtils.getLanguage(mContext),country).enqueue(new CallBackCustom<TypesDocumentResponse>(mContext){
            @Override
            public void onResponse(Call<TypesDocumentResponse> call, Response<TypesDocumentResponse> response) {
                super.onResponse(call,response);
                boolean isSucess = response.isSuccessful();
                if(isSucess){
                    boolean isValid = response.body().error;
                    if(isValid){
                        try {
                            if(response.errorBody() != null){
                                JSONObject jsonObject = new JSONObject(response.errorBody().toString());
                                // Separate default text for this lookup, used only when the error
                                // body lacks mensaje.
                                String mensaje = mContext.getString(R.string.error_conexion_traer_tipos_documentos);
                                if(jsonObject.has("mensaje")){
                                    mensaje = jsonObject.getString("mensaje");
                                }

                                typesDocumentsCallback.onFailure(mensaje);
                            } else {
                                typesDocumentsCallback.onFailure(response.body().message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // Returns the whole wrapper, including the typesDocumentos list, which may
                        // be null.
                        typesDocumentsCallback.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                typesDocumentsCallback.onFailure(error);
            }

            @Override
            public void onFailure(Call<TypesDocumentResponse> call, Throwable t) {
                super.onFailure(call,t);
            }
        });
    }


    public void getTypesDocumentsNew(String tokenAuth, int clientId, String userName, final ApiRestHelper.TypesDocumentsNewCallback typesDocumentsNewCallback){
        // Passes only the options list from the reply to the callback, not the wrapper object.
        mWebservice.getTypesDocumentsNew(tokenAuth, clientId, userName).enqueue(new CallBackCustom<TypeDocumentsBodyResponse>(mContext) {
            @Override
            public void onResponse(Call<TypeDocumentsBodyResponse> call, Response<TypeDocumentsBodyResponse> response) {
                super.onResponse(call,response);
                boolean isSuccess = response.isSuccessful();
                if(isSuccess){
                    // A 2xx reply with no body calls neither callback method.
                    if(response.body() != null){
                        typesDocumentsNewCallback.onSuccess(response.body().getOptions());
                    }
                } else {
                    // A non-2xx reply reports its HTTP reason phrase.
                    typesDocumentsNewCallback.onFailure(response.message());
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
                typesDocumentsNewCallback.onFailure(error);
            }

            // Transport failures stop at the parent handler and are not passed to
            // typesDocumentsNewCallback.
            @Override
            public void onFailure(Call<TypeDocumentsBodyResponse> call, Throwable t) {
                super.onFailure(call,t);
            }
        });
    }

}
