/*
 * Holds no behavior of its own and only groups the callback interfaces that networking and UI code
 * implement to receive results. Most of them follow one pattern: a success method that receives a
 * parsed model, a list or a raw string, and a failure method that receives an error message. Some
 * change that shape by adding error codes, failure overloads with no message, several success
 * branches, or plain UI events such as clicks and dialog choices. In this package, PostTask
 * reports through PostTaskCallback once an HTTP POST has finished.
 */
package com.android.americanassist.afiliado.general.server;

import androidx.fragment.app.Fragment;

import com.android.americanassist.afiliado.assistance.account.AccountsResponse;
import com.android.americanassist.afiliado.assistance.account.model.GetAffiliateAccounts;
import com.android.americanassist.afiliado.assistance.plansgrid.model.GetPlansResponse;
import com.android.americanassist.afiliado.assistance.plansgrid.model.PlansResponse;
import com.android.americanassist.afiliado.assistance.request.model.AddressOfTheHouseResponse;
import com.android.americanassist.afiliado.assistance.request.model.place.GetAffiliateFamilyListDataResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.CoverageCondition;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ExistingQuestionsResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataTypeAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetServicesResponse;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.QuestionsAssistance;
import com.android.americanassist.afiliado.assistance.servicesgrid.model.ServicesResponse;
import com.android.americanassist.afiliado.beneficiary.detail.model.Detail;
import com.android.americanassist.afiliado.beneficiary.detail.model.DetailBeneficiary;
import com.android.americanassist.afiliado.beneficiary.detail.model.Relationship;
import com.android.americanassist.afiliado.beneficiary.model.BeneficiariesResponse;
import com.android.americanassist.afiliado.beneficiary.model.BeneficiaryCoordinate;
import com.android.americanassist.afiliado.call.GetPhonesAndAccountsResponse;
import com.android.americanassist.afiliado.call.GetPhonesResponse;
import com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew;
import com.android.americanassist.afiliado.detailAssistance.model.DetailAssistanceResponse;
import com.android.americanassist.afiliado.detailAssistance.model.ValidateServiceResponse;
import com.android.americanassist.afiliado.dialogs.model.Entity;
import com.android.americanassist.afiliado.externalVideoCall.model.CountryResponse;
import com.android.americanassist.afiliado.general.model.AppConfigurationResponse;
import com.android.americanassist.afiliado.history.model.AssistanceHistoryResponse;
import com.android.americanassist.afiliado.login.model.LoginOtherAppResponse;
import com.android.americanassist.afiliado.login.model.LoginSession;
import com.android.americanassist.afiliado.login.repository.UserSession;
import com.android.americanassist.afiliado.models.AssistanceDetailTracking;
import com.android.americanassist.afiliado.payment.internal.model.ShoppingListResponse;
import com.android.americanassist.afiliado.payment.plan.detail.model.ProgramDetailResponse;
import com.android.americanassist.afiliado.payment.plan.model.PaymentResponseDetail;
import com.android.americanassist.afiliado.payment.service.detailService.model.ServiceDetailResponse;
import com.android.americanassist.afiliado.payment.service.model.ServicePayResponse;
import com.android.americanassist.afiliado.perfil.model.ClientProfile;
import com.android.americanassist.afiliado.perfil.model.PerfilDataResponse;
import com.android.americanassist.afiliado.perfil.model.TypeDocumentsListResponse;
import com.android.americanassist.afiliado.perfil.model.TypesDocumentResponse;
import com.android.americanassist.afiliado.questions.model.CreateAssistanceResponse;
import com.android.americanassist.afiliado.questions.model.Question;
import com.android.americanassist.afiliado.questions.model.QuestionDiscardResponse;
import com.android.americanassist.afiliado.quiz.model.AnswersQuizResponse;
import com.android.americanassist.afiliado.quiz.model.QuestionQuiz;
import com.android.americanassist.afiliado.register.model.PlaceholderTypeAccountResponse;
import com.android.americanassist.afiliado.register.model.RegisterResponse;
import com.android.americanassist.afiliado.register.model.ResponseOfTheRegistrationForm;
import com.android.americanassist.afiliado.register.model.ValidateCveResponse;
import com.android.americanassist.afiliado.register.model.ValidateDocumentResponse;
import com.android.americanassist.afiliado.register.model.ValidateResponse;
import com.android.americanassist.afiliado.schedules.model.ResponseValidateScheduleAssistance;
import com.android.americanassist.afiliado.tracking.model.AssistanceDataResponse;
import com.android.americanassist.afiliado.tracking.model.AssistanceResponse;
import com.android.americanassist.afiliado.tracking.model.DetailAssitance;
import com.android.americanassist.afiliado.tracking.model.DetailResponse;
import com.android.americanassist.afiliado.tracking.model.ResultAssistance;
import com.android.americanassist.afiliado.tracking.model.TrackingMapResponse;
import com.android.americanassist.afiliado.tracking.model.TrackingResponse;
import com.android.americanassist.afiliado.trackingdetail.CallAvailabilityResponse;
import com.android.americanassist.afiliado.user.model.clientid.ClientBody;
import com.android.americanassist.afiliado.vehicle.model.BrandsDataResponse;
import com.android.americanassist.afiliado.vehicle.model.BrandsVehicleResponse;
import com.android.americanassist.afiliado.vehicle.model.CarInformationResponse;
import com.android.americanassist.afiliado.vehicle.model.GetInfoVehicleResponse;
import com.android.americanassist.afiliado.vehicle.model.GetModelsVehicleData;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesResponse;
import com.android.americanassist.afiliado.vehicle.model.ModelsVehicleResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has no fields, constructors or methods. Nested interfaces are implicitly static, so callers
 * implement them as ApiRestHelper.Name without ever creating an ApiRestHelper.
 */
