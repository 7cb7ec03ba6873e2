/*
 * Each keystroke's filtering replaces any pending autocomplete request with a new one. When its
 * answer arrives, the adapter is refilled and only then is the platform's own filtering run over
 * the new items, so the dropdown always comes from the server's latest list. Clicking a row sends
 * a second, place-details request, and its coordinates are posted to the listener. Every
 * constructor sets up the webservice client, the adapter and the click handler, so all three exist
 * as soon as the view does.
 */
package com.android.americanassist.afiliado.assistance.request;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.request.adapter.PlacesApiWebserviceAdapter;
import com.android.americanassist.afiliado.assistance.request.model.place.AutocompleteResult;
import com.android.americanassist.afiliado.assistance.request.model.place.Prediction;
import com.android.americanassist.afiliado.assistance.request.model.place.ResultPlaceId;
import com.android.americanassist.afiliado.general.connection.RetrofitManager;
import com.android.americanassist.afiliado.general.connection.Webservice;
import com.google.android.gms.maps.model.LatLng;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Address search field: while the user types, it asks the Places autocomplete endpoint for
 * suggestions and lists them (PlacesApiWebserviceAdapter); a picked suggestion is resolved through
 * the place details endpoint and its coordinates are handed to the PlaceWebserviceListener.
 */
public class PlaceAutoCompleteWebservice extends AppCompatAutoCompleteTextView {

    /**
     * Log tag shared by both request failures.
     */
    private static final String TAG = "PlaceAutoComplete";

    /**
     * Receives the chosen place's coordinates on the view's UI thread, through post.
     */
    public interface PlaceWebserviceListener {
        void onPlaceSelected(LatLng latLng);
    }

    private PlacesApiWebserviceAdapter mAdapter;
    private Webservice mWebservice;
    /**
     * The request still in flight, kept so the next keystroke can cancel it; a cancelled Retrofit
     * call ends in onFailure and is only logged.
     */
    private Call<AutocompleteResult> mAutocompleteCall;
    /**
     * Null until setPlaceWebserviceListener is called; until then a resolved place is dropped.
     */
    private PlaceWebserviceListener mListener;

    public PlaceAutoCompleteWebservice(Context context) {
        super(context);
        initialize(context);
    }

    public PlaceAutoCompleteWebservice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PlaceAutoCompleteWebservice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        // A client of its own for the Maps web service base, separate from the app's server
        // environment.
        mWebservice = new RetrofitManager().create("https://maps.googleapis.com/");
        mAdapter = new PlacesApiWebserviceAdapter(context);
        setAdapter(mAdapter);
        // getItem reads the adapter's current, filtered list, so the position matches the row the
        // user sees.
        setOnItemClickListener((parent, view, position, id) -> selectPlace(mAdapter.getItem(position)));
    }

    public void setPlaceWebserviceListener(PlaceWebserviceListener listener) {
        mListener = listener;
    }

    /**
     * Asks the webservice for the suggestions of the typed text, then lets the adapter filter them
     * so the list drops down.
     */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Cancelling first keeps a slower answer for older text from refilling the list after a
        // newer one.
        if (mAutocompleteCall != null) {
            mAutocompleteCall.cancel();
        }
        // The API key is read from resources on each request, and the text is sent exactly as
        // typed.
        mAutocompleteCall = mWebservice.getAutoComplete(getContext().getString(R.string.api_key_map), text.toString());
        mAutocompleteCall.enqueue(new Callback<AutocompleteResult>() {
            @Override
            public void onResponse(Call<AutocompleteResult> call, Response<AutocompleteResult> response) {
                AutocompleteResult result = response.body();
                // A failed answer, a missing body or a body without predictions leaves the
                // previous suggestions in place.
                if (response.isSuccessful() && result != null && result.predictions != null) {
                    // The adapter update and the filtering run on the view's UI thread.
                    post(() -> {
                        mAdapter.clear();
                        mAdapter.addAll(result.predictions);
                        // Calling super runs the adapter's filter over the new items and drops the
                        // list down; calling this override again would start another request
                        // instead.
                        PlaceAutoCompleteWebservice.super.performFiltering(text, keyCode);
                    });
                }
            }

            @Override
            public void onFailure(Call<AutocompleteResult> call, Throwable t) {
                Log.e(TAG, "autocomplete: " + t.getMessage());
            }
        });
    }

    private void selectPlace(Prediction prediction) {
        // A null item sends no details request.
        if (prediction == null) return;
        mWebservice.getLocationByPlaceId(prediction.getPlaceId(), getContext().getString(R.string.api_key_map))
                .enqueue(new Callback<ResultPlaceId>() {
                    @Override
                    public void onResponse(Call<ResultPlaceId> call, Response<ResultPlaceId> response) {
                        ResultPlaceId body = response.body();
                        // A missing result, geometry or location, or the absence of a listener,
                        // drops the answer without a call.
                        if (response.isSuccessful() && body != null && body.result != null
                                && body.result.geometry != null && body.result.geometry.location != null
                                && mListener != null) {
                            LatLng latLng = new LatLng(body.result.geometry.location.lat,
                                    body.result.geometry.location.lng);
                            // The coordinates are copied into a LatLng first, so the posted task
                            // does not depend on the response body.
                            post(() -> mListener.onPlaceSelected(latLng));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultPlaceId> call, Throwable t) {
                        // Only logged: the listener hears nothing when the details request fails.
                        Log.e(TAG, "place details: " + t.getMessage());
                    }
                });
    }
}
