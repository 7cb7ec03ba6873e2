/*
 * Gson model of the document type list reply: an error flag, a message and the list under
 * tipo_documentos, which PerfilRepository.getTypeDocuments reads.
 */
package com.android.americanassist.afiliado.perfil.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TypesDocumentResponse {

    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("mensaje")
    @Expose
    public String message;
    /**
     * Starts null and stays null when the reply has no tipo_documentos key.
     */
    @SerializedName("tipo_documentos")
    @Expose
    public List<Document> typesDocumentos = null;

    @Override
    public String toString() {
        return "TypesDocumentResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", typesDocumentos=" + typesDocumentos +
                '}';
    }
}