public class ApiRestHelper {

    /**
     * Success hands back a LoginSession. Failure carries only a message string, with no separate
     * error code.
     */
    public interface DoubleFactAuthCallback {
        void onSuccess(LoginSession loginSession);
        void onFailure(String errorMessage);
    }

    /**
     * Delivers the whole BrandsVehicleResponse wrapper, while the New variant below delivers only
     * the list of BrandsDataResponse items.
     */
    public interface GetBrandsVehicleCallback{
        void onSuccess(BrandsVehicleResponse ModelsVehicleResponse);
        void onFailure(String errorMessage);
    }

    public interface GetBrandsVehicleCallbackNew{
        void onSuccess(ArrayList<BrandsDataResponse> list);
        void onFailure(String errorMessage);
    }

    /**
     * Same split as the brand callbacks: this one receives the full ModelsVehicleResponse, and the
     * New variant receives an ArrayList of GetModelsVehicleData.
     */
    public interface GetModelsVehicleCallback{
        void onSuccess(ModelsVehicleResponse ModelsVehicleResponse);
        void onFailure(String errorMessage);
    }

    public interface GetModelsVehicleCallbackNew{
        void onSuccess(ArrayList<GetModelsVehicleData> arrayList);
        void onFailure(String errorMessage);
    }

    /**
     * Carries information for one vehicle as GetInfoVehicleResponse, while the two interfaces
     * below carry a vehicle collection, either wrapped or as a plain list.
     */
    public interface GetVehicleCallback{
        void onSuccess(GetInfoVehicleResponse vehicleResponse);
        void onFailure(String errorMessage);
    }

    public interface GetVehiclesCallback{
        void onSuccess(GetVehiclesResponse vehiclesResponse);
        void onFailure(String errorMessage);
    }

    public interface GetVehiclesCallbackNew{
        void onSuccess(ArrayList<GetVehiclesDataResponse> vehiclesList);
        void onFailure(String errorMessage);
    }

    /**
     * Has no failure method; onExpiredSession takes its place, so any outcome other than success
     * reported here goes down the expired-session path with a message. The state itself arrives as
     * a plain string.
     */
    public interface GetUserStateCallback{
        void onSuccess(String stateString);
        void onExpiredSession(String errorMessage);
    }

