/*
 * Fetches a service's detail through the repository and turns the result into view calls. Loading
 * is switched on before the request, then switched off on both success and failure. Success goes
 * to displayDetail, and any failure message goes to displayError.
 */
package com.android.americanassist.afiliado.payment.service.detailService;

import android.content.Context;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.payment.service.detailService.model.ServiceDetailResponse;
import com.android.americanassist.afiliado.payment.service.detailService.repository.ServiceDetailRepository;
import com.bumptech.glide.util.Preconditions;

public class ServiceDetailPresenter implements ServiceDetailContract.Presenter {

    private ServiceDetailContract.View mServiceView;
    private ServiceDetailRepository mServiceDetailRepository;

    ServiceDetailPresenter(Context context, ServiceDetailContract.View serviceView) {
        // Throws at once if the view is null, so the callbacks never dereference a null view.
        mServiceView = Preconditions.checkNotNull(serviceView);
        mServiceDetailRepository = new ServiceDetailRepository(context);
    }

    @Override
    public void start() {
    }

    @Override
    public void getDetail(String country, String idProgram) {
        mServiceView.isLoading(true);
        mServiceDetailRepository.getServiceDetail(country, idProgram, new ApiRestHelper.ServiceDetailCallback() {
            @Override
            public void onSuccess(ServiceDetailResponse serviceDetailResponse) {
                // Content is set before the progress dialog closes, so the empty screen never
                // shows between the two.
                mServiceView.displayDetail(serviceDetailResponse);
                mServiceView.isLoading(false);
            }

            @Override
            public void onFailure(String failureMessage) {
                // The progress dialog is dismissed first so the error dialog does not appear
                // underneath it.
                mServiceView.isLoading(false);
                mServiceView.displayError(failureMessage);
            }
        });
    }
}
