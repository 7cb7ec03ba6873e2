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

    private PerfilContract.View mPerfilView;
    private PerfilRepository mPerfilRepository;


    public PerfilPresenter(Context context,PerfilContract.View perfilView) {
        this.mPerfilView = $Gson$Preconditions.checkNotNull(perfilView);
        this.mPerfilRepository = new PerfilRepository(context);
    }

    @Override
    public void getDataFromLoggedInUser(String tokenAuth, final int userId, String authorization,
                                        int beneficiary) {
        mPerfilView.isLoading(true);
        mPerfilRepository.getDataProfileNew(tokenAuth, userId, authorization, beneficiary, new ApiRestHelper.ProfileNewCallback() {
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
        mPerfilRepository.getTypesDocumentsNew(tokenAuth, userId, authorization ,new ApiRestHelper.TypesDocumentsNewCallback() {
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

    @Override
    public void getDataFromTheLoggedInUser(String tokenAuth, final String userId, String appId) {
        mPerfilView.isLoading(true);
        mPerfilRepository.getDataProfile(tokenAuth, userId,appId, new ApiRestHelper.PerfilCallback() {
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

    @Override
    public void setDataToUpdate(RequestBody names, RequestBody lastNames, RequestBody email,
                                RequestBody phone1, RequestBody phone2, RequestBody direction,
                                RequestBody latitude, RequestBody longitude, RequestBody documentType,
                                RequestBody documentNumber, RequestBody birthDate, RequestBody gender,
                                RequestBody extraData, MultipartBody.Part image) {
        mPerfilView.isLoading(true);
        mPerfilRepository.userDataUpdate(names, lastNames,email, phone1, phone2,
                direction, latitude, longitude, documentType, documentNumber,
                birthDate, gender,extraData,image,new ApiRestHelper.GeneralCallback() {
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

    @Override
    public void setDataToUpdateNew(String token, int userId,String appId,String appVersion, String names, String lastNames, Boolean gender,
                              String email, String documentTypeId, int phone,String address,String address_latitude,String address_longitude,
                              String image) {
        mPerfilView.isLoading(true);
        mPerfilRepository.updateDataProfile(token, userId,appId,appVersion, names, lastNames,gender,email, documentTypeId,
                phone,address,address_latitude,address_longitude,image,new ApiRestHelper.GeneralCallback() {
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

    @Override
    public void changeOfPassword(String idUser, String oldPassword, String newPassword, String appId) {
        mPerfilView.isLoading(true);
        mPerfilRepository.changeOfPassword(idUser,oldPassword,newPassword,appId,new ApiRestHelper.GeneralCallback() {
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

    @Override
    public void changePassword(String idUser,int userId, String appId,String appVersion, String documentNumber) {
        mPerfilView.isLoading(true);
        mPerfilRepository.changePass(idUser, userId, appId, appVersion, documentNumber, new ApiRestHelper.GeneralCallback() {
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

    @Override
    public void start() {

    }
}
