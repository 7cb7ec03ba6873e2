/*
 * Wraps the beneficiary web service calls. Each method builds a Retrofit call through the
 * Webservice interface, always with the app language as the first argument. It enqueues the call
 * asynchronously and turns the response into the caller's ApiRestHelper callback. A 2xx status
 * leads to onSuccess or, where the body's error flag is checked, to onFailure with a message. In
 * most methods other statuses and transport failures end in the message-less onFailure. The
 * methods differ in how strictly they inspect the body, so callers cannot assume one uniform
 * contract.
 */
package com.android.americanassist.afiliado.beneficiary.repository;

import android.content.Context;
import android.widget.Toast;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.detail.BeneficiariesResponseDetail;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.beneficiary.detail.model.DetailBeneficiary;
import com.android.americanassist.afiliado.beneficiary.detail.model.RelationshipResponse;
import com.android.americanassist.afiliado.beneficiary.model.BeneficiariesResponse;
import com.android.americanassist.afiliado.beneficiary.model.BeneficiaryCoordinate;
import com.android.americanassist.afiliado.beneficiary.model.CoordinatesBeneficiariesResponse;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BeneficiaryRepository {

    private Context mContext;
    private Webservice mWebservice;

    /**
     * The server environment is resolved once from the "type_url_server" configuration; every call
     * made through this instance uses that same Webservice.
     */
    public BeneficiaryRepository(Context context) {
        this.mContext = context;
        this.mWebservice = new RetrofitManager().create(ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server"));
    }

    /**
     * Arguments keep this order in the Webservice call below, with the app language prepended.
     */
    public void addBeneficiary(String affiliateId, String name, String country, String lastName, String birthdate, String gender, String relationship_id, String phone, String idCard, String relationship, final ApiRestHelper.DetailCallback callback) {
        Call<Detail> call = mWebservice.createBeneficiary(ConfigUtils.getLanguage(mContext), affiliateId, name, country, lastName, birthdate, gender, relationship_id, phone, idCard, relationship);
        call.enqueue(new CallBackCustom<Detail>(mContext) {
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                // A 2xx status alone is not success here: the body's error flag decides between
                // onSuccess and a failure that carries a message.
                if (response.isSuccessful()) {
                    if (response.body().error) {
                        try {
                            if (response.errorBody() != null) {
                                JSONObject error = new JSONObject(response.errorBody().toString());
                                // A missing "mensaje" key falls back to the localized
                                // unknown-error string.
                                String mensaje = error.has("mensaje") ? error.getString("mensaje") : mContext.getString(R.string.error_desconocido);
                                callback.onFailure(mensaje);
                            } else {
                                // Adds a line to the Crashlytics log so a later crash report shows
                                // that beneficiary creation had failed; the failure text then
                                // comes from the body's message, or the localized retry-later
                                // string when there is no body.
                                FirebaseCrashlytics.getInstance().log("crear_beneficiarios ");
                                if (response.body() != null) {
                                    callback.onFailure(response.body().message);
                                } else {
                                    callback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, mContext.getString(R.string.error_desconocido), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    // A non-2xx status reaches the callback without a message, so the caller
                    // decides what to show.
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                // For a network or conversion failure, CallBackCustom handles it first, then the
                // caller is told without a message.
                super.onFailure(call, t);
                callback.onFailure();
            }

        });


    }

    /**
     * The whole body is passed on without checking its error flag, so the caller must inspect it.
     */
    public void getBeneficiaries(String affiliateId, String country, ApiRestHelper.BeneficiaryCallback callback) {
        Call<BeneficiariesResponse> call = mWebservice.getBeneficiaries(ConfigUtils.getLanguage(mContext), affiliateId, country);
        call.enqueue(new CallBackCustom<BeneficiariesResponse>(mContext) {

            @Override
            public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    BeneficiariesResponse body = response.body();
                    callback.onSuccess(body);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                super.onFailure(call, t);
                callback.onFailure();
            }


        });


    }


    /**
     * Any 2xx response counts as success even if the body's error flag is set; callers must read
     * Detail.error themselves.
     */
    public void eliminateBeneficiaries(String affiliateId, String beneficiariesId, String country, ApiRestHelper.DetailCallback callback) {
        Call<Detail> call = mWebservice.eliminateBeneficiaries(ConfigUtils.getLanguage(mContext), affiliateId, beneficiariesId, country);
        call.enqueue(new CallBackCustom<Detail>(mContext) {
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    Detail body = response.body();
                    callback.onSuccess(body);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                super.onFailure(call, t);
                callback.onFailure();
            }

        });
    }


    /**
     * Arguments arrive as latitude, longitude, country, but the Webservice expects country before
     * the coordinates; keep this mapping when changing either signature.
     */
    public void sendCoordinatesBeneficiary(String affiliateId, String beneficiariesId, String latitude, String longitude, String country, ApiRestHelper.DetailCallback callback) {
        Call<Detail> call = mWebservice.sendCoordinatesBeneficiary(ConfigUtils.getLanguage(mContext), affiliateId, beneficiariesId, country, latitude, longitude);
        call.enqueue(new CallBackCustom<Detail>(mContext) {
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // The body's error flag turns a 2xx response into a failure that carries the
                    // server's message.
                    if (response.body().error) {
                        try {
                            // A successful response carries no error body; report the body's message then
                            if (response.errorBody() == null) {
                                callback.onFailure(response.body().message);
                                return;
                            }
                            // string() reads the error body stream, which can throw IOException; a
                            // missing "mensaje" key falls back to the localized unknown-error
                            // text.
                            JSONObject error = new JSONObject(response.errorBody().string());
                            String mensaje = error.has("mensaje") ? error.getString("mensaje") : mContext.getString(R.string.error_desconocido);
                            callback.onFailure(mensaje);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Detail body = response.body();
                        callback.onSuccess(body);
                    }

                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                super.onFailure(call, t);
                callback.onFailure();
            }

        });
    }


    /**
     * Only onResponse is overridden: a non-2xx status never reaches the callback, and transport
     * failures are left to CallBackCustom's default onFailure.
     */
    public void getCoordinatesBeneficiaries(String affiliateId, String country, ApiRestHelper.BeneficiaryCoordinatesCallback callback) {
        Call<CoordinatesBeneficiariesResponse> call = mWebservice.getCoordinatesBeneficiaries(ConfigUtils.getLanguage(mContext), affiliateId, country);
        call.enqueue(new CallBackCustom<CoordinatesBeneficiariesResponse>(mContext) {

            @Override
            public void onResponse(Call<CoordinatesBeneficiariesResponse> call, Response<CoordinatesBeneficiariesResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // The list is passed on as parsed, so it is null when the response has no
                    // "beneficiarios" key.
                    List<BeneficiaryCoordinate> body = response.body().beneficiaries;
                    callback.onSuccess(body);
                }
            }
        });

    }

    /**
     * Expects the server to return the requested beneficiary as the first element of the
     * beneficiaries list, which must hold at least one entry; any further entries are ignored.
     */
    public void getDetailBeneficiary(String affiliateId, String idBeneficiary, String country, ApiRestHelper.BeneficiaryDetailCallback callback) {
        Call<BeneficiariesResponseDetail> call = mWebservice.getDetailBeneficiary(ConfigUtils.getLanguage(mContext), affiliateId, idBeneficiary, country);
        call.enqueue(new CallBackCustom<BeneficiariesResponseDetail>(mContext) {

            @Override
            public void onResponse(Call<BeneficiariesResponseDetail> call, Response<BeneficiariesResponseDetail> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // An error flag in the body is reported like a failed request, without its
                    // message.
                    if (response.body().error) {
                        callback.onFailure();
                    } else {
                        List<DetailBeneficiary> body = response.body().beneficiaries;
                        DetailBeneficiary detailBeneficiary = body.get(0);
                        callback.onSuccess(detailBeneficiary);
                    }
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<BeneficiariesResponseDetail> call, Throwable t) {
                super.onFailure(call, t);
                callback.onFailure();
            }
        });

    }

    /**
     * Like eliminateBeneficiaries, any 2xx response goes to onSuccess without a check of the
     * body's error flag. idBeneficiary follows the affiliate id, and the remaining fields keep
     * addBeneficiary's order.
     */
    public void updateBeneficiary(String affiliateId, String idBeneficiary, String name, String country, String lastName, String birthdate, String gender, String relationship_id, String phone, String idCard, String relationship, ApiRestHelper.DetailCallback callback) {
        Call<Detail> call = mWebservice.editBeneficiary(ConfigUtils.getLanguage(mContext), affiliateId, idBeneficiary, name, country, lastName, birthdate, gender, relationship_id, phone, idCard, relationship);
        call.enqueue(new CallBackCustom<Detail>(mContext) {
            @Override
            public void onResponse(Call<Detail> call, Response<Detail> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    Detail body = response.body();
                    callback.onSuccess(body);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Detail> call, Throwable t) {
                super.onFailure(call, t);
                callback.onFailure();
            }

        });


    }

    /**
     * Only the relationships list reaches the callback; the envelope's error flag and message are
     * dropped.
     */
    public void getRelationShips(String country, ApiRestHelper.RelationShipCallback callback) {
        Call<RelationshipResponse> call = mWebservice.getRelationships(ConfigUtils.getLanguage(mContext), country);
        call.enqueue(new CallBackCustom<RelationshipResponse>(mContext) {

            @Override
            public void onResponse(Call<RelationshipResponse> call, Response<RelationshipResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    RelationshipResponse body = response.body();
                    callback.onSuccess(body.relationships);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<RelationshipResponse> call, Throwable t) {
                super.onFailure(call, t);
                callback.onFailure();
            }

        });


    }
}
