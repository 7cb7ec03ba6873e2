/*
 * Carries everything gathered for one assistance request as a Parcelable so it can be passed
 * between Android components: service and program ids, answered questions, vehicle, account and
 * plan ids, emergency and accident flags, schedule, location, contact fields, token and the
 * selected Assistance. Values arrive through the long constructor or the setters and are read back
 * with getters, while nameService and iconUrl are public fields with no accessors. writeToParcel
 * and the private Parcel constructor are a matched pair that must write and read every field in
 * the same order, with the question list handled as a typed list and the Assistance as a
 * Serializable.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.americanassist.afiliado.questions.model.Question;

import java.util.List;

@SuppressWarnings("unused")
public class InformationAssistance implements Parcelable {

    /**
     * Not among either constructor's parameters; only setPaymentType fills it, and it travels in
     * the Parcel right after hourProgram.
     */
    private String paymentType;
    /**
     * Stored in the Parcel through Java serialization, which is why Assistance implements
     * Serializable.
     */
    private Assistance assistance;
    /**
     * Parceled with the Question CREATOR, so each Question must itself be Parcelable.
     */
    private List<Question> questions;
    private String idService;
    private String idProgramService;
    private String costs;
    private String hourProgram;
    private String idPlan;

    private String idCar;
    private String idAccount;
    /**
     * Flags kept as strings rather than booleans; this class never interprets their contents.
     */
    private String isEmergency;
    private String isAccident;
    private String dateProgram;
    private String latitude;
    private String longitude;
    private String address;
    private String country;
    private String token;

    /**
     * Public and without getters or setters; callers set them directly, and both are still written
     * to the Parcel.
     */
    public String nameService;
    public String iconUrl;
    private String reference;
    private String description;
    private String telCallcenter;
    private String entity1;
    private String entity2;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public InformationAssistance() {
    }

    /**
     * Copies its arguments into the matching fields; paymentType, nameService and iconUrl are not
     * among the parameters, so after this constructor they hold null until set elsewhere.
     */
    public InformationAssistance(String idService, List<Question> questions, String idProgramService, String costs, String idCar, String idAccount, String idPlan, String isEmergency, String isAccident, String dateProgram, String latitude, String longitude, String address, String country, String reference, String description, String telCallcenter, String entity1, String entity2, String token, Assistance assistance, String hourProgram ) {
        this.idService = idService;
        this.questions = questions;
        this.idProgramService = idProgramService;
        this.costs = costs;
        this.idCar = idCar;
        this.idAccount = idAccount;
        this.idPlan = idPlan;
        this.isEmergency = isEmergency;
        this.isAccident = isAccident;
        this.dateProgram = dateProgram;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.country = country;
        this.reference = reference;
        this.description = description;
        this.telCallcenter = telCallcenter;
        this.entity1 = entity1;
        this.entity2 = entity2;
        this.token = token;
        this.assistance = assistance;
        this.nameService = nameService;
        this.iconUrl = iconUrl;
        this.hourProgram = hourProgram;
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them;
     * adding, removing or reordering a field on one side without the other shifts every later read
     * and corrupts the object.
     */
    private InformationAssistance(Parcel in) {
        idService = in.readString();
        // A null list written by writeTypedList is read back as null rather than as an empty list.
        questions = in.createTypedArrayList(Question.CREATOR);
        idProgramService = in.readString();
        costs = in.readString();
        idCar = in.readString();
        idAccount = in.readString();
        idPlan = in.readString();
        isEmergency = in.readString();
        isAccident = in.readString();
        dateProgram = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        address = in.readString();
        country = in.readString();
        reference = in.readString();
        description = in.readString();
        telCallcenter = in.readString();
        entity1 = in.readString();
        entity2 = in.readString();
        token = in.readString();
        nameService = in.readString();
        iconUrl = in.readString();
        hourProgram = in.readString();
        paymentType = in.readString();
        // Read last because it is written last; the cast assumes the serialized object is an
        // Assistance.
        assistance = (Assistance) in.readSerializable();
    }

    /**
     * Factory the Android framework looks up to recreate instances from a Parcel; newArray only
     * allocates the typed array.
     */
    public static final Parcelable.Creator<InformationAssistance> CREATOR = new Parcelable.Creator<InformationAssistance>() {
        public InformationAssistance createFromParcel(Parcel in) {
            return new InformationAssistance(in);
        }
        public InformationAssistance[] newArray(int size) {
            return new InformationAssistance[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the parceled fields is a file descriptor.
        return 0;
    }

    /**
     * Writes every field, including paymentType and the Serializable assistance, in the order the
     * Parcel constructor reads them; keep the two sequences in lockstep.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idService);
        dest.writeTypedList(questions);
        dest.writeString(idProgramService);
        dest.writeString(costs);
        dest.writeString(idCar);
        dest.writeString(idAccount);
        dest.writeString(idPlan);
        dest.writeString(isEmergency);
        dest.writeString(isAccident);
        dest.writeString(dateProgram);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(address);
        dest.writeString(country);
        dest.writeString(reference);
        dest.writeString(description);
        dest.writeString(telCallcenter);
        dest.writeString(entity1);
        dest.writeString(entity2);
        dest.writeString(token);
        dest.writeString(nameService);
        dest.writeString(iconUrl);
        dest.writeString(hourProgram);
        dest.writeString(paymentType);
        dest.writeSerializable(assistance);
    }


    /**
     * Plain accessors with no validation or copying; the questions getter hands back the stored
     * list itself, so changes made through it reach this object.
     */
    public String getIdService() {
        return idService;
    }

    public void setIdService(String idService) {
        this.idService = idService;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public String getIdProgramService() {
        return idProgramService;
    }

    public void setIdProgramService(String idProgramService) {
        this.idProgramService = idProgramService;
    }

    public String getCosts() {
        return costs;
    }

    public void setCosts(String costs) {
        this.costs = costs;
    }

    public String getIdCar() {
        return idCar;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    public String getIdAccount() {
        return idAccount;
    }

    public String getIdPlan() {
        return idPlan;
    }

    public void setIdAccount(String idAccount) {
        this.idAccount = idAccount;
    }

    public void setIdPlan(String idPlan) {
        this.idPlan = idPlan;
    }

    public String getIsAccident() {
        return isAccident;
    }

    public void setIsAccident(String isAccident) {
        this.isAccident = isAccident;
    }

    public String getIsEmergency() {
        return isEmergency;
    }

    public void setIsEmergency(String isEmergency) {
        this.isEmergency = isEmergency;
    }

    public String getDateProgram() {
        return dateProgram;
    }

    public void setDateProgram(String dateProgram) {
        this.dateProgram = dateProgram;
    }

    public String getHourProgram() {
        return hourProgram;
    }

    /**
     * paymentType has only these two accessors, so this setter is the only way it gets a value
     * before parceling.
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public void setHourProgram(String hourProgram) {
        this.hourProgram = hourProgram;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTelCallcenter() {
        return telCallcenter;
    }

    public void setTelCallcenter(String telCallcenter) {
        this.telCallcenter = telCallcenter;
    }

    public String getEntity1() {
        return entity1;
    }

    public void setEntity1(String entity1) {
        this.entity1 = entity1;
    }

    public String getEntity2() {
        return entity2;
    }

    public void setEntity2(String entity2) {
        this.entity2 = entity2;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the stored Assistance, which is null when neither constructor nor setAssistance
     * supplied one.
     */
    public Assistance geAssistance() {
        return assistance;
    }

    public void setAssistance(Assistance assistance) {
        this.assistance = assistance;
    }
}