    public interface GetListClientIdCallback {

        void onSuccess(ClientBody response);

        void onFailure(String message);

    }

    /**
     * DismissDialogs, TrackingRefreshCallback and ItemClickCallback are one-method event hooks;
     * only ItemClickCallback passes data, the clicked item as a string.
     */
    public interface DismissDialogs {
        void dismiss();
    }

    public interface TrackingRefreshCallback {
        void onRefresh();
    }

    public interface ItemClickCallback {
        void onClicked(String item);
    }

    /**
     * Generic in the success payload type T. It declares two onFailure overloads, one with a
     * message and one without, and both must be implemented because the interface supplies no
     * default bodies.
     */
    public interface GeneralResponseCallback<T> {
        void onSuccess(T response);
        void onFailure(String errorMessage);
        void onFailure();
    }

    /**
     * Reports four outcomes: onSucess with only a version, onSuggestion and onUpdate each with a
     * version plus a message, and onFailure with no details. Implementers must keep the spelling
     * onSucess, or the method will not override.
     */
    public interface VersionsResponseCallback {
        void onSucess(String version);
        void onSuggestion(String version, String message);
        void onUpdate(String version, String message);
        void onFailure();
    }

    public interface CodeCallback {
        void onSuccess(CallAvailabilityResponse response);
        void onFailure(String errorMessage);
    }

    /**
     * Receives the countries as a List of CountryResponse, which the implementer may iterate or
     * display directly.
     */
    public interface CountriesCallback {
        void onSuccess(List<CountryResponse> countries);
        void onFailure(String errorMessage);
    }

    /**
     * Success delivers three separate strings instead of a model, so the implementer depends on
     * their positional order.
     */
    public interface EntitiesCallback {
        void onSuccess(String first, String second, String third);
        void onFailure(String errorMessage);
    }

    public interface ListEntitiesCallback {
        void onSuccess(List<Entity> entities);
        void onFailure(String errorMessage);
    }

    /**
     * Has no failure method; the implementer either receives a non-empty path through show with an
     * ArrayList of Entity, or the empty() branch.
     */
    public interface ShowEntitiesCallback {
        void show(ArrayList<Entity> entities);
        void empty();
    }

    /**
     * Success passes a java.util.Date under the name onParameters rather than onSuccess.
     */
    public interface DateHourCallback {
        void onParameters(Date date);
        void onFailure(String errorMessage);
    }

    /**
     * These tracking hooks take different payloads: the socket and chat hooks take a
     * ResultAssistance, the call hook takes an AssistanceResponse, and the support and cancel
     * hooks take only a string.
     */
    public interface TrackingSocketChat {
        void onConnect(ResultAssistance assistance);
    }

    public interface TrackingChatItemCallback {
        void onClicked(ResultAssistance assistance);
    }

    public interface TrackingSupportItemCallback {
        void onClicked(String item);
    }

    public interface TrackingCalllItemCallback {
        void onClicked(AssistanceResponse assistance);
    }

    public interface TrackingCancelItemCallback {
        void onClicked(String item);
    }

    public interface CarInformationCallback {
        void onSuccess(CarInformationResponse response);
        void onFailure(String errorMessage);
    }

    /**
     * Differs from LoginCallback below: this one yields a LoginSession and a message-only failure,
     * while LoginCallback yields a UserSession and a failure that also carries an error code
     * string.
     */
    public interface LoginCallbackNew {
        void onSuccess(LoginSession loginSession);
        void onFailure(String errorMessage);
    }

    public interface LoginCallback {
        void onSuccess(UserSession userSession);
        void onFailure(String errorMessage, String errorCode);
    }

    public interface ValidateQuestionsToServiceCallback {
        void onSuccess(ExistingQuestionsResponse response);
        void onFailure(String errorMessage);
    }

    /**
     * A single change notification with a boxed Boolean validity flag, the field name and its
     * value. There is no failure method, so invalid input is reported by the flag rather than by a
     * separate branch.
     */
    public interface RegisterValidDataCallback {
        void onChange(Boolean isValid, String field, String value);
    }

