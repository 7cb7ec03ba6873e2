/*
 * Builds one reusable popup whose look and buttons depend on a type string, so screens can show
 * confirmations, emergency-or-scheduled choices, list picks and small forms through one class.
 * Callers chain setter methods that store the type, texts, list values and callbacks in fields,
 * then show the dialog. onCreate picks the layout, binds the views, and applies the stored state
 * in two passes: getDesignDialog sets the header colour and icon, then getTypeDialog sets
 * visibility, button labels and click handlers. Most clicks forward to the callback stored for
 * that type and then dismiss, so values set before show() take effect once, when onCreate runs.
 */
package com.android.americanassist.afiliado.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.call.NumbersAccountsResponse;
import com.android.americanassist.afiliado.call.PhoneNumbersAndAccountAdapter;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;

import hotchemi.stringpicker.StringPicker;

import java.util.List;

/**
 * getDesignDialog matches the type constants below ignoring case, but getTypeDialog uses an exact
 * string switch, so callers should pass the constants themselves rather than retyped strings.
 */
public class GeneralDialog extends Dialog implements DialogInterface {

    public static final String TYPE_EMERGENCY_ONE_OPTION = "urgente";
    public static final String TYPE_EMERGENCY_TWO_OPTION = "urgente_dos_opciones";
    public static final String TYPE_TWO_OPTION = "tipo_dos_opciones";

    public static final String TYPE_CONFIRMATION_ONE_OPTION = "exito_una_opcion";
    public static final String TYPE_CONFIRMATION_TWO_OPTIONS = "exito_dos_opciones";
    public static final String TYPE_CONFIRMATION_THREE_OPTIONS = "exito_tres_opciones";

    public static final String TYPE_INFORMATIVE_ONE_OPTION = "informativa_una_opcion";
    public static final String TYPE_INFORMATIVE_THREE_OPTIONS = "informativa_tres_opciones";

    public static final String TYPE_OF_LIST = "list";
    public static final String TYPE_LIST_WITH_STRING_PICKER = "list_string_picker";

    public static final String TYPE_OF_FORMULARY_OF_INFORMATION = "formulario_de_informacion";
    public static final String TYPE_OF_FORMULARY_OF_THREE_OPTION = "formulario_de_tres_opciones";

    public static final String TYPE_EXCEDENT_COST = "excedente";
    /**
     * This constant is private, so outside code reaches the beneficiary styling and its one-button
     * handling only by passing the same literal to dialogType.
     */
    private static final String TYPE_BENEFICIARY_INFORMATIVE = "informativa_beneficiario";

    /**
     * Only the one-argument constructor opens this store. TYPE_TWO_OPTION reads its two button
     * labels from it, so that type needs the one-argument constructor.
     */
    private SharedPreferences pref;

    private ImageView mIconImageView;
    private TextView mTittleTextView, mDescriptionTextView, mTittleTextViewOne, mDescriptionTextViewOne,
            mTittleTextViewTwo, mDescriptionTextViewTwo, mTittleTextViewThree, mDescriptionTextViewThree;

    private Button mPossitiveButton;
    private Button mNegativeButton, mNeutralButton;
    private LinearLayout mHeaderLinearLayout, mEmergencyLinearLayout;
    private EditText mOptionOneTextEditText, mOptionTwoTextEditText, mOptionThreeTextEditText;

