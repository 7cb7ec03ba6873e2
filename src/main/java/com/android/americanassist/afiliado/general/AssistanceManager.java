package com.android.americanassist.afiliado.general;

import android.content.Context;

import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;

public class AssistanceManager {


    private Context mContext;
    private String mTypeOfWebserviceToConsult;
    private ApiRestHelper.AssistanceManagerCallback mAssistanceManagerCallback;

    public AssistanceManager(Context context, String typeOfWebserviceToConsult) {
        this.mContext=context;
        mTypeOfWebserviceToConsult = typeOfWebserviceToConsult;
    }

    public void getWebserviceOfAssistanceInProcess(String numberAsistence,String country, String idMedicalCenter, String stage,  ApiRestHelper.AssistanceManagerCallback assistanceManagerCallback){
        AssistanceRepository assistanceRepository = new AssistanceRepository(mContext);
        this.mAssistanceManagerCallback=assistanceManagerCallback;

        switch (mTypeOfWebserviceToConsult){
            case "excedente_costo_asistencia_etapa1":
                assistanceRepository.sendAcceptanceOfCostsOne(country,idMedicalCenter,stage,new ApiRestHelper.GeneralCallback() {
                    @Override
                    public void onSuccess(String data) {
                        mAssistanceManagerCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String error) {
                        mAssistanceManagerCallback.onFailure(error);
                    }
                });
                break;
            case "excedente_costo_asistencia_etapa2":
                assistanceRepository.sendAcceptanceOfCostsTwo(country,idMedicalCenter,stage,new ApiRestHelper.GeneralCallback() {
                    @Override
                    public void onSuccess(String data) {
                        mAssistanceManagerCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String error) {
                        mAssistanceManagerCallback.onFailure(error);
                    }
                });
                break;
            case "conf_llegada_proveedor":
            case "conf_termino_proveedor":
                if(stage!="0"){
                    assistanceRepository.nextStage(numberAsistence,country,stage,new ApiRestHelper.GeneralCallback() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });
                    break;
                }
                // with stage "0" it continues with the diagnostic request
            case "serv_sin_cobertura":
                assistanceRepository.sendAcceptanceOfCostsDiagnostic(country,idMedicalCenter,stage,new ApiRestHelper.GeneralCallback() {
                    @Override
                    public void onSuccess(String data) {
                        mAssistanceManagerCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String error) {
                        mAssistanceManagerCallback.onFailure(error);
                    }
                });

                break;
            case "excedente_conexion_soaang":
                assistanceRepository.sendAcceptanceOfCostsSoaang(country,idMedicalCenter,stage,new ApiRestHelper.GeneralCallback() {
                    @Override
                    public void onSuccess(String data) {
                        mAssistanceManagerCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String error) {
                        mAssistanceManagerCallback.onFailure(error);
                    }
                });
                break;
            case "excedente_costo_maniobras":
                assistanceRepository.sendAcceptanceOfCostsManeuvers(country,idMedicalCenter,stage,new ApiRestHelper.GeneralCallback() {
                    @Override
                    public void onSuccess(String data) {
                        mAssistanceManagerCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String error) {
                        mAssistanceManagerCallback.onFailure(error);
                    }
                });

                break;
            case "asig_prov":
                assistanceRepository.sendOkProviderAssignment(country,idMedicalCenter,new ApiRestHelper.GeneralCallback() {
                    @Override
                    public void onSuccess(String data) {
                        mAssistanceManagerCallback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String error) {
                        mAssistanceManagerCallback.onFailure(error);
                    }
                });
                break;
        }
    }

}
