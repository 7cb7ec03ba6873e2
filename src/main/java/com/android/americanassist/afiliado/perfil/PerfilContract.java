package com.android.americanassist.afiliado.perfil;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;
import com.android.americanassist.afiliado.perfil.model.ClientProfile;
import com.android.americanassist.afiliado.perfil.model.PerfilDataResponse;
import com.android.americanassist.afiliado.perfil.model.TypeDocumentsListResponse;
import com.android.americanassist.afiliado.perfil.model.TypesDocumentResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Esta interface establece las funciones que realizaran la comunicación entre vista y logica del
 * fragment Perfil.
 */
public interface PerfilContract {

    interface View extends BaseView<Presenter>{

        /**
         * Indica a la vista si hay una petición en curso.
         *
         * @param isLogin true mientras se está cargando.
         */
        void isLoading(boolean isLogin);

        /**
         * Recibe del presenter un mensaje para mostrar al usuario.
         *
         * @param message mensaje de la peición HTTP.
         */
        void displayError(String message);

        /**
         * Recibe del presenter la información correcta obtenida con exito.
         *
         * @param userDataResponse Información del usuario.
         */
        void displayUserData(PerfilDataResponse userDataResponse);

        /**
         * Recibe del presenter la información correcta obtenida con exito.
         *
         * @param userDataResponse Información del usuario.
         */
        void displayUserDataNew(ClientProfile userDataResponse);

        /**
         * Recibe del presenter la información correcta obtenida con exito.
         *
         * @param types Tipos de documentos.
         */
        void displayTypesDocuments(TypesDocumentResponse types);

        /**
         * Recibe del presenter la información correcta obtenida con exito.
         *
         * @param types Tipos de documentos.
         */
        void displayTypesDocumentsNew(ArrayList<TypeDocumentsListResponse> types);

        void displayCorrectly(String message);
    }

    interface Presenter extends BasePresenter{

        /**
         * Este metodo es llamado para decirle a la capa repository que traer los datos del usuario
         * agendado.
         *
         * @param tokenAuth token de atentización del usuario.
         * @param userId Identificador del usuario logeado en la app.
         */
        void getDataFromTheLoggedInUser(String tokenAuth, String userId,String appId);

        void setDataToUpdate(RequestBody names, RequestBody lastNames, RequestBody email,
                             RequestBody phone1, RequestBody phone2, RequestBody direction,
                             RequestBody latitude, RequestBody longitude, RequestBody documentType,
                             RequestBody documentNumber, RequestBody birthDate, RequestBody gender,
                             RequestBody extraData, MultipartBody.Part image);

        void getDataFromLoggedInUser(String tokenAuth, int userId,String appVersion, int beneficiary);

        void setDataToUpdateNew(String tokenAuth, int userId,String appVersion,String history, String names,String lastNames,
                                Boolean gender, String email, String documentTypeId, int phone1,String address,String address_latitude,String address_longitude,
                                String image);

        void changeOfPassword(String idUser, String token, String idLanguajeSelected, String appId);

        void changePassword(String tokenAuth, int userId, String appVersion, String history, String documentNumber);

    }
}
