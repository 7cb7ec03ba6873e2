/*
 * Shows a survey for one assistance case and submits its answers. On create it reads the
 * assistance id and service plan id from the intent extras, fetching the plan id from the
 * assistance detail when it is missing. It then loads the questions through QuizRepository and
 * builds one input view per question into the content layout. answerViews is built in the same
 * order as questions, and respuestas relies on that order to read each answer back, validate
 * ratings and list choices, and post them behind a progress dialog. Both a successful submit and a
 * confirmed cancel clear the survey flag and the pending assistance id in the PamData preferences.
 */
package com.android.americanassist.afiliado.quiz;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.dialogs.GeneralDialog;
import com.android.americanassist.afiliado.general.BaseActivity;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.services.CoordinatesService;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.login.LoginActivity;
import com.android.americanassist.afiliado.quiz.model.AnswersQuizResponse;
import com.android.americanassist.afiliado.quiz.model.QuestionQuiz;
import com.android.americanassist.afiliado.user.repository.UserStatusRepository;

import java.util.ArrayList;
import java.util.List;

public class EncuestaActivity extends BaseActivity {

    /**
     * The activity itself, kept as a Context for reading login data and for building the cancel
     * dialog.
     */
    Context context = this;
    /**
     * Created by showDialog just before sending; both send callbacks dismiss it, so it must exist
     * before sendAnswers runs.
     */
    ProgressDialog mProgressDialog;

    Button mCanceledPollButton, mSendPollButton;

    SharedPreferences prefs;
    /**
     * idAsistencia and spid come from the intent extras, and spid may later be filled from the
     * assistance detail; country comes from the stored preferences.
     */
    String idAsistencia, country, spid;

    QuizRepository mQuizRepository;
    String mUserName;

