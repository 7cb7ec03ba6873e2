/*
 * Connects the time-slot view to the repository: a request turns loading on, asks the repository
 * for the slots of a date and service, then hands the slots or the error message to the view and
 * turns loading off.
 */
package com.android.americanassist.afiliado.schedules;

import android.content.Context;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.bumptech.glide.util.Preconditions;

import java.util.List;

/**
 * 计划援助的演示者
 *
 **/
public class SchedulesAssitancesPresenter implements SchedulesAssistancesContract.Presenter {

    private SchedulesAssistancesContract.View mView;

    private ScheduleAssistanceRepository mRepository;


    SchedulesAssitancesPresenter(Context context, SchedulesAssistancesContract.View view){
        // A null view is rejected here, since the callbacks below call it without a check.
        mView = Preconditions.checkNotNull(view);
        mRepository = new ScheduleAssistanceRepository(context);
    }

    @Override
    public void start() {

    }

    /**
     * 获取给定日期的可用时间间隔
     */
    @Override
    public void getAvailablesTimesZones(String date,String serviceId) {
        mView.isLoading(true);
        mRepository.getTimesZone(date, serviceId, new ApiRestHelper.GetTimesZoneCallback() {
            @Override
            public void onSuccess(List<Integer> list) {
                mView.displayAvailablesTimesZones(list);
                mView.isLoading(false);
            }

            @Override
            public void onFailure(String msg) {
                // Connection errors also land here, with a local string in place of the server's
                // message.
                mView.displayError(msg);
                mView.isLoading(false);
            }
        });
    }


}
