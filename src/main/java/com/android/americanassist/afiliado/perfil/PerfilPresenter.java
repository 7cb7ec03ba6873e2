/*
 * Bridges the profile screen and PerfilRepository. Each request method first tells the view that
 * loading started, then hands its arguments to a repository call along with an anonymous callback;
 * getDataFromLoggedInUser makes two such calls. In each callback it turns loading off and passes
 * either the result or the error text to the view. The view reference and the repository are set
 * once in the constructor and shared by every request. Results arrive later through the callbacks,
 * so each request method returns before any display method runs.
 */
package com.android.americanassist.afiliado.perfil;

import android.content.Context;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.perfil.model.ClientProfile;
import com.android.americanassist.afiliado.perfil.model.PerfilDataResponse;
import com.android.americanassist.afiliado.perfil.model.TypeDocumentsListResponse;
import com.android.americanassist.afiliado.perfil.repository.PerfilRepository;
import com.google.gson.internal.$Gson$Preconditions;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * El presente presenter se encarga comunicar la vista analizando la informacion y tomar decisiones
 * en base a la respuestas de la capa repository.
 */
public class PerfilPresenter implements PerfilContract.Presenter {

    /**
     * Receives every loading, data, success and error call; it is never null after construction.
     */
    private PerfilContract.View mPerfilView;
    /**
     * Built from the constructor's Context, so the repository's web service setup happens once per
     * presenter.
     */
    private PerfilRepository mPerfilRepository;


    /**
     * The context is used only to build the repository. A null view makes construction throw
     * NullPointerException through checkNotNull, so no callback has to test the view for null.
     */
    public PerfilPresenter(Context context,PerfilContract.View perfilView) {
        this.mPerfilView = $Gson$Preconditions.checkNotNull(perfilView);
        this.mPerfilRepository = new PerfilRepository(context);
    }

    /**
     * Starts two requests at once, the client profile and the document type list, after a single
     * isLoading(true). Each callback calls isLoading(false) on its own, so the indicator goes off
     * when the first of the two answers arrives. The view may receive the profile and the types in
     * either order.
     */
    @Override
    public void getDataFromLoggedInUser(String tokenAuth, final int clientId, String userName,
                                        int userId) {
        mPerfilView.isLoading(true);
        mPerfilRepository.getDataProfileNew(tokenAuth, clientId, userName, userId, new ApiRestHelper.ProfileNewCallback() {
            @Override
            public void onSuccess(ClientProfile clientProfileResponse) {
                mPerfilView.isLoading(false);
                mPerfilView.displayUserDataNew(clientProfileResponse);
            }

            @Override
            public void onFailure(String error) {
                mPerfilView.displayError(error);
                mPerfilView.isLoading(false);
            }
        });
        mPerfilRepository.getTypesDocumentsNew(tokenAuth, clientId, userName ,new ApiRestHelper.TypesDocumentsNewCallback() {
            @Override
            public void onSuccess(ArrayList<TypeDocumentsListResponse> typeDocumentsListResponses) {
                mPerfilView.isLoading(false);
                mPerfilView.displayTypesDocumentsNew(typeDocumentsListResponses);
            }

            @Override
            public void onFailure(String error) {
                mPerfilView.isLoading(false);
                mPerfilView.displayError(error);
            }
        });
    }

    /**
     * Profile lookup by country, affiliate and beneficiary. On success the whole
     * PerfilDataResponse goes to displayUserData, so the view reads the error, message and profile
     * fields from one object.
     */
    @Override
    public void getDataFromTheLoggedInUser(String country, final String affiliateId, String beneficiaryId) {
        mPerfilView.isLoading(true);
        mPerfilRepository.getDataProfile(country, affiliateId,beneficiaryId, new ApiRestHelper.PerfilCallback() {
            @Override
            public void onSuccess(PerfilDataResponse perfilDataResponse) {
                mPerfilView.isLoading(false);
                mPerfilView.displayUserData(perfilDataResponse);
            }

            @Override
            public void onFailure(String error) {
                mPerfilView.displayError(error);
                mPerfilView.isLoading(false);
            }
        });


    }

    /**
     * Forwards the multipart parts unchanged. The repository decides between success and failure;
     * this presenter only relays the message text to displayCorrectly or displayError.
     */
    @Override
    public void setDataToUpdate(RequestBody affiliateId, RequestBody country, RequestBody phone1,
                                RequestBody phone2, RequestBody email, RequestBody documentNumber,
                                RequestBody documentType, RequestBody names, RequestBody lastNames,
                                RequestBody latitude, RequestBody longitude, RequestBody token,
                                RequestBody address, MultipartBody.Part image) {
        mPerfilView.isLoading(true);
        mPerfilRepository.userDataUpdate(affiliateId, country,phone1, phone2, email,
                documentNumber, documentType, names, lastNames, latitude,
                longitude, token,address,image,new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String message) {
                mPerfilView.isLoading(false);
                mPerfilView.displayCorrectly(message);
            }

            @Override
            public void onFailure(String error) {
                mPerfilView.displayError(error);
                mPerfilView.isLoading(false);
            }
        });
    }

    /**
     * Same relay as setDataToUpdate, but with plain values that the repository packs into a
     * request body object.
     */
    @Override
    public void setDataToUpdateNew(String tokenAuth, int clientId,String userName,String affKey, String names, String email, Boolean twoFactorsAuth,
                              String firstSurname, String secondSurname, int documentType,String documentNumber,String address,String phone,
                              String phone2) {
        mPerfilView.isLoading(true);
        mPerfilRepository.updateDataProfile(tokenAuth, clientId,userName,affKey, names, email,twoFactorsAuth,firstSurname, secondSurname,
                documentType,documentNumber,address,phone,phone2,new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String message) {
                mPerfilView.isLoading(false);
                mPerfilView.displayCorrectly(message);
            }

            @Override
            public void onFailure(String error) {
                mPerfilView.isLoading(false);
                mPerfilView.displayError(error);
            }
        });
    }

    /**
     * Reports only a message: displayCorrectly on success, displayError on failure.
     */
    @Override
    public void changeOfPassword(String user, String oldPassword, String newPassword, String token) {
        mPerfilView.isLoading(true);
        mPerfilRepository.changeOfPassword(user,oldPassword,newPassword,token,new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String message) {
                mPerfilView.isLoading(false);
                mPerfilView.displayCorrectly(message);
            }

            @Override
            public void onFailure(String error) {
                mPerfilView.displayError(error);
                mPerfilView.isLoading(false);
            }
        });
    }

    /**
     * In both callbacks the message reaches the view before isLoading(false), the reverse of the
     * other success paths in this class.
     */
    @Override
    public void changePassword(String tokenAuth,int clientId, String userName,String affKey, String password) {
        mPerfilView.isLoading(true);
        mPerfilRepository.changePass(tokenAuth, clientId, userName, affKey, password, new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String message) {
                mPerfilView.displayCorrectly(message);
                mPerfilView.isLoading(false);
            }

            @Override
            public void onFailure(String error) {
                mPerfilView.displayError(error);
                mPerfilView.isLoading(false);

            }
        });
    }

    /**
     * Required by BasePresenter and does nothing, so nothing loads until the view calls one of the
     * get methods itself.
     */
    @Override
    public void start() {

    }
}