    /**
     * This must be set through dialogType before show(), because getDesignDialog calls
     * equalsIgnoreCase on it and getTypeDialog switches on it.
     */
    private String mTypeOfDialogToShow;
    private Context mContext;
    private String mTittleOne, mMessageOne;
    private String mTittleTwo, mMessageTwo;
    private String mTittleThree, mMessageThree;
    private View mSeparateView;
    private RecyclerView mListItemRecyclerView;
    private PhoneNumbersAndAccountAdapter mPhoneNumbersAndAccountAdapter;
    private List<NumbersAccountsResponse> mPhonesAndAccountsList;
    private StringPicker mListStringPicker;
    private ApiRestHelper.GeneralDialogOneOptionCallback mGeneralDialogOneOptionCallback;
    private ApiRestHelper.GeneralDialogOptionStringPickerCallback mGeneralDialogOptionStringPickerCallback;
    private ApiRestHelper.GeneralDialogTwoOptionCallback mGeneralDialogTwoOptionCallback;
    private ApiRestHelper.GeneralDialogThreeOptionCallback mGeneralDialogThreeOptionCallback;
    private ApiRestHelper.GeneralDialogFormularyThreeOptionCallback mGeneralDialogFormularyThreeOptionCallback;
    private ApiRestHelper.GeneralDialogEmergencyOrProgrammed mGeneralDialogEmergencyOrProgrammed;
    private String mTitle, mMessage;
    /**
     * This picks the layout file. Only the string-picker value selects dialog_list_string; null,
     * empty or any other value inflates dialogue_general.
     */
    private String mTypeLayout;
    /**
     * This defaults to false, so outside touches do not close the dialog unless cancelable(true)
     * was called before show().
     */
    private boolean mCancelable;
    /**
     * These are the values for the string picker. A null or empty array makes getTypeDialog fall
     * back to two built-in choices.
     */
    String []mElementsList;

    public GeneralDialog(@NonNull Context context) {
        super(context);
        mContext = context;

        // The "PamData" file is opened in private mode. getTypeDialog reads the keys
        // valueEmergency and valueProgrammed from it.
        pref = super.getContext().getSharedPreferences("PamData", Context.MODE_PRIVATE);
    }

    public GeneralDialog(@NonNull Context context, String typeList) {
        super(context);
        mContext = context;
        // Unlike the other constructor, this one does not open the preferences. It only records
        // which layout onCreate will inflate.
        this.mTypeLayout = typeList;
    }

    public GeneralDialog dialogType(String typeDialog) {
        mTypeOfDialogToShow = typeDialog;
        return this;
    }

    /**
     * The adapter is built here at once, so list() must come before onDialogList, which hands the
     * listener to this adapter. The adapter is attached to the RecyclerView only in the
     * TYPE_OF_LIST branch.
     */
    public GeneralDialog list(List<NumbersAccountsResponse> mList) {
        mPhonesAndAccountsList = mList;
        mPhoneNumbersAndAccountAdapter = new PhoneNumbersAndAccountAdapter(mContext, mPhonesAndAccountsList);
        return this;
    }

    public GeneralDialog tittle(String tittle) {
        mTitle = tittle;

        return this;
    }

    /**
     * This writes straight to the button view, not to a stored field. The field is assigned in
     * initializeWidget, so the call works only after show() has run onCreate. getTypeDialog also
     * sets this label during onCreate, so only a later call changes what the user sees.
     */
    public GeneralDialog setTextButtonPossitive(String nameButton){
        mPossitiveButton.setText(nameButton);

        return this;
    }

    /**
     * Like the positive variant, this needs onCreate to have run first, and it replaces the label
     * getTypeDialog set.
     */
    public GeneralDialog setTextButtonNegative(String nameButton){
        mNegativeButton.setText(nameButton);

        return this;
    }

    public GeneralDialog message(String message) {
        mMessage = message;
        return this;
    }

    public GeneralDialog tittleOne(String tittle) {
        mTittleOne = tittle;

        return this;
    }

    public GeneralDialog messageOne(String message) {
        mMessageOne = message;
        return this;
    }

    public GeneralDialog tittleTwo(String tittle) {
        mTittleTwo = tittle;

        return this;
    }

    public GeneralDialog messageTwo(String message) {
        mMessageTwo = message;
        return this;
    }

    public GeneralDialog tittleThree(String tittle) {
        mTittleThree = tittle;

        return this;
    }

    public GeneralDialog messageThree(String message) {
        mMessageThree = message;
        return this;
    }

    /**
     * The flag is read once in onCreate, so changing it after show() has no effect on touches
     * outside the dialog.
     */
    public GeneralDialog cancelable(boolean enabled) {
        mCancelable = enabled;
        return this;
    }

