/*
 * Connects the unique-services view to UniqueServicesRepository. getUniqueServices turns on the
 * loading state and starts the request. In the callback it either passes the service list and
 * country id to the view, or hides loading and shows the error.
 */
package com.android.americanassist.afiliado.payment.service;

import android.content.Context;

import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.payment.repository.UniqueServicesRepository;
import com.android.americanassist.afiliado.payment.service.model.ServicePayResponse;
import com.bumptech.glide.util.Preconditions;

public class ServicePayPresenter implements ServicePayContract.Presenter {
    private ServicePayContract.View mUniqueServicesView;
    private UniqueServicesRepository mUniqueServicesRepository;

    ServicePayPresenter(Context context, ServicePayContract.View view) {
        // A null view fails here, at construction, instead of on the first callback.
        mUniqueServicesView = Preconditions.checkNotNull(view);
        mUniqueServicesRepository = new UniqueServicesRepository(context);
    }

    @Override
    public void getUniqueServices(String latitude, String longitude) {
        mUniqueServicesView.isLoading(true);
        mUniqueServicesRepository.getUniqueServices(latitude, longitude, new ApiRestHelper.UniqueServicesCallback() {
            @Override
            public void onSuccess(ServicePayResponse servicePayResponse) {
                // The list is displayed before loading is turned off, while the failure path turns
                // off loading before showing the dialog.
                mUniqueServicesView.displayUniqueServices(servicePayResponse.service, servicePayResponse.idCountry);
                mUniqueServicesView.isLoading(false);
            }

            @Override
            public void onFailure(String errorMessage) {
                mUniqueServicesView.isLoading(false);
                mUniqueServicesView.displayError(errorMessage);
            }
        });
    }

    /**
     * Nothing is fetched here; the activity calls getUniqueServices itself once it has a location.
     */
    @Override
    public void start() {

    }
}
