/*
 * Keeps the channel name and a call countdown timer for a video call, backed by the
 * "preferences_video_call" SharedPreferences. setContext must be called first, because it creates
 * prefs and the shared editor that every later write uses. startChronometer runs a CountDownTimer
 * that ticks once a second, splits the remaining time into hours, minutes and seconds for
 * updateTimeChronometer, and marks the timer finished through stopChronometer. Values put on the
 * shared editor are only saved when apply is called, which setNameChannel does.
 */
package com.android.americanassist.afiliado.videocall.model

import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData

import com.android.americanassist.afiliado.trackingdetail.FestCountdownTimer

import java.util.Calendar

class DataVideoCallPreferences{
    lateinit var mContext:Context
    val nameChannel=MutableLiveData<String>()
    var mNameChannel:String=""
    val timeChronometer=MutableLiveData<Long>()
    private var mTimeChronometer:Long = 0L
    private var chronometer:CountDownTimer?=null
    private var isChronometerFinish:Boolean = false

    lateinit var prefs:SharedPreferences
    lateinit var editor:SharedPreferences.Editor

    companion object{
        const val PREFERENCES_VIDEO_CALL = "preferences_video_call"
        const val NAME_CHANNEL_PREFERENCES = "name_channel_preferences"
        const val TIME_CHRONOMETER_PREFERENCES = "time_chronometer_preferences"
    }


    fun setContext(context: Context){
        mContext=context
        setPreferences()
    }

    private fun setPreferences() {
        prefs =mContext.getSharedPreferences(PREFERENCES_VIDEO_CALL, Context.MODE_PRIVATE)
        editor=prefs.edit()
    }

    /**
     * Uses new editors instead of the shared one: it removes the key named after the file and then
     * clears every key in the file.
     */
    fun deletePreferences() {
        prefs.edit().remove(PREFERENCES_VIDEO_CALL).apply()
        prefs.edit().clear().apply()

    }

    /**
     * The timer length is the intervalMillis that FestCountdownTimer computes from the calendar's
     * second, minute and hour of day. If a timer already exists, it is cancelled and set to null,
     * and the method calls itself so that the second pass creates a fresh timer.
     */
    fun startChronometer(calendar: Calendar) {
        val festCountdownTimer= FestCountdownTimer(
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.HOUR_OF_DAY),
            0,
            0,
            0
        )

        if (chronometer == null){
            chronometer = object : CountDownTimer(festCountdownTimer.intervalMillis,1000){

                override fun onTick(millisUntilFinished: Long) {
                    // Example: 3,725,000 ms left gives 3725 s, which is 0 days, then 1 hour with
                    // 125 s left, then 2 minutes with 5 s left, so "01", "02", "05" are passed on.
                    // Whole days are taken off and are not shown.
                    var remainingMillis = millisUntilFinished / 1000
                    val days=(remainingMillis/86400).toInt()
                    remainingMillis -= days * 86400
                    val hours = (remainingMillis / 3600).toInt()
                    remainingMillis -= hours * 3600
                    val minutes = (remainingMillis / 60).toInt()
                    remainingMillis -= minutes * 60
                    val seconds = (remainingMillis % 60).toInt()

                    updateTimeChronometer(
                        String.format(
                            "%02d",
                            hours
                        ),
                        String.format(
                            "%02d",
                            minutes
                        ),
                        String.format(
                            "%02d",
                            seconds
                        )
                    )
                }
                override fun onFinish() {
                    stopChronometer(true)
                }

            }
            chronometer?.start()
        }else{
            chronometer?.cancel()
            chronometer = null
            startChronometer(calendar)
        }
    }

    /**
     * @param state -> [boolean] inidca si el cronometro ha terminado o no
     */
     fun stopChronometer(state:Boolean){
        this.isChronometerFinish = state
    }

    fun updateTimeChronometer(hour:String, minute:String, second:String){
        this.mTimeChronometer = 0L


        updatePreferencesChronometer()

    }

    /**
     * The put only sits on the shared editor until a later apply, such as the one in
     * setNameChannel, saves it.
     */
    private fun updatePreferencesChronometer() {
        editor.putString(TIME_CHRONOMETER_PREFERENCES, "")
    }

    /**
     * Applying the shared editor also saves any value still pending from
     * updatePreferencesChronometer.
     */
    fun setNameChannel(nameChannel:String){
        mNameChannel=nameChannel
        editor.putString(NAME_CHANNEL_PREFERENCES,mNameChannel )
        editor.apply()
    }







}