    LinearLayout content;
    public static String SURVEY_NOTIFICATION = "abrir_encuesta";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encuesta);

        ButterKnife.bind(this);
        setTitle(getString(R.string.encuesta));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initWidget needs the layout set first, because it looks up the buttons and the content
        // container.
        initWidget();
    }

    @Override
    public void onResume() {
        super.onResume();

        UserStatusRepository userStatusRepository = new UserStatusRepository(getBaseContext());
        // Every resume asks the server for the affiliate's state, so an expired session is caught
        // even when returning to a survey that is already open.
        userStatusRepository.getStateAffiliate(new ApiRestHelper.GetUserStateCallback() {

            @Override
            public void onExpiredSession(String message) {
                Toast.makeText(EncuestaActivity.this, message, Toast.LENGTH_LONG).show();
                SharedPreferences pref = getSharedPreferences("PamData", Context.MODE_PRIVATE);
                pref.edit().remove("usuario").apply();
                // The clear() wipes every PamData entry, so after these three edits only
                // user_active = "No" is left.
                pref.edit().clear().apply();
                pref.edit().putString("user_active", "No").apply();
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                // The location service is stopped before the login screen opens, and finish()
                // keeps the survey off the back stack.
                stopService(new Intent(EncuestaActivity.this, CoordinatesService.class));

                startActivity(intent);
                finish();
            }

            @Override
            public void onSuccess(String message) {

            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up asks for confirmation before leaving; with no break the call then reaches
                // super, whose result is returned.
                displayDialogCanceledPoll();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String languageId = ConfigUtils.getLanguage(newBase);
        // Wraps the base context in the stored language before any resource is read, so the survey
        // strings appear in that language.
        super.attachBaseContext(ConfigUtils.setLocale(this, languageId, false, newBase));
    }

    private void initWidget() {

        mCanceledPollButton = findViewById(R.id.buttonCanceled);
        mSendPollButton = findViewById(R.id.responder);
        mQuizRepository = new QuizRepository(this);

        content = findViewById(R.id.content);
        prefs = getSharedPreferences("PamData", MODE_PRIVATE);

        // With no extras the method stops here, so no questions load and neither button gets a
        // listener; prefs and content are still set.
        if (getIntent().getExtras() == null)
            return;

        idAsistencia = getIntent().getExtras().getString("idAsistencia");
        spid = getIntent().getExtras().getString("spid");
        country = prefs.getString("country", null);
        // The user name is sent as the submitter id when the answers are posted.
        mUserName = ConfigUtils.getDataLogin(context).getUser().getUserName();

        getChoices();

        mSendPollButton.setOnClickListener(view -> respuestas());

        mCanceledPollButton.setOnClickListener(v -> displayDialogCanceledPoll());
    }


    private void respuestas() {
        // Builds one answer per question, in question order, and aborts the whole submit on the
        // first invalid list or rating answer.
        ArrayList<AnswersQuizResponse.Answers> answersList = new ArrayList<>();
        if (questions != null) {
            if (questions.size() > 0) {
                // Walks answerViews and reads the matching question at the same index;
                // showQuestions adds a null placeholder for an unknown type so the two lists stay
                // aligned.
                for (int index = 0; index < answerViews.size(); index++) {

                    QuestionQuiz actualQuestion = questions.get(index);

                    String actualResponse = "";
                    switch (actualQuestion.getPollType()) {
                        case "compartir":
                            actualResponse = ((Button) answerViews.get(index)).getText().toString();
                            break;
                        case "comentarios adicionales ":
                        case "Text":
                            actualResponse = ((TextView) answerViews.get(index)).getText().toString();
                            break;
                        case "List":
                            actualResponse = (((Spinner) answerViews.get(index)).getSelectedItem().toString());
                            // The spinner's placeholder option counts as no answer, so the user is
                            // told to choose and nothing is sent.
                            if (actualResponse.equalsIgnoreCase("Selecione una opción")) {
                                Toast.makeText(this, getString(R.string.seleccione_una_opcion), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        case "Range":
                            // The rating is cut to an int, for example 3.0 becomes "3"; an
                            // untouched bar gives "0" and stops the submit.
                            actualResponse = "" + (int) ((RatingBar) answerViews.get(index)).getRating();
                            if (actualResponse.equals("0")) {
                                Toast.makeText(this, getString(R.string.estrella_puntuacion), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        // Unknown types send an empty answer, and their null view is never cast.
                        default:
                            break;
                    }

                    // Each answer carries the text together with the question's poll id as a
                    // string.
                    answersList.add(new AnswersQuizResponse.Answers(actualResponse, actualQuestion.getPollId().toString()));

                }
                AnswersQuizResponse answersQuizRequest = new AnswersQuizResponse();
                answersQuizRequest.setAssId(idAsistencia);
                answersQuizRequest.setSmUserId(mUserName);
                answersQuizRequest.setAnswers(answersList);
                // The progress dialog is shown before the request starts, because the callbacks in
                // sendAnswers dismiss it.
                showDialog();
                sendAnswers(answersQuizRequest);
            } else {
                Toast.makeText(this, R.string.no_hay_respuestas_disponibles, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.no_hay_respuestas_disponibles, Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(getString(R.string.cargando));
        mProgressDialog.show();
    }

    //PREGUNTAS==============================================================================
    List<QuestionQuiz> questions = new ArrayList<>();

    /**
     * Holds one view per question, in question order, whose value respuestas reads back as the
     * answer.
     */
    private ArrayList<View> answerViews = new ArrayList<>();

    public void getChoices() {
        // Without a service plan id the questions can't be requested, so the assistance detail is
        // fetched first; idAsistencia must parse as an integer here.
        if (spid == null) {
            // callers that only know the assistance: its service plan comes with its detail
            new com.android.americanassist.afiliado.assistance.request.repository.AssistanceRepository(this).detailAssistance(
                    Integer.parseInt(idAsistencia), new ApiRestHelper.DetailAssistanceCallbackNew() {
                @Override
                public void onSuccess(List<com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew> details) {
                    // The first detail's plan id is stored, and the method calls itself again to
                    // take the normal path.
                    spid = details.get(0).getSpId();
                    getChoices();
                }

                @Override
                public void onFailure(String message) {
                    Toast.makeText(EncuestaActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        mQuizRepository.getQuestions(spid, new ApiRestHelper.QuizQuestionsCallback() {
            @Override
            public void onSuccess(List<QuestionQuiz> preguntas) {
                // The list is kept for respuestas, which pairs each entry with the view built for
                // it below.
                questions = preguntas;
                showQuestions(preguntas);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(EncuestaActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showQuestions(List<QuestionQuiz> questions) {
        content.removeAllViews();

        if (questions != null)
            for (QuestionQuiz question : questions) {
                // Every question gets a text label, then the input for its type, then a divider.
                content.addView(createPassWord(question.getPollQuestion()));
                switch (question.getPollType()) {
                    case "List":
                        Spinner spinner = createSpinner(question.getPollOptions());
                        spinner.setTag(question.getPollId());
                        answerViews.add(spinner);
                        content.addView(spinner);
                        break;
                    case "Range":
                        // The star count comes from the question's range string, so it must parse
                        // as an integer; a step size of 1 allows only whole stars.
                        RatingBar ratingBar = createRatingBar(Integer.parseInt(question.getPollStarRange()));
                        ratingBar.setTag(question.getPollId());
                        ratingBar.setStepSize(1);
                        answerViews.add(ratingBar);
                        content.addView(ratingBar);
                        break;
                    case "Text":
                    // Both free-text types share one EditText, and respuestas reads it back as a
                    // TextView.
                    case "comentarios adicionales ":
                        EditText editText = createEditText();
                        editText.setTag(question.getPollId());
                        answerViews.add(editText);
                        content.addView(editText);
                        break;
                    case "compartir":
                        Button button = createButton();
                        button.setTag(question.getPollId());
                        answerViews.add(button);
                        content.addView(button);
                        break;
                    default:
                        // Keeps the indexes of answerViews matched to questions for types with no
                        // input view.
                        answerViews.add(null);
                        break;
                }
                content.addView(createDivider());
            }
        else {
            Toast.makeText(this, getString(R.string.sin_preguntas_encuesta), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the question label as a TextView in the body color at 16sp.
     */
    private TextView createPassWord(String textToShow) {
        TextView textView = new TextView(this);
        textView.setText(textToShow);
        textView.setTextColor(getResources().getColor(R.color.body_text_2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    private RatingBar createRatingBar(int max) {
        LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the wrap-content layout params are set by hand before it is
        // added.
        RatingBar ratingBar = (RatingBar) vi.inflate(R.layout.rating_bar, null);
        ratingBar.setNumStars(max);
        ratingBar.setLayoutParams(layoutParams);
        return ratingBar;
    }

    private View createDivider() {
        View minusLabel = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        layoutParams.setMargins(10, 20, 10, 20);
        minusLabel.setLayoutParams(layoutParams);
        minusLabel.setBackgroundColor(getResources().getColor(R.color.body_text_2));
        return minusLabel;
    }

    private Spinner createSpinner(ArrayList<QuestionQuiz.PollOptions> pollOptions) {
        ArrayList<String> stringList = new ArrayList<>();
        // Spinner entries follow the option order, and the chosen value's text becomes the answer.
        for (int i = 0; i < pollOptions.size(); i++) {
            String pollValue = pollOptions.get(i).getPoValue();
            stringList.add(pollValue);
        }
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stringList));
        return spinner;
    }

    private EditText createEditText() {
        LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; respuestas reads the typed text.
        EditText editText = (EditText) vi.inflate(R.layout.edit_text, null);
        editText.setHint(R.string.descripcion);
        return editText;
    }

    private Button createButton() {
        LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Button button = (Button) vi.inflate(R.layout.button_style, null);
        button.setHint(R.string.descripcion);
        // Tapping opens the system share chooser with a plain-text message; the button's own text
        // is what respuestas records as the answer.
        button.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String message = "https://play.google.com/store/apps/details?id=com.americanassist.afiliado";
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        });
        return button;
    }

    public void sendAnswers(AnswersQuizResponse answersQuizRequest) {
        mQuizRepository.sendAnswersQuiz(getString(R.string.intentalo_mas_tarde), answersQuizRequest, new ApiRestHelper.QuizAnswersCallback() {
            @Override
            public void onSuccess(AnswersQuizResponse myResponse) {
                // On success the survey flag and pending assistance id are cleared so the survey
                // isn't offered again, then the drawer screen opens with CLEAR_TOP and this screen
                // closes.
                mProgressDialog.dismiss();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("encuesta", false);
                editor.putString("idAsistencia", "");
                editor.apply();
                Intent intent = new Intent(getBaseContext(), DrawerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String message) {
                // On failure the dialog closes and the user stays on the survey with their answers
                // in place, able to send again.
                mProgressDialog.dismiss();
            }
        });
    }

    private void displayDialogCanceledPoll() {
        GeneralDialog generalDialog = new GeneralDialog(context)
                .dialogType("urgente_dos_opciones")
                .tittle(getString(R.string.cerrar_encuesta))
                .message(getString(R.string.estas_seguro_cerrar_encuesta))
                .onDialogTwoOption(new ApiRestHelper.GeneralDialogTwoOptionCallback() {
                    @Override
                    public void onAccept() {
                        // Accepting drops the survey the same way a successful send does, clearing
                        // the flag and id, but without sending any answers.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("encuesta", false);
                        editor.putString("idAsistencia", "");
                        editor.apply();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // show is posted to the UI thread.
        runOnUiThread(generalDialog::show);
    }

}