    public interface RegisterWithDocumentCallback {
        void onSuccess(RegisterResponse response);
        void onFailure(String errorMessage);
    }

    public interface ValidateDocumentCallback {
        void onSuccess(ValidateDocumentResponse response);
        void onFailure(String errorMessage);
    }

    /**
     * Collects three drawer actions. changeFragment takes the target Fragment with a tag, title,
     * subtitle and a boxed Integer position.
     */
    public interface DrawerCallback {
        void changeFragment(Fragment fragment, String tag, String title, String subtitle, Integer position);
        void logout();
        void stopSpeach();
    }

    /**
     * Success carries the distance as an int. The failure method is named failure and takes no
     * message.
     */
    public interface DistanceMatrixCallback {
        void onSuccess(int distance);
        void failure();
    }

    /**
     * Shares the UserSession success payload with LoginCallback but reports failure with a message
     * only.
     */
    public interface ExpiredSessionCallback {
        void onSuccess(UserSession userSession);
        void onFailure(String errorMessage);
    }

    public interface AssistanceHistoryCallback {
        void onSuccess(AssistanceHistoryResponse response);
        void onFailure(String errorMessage);
    }

    public interface QuizAnswersCallback {
        void onSuccess(AnswersQuizResponse response);
        void onFailure(String errorMessage);
    }

    public interface QuizQuestionsCallback {
        void onSuccess(List<QuestionQuiz> questions);
        void onFailure(String errorMessage);
    }

    public interface CreateAccountAffiliateCallback {
        void onSuccess(String response);
        void onFailure(String errorMessage);
    }

    /**
     * Failure carries three values, a message, a boolean flag and an error code string, so
     * implementers can branch on more than the text.
     */
    public interface RegisterContract {
        void onSuccess(ResponseOfTheRegistrationForm response);
        void onFailure(String errorMessage, boolean flag, String errorCode);
    }

    /**
     * Both outcomes come through one method, distinguished only by the boolean argument.
     */
    public interface MarkerProviderCallback {
        void onSuccess(boolean success);
    }

    public interface AccountsListCallback {
        void onSuccess(AccountsResponse response);
        void onFailure(String errorMessage);
    }

    public interface PlaceHolderCallback {
        void onSuccess(PlaceholderTypeAccountResponse response);
        void onFailure(String errorMessage);
    }

    public interface ServicesUserCallback {
        void onSuccess(ServicesResponse response);
        void onFailure(String errorMessage);
    }

    public interface FamiliesServices {
        void onSuccess(GetServicesResponse response);
        void onFailure(String errorMessage);
    }

    public interface FamiliesAndServices {
        void onSuccess(ArrayList<GetAffiliateFamilyListDataResponse> families);
        void onFailure(String errorMessage);
    }

    /**
     * The success method is named success instead of onSuccess, so implementers must use that
     * exact name.
     */
    public interface FamilyPlansCallback {
        void success(GetPlansResponse response);
        void onFailure(String errorMessage);
    }

    public interface FamilyAccountsCallback {
        void onSuccess(GetAffiliateAccounts response);
        void onFailure(String errorMessage);
    }

    public interface PlansUserCallback {
        void onSuccess(PlansResponse response);
        void onFailure(String errorMessage);
    }

    /**
     * Three UI actions driven from tracking: show a titled dialog, finish the activity, or refresh
     * using two strings.
     */
    public interface CallbackForTrackingActions {
        void dialogShow(String title, String message);
        void finishActivity();
        void refreshInformation(String first, String second);
    }

    public interface GetPhonesAndAccountsCallback {
        void onSuccess(GetPhonesAndAccountsResponse response);
        void onFailure(String errorMessage);
    }

    /**
     * Like EntitiesCallback, success arrives as three positional strings through a method named
     * onParameters.
     */
    public interface ScheduleAssistanceCallback {
        void onParameters(String first, String second, String third);
        void onFailure(String errorMessage);
    }

