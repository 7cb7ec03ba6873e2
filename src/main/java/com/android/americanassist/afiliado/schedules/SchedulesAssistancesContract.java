/*
 * Defines the view and presenter pair for choosing a booking time slot: the presenter requests the
 * slots for a date and service, and the view shows them, a loading state or error text.
 */
package com.android.americanassist.afiliado.schedules;

import com.android.americanassist.afiliado.general.BasePresenter;
import com.android.americanassist.afiliado.general.BaseView;

import java.util.List;

/**
 * 计划Assistances调用contrato
 *
 **/
public interface SchedulesAssistancesContract {

    interface View extends BaseView<Presenter>{

        /**
         * 显示可用的时间段
         */
        void displayAvailablesTimesZones(List<Integer> list);

        /**
         * 正在加载
         * @param state
         */
        void isLoading(boolean state);

        /**
         * Takes the error message passed up from a failed request.
         */
        void displayError(String message);

        void assistanceStoreCorrectly(String message);



    }

    interface Presenter extends BasePresenter{

        /**
         * 获取给定日期的可用时间间隔
         */
         void getAvailablesTimesZones(String date,String serviceId);


    }



}
