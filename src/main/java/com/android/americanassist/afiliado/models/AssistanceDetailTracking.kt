/*
 * Holds the tracking details of one assistance request as read from JSON, with each property tied
 * to its key by @SerializedName, and turns the raw request date string into a Date on demand.
 */
package com.android.americanassist.afiliado.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date

class AssistanceDetailTracking {

    @Expose
    @SerializedName("message")
    var message:String? = null

    @Expose
    @SerializedName("idasistance")
    var assistanceId:String? = null

    @Expose
    @SerializedName("name_service")
    var serviceName:String? = null

    @Expose
    @SerializedName("name_provider")
    var providerName:String? = null

    @Expose
    @SerializedName("longitude_provider")
    var providerLong:String? = null

    @Expose
    @SerializedName("latitude_provider")
    var providerLat:String? = null

    @Expose
    @SerializedName("address_provider")
    var providerAddress:String? = null

    @Expose
    @SerializedName("number_provider")
    var providerNumber:String? = null

    @Expose
    @SerializedName("request_date")
    var requestDate:String? = null

    /**
     * Stays 0 when the key is absent, because the field initializer runs before the JSON values
     * are applied.
     */
    @Expose
    @SerializedName("time_to_start")
    var timeToStart:Int = 0

    @Expose
    @SerializedName("state")
    var state:String? = null
    
    /**
     * Nullable, so it can hold null as well as its default of false.
     */
    @Expose
    @SerializedName("mostrar_arribo")
    var arrivalConfirmed:Boolean? = false

    /**
     * Parses requestDate with a year-month-day hour:minute pattern in the default locale and time
     * zone. A null or non-matching requestDate makes parse throw, and the catch turns that into
     * null. The formatter is local to each call, so no SimpleDateFormat instance, which is not
     * thread-safe, is shared.
     */
    fun getFormatRequestDate():Date?{
        val formatDate = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return try{
            formatDate.parse(requestDate)
        }catch (ex:Exception){
            null
        }
    }

    override fun toString(): String {
        return "AssistanceDetailTracking(message=$message, assistanceId=$assistanceId, serviceName=$serviceName, providerName=$providerName, providerLong=$providerLong, providerLat=$providerLat, providerAddress=$providerAddress, providerNumber=$providerNumber, requestDate=$requestDate, timeToStart=$timeToStart, state=$state, arrivalConfirmed=$arrivalConfirmed)"
    }


}
