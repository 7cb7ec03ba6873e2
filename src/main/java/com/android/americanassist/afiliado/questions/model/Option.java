/*
 * Holds one selectable entry of a list question: its server id, label and value, plus a local
 * checked flag that records the user's selection. It can be passed between Android components as a
 * Parcelable: writeToParcel and the private Parcel constructor handle the same four fields in the
 * same order.
 */
package com.android.americanassist.afiliado.questions.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/***
 * Pojo que almacena las opciones de las listas
 */
public class Option implements Parcelable, Serializable {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("question_name")
    @Expose
    public String questionName;
    @SerializedName("option_value")
    @Expose
    public String optionValue;
    /**
     * This field has no Gson annotations, so it carries selection state on the device; it still
     * travels through the parcel.
     */
    public boolean checked;

    @Override
    public String toString() {
        return "Option{" +
                "id=" + id +
                ", questionName='" + questionName + '\'' +
                ", optionValue='" + optionValue + '\'' +
                ", checked=" + checked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.questionName);
        dest.writeString(this.optionValue);
        // A boolean is stored as a single byte, 1 for true and 0 for false; the read side treats
        // any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow writeToParcel's order exactly (int, string, string, byte); a mismatch
     * would shift every later field.
     */
    private Option(Parcel in) {
        this.id = in.readInt();
        this.questionName = in.readString();
        this.optionValue = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild Option instances, including the elements of Question's
     * option list.
     */
    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel source) {
            return new Option(source);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
