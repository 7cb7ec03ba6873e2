/*
 * Models one form question that Gson can fill from either of two JSON shapes: Spanish keys such as
 * "pregunta" and "tipo", or English keys such as "question" and "type". Each shape writes to its
 * own field set. The object also stores the user's answer as text, a Calendar or a picture File,
 * and can be parceled. writeToParcel and the Parcel constructor handle the same thirteen instance
 * fields in the same order. The static fields are shared by every instance and are neither
 * parceled nor mapped by Gson.
 */
package com.android.americanassist.afiliado.questions.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.americanassist.afiliado.dialogs.model.Entity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Question implements Parcelable, Serializable {
    /**
     * These are the type codes expected in type or typeSchedule; IM and DI are not in the inline
     * note on those fields.
     */
    public static final String TYPE_TEXT = "TX";
    public static final String TYPE_LIST = "LS";
    public static final String TYPE_DATETIME = "DT";
    public static final String TYPE_TEXT_SHORT = "IN";
    public static final String TYPE_IMAGE = "IM";
    public static final String TYPE_DIRECTION = "DI";

    /**
     * Static members like these hold one process-wide value shared by every Question, so one
     * screen's writes are visible to all others.
     */
    public static Date date;
    public static int idTypeService;
    public static Entity mOneEntity = new Entity();
    public static Entity mTwoEntity = new Entity();
    public static LatLng mLatLng = new LatLng(0.0, 0.0);//localizicao inicial
    /**
     * The destination and question coordinates also start at 0,0 until something assigns them.
     */
    public static LatLng mLatLngDestination = new LatLng(0.0, 0.0);
    public static LatLng mLatLngQuestion = new LatLng(0.0, 0.0);

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("es_requerido")
    @Expose
    public String isRequired;

    @SerializedName("pregunta")
    @Expose
    public String question;

    @SerializedName("tipo")
    @Expose
    public String type; // IN=Input,  LS=Listado,  TX=area de texto, DT=date time picker

    @SerializedName("placeholder")
    @Expose
    public String placeholder;

    @SerializedName("opciones")
    @Expose
    public List<Option> questionOptions;

    /**
     * The answer fields below have no Gson annotations, so they hold what the user entered rather
     * than server data.
     */
    public File filePicture;

    public Calendar calendar;

    public String text;

    /**
     * These four fields bind the English-keyed response shape, which parallels the Spanish-keyed
     * fields above.
     */
    @SerializedName("type_service")
    @Expose
    public String typeService;

    @SerializedName("is_required")
    @Expose
    public String isRequiredSchedule;

    @SerializedName("question")
    @Expose
    public String questionSchedule;

    @SerializedName("type")
    @Expose
    public String typeSchedule; // IN=Input,  LS=Listado,  TX=area de texto, DT=date time picker

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.isRequired);
        dest.writeString(this.question);
        dest.writeString(this.type);
        dest.writeString(this.placeholder);
        // writeList stores each Option together with its class name, which is why the read side
        // passes Option's class loader.
        dest.writeList(this.questionOptions);
        // File and Calendar are written through Java serialization, so a null is written as null
        // and read back as null.
        dest.writeSerializable(this.filePicture);
        dest.writeSerializable(this.calendar);
        dest.writeString(this.text);
        dest.writeString(this.typeService);
        dest.writeString(this.isRequiredSchedule);
        dest.writeString(this.questionSchedule);
        dest.writeString(this.typeSchedule);
    }

    /**
     * An empty constructor lets Gson and callers create a Question and fill its fields afterwards.
     */
    public Question() {
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them; adding a field requires
     * changing both methods at the same position.
     */
    protected Question(Parcel in) {
        this.id = in.readInt();
        this.isRequired = in.readString();
        this.question = in.readString();
        this.type = in.readString();
        this.placeholder = in.readString();
        // The list is always created here before readList fills it, so a null list on the write
        // side comes back as an empty list.
        this.questionOptions = new ArrayList<Option>();
        in.readList(this.questionOptions, Option.class.getClassLoader());
        this.filePicture = (File) in.readSerializable();
        this.calendar = (Calendar) in.readSerializable();
        this.text = in.readString();
        this.typeService = in.readString();
        this.isRequiredSchedule = in.readString();
        this.questionSchedule = in.readString();
        this.typeSchedule = in.readString();
    }

    @Override
    public String toString() {
        return "Question{" +
                "id=" + id +
                ", isRequired='" + isRequired + '\'' +
                ", question='" + question + '\'' +
                ", type='" + type + '\'' +
                ", placeholder='" + placeholder + '\'' +
                ", questionOptions=" + questionOptions +
                ", filePicture=" + filePicture +
                ", calendar=" + calendar +
                ", text='" + text + '\'' +
                ", typeService='" + typeService + '\'' +
                ", isRequiredSchedule='" + isRequiredSchedule + '\'' +
                ", questionSchedule='" + questionSchedule + '\'' +
                ", typeSchedule='" + typeSchedule + '\'' +
                '}';
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
