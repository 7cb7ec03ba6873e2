package com.android.americanassist.afiliado.schedules;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.general.utils.ErrorUtils;
import com.android.americanassist.afiliado.general.utils.UserUtils;
import com.android.americanassist.afiliado.schedules.model.ResponseValidateScheduleAssistance;
import com.android.americanassist.afiliado.schedules.model.TimeZoneResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;


import retrofit2.Call;
import retrofit2.Response;

/**
 * Clase de repositorio usado para contctarse con el servicio del plugin de reserva de asistencias futuras
 *
 **/
public class ScheduleAssistanceRepository  {

    private Context mContext;

    //Servicio
    private Webservice mWebservice;

    private String cveAffiliate;
    private String token;
    private String country;
    private String idAccount;
    private String planId;
    private String idAffiliate; //id del afiliado
    private String idBeneficiary; //Esto es el id del beneficiario


    public ScheduleAssistanceRepository(Context context) {
        mContext = context;
        mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(context,"type_url_server"));

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE);
        cveAffiliate = sharedPreferences.getString("cliente", "1");
        idAccount = sharedPreferences.getString("idcuenta", "");

        country = sharedPreferences.getString("country", "");
        token = UserUtils.getTokenAuth(mContext.getApplicationContext());
        idAccount = sharedPreferences.getString("idcuenta", "");


        idAffiliate = sharedPreferences.getString("idafiliado", null);
        planId = String.valueOf(sharedPreferences.getInt("idPlan", 0));

        /*Esto es el id del beneficiario*/
        if (sharedPreferences.getBoolean("isBeneficiary",false)){
            idBeneficiary=sharedPreferences.getString("idBeneficiary","");
        }else {
            idBeneficiary="0";
        }
    }

    /**
     * Obtiene las franjas horarias que esten disponibles para reservar una asistencia de acuerdo a la fecha
     * y al servicio
     * @param dateAssistance
     * @param serviceId ID del servicio (se envía como "idservicio")
     * @param callback
     */
    public void getTimesZone(String dateAssistance, String serviceId, final ApiRestHelper.GetTimesZoneCallback callback){
        mWebservice.getTimeZone(ConfigUtils.getLanguage(mContext),serviceId,dateAssistance,token,country).enqueue(new CallBackCustom<TimeZoneResponse>(mContext){
            @Override
            public void onResponse(Call<TimeZoneResponse> call, Response<TimeZoneResponse> response) {
                super.onResponse(call, response);
                if(response.isSuccessful()){
                    switch (response.code()){
                        case 200:
                            callback.onSuccess(response.body().stripes);
                            break;

                        case 203: // 非权威信息
                            callback.onSuccess(new ArrayList<Integer>());
                            break;
                    }

                }else {
                    // 解析服务错误的错误
                    ErrorUtils.ApiError apiError = ErrorUtils.parseError(mContext, response);
                    switch (response.code()) {
                        case 503: // 服务不可用
                            callback.onFailure(apiError.getMessage());
                            break;
                        case 400:
                        case 500:
                        case 412: // 前置条件失败 |
                            callback.onFailure(apiError.getMessage());
                            break;
                    }

                }

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                callback.onFailure(msg);

            }

            @Override
            public void onFailure(Call<TimeZoneResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (t instanceof IOException) {
                    callback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    callback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /**
     * Envía la información de la reserva de la asistencia futura al servidor
     * @param programServiceId ID del programa-servicio ("idplanservice")
     * @param isAccident Si la asistencia es por un accidente ("isaccident")
     * @param latitude Latitud del lugar de la asistencia ("latitude")
     * @param longitude Longitud del lugar de la asistencia ("longitude")
     * @param address Dirección del lugar de la asistencia ("direction")
     * @param reference Referencia de la dirección ("reference")
     * @param serviceId ID del servicio ("idservice")
     * @param answers Respuestas del cuestionario ("response"): cadena de un JSON con las preguntas y las
     *                respuestas correspondientes, o vacía si no hay cuestionario.
     *                            La cadena tiene la siguiente estructura :
     *                            [ { "id":"",
     *                                "pregunta":"",
     *                                "respuesta":""
     *                               },
     *                               { "id":"",
     *                                 "pregunta":"",
     *                                 "respuesta":""
     *                               }
     *                            ]
     *                            La nota es qyue en vez de pregunta y respuesta se debe colocar los códigos de las mismas
     *                            id -> Código de la pregunta
     *                            pregunta -> Código de la respuesta
     *
     * @param entity1 Primera entidad del lugar elegido ("entity1")
     * @param entity2 Segunda entidad del lugar elegido ("entity2")
     * @param acceptedCosts Costos aceptados por el afiliado ("acceptcosts")
     * @param vehicleId ID del vehículo, o vacío ("idvehicle")
     * @param scheduleDate Fecha seleccionada para la asistencia ("scheduledate")
     * @param startTime Hora seleccionada de la franja ("starttime")
     * @param files Arreglo de imágenes a subir
     * @param paymentType Tipo de pago ("payment_type")
     * @param vehicleInfo Datos del vehículo nuevo, o vacío ("info_vehiculo")
     * @param usedVehicle "true" o "false" según se use un vehículo ("vehiculo_usado")
     * @param callback Callback usado para comunicar la respuesta del servidor
     */
    public void sendScheduleAssistance(RequestBody programServiceId, RequestBody isAccident, RequestBody latitude, RequestBody longitude,
                                       RequestBody address, RequestBody reference, RequestBody serviceId, RequestBody answers, RequestBody entity1,
                                       RequestBody entity2, RequestBody acceptedCosts, RequestBody vehicleId,
                                       RequestBody scheduleDate, RequestBody startTime,
                                       List<MultipartBody.Part> files,RequestBody paymentType,
                                       RequestBody vehicleInfo,RequestBody usedVehicle, final ApiRestHelper.SendAnswerQuestionsAndScheduleAssistanceCallback callback){

        RequestBody cveAffiliate = createPartFromString(this.cveAffiliate);
        RequestBody country = createPartFromString(this.country);

        RequestBody pamId = createPartFromString(idAccount);
        RequestBody planId1 = createPartFromString(this.planId);

        mWebservice.sendSchedyleAssistance(ConfigUtils.getLanguage(mContext),scheduleDate,files,cveAffiliate,country,pamId,planId1,
                startTime,serviceId,latitude,longitude,address,programServiceId,reference,vehicleId,createPartFromString(token),acceptedCosts,
                entity1,entity2,createPartFromString(idBeneficiary),answers,isAccident,
                paymentType,vehicleInfo,usedVehicle)
                .enqueue(new CallBackCustom<ResponseValidateScheduleAssistance>(mContext){
                    @Override
                    public void onResponse(Call<ResponseValidateScheduleAssistance> call, Response<ResponseValidateScheduleAssistance> response) {
                        super.onResponse(call, response);

                        if (response.isSuccessful()){
                            switch (response.code()){
                                case 200:
                                    callback.onSuccess(response.body());
                                    break;

                                case 203: // 非权威信息
                                    callback.onSuccess(response.body());
                                    break;
                            }

                        }else {
                            ErrorUtils.ApiError apiError = ErrorUtils.parseError(mContext, response);
                            callback.onFailure(apiError.getMessage());

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }



                    @Override
                    public void onFailure(Call<ResponseValidateScheduleAssistance> call, Throwable t) {
                        super.onFailure(call, t);
                        if (t instanceof IOException) {
                            callback.onFailure(mContext.getString(R.string.error_conexion_internet));
                        } else {
                            callback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                        }
                    }
                });
    }

    /**
     * Método que crea un Part a partir de una cadena. Esto es con el fin de crear parámetros con diferentes nombres
     * para el envío de imágenes adjuntas con Retrofit 2. Se debe crear un parámetro diferente para cadena ya que
     * el framework de retrofit solo acepta Multipart en Parrt
     * @param descriptionString Parámetro que se envía como string en la llamada a Retrofit y el cual va a tener
     *                          un nombre único
     * @return Part con el contenido del parámetro
     */
    private RequestBody createPartFromString(String descriptionString) {
        if(descriptionString==null){
            return RequestBody.create(
                    okhttp3.MultipartBody.FORM, "");
        }
        return RequestBody.create(
                okhttp3.MultipartBody.FORM, descriptionString);
    }


    public void sendCoordinates(String latitude, String longitud, final ApiRestHelper.GeneralCallback callback){
        mWebservice.sendAffiliateCoordinatesForScheduledAttendances(ConfigUtils.getLanguage(mContext), idAffiliate,idBeneficiary,country,latitude,longitud)
                .enqueue(new CallBackCustom<Detail>(mContext){
                    @Override
                    public void onResponse(Call<Detail> call, Response<Detail> response) {

                        super.onResponse(call, response);

                        if (response.isSuccessful()) {
                            /*Verificar que no hay error en el JSON*/
                            if(response.body().error){
                                callback.onFailure(mContext.getString(R.string.error_desconocido));
                            }else{
                                Detail detail = response.body();
                                callback.onSuccess(detail.message);
                            }

                        } else {
                            callback.onFailure(mContext.getString(R.string.error_desconocido));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        callback.onFailure(msg);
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
