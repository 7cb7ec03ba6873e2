/*
 * Wraps the survey web service calls: fetching the questions for a service plan and posting the
 * collected answers. The constructor picks the server from the environment configuration and
 * builds the Retrofit service. Each call takes the bearer token, first client id and user name
 * from the stored login data. Each call is queued asynchronously, and each outcome is turned into
 * one onSuccess or onFailure call on the caller's callback with a user-facing message.
 */
package com.android.americanassist.afiliado.quiz;

import android.content.Context;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.connection.CallBackCustom;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.quiz.model.AnswersQuizResponse;
import com.android.americanassist.afiliado.quiz.model.QuestionQuiz;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class QuizRepository {

    private Context mContext;
    private Webservice mWebservice;
    String mCountry;

    public QuizRepository(Context mContext) {
        this.mContext = mContext;
        RetrofitManager retrofitManager = new RetrofitManager();
        // The server choice is read once, when the repository is created, from the
        // "type_url_server" environment setting.
        mWebservice = retrofitManager.create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
        mCountry = this.mContext.getSharedPreferences("PamData", Context.MODE_PRIVATE).getString("country", null);
    }

    public void getQuestions(String spid, ApiRestHelper.QuizQuestionsCallback callback) {
        // Each login value is read fresh for every request, and the first client id in the user's
        // list is the one sent.
        mWebservice.getQuestionsPoll("Bearer " + ConfigUtils.getDataLogin(mContext).getAccess(),
                ConfigUtils.getDataLogin(mContext).getUser().getCltId().get(0),
                ConfigUtils.getDataLogin(mContext).getUser().getUserName(), spid
        ).enqueue(new CallBackCustom<List<QuestionQuiz>>(mContext) {

            @Override
            public void onResponse(Call<List<QuestionQuiz>> call, Response<List<QuestionQuiz>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // A successful reply with a null or empty list is reported as a failure with
                    // the no-questions message, so callers only ever get a non-empty list.
                    if (response.body() != null && !response.body().isEmpty()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onFailure(mContext.getString(R.string.sin_preguntas_encuesta));
                    }
                } else {
                    // A non-2xx status is reported with the generic try-again message, whatever
                    // the server body says.
                    callback.onFailure(mContext.getString(R.string.intentalo_mas_tarde));
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFailure(error);
            }

            @Override
            public void onFailure(Call<List<QuestionQuiz>> call, Throwable t) {
                super.onFailure(call, t);
                // An IOException means the request never completed over the network, so the user
                // gets the connection message; any other throwable gets the generic one.
                if (t instanceof IOException) {
                    callback.onFailure(mContext.getString(R.string.error_conexion_internet));
                } else {
                    callback.onFailure(mContext.getString(R.string.algo_salio_mal_intentalo_nuevamente));
                }
            }
        });
    }

    /**
     * failureMessage is supplied by the caller and used both for unexpected success codes and for
     * transport failures.
     */
    public void sendAnswersQuiz(String failureMessage, AnswersQuizResponse answersQuizRequest, ApiRestHelper.QuizAnswersCallback callback) {
        mWebservice.sendQuestionsPoll("Bearer " + ConfigUtils.getDataLogin(mContext).getAccess(),
                ConfigUtils.getDataLogin(mContext).getUser().getCltId().get(0),
                ConfigUtils.getDataLogin(mContext).getUser().getUserName(), answersQuizRequest).enqueue(
                new CallBackCustom<AnswersQuizResponse>(mContext) {

                    @Override
                    public void onResponse(Call<AnswersQuizResponse> call, Response<AnswersQuizResponse> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            // Only 200, 201, 203 and 204 count as success; for example a 202
                            // reaches onFailure with failureMessage, and a 204 passes a null body.
                            if (response.code() == 201 ||
                                    response.code() == 200 ||
                                    response.code() == 203 ||
                                    response.code() == 204) {
                                callback.onSuccess(response.body());
                            } else {
                                callback.onFailure(failureMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        // The error text from CallBackCustom is passed through unchanged, unlike
                        // the transport failure below, which uses failureMessage.
                        callback.onFailure(error);
                    }

                    @Override
                    public void onFailure(Call<AnswersQuizResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        callback.onFailure(failureMessage);
                    }
                });
    }

}