    /**
     * Adds a third outcome on top of the usual two, a failure with an int error code, so
     * implementers can react to specific codes apart from plain message failures.
     */
    public interface SendAnswerQuestionsAndScheduleAssistanceCallback {
        void onSuccess(ResponseValidateScheduleAssistance response);
        void onFailure(String errorMessage);
        void onFailureWithErrorCode(String errorMessage, int errorCode);
    }

    /**
     * Success delivers the time zones as a List of Integer.
     */
    public interface GetTimesZoneCallback {
        void onSuccess(List<Integer> timesZone);
        void onFailure(String errorMessage);
    }

    public interface GetPhonesCallback {
        void onSuccess(GetPhonesResponse response);
        void onFailure(String errorMessage);
    }

    public interface AddressOfTheHouseCallback {
        void onSuccess(AddressOfTheHouseResponse response);
        void onFailure(String errorMessage);
    }

    public interface ValidateAffiliateCallback {
        void onSuccess(ValidateResponse response);
        void onFailure(String errorMessage);
    }

    public interface ValidateCveAffiliateCallback {
        void onSuccess(ValidateCveResponse response);
        void onFailure(String errorMessage);
    }

    public interface TypesDocumentsNewCallback {
        void onSuccess(ArrayList<TypeDocumentsListResponse> documents);
        void onFailure(String errorMessage);
    }

    public interface TypesDocumentsCallback {
        void onSuccess(TypesDocumentResponse response);
        void onFailure(String errorMessage);
    }

    public interface ProfileNewCallback {
        void onSuccess(ClientProfile profile);
        void onFailure(String errorMessage);
    }

    public interface PerfilCallback {
        void onSuccess(PerfilDataResponse response);
        void onFailure(String errorMessage);
    }

    public interface TrackingMapCallback {
        void onSuccess(TrackingMapResponse response);
        void onFailure(String errorMessage);
    }

    public interface DetailAssistanceCallbackNew {
        void onSuccess(List<AssistanceDetailNew> details);
        void onFailure(String errorMessage);
    }

    public interface ValidateServiceCallback {
        void onSuccess(ValidateServiceResponse response);
        void onFailure(String errorMessage);
    }

    public interface AppConfigurationCallback {
        void onSuccess(AppConfigurationResponse response);
        void onFailure(String errorMessage);
    }

    public interface DetailAssistanceTrackingCallback {
        void onSuccess(AssistanceDetailTracking response);
        void onFailure(String errorMessage);
    }

    public interface DetailAssistanceCallback {
        void onSuccess(DetailAssistanceResponse response);
        void onFailure(String errorMessage);
    }

    public interface AssistanceManagerCallback {
        void onSuccess(String response);
        void onFailure(String errorMessage);
    }

    /**
     * Dialog hooks: a form that returns three strings or cancels, a three-choice dialog, a
     * single-string picker, a one-button accept, an emergency or programmed choice, and a
     * two-button accept or cancel. None of them carries an error message.
     */
    public interface GeneralDialogFormularyThreeOptionCallback {
        void onAccept(String first, String second, String third);
        void onCancel();
    }

    public interface GeneralDialogThreeOptionCallback {
        void onPossitive();
        void onNegative();
        void onCancel();
    }

    public interface GeneralDialogOptionStringPickerCallback {
        void onAccept(String value);
    }

    public interface GeneralDialogOneOptionCallback {
        void onAccept();
    }

    public interface GeneralDialogEmergencyOrProgrammed {
        void Emergency();
        void Programmed();
    }

    public interface GeneralDialogTwoOptionCallback {
        void onAccept();
        void onCancel();
    }

    /**
     * Neither branch carries data; success and failure are signals only.
     */
    public interface LogoutApp {
        void onSuccess();
        void onFailure();
    }

    public interface LoginAnotherApp {
        void onSuccess(LoginOtherAppResponse response);
        void onFailure(String errorMessage);
    }

    public interface CanceledAssistance {
        void onSuccess(DetailResponse response);
        void onFailure(String errorMessage);
    }