    public GeneralDialog setList(String []list) {
        mElementsList = list;
        return this;
    }

    /**
     * This is meant for the three-field form, whose accept button keeps the dialog open. The
     * caller can validate the values it received and flag a field here. Passing false leaves any
     * existing error in place, and the EditText exists only after onCreate.
     */
    public GeneralDialog setErrorTextOptionOne(boolean error) {
        if (error) {
            mOptionOneTextEditText.setError(getContext().getString(R.string.campo_obligatorio));
        }
        return this;
    }

    public GeneralDialog setErrorTextOptionTwo(boolean error) {
        if (error) {
            mOptionTwoTextEditText.setError(getContext().getString(R.string.campo_obligatorio));
        }
        return this;
    }

    public GeneralDialog setErrorTextOptionThree(boolean error) {
        if (error) {
            mOptionThreeTextEditText.setError(getContext().getString(R.string.campo_obligatorio));
        }
        return this;
    }

    public GeneralDialog onDialogOneOption(ApiRestHelper.GeneralDialogOneOptionCallback callback) {
        mGeneralDialogOneOptionCallback = callback;
        return this;
    }

    public GeneralDialog onDialogOneOptionStringPicker(ApiRestHelper.GeneralDialogOptionStringPickerCallback callback) {
        mGeneralDialogOptionStringPickerCallback = callback;
        return this;
    }

    public GeneralDialog onDialogTwoOption(ApiRestHelper.GeneralDialogTwoOptionCallback callback) {
        mGeneralDialogTwoOptionCallback = callback;
        return this;
    }

    public GeneralDialog onDialogEmergencyOrProgrammed(ApiRestHelper.GeneralDialogEmergencyOrProgrammed callback) {
        mGeneralDialogEmergencyOrProgrammed = callback;
        return this;
    }

    public GeneralDialog onDialogThreeOption(ApiRestHelper.GeneralDialogThreeOptionCallback callback) {
        mGeneralDialogThreeOptionCallback = callback;
        return this;
    }

    /**
     * The parameter is a plain Object. Only a CallDialog.CallListener is passed to the adapter,
     * and anything else is silently ignored. This relies on list() having built the adapter first.
     */
    public GeneralDialog onDialogList(Object sendListener) {
           if (sendListener instanceof CallDialog.CallListener){
               mPhoneNumbersAndAccountAdapter.setCallListener((CallDialog.CallListener) sendListener);
           }
        return this;
    }

    public GeneralDialog onDialogFormularyThreeOption(ApiRestHelper.GeneralDialogFormularyThreeOptionCallback callback) {
        mGeneralDialogFormularyThreeOptionCallback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets only the layout's own drawn background show,
        // without the default dialog frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The layout comes from the constructor's typeList, while the content branch comes from
        // dialogType. A string-picker dialog needs both set to the picker value, or it inflates a
        // layout that may lack the picker views.
        if (mTypeLayout != null && !mTypeLayout.isEmpty() && mTypeLayout.equalsIgnoreCase(TYPE_LIST_WITH_STRING_PICKER))
            setContentView(R.layout.dialog_list_string);
        else
            setContentView(R.layout.dialogue_general);

        // All later steps dereference the view fields, so binding has to happen right after the
        // layout is inflated.
        initializeWidget();

        // Only outside touches are blocked here. Dialog's own cancelable setting is not changed,
        // so the back key can still close the dialog.
        if (!mCancelable)
            setCanceledOnTouchOutside(false);//Cancelable

        // Header styling runs before per-type setup. Both passes read the same type field, and
        // getTypeDialog only toggles the views it names.
        getDesignDialog();
        getTypeDialog();
    }

