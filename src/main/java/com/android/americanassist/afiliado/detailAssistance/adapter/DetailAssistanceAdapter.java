/*
 * Shows each assistance detail as a card with two nested lists, one of additional data and one of
 * metadata, plus two text fields for the type and the service condition. getItemViewType always
 * returns TYPE_DIRECTION, so every row goes through the DefaultVH path in onCreateViewHolder and
 * onBindViewHolder. The owner fills the adapter through replaceAll. convertLatLngToAddress and
 * getUrl are helpers that turn coordinates into an address line or a static map URL.
 */
package com.android.americanassist.afiliado.detailAssistance.adapter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetailAssistanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Of these constants, only TYPE_DIRECTION is returned by getItemViewType and handled in the
     * switches, so rows of the other types are never built.
     */
    private static final int TYPE_DIRECTION = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 3;
    private static final int TYPE_DATE = 4;
    private static final int TYPE_LIST = 5;
    private static final int TYPE_INPUT = 6;
    private LayoutInflater mLayoutInflater;
    /**
     * Backing list read by getItemCount and onBindViewHolder; replaceAll changes it and notifies
     * the view.
     */
    public ArrayList<AssistanceDetailNew> data = new ArrayList<>();
    private Context mContext;
    private DetailAssistanceAdapterCallback detailAssistanceAdapterCallback;

    /**
     * Receives adapter positions for direction, image and date taps; the owner supplies it through
     * the constructor.
     */
    public interface DetailAssistanceAdapterCallback {
        void onDirectionClicked(int position);
        void onImageClicked(int position);
        void onDateClicked(int position);
    }

    public DetailAssistanceAdapter(Context context, DetailAssistanceAdapterCallback detailAssistanceAdapterCallback){
        mContext = context;
        this.detailAssistanceAdapterCallback = detailAssistanceAdapterCallback;
        // Created once from the given context and reused for every row inflated in
        // onCreateViewHolder.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Only TYPE_DIRECTION inflates a layout; any other type throws, so a new type returned by
        // getItemViewType also needs a case here.
        switch (viewType){
            case TYPE_DIRECTION:
                v = mLayoutInflater.inflate(R.layout.data_assistance_detail, viewGroup, false);
                holder = new DefaultVH(v);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type " +
                        viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final AssistanceDetailNew object = data.get(position);
        RecyclerView.LayoutManager layoutManager;

        switch (getItemViewType(position)){
            case TYPE_DIRECTION:
                // A new layout manager and nested adapter are built on every bind; the else branch
                // clears the adapter so a recycled holder does not keep the previous item's rows.
                if (object.getData_additional().size() != 0){
                    layoutManager = new LinearLayoutManager(mContext);
                    ((DefaultVH) holder).recyclerAdditional.setLayoutManager(layoutManager);
                    DataAdditionalAdapter Adapter = new DataAdditionalAdapter(object.getData_additional());
                    ((DefaultVH) holder).recyclerAdditional.setAdapter(Adapter);

                    Adapter.replaceAll(object.getData_additional());

                } else {
                    ((DefaultVH) holder).recyclerAdditional.setAdapter(null);
                }
                // Same pattern for metadata, except this adapter takes the context and gets its
                // rows only through replaceAll.
                if (object.getData_metadata().size() != 0){
                    layoutManager = new LinearLayoutManager(mContext);
                    ((DefaultVH) holder).recyclerMetaData.setLayoutManager(layoutManager);
                    DataMetaDataAdapter Adapter = new DataMetaDataAdapter(mContext);
                    ((DefaultVH) holder).recyclerMetaData.setAdapter(Adapter);

                    Adapter.replaceAll(object.getData_metadata());

                } else {
                    ((DefaultVH) holder).recyclerMetaData.setAdapter(null);
                }
                ((DefaultVH) holder).txtTypePriority.setText(object.getAssType());
                ((DefaultVH) holder).txtTypeService.setText(String.valueOf(object.getAssServiceCondition()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the items into data and rebinds every row; items must not be data itself, because the
     * list is cleared before the copy.
     */
    public void replaceAll(List<AssistanceDetailNew> items){
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Asks Geocoder for at most one result and returns its first address line; returns null when
     * no address comes back or when the lookup throws IOException.
     */
    public String convertLatLngToAddress(LatLng latLng){
        String direction = null;
        try{
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (!addressList.isEmpty()){
                direction = addressList.get(0).getAddressLine(0);
            }
        } catch (IOException e){
            e.printStackTrace();
        }
        return direction;
    }

    /**
     * Builds a Static Maps URL centred on the point at zoom 20 and 600x300 pixels, with a red
     * marker labelled D at the same point ("%7C" is the URL-encoded '|' separator); the key comes
     * from ConfigUtils.
     */
    private String getUrl(double latitude, double longitude){
        return "https://maps.googleapis.com/maps/api/staticmap?" +
                "center=" + latitude + "," + longitude +
                "&zoom=20" +
                "&size=600x300" +
                "&markers=color:red%7Clabel:D%7C" + latitude + "," +longitude +
                "&key=" + ConfigUtils.getActiveDistanceMatrixApiKey(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_DIRECTION;
    }

    /**
     * Looks up each view once per holder so that binding only sets values.
     */
    static class DefaultVH extends RecyclerView.ViewHolder {
        TextView txtTittle, txtDescription, txtTypePriority, txtTypeService;
        RecyclerView recyclerAdditional, recyclerMetaData;


        DefaultVH(@NonNull View itemView) {
            super(itemView);

            txtTypePriority = (TextView) itemView.findViewById(R.id.txtTypePriority);
            txtTypeService = (TextView) itemView.findViewById(R.id.txtTypeService);
            txtTittle = (TextView) itemView.findViewById(com.addiuva_sin_fronteras.R.id.tittle);
            txtDescription = (TextView) itemView.findViewById(androidx.preference.R.id.content);

            recyclerAdditional = (RecyclerView) itemView.findViewById(R.id.RecyclerDataAdditional);
            recyclerMetaData = (RecyclerView) itemView.findViewById(R.id.RecyclerDataMetaData);
        }
    }
}
