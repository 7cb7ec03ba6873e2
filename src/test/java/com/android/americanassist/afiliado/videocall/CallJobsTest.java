/*
 * Runs the video-call screens against the backend server and the RTC engine held by
 * RtcEngineSingleton. openCall first asks VideoCallRepository for country DO's app id, ignoring
 * both callbacks, then launches CallActivity for channel DO-5001 and assistance 5001. The agent
 * call taps mute, camera, camera switch, record and hang-up, then reads the engine's state and the
 * server's recordings. The external path instead picks a country and enters an assistance number
 * on ExternalVideoCallActivity, types the SMS code the server stored and, once the call ends,
 * hands its result back to the code screen.
 */
package com.android.americanassist.afiliado.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.americanassist.afiliado.JobSteps;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.externalVideoCall.CodeVerificationActivity;
import com.android.americanassist.afiliado.externalVideoCall.ExternalVideoCallActivity;
import com.android.americanassist.afiliado.externalVideoCall.model.CountryResponse;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.videocall.model.RtcEngineSingleton;
import com.android.americanassist.afiliado.videocall.model.endpoints.VideoCallRepository;
import com.android.americanassist.afiliado.videocall.view.CallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import io.agora.rtc.RtcEngine;
import stubs.backend.BackendServer;

/** J59 video call with an agent (join, mute, camera, switch, record, leave); J60 external call by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    @Before
    public void standIns() {
        App.useStandIns();
        BackendServer.start().reset();
        JobSteps.at(18.4861, -69.9312);
    }

    private static Activity openCall(Activity from) {
        // The callbacks are empty, so only the request's effect counts; the 1 s idle lets it
        // finish before CallActivity starts.
        new VideoCallRepository(from).getAgoraAppIdRepository("DO", new ApiRestHelper.GeneralCallback() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
        App.idle(1000);
        // The channel name is the country joined to the assistance id, here DO-5001.
        Activity call = App.launch(new Intent(from, CallActivity.class).putExtra("key_name_channel", "DO-5001")
                .putExtra("key_assistance_id", "5001").putExtra("key_country", "DO"));
        App.idle(1000);
        return call;
    }

    @Test
    public void callWithAnAgent() {
        // Stores the frame-rate preference under pref_ENC_fps before the call screen reads its
        // settings.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putInt("pref_ENC_fps", 5).apply();
        Activity call = openCall(JobSteps.login("maria.gomez", "Clave2024"));
        RtcEngine engine = RtcEngineSingleton.Companion.getInstance().getRtcEngine();
        // A nonzero uid shows that the engine has joined the channel.
        assertNotEquals(0, engine.getUid());
        // the size and frame rate of the stored preferences (the default size, 180x180; 30 fps)
        assertEquals(180, engine.getVideoEncoderConfiguration().dimensions.width);
        assertEquals(30, engine.getVideoEncoderConfiguration().frameRate);

        call.findViewById(R.id.btn_mute).performClick();
        call.findViewById(R.id.btn_camera).performClick();
        // The camera switch is a menu item, so a RoboMenuItem is passed to onOptionsItemSelected
        // directly.
        call.onOptionsItemSelected(new RoboMenuItem(R.id.item_change_camera));
        App.idle(300);
        assertTrue(engine.isLocalAudioMuted());
        assertTrue(engine.isLocalVideoMuted());
        // After one switch, the engine is no longer on the front camera.
        assertFalse(engine.isFrontCamera());

        call.findViewById(R.id.section_record).performClick();
        App.idle(1500);
        // The record section starts a recording on the server, and the test reads its estado field
        // back.
        assertEquals("grabando", BackendServer.text(BackendServer.start().collection("recordings").get(0).getAsJsonObject(), "estado"));

        call.findViewById(R.id.btn_call).performClick();
        App.idle(300);
        // Hanging up asks for confirmation; tapping the button labelled R.string.si confirms,
        // which ends the recording and finishes the screen.
        assertTrue(JobSteps.tap(JobSteps.dialog(), call.getString(R.string.si)));
        App.idle(1500);
        assertEquals("finalizada", BackendServer.text(BackendServer.start().collection("recordings").get(0).getAsJsonObject(), "estado"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void microphoneGrantedDuringTheCallMutesOnTheNextTap() {
        // With RECORD_AUDIO denied, the first mute tap requests the permission instead of muting.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Activity call = openCall(JobSteps.login("maria.gomez", "Clave2024"));
        call.findViewById(R.id.btn_mute).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(call).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Delivers the grant as request code 3; the engine is still unmuted afterwards, and the
        // next tap mutes it.
        call.onRequestPermissionsResult(3, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        RtcEngine engine = RtcEngineSingleton.Companion.getInstance().getRtcEngine();
        assertFalse(engine.isLocalAudioMuted());
        call.findViewById(R.id.btn_mute).performClick();
        App.idle(300);
        assertTrue(engine.isLocalAudioMuted());
    }

    @Test
    public void externalCallBySmsCode() {
        Activity start = App.launch(new Intent(ApplicationProvider.getApplicationContext(), ExternalVideoCallActivity.class));
        App.idle(1500);
        AutoCompleteTextView countries = start.findViewById(R.id.autoCompleteTextViewCountries);
        ListAdapter adapter = countries.getAdapter();
        // A separate ListView serves as the parent argument, because the click listener takes an
        // AdapterView and the dropdown is not shown in the test.
        ListView shown = new ListView(start);
        shown.setAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Picks DO by firing the item-click listener at its position, as choosing it from the
            // dropdown would.
            if ("DO".equals(((CountryResponse) adapter.getItem(i)).getCode())) countries.getOnItemClickListener().onItemClick(shown, null, i, i);
        }
        ((TextView) start.findViewById(R.id.textInputEdiTextAssistanceNumber)).setText("5001");
        ((ExternalVideoCallActivity) start).sendCode(countries);
        Activity code = App.follow(start, 2000);
        assertEquals(CodeVerificationActivity.class, code.getClass());

        // Reads the SMS code that the server stored for quote 5001; typing it is enough to start
        // the call, and no button is clicked.
        String sms = BackendServer.text(BackendServer.start().find("videoCalls", "quote", "5001"), "sms_code");
        ((TextView) code.findViewById(R.id.textInputEdiTextAssistanceNumber)).setText(sms);
        Activity call = App.follow(code, 3000);
        assertEquals(CallActivity.class, call.getClass());
        assertNotEquals(0, RtcEngineSingleton.Companion.getInstance().getRtcEngine().getUid());

        // the call ends, its result comes back and the code screen is left (its SMS receiver unregistered once)
        call.findViewById(R.id.btn_call).performClick();
        App.idle(300);
        assertTrue(JobSteps.tap(JobSteps.dialog(), call.getString(R.string.si)));
        App.idle(1500);
        // Robolectric does not carry results between activities by itself, so the call's result
        // code and intent are handed to the code screen for the request it started.
        shadowOf(code).receiveResult(shadowOf(code).getNextStartedActivityForResult().intent, shadowOf(call).getResultCode(), shadowOf(call).getResultIntent());
        assertTrue(code.isFinishing());
        App.destroy(code);
    }
}