    private void initializeWidget() {
        mPossitiveButton = findViewById(R.id.button_accept_cancellation_of_assistance);
        mHeaderLinearLayout = findViewById(R.id.linear_layout_header);
        mIconImageView = findViewById(R.id.image_view_icon);
        mTittleTextView = findViewById(R.id.text_view_tittle);
        mDescriptionTextView = findViewById(R.id.text_view_description);
        mTittleTextViewOne = findViewById(R.id.text_view_tittle_one);
        mDescriptionTextViewOne = findViewById(R.id.text_view_description_one);
        mTittleTextViewTwo = findViewById(R.id.text_view_tittle_two);
        mDescriptionTextViewTwo = findViewById(R.id.text_view_description_two);
        mTittleTextViewThree = findViewById(R.id.text_view_tittle_three);
        mDescriptionTextViewThree = findViewById(R.id.text_view_description_three);
        mPossitiveButton = findViewById(R.id.button_accept_cancellation_of_assistance);
        mNegativeButton = findViewById(R.id.button_cancel_cancellation_of_assistance);
        mNeutralButton = findViewById(R.id.button_neutral_cancellation_of_assistance);
        mListItemRecyclerView = findViewById(R.id.recyclerview_listitems);
        mEmergencyLinearLayout = findViewById(R.id.linearLayoutEmergency);
        mOptionOneTextEditText = findViewById(R.id.edit_text_option_one);
        mOptionTwoTextEditText = findViewById(R.id.edit_text_option_two);
        mOptionThreeTextEditText = findViewById(R.id.edit_text_option_three);
        mListStringPicker = findViewById(R.id.string_picker);
        mSeparateView = findViewById(R.id.separator_view);
    }

