package com.android.americanassist.afiliado.assistance.request.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Prediccion creada a partir de los datos que llegan preguntando por los resultados de autocomplete.
 * Forma parte de un array.
 */
public class Prediction {

    @Expose
    @SerializedName("description")
    private String description;

    //No sé si se usa (no está en la documentación oficial de google) pero se recomienda no utilizarla
    private String id;

    @Expose
    @SerializedName("place_id")
    private String placeId;

    //No sé si se usa (no está en la documentación oficial de google) pero se recomienda no utilizarla
    private String reference;

    @Expose
    @SerializedName("structured_formatting")
    private StructuredFormatting structuredFormatting;

    /**
     * Devuelve la descripción del lugar, más amigable y resumida que el formatted_address.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Devuelve el identificiar de la predicción. No se recomienda utilizarlo. En su lugar,
     * utiliza el placeId.
     *
     * @see Prediction#getPlaceId()
     */
    @Deprecated
    public String getId() {
        return id;
    }

    /**
     * Devuelve el identificador asociado al lugar (a efectos de base de datos y peticiones al
     * servicio web). Es lo más recomendable utilizar en operaciones backend.
     */
    public String getPlaceId() {
        return placeId;
    }

    @Deprecated
    public String getReference() {
        return reference;
    }

    /**
     * Desglose del nombre del lugar apendiente en textos primarios y secundarios. Útil a efectos
     * de visualización.
     */
    public StructuredFormatting getStructuredFormatting() {
        return structuredFormatting;
    }

    @Override
    public String toString() {
        return description;
    }
}
