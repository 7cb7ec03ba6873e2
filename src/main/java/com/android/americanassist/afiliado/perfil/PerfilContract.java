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
         * @param country país del afiliado.
         * @param affiliateId Identificador del afiliado logeado en la app.
         * @param beneficiaryId Identificador del beneficiario.
         */
        void getDataFromTheLoggedInUser(String country, String affiliateId,String beneficiaryId);

        void setDataToUpdate(RequestBody affiliateId, RequestBody country, RequestBody phone1,
                             RequestBody phone2, RequestBody email, RequestBody documentNumber,
                             RequestBody documentType, RequestBody names, RequestBody lastNames,
                             RequestBody latitude, RequestBody longitude, RequestBody token,
                             RequestBody address, MultipartBody.Part image);

        void getDataFromLoggedInUser(String tokenAuth, int clientId,String userName, int userId);

        void setDataToUpdateNew(String tokenAuth, int clientId,String userName,String affKey, String names,String email,
                                Boolean twoFactorsAuth, String firstSurname, String secondSurname, int documentType,String documentNumber,String address,String phone,
                                String phone2);

        void changeOfPassword(String user, String oldPassword, String newPassword, String token);

        void changePassword(String tokenAuth, int clientId, String userName, String affKey, String password);

    }
}