    /**
     * All eight text views are filled from the stored strings whatever the type. Unset ones
     * receive null, which TextView shows as empty. The type then selects a header colour and icon;
     * a type matching no group keeps the layout's default header.
     */
    private void getDesignDialog() {

        mDescriptionTextView.setText(mMessage);
        mTittleTextView.setText(mTitle);
        mDescriptionTextViewOne.setText(mMessageOne);
        mTittleTextViewOne.setText(mTittleOne);
        mDescriptionTextViewTwo.setText(mMessageTwo);
        mTittleTextViewTwo.setText(mTittleTwo);
        mDescriptionTextViewThree.setText(mMessageThree);
        mTittleTextViewThree.setText(mTittleThree);

        // Confirmation types use the informative colour with a check icon. Only the icon tells
        // them apart from the informative types below.
        if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_CONFIRMATION_ONE_OPTION) ||
                mTypeOfDialogToShow.equalsIgnoreCase(TYPE_CONFIRMATION_TWO_OPTIONS) ||
                mTypeOfDialogToShow.equalsIgnoreCase(TYPE_CONFIRMATION_THREE_OPTIONS)) {

            mHeaderLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_color_informative_assistance));
            mIconImageView.setImageResource(R.drawable.ic_check_circle_white_24dp);

        } else if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_INFORMATIVE_ONE_OPTION)
                || mTypeOfDialogToShow.equalsIgnoreCase(TYPE_INFORMATIVE_THREE_OPTIONS)) {

            // Informative types share the confirmation colour but use a group icon.
            mHeaderLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_color_informative_assistance));
            mIconImageView.setImageResource(R.drawable.ic_group_white_24dp);

        } else if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_EMERGENCY_ONE_OPTION)
                || mTypeOfDialogToShow.equalsIgnoreCase(TYPE_EMERGENCY_TWO_OPTION)
                || mTypeOfDialogToShow.equalsIgnoreCase(TYPE_TWO_OPTION)) {

            // Both emergency types and the plain two-option type get the cancel colour and a
            // cancel icon.
            mHeaderLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_color_cancel_assistance));
            mIconImageView.setImageResource(R.drawable.ic_cancel_white_24dp);

        } else if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_EXCEDENT_COST)) {

            // The excess-cost type gets its own colour and a money icon.
            mHeaderLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_color_cost_assistance));

            mIconImageView.setImageResource(R.drawable.ic_monetization_on_white_24dp);

        } else if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_BENEFICIARY_INFORMATIVE)) {

            // Beneficiary notices get a distinct colour and an info icon.
            mHeaderLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_color_informative_beneficiary));

            mIconImageView.setImageResource(R.drawable.ic_info_white_24dp);

        } else if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_OF_FORMULARY_OF_THREE_OPTION)) {

            // Form and list types have no coloured header; the header and icon are removed from
            // the layout.
            mHeaderLinearLayout.setVisibility(View.GONE);
            mIconImageView.setVisibility(View.GONE);

        } else if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_OF_FORMULARY_OF_INFORMATION)) {

            mHeaderLinearLayout.setVisibility(View.GONE);
            mIconImageView.setVisibility(View.GONE);

        } else if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_OF_LIST)) {

            mHeaderLinearLayout.setVisibility(View.GONE);
            mIconImageView.setVisibility(View.GONE);
        } else if (mTypeOfDialogToShow.equalsIgnoreCase(TYPE_LIST_WITH_STRING_PICKER)) {

            mHeaderLinearLayout.setVisibility(View.GONE);
            mIconImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The switch is case-sensitive and has no default branch. A type outside these cases keeps the
     * layout's default visibility and gets no click listeners, so its buttons do nothing.
     */
    private void getTypeDialog() {
        switch (mTypeOfDialogToShow) {

            // Only the centred title, the picker and the accept button stay visible. The negative
            // label is set as well, but that button is hidden.
            case TYPE_LIST_WITH_STRING_PICKER:
                mTittleTextView.setVisibility(View.VISIBLE);
                mTittleTextView.setGravity(Gravity.CENTER);
                mTittleTextViewOne.setVisibility(View.GONE);
                mTittleTextViewTwo.setVisibility(View.GONE);
                mTittleTextViewThree.setVisibility(View.GONE);
                mDescriptionTextView.setVisibility(View.GONE);
                mDescriptionTextViewOne.setVisibility(View.GONE);
                mDescriptionTextViewTwo.setVisibility(View.GONE);
                mDescriptionTextViewThree.setVisibility(View.GONE);
                mNegativeButton.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);
                mPossitiveButton.setVisibility(View.VISIBLE);


                mPossitiveButton.setText(R.string.aceptar);
                mNegativeButton.setText(R.string.cancelar);

                // Example: setList was never called, so mElementsList is null and the picker
                // offers two entries from the producci_n and desarrollo string resources.
                if (mElementsList == null || mElementsList.length == 0){
                    String []deviceType = {mContext.getString(R.string.producci_n), mContext.getString(R.string.desarrollo)};
                    mListStringPicker.setValues(deviceType);
                } else {
                    mListStringPicker.setValues(mElementsList);
                }

                // Accept sends the picker's currently shown string to the string-picker callback
                // and then closes. The callback must be registered through
                // onDialogOneOptionStringPicker.
                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogOptionStringPickerCallback.onAccept(mListStringPicker.getCurrentValue());
                    dismiss();
                });

                break;
            // Single-button types hide the picker and the negative and neutral buttons. Accept
            // calls the one-option callback, so onDialogOneOption must be set.
            case TYPE_CONFIRMATION_ONE_OPTION:
                mListStringPicker.setVisibility(View.GONE);
                mNegativeButton.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.aceptar);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogOneOptionCallback.onAccept();
                    dismiss();
                });

                break;
            // This is handled the same way as the single confirmation: one accept button wired to
            // the one-option callback.
            case TYPE_EMERGENCY_ONE_OPTION:
                mListStringPicker.setVisibility(View.GONE);
                mNegativeButton.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.aceptar);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogOneOptionCallback.onAccept();
                    dismiss();
                });

                break;
            // This is the same single-button handling, used for informative notices.
            case TYPE_INFORMATIVE_ONE_OPTION:
                mListStringPicker.setVisibility(View.GONE);
                mNegativeButton.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.aceptar);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogOneOptionCallback.onAccept();
                    dismiss();
                });

                break;
            // This is the same single-button handling, used for beneficiary notices.
            case TYPE_BENEFICIARY_INFORMATIVE:
                mListStringPicker.setVisibility(View.GONE);
                mNegativeButton.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.aceptar);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogOneOptionCallback.onAccept();
                    dismiss();
                });

                break;
            // This is a yes/no pair. Yes calls onAccept and No calls onCancel of the two-option
            // callback, and both then close.
            case TYPE_CONFIRMATION_TWO_OPTIONS:
                mListStringPicker.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.si);
                mNegativeButton.setText(R.string.no);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogTwoOptionCallback.onAccept();
                    dismiss();
                });

                mNegativeButton.setOnClickListener(view -> {
                    mGeneralDialogTwoOptionCallback.onCancel();
                    dismiss();
                });
                break;

            // All three buttons stay visible. The first two take their labels from the preferences
            // and call Emergency or Programmed on the callback registered through
            // onDialogEmergencyOrProgrammed. The neutral button only closes, with no callback.
            case TYPE_TWO_OPTION:
                mListStringPicker.setVisibility(View.GONE);

                mPossitiveButton.setText(pref.getString("valueEmergency", ""));
                mNegativeButton.setText(pref.getString("valueProgrammed", ""));

                mNeutralButton.setOnClickListener(view -> dismiss());

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogEmergencyOrProgrammed.Emergency();
                    dismiss();
                });
                mNegativeButton.setOnClickListener(view -> {
                    mGeneralDialogEmergencyOrProgrammed.Programmed();
                    dismiss();
                });
                break;

            // This is wired the same as TYPE_CONFIRMATION_TWO_OPTIONS and differs only in the
            // header styling from getDesignDialog.
            case TYPE_EMERGENCY_TWO_OPTION:
                mListStringPicker.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.si);
                mNegativeButton.setText(R.string.no);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogTwoOptionCallback.onAccept();
                    dismiss();
                });

                mNegativeButton.setOnClickListener(view -> {
                    mGeneralDialogTwoOptionCallback.onCancel();
                    dismiss();
                });
                break;

            // Three buttons map in order to onPossitive, onNegative and onCancel of the
            // three-option callback. Their labels are llego, no_llego and cancelar.
            case TYPE_INFORMATIVE_THREE_OPTIONS:
                mListStringPicker.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.llego);
                mNegativeButton.setText(R.string.no_llego);
                mNeutralButton.setText(R.string.cancelar);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onPossitive();
                    dismiss();
                });

                mNegativeButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onNegative();
                    dismiss();
                });

                mNeutralButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onCancel();
                    dismiss();
                });
                break;

            // This uses the same three-callback wiring as the informative variant, but with si, no
            // and salir labels.
            case TYPE_CONFIRMATION_THREE_OPTIONS:
                mListStringPicker.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.si);
                mNegativeButton.setText(R.string.no);
                mNeutralButton.setText(R.string.salir);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onPossitive();
                    dismiss();
                });

                mNegativeButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onNegative();
                    dismiss();
                });

                mNeutralButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onCancel();
                    dismiss();
                });
                break;

            // This uses the three-option callback. Yes goes to onPossitive and No to onNegative,
            // and both close the dialog.
            case TYPE_EXCEDENT_COST:
                mCancelable = true;
                mListStringPicker.setVisibility(View.GONE);

                if (ConfigUtils.displayShoppingList(mContext)) {
                    mNeutralButton.setVisibility(View.VISIBLE);
                    mNeutralButton.setText(R.string.pagar_con_tarjeta);
                } else
                    mNeutralButton.setVisibility(View.GONE);

                mNeutralButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onCancel();
                    dismiss();
                });
                mNeutralButton.setVisibility(View.GONE);
                mPossitiveButton.setText(R.string.si);
                mNegativeButton.setText(R.string.no);

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onPossitive();
                    dismiss();
                });

                mNegativeButton.setOnClickListener(view -> {
                    mGeneralDialogThreeOptionCallback.onNegative();
                    dismiss();
                });

                break;

            // The list view and the emergency row are shown, and tapping the row calls the
            // one-option callback and closes. All three buttons are hidden, so only the title and
            // description remain as text.
            case TYPE_OF_LIST:
                mListStringPicker.setVisibility(View.GONE);

                mListItemRecyclerView.setVisibility(View.VISIBLE);
                mEmergencyLinearLayout.setVisibility(View.VISIBLE);

                mEmergencyLinearLayout.setOnClickListener(view -> {
                    mGeneralDialogOneOptionCallback.onAccept();
                    dismiss();
                });

                mTittleTextView.setVisibility(View.VISIBLE);
                mTittleTextView.setGravity(Gravity.CENTER);
                mTittleTextViewOne.setVisibility(View.GONE);
                mTittleTextViewTwo.setVisibility(View.GONE);
                mTittleTextViewThree.setVisibility(View.GONE);
                mDescriptionTextView.setVisibility(View.VISIBLE);
                mDescriptionTextViewOne.setVisibility(View.GONE);
                mDescriptionTextViewTwo.setVisibility(View.GONE);
                mDescriptionTextViewThree.setVisibility(View.GONE);
                mNegativeButton.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);
                mPossitiveButton.setVisibility(View.GONE);

                // When list() was never called the adapter is null, and the RecyclerView is left
                // without an adapter, showing no rows.
                if (mPhoneNumbersAndAccountAdapter != null)
                    mListItemRecyclerView.setAdapter(mPhoneNumbersAndAccountAdapter);
                break;


            // All four title/description pairs are shown with a left-aligned main title, under a
            // single accept button that calls the one-option callback.
            case TYPE_OF_FORMULARY_OF_INFORMATION:
                mListStringPicker.setVisibility(View.GONE);

                mTittleTextView.setVisibility(View.VISIBLE);
                mTittleTextView.setGravity(Gravity.LEFT);
                mTittleTextViewOne.setVisibility(View.VISIBLE);
                mTittleTextViewTwo.setVisibility(View.VISIBLE);
                mTittleTextViewThree.setVisibility(View.VISIBLE);
                mDescriptionTextView.setVisibility(View.VISIBLE);
                mDescriptionTextViewOne.setVisibility(View.VISIBLE);
                mDescriptionTextViewTwo.setVisibility(View.VISIBLE);
                mDescriptionTextViewThree.setVisibility(View.VISIBLE);
                mNegativeButton.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);
                mPossitiveButton.setVisibility(View.VISIBLE);

                mPossitiveButton.setText(mContext.getString(R.string.aceptar));

                mPossitiveButton.setOnClickListener(view -> {
                    mGeneralDialogOneOptionCallback.onAccept();
                    dismiss();
                });

                break;

            // The three edit texts are shown and the main description and the other buttons are
            // hidden, leaving a form with a single modify button.
            case TYPE_OF_FORMULARY_OF_THREE_OPTION:
                mListStringPicker.setVisibility(View.GONE);

                mOptionOneTextEditText.setVisibility(View.VISIBLE);
                mOptionTwoTextEditText.setVisibility(View.VISIBLE);
                mOptionThreeTextEditText.setVisibility(View.VISIBLE);
                mDescriptionTextView.setVisibility(View.GONE);
                mNeutralButton.setVisibility(View.GONE);
                mNegativeButton.setVisibility(View.GONE);

                mPossitiveButton.setText(R.string.modificar);

                // The three current texts go to the form callback, and this click does not
                // dismiss. The dialog stays open so the caller can flag bad fields with
                // setErrorTextOption* or close it itself.
                mPossitiveButton.setOnClickListener(view -> mGeneralDialogFormularyThreeOptionCallback.onAccept(mOptionOneTextEditText.getText().toString(), mOptionTwoTextEditText.getText().toString(), mOptionThreeTextEditText.getText().toString()));

                mNegativeButton.setOnClickListener(view -> {
                    mGeneralDialogFormularyThreeOptionCallback.onCancel();
                    dismiss();
                });
                break;

        }
    }

}