    /**
     * Like DiscardQuestionCallback below, failure passes an error code string along with the
     * message.
     */
    public interface GetTheQuestionCallback {
        void onSuccess(List<Question> questions);
        void onFailure(String errorMessage, String errorCode);
    }

    public interface GetQuestionCallback {
        void onSuccess(List<QuestionsAssistance> questions);
        void onFailure(String errorMessage);
    }

    public interface QuestionCallback {
        void onSuccess(CreateAssistanceResponse response);
        void onFailure(String errorMessage);
    }

    public interface DiscardQuestionCallback {
        void onSuccess(QuestionDiscardResponse response);
        void onFailure(String errorMessage, String errorCode);
    }

    /**
     * Success passes a boxed Boolean, so an implementer that unboxes it takes on the risk of a
     * null.
     */
    public interface AsistanceHaveAPollRequest {
        void onSuccess(Boolean hasPoll);
        void onFailure(String errorMessage);
    }

    public interface GetDetailAssitanceCallback {
        void onSuccess(DetailAssitance detail);
        void onFailure(String errorMessage);
    }

    public interface ListAssistantsCallback {
        void onSuccess(AssistanceDataResponse response);
        void onFailure(String errorMessage);
    }

    public interface ListAssistancesFollowUpCallback {
        void onSuccess(TrackingResponse response);
        void onFailure(String errorMessage);
    }

    public interface ServiceDetailCallback {
        void onSuccess(ServiceDetailResponse response);
        void onFailure(String errorMessage);
    }

    public interface UniqueServicesCallback {
        void onSuccess(ServicePayResponse response);
        void onFailure(String errorMessage);
    }

    public interface ProgramsDetailCallback {
        void onSuccess(ProgramDetailResponse response);
        void onFailure(String errorMessage);
    }

    public interface PlansCallback {
        void onSuccess(PaymentResponseDetail response);
        void onFailure(String errorMessage);
    }

    public interface ShoppingLisCallback {
        void onSuccess(ShoppingListResponse response);
        void onFailure(String errorMessage);
    }

    public interface ConditionCoverage {
        void onSuccess(CoverageCondition response);
        void onFailure(String errorMessage);
    }

    public interface TypesAssistance {
        void onSuccess(GetDataTypeAssistance response);
        void onFailure(String errorMessage);
    }

    /**
     * Success delivers the raw response string with no parsing, in the same shape as
     * AssistanceManagerCallback and CreateAccountAffiliateCallback.
     */
    public interface GeneralCallback {
        void onSuccess(String response);
        void onFailure(String errorMessage);
    }

    /**
     * The notification count arrives as a string, not a number. Failure carries no message.
     */
    public interface NotificationsCountCallback {
        void onSuccess(String count);
        void onFailure();
    }

    public interface RelationShipCallback {
        void onSuccess(List<Relationship> relationships);
        void onFailure();
    }

    /**
     * PostTask calls onSuccess with the response body when the status is 200 or 201. For every
     * other status it calls onError, and on a failed connection that argument is the text
     * "Connection Failed".
     */
    public interface PostTaskCallback {
        void onSuccess(String response);
        void onError(String errorMessage);
    }

    /**
     * Like GeneralResponseCallback, it has two onFailure overloads, one with a message and one
     * without, and both must be implemented.
     */
    public interface DetailCallback {
        void onSuccess(Detail detail);
        void onFailure(String errorMessage);
        void onFailure();
    }

    /**
     * Declares only a success method, so an implementer has no interface-level failure branch.
     */
    public interface BeneficiaryCoordinatesCallback {
        void onSuccess(List<BeneficiaryCoordinate> coordinates);
    }

    /**
     * Both beneficiary callbacks fail with a no-argument onFailure, so no reason reaches the
     * caller.
     */
    public interface BeneficiaryDetailCallback {
        void onSuccess(DetailBeneficiary detail);
        void onFailure();
    }

    public interface BeneficiaryCallback {
        void onSuccess(BeneficiariesResponse response);
        void onFailure();
    }

}
