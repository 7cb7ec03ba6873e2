package com.android.americanassist.afiliado.tracking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is to represent the data model used in the layer in the persistence
 * this helps because even if the API change, you just have to reflect those changes
 * on this class and the view layers are not affected.
 */
public class DetailResponse {

    /**
     * Here are declared all the fields that the API Rest returns,
     * each of them are annotated using the library Gson,
     * with this it maps the JSON to Java object,
     * it is not recommended  use  other name in the class, it requires consistency.
     */


    @Expose
    @SerializedName("detail")
    public String detail;

    @Expose
    @SerializedName("success")
    public String message;

}
