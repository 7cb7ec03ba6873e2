/*
 * Sends an affiliate's answer for an assistance stage to the server by choosing one
 * AssistanceRepository request from the webservice type string fixed at construction. Every
 * request gets an anonymous GeneralCallback that forwards onSuccess and onFailure unchanged to the
 * AssistanceManagerCallback held in a field. Callers build one instance per type and then call
 * getWebserviceOfAssistanceInProcess with the answer. A type that matches no case sends nothing
 * and never calls back, and a null type throws NullPointerException at the switch.
 */
package com.android.americanassist.afiliado.general;

import android.content.Context;

import com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;

public class AssistanceManager {


    private Context mContext;
    /**
     * Selects the branch in getWebserviceOfAssistanceInProcess by exact, case-sensitive string
     * match against the case labels.
     */
    private String mTypeOfWebserviceToConsult;
    /**
     * Overwritten on every call, and the forwarding callbacks read this field only when they fire,
     * so a result goes to whichever callback the latest call set.
     */
    private ApiRestHelper.AssistanceManagerCallback mAssistanceManagerCallback;

    public AssistanceManager(Context context, String typeOfWebserviceToConsult) {
        this.mContext=context;
        mTypeOfWebserviceToConsult = typeOfWebserviceToConsult;
    }

    /**
     * stageCode is read only on the nextStage path, and answer is passed to every request except
     * the asig_prov one.
     */
    public void getWebserviceOfAssistanceInProcess(String stageCode,String idAssistance, String country, String answer,  ApiRestHelper.AssistanceManagerCallback assistanceManagerCallback){
        // A new repository is built on each call from the context given to the constructor.
        AssistanceRepository assistanceRepository = new AssistanceRepository(mContext);
        this.mAssistanceManagerCallback=assistanceManagerCallback;

        switch (mTypeOfWebserviceToConsult){
            case "excedente_costo_asistencia_etapa1":
                assistanceRepository.sendAcceptanceOfCostsOne(idAssistance,country,answer,new ApiRestHelper.GeneralCallback() {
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
                assistanceRepository.sendAcceptanceOfCostsTwo(idAssistance,country,answer,new ApiRestHelper.GeneralCallback() {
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
                // A null answer also takes the nextStage path, because "0".equals(null) is false.
                // For example, type conf_llegada_proveedor with answer "1" calls nextStage, while
                // answer "0" skips it.
                if(!"0".equals(answer)){
                    assistanceRepository.nextStage(stageCode,idAssistance,answer,new ApiRestHelper.GeneralCallback() {
                        @Override
                        public void onSuccess(String data) {
                            mAssistanceManagerCallback.onSuccess(data);
                        }

                        @Override
                        public void onFailure(String error) {
                            mAssistanceManagerCallback.onFailure(error);
                        }
                    });
                    // This break sits inside the if, so only non-"0" answers stop here; without it
                    // they would also send the diagnostic request.
                    break;
                }
                // with answer "0" it continues with the diagnostic request
            case "serv_sin_cobertura":
                assistanceRepository.sendAcceptanceOfCostsDiagnostic(idAssistance,country,answer,new ApiRestHelper.GeneralCallback() {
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
            // Each remaining case maps one type to one repository method, passing the same id,
            // country and answer arguments.
            case "excedente_conexion_soaang":
                assistanceRepository.sendAcceptanceOfCostsSoaang(idAssistance,country,answer,new ApiRestHelper.GeneralCallback() {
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
                assistanceRepository.sendAcceptanceOfCostsManeuvers(idAssistance,country,answer,new ApiRestHelper.GeneralCallback() {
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
            // The provider assignment confirmation sends only the assistance id and the country.
            case "asig_prov":
                assistanceRepository.sendOkProviderAssignment(idAssistance,country,new ApiRestHelper.GeneralCallback() {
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
