package com.android.americanassist.afiliado.notifications.repository;

import android.content.Context;

import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;

public class NotificationsRepository {

    private Webservice mWebservice;
    private Context mContext;

    public NotificationsRepository(Context context){
        this.mContext = context;
        RetrofitManager manager = new RetrofitManager();
        mWebservice = manager.create(ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server"));
    }

    public void getCounterNotifications(String idUser, String requestType, String countries, ApiRestHelper.NotificationsCountCallback responseServerCallback){

    }

}
