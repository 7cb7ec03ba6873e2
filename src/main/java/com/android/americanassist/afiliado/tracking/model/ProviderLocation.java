package com.android.americanassist.afiliado.tracking.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Class that will store geographical information
 */
public class ProviderLocation {

    public boolean read;
    public LatLng mCoordinatesOldLatLng;
    public LatLng mCoordinatesNewLatLng;


    /**
     * Constructor class
     *
     * @param latitudeOld  Previous coordinates
     * @param latitudeNew  New coordinates
     */
    public ProviderLocation(LatLng latitudeOld, LatLng latitudeNew) {
        this.mCoordinatesOldLatLng = latitudeOld;
        this.mCoordinatesNewLatLng = latitudeNew;
    }


    /**
     * To get latitude and longitude old
     *
     * @return latitude and longitude old
     */
    public LatLng getCoordinatesOldLatLng() {
        return mCoordinatesOldLatLng;
    }


    /**
     * To set change values coordinates old
     *
     * @param coordinatesOldLatLng latitude and longitude old used for the animation
     */
    public void setCoordinatesOldLatLng(LatLng coordinatesOldLatLng) {
        this.mCoordinatesOldLatLng = coordinatesOldLatLng;
    }


    /**
     * To get latitude and longitude new
     *
     * @return latitude and longitude new
     */
    public LatLng getCoordinatesNewLatLng() {
        return mCoordinatesNewLatLng;
    }

    
    /**
     * To set change values coordinates new
     *
     * @param coordinatesNewLatLng latitude and longitude new used for the animation
     */
    public void setCoordinatesNewLatLng(LatLng coordinatesNewLatLng) {
        this.mCoordinatesNewLatLng = coordinatesNewLatLng;
    }


    /**
     * Whether this location has been read.
     *
     * @return true or false
     */
    public boolean getRead() {
        return read;
    }


    /**
     * Marks whether this location has been read.
     *
     * @param read new read state
     */
    public void setRead(boolean read) {
        this.read = read;
    }


    /**
     * overridden method toString class Objects
     *
     * @return to string class
     */
    @Override
    public String toString() {
        return "ProviderLocation{" +
                "mCoordinatesOldLatLng=" + mCoordinatesOldLatLng +
                "mCoordinatesNewLatLng=" + mCoordinatesNewLatLng +
                ", read='" + read + '\'' +
                '}';
    }
}
