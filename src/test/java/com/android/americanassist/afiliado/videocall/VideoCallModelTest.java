/*
 * Unit-checks parts of the video-call model and layout on bare Robolectric activities.
 * MyEngineEventHandler relays engine callbacks to the handlers added to it, and RecordingHandler
 * records what reaches it. ConstantApp's dimension and frame-rate tables are compared with the
 * resolution and frame-rate string arrays. GridVideoViewContainer and SmallVideoViewAdapter each
 * get a map from uid to SurfaceView, to check how they order the views and which one they leave
 * out.
 */
package com.android.americanassist.afiliado.videocall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.videocall.model.ConstantApp;
import com.android.americanassist.afiliado.videocall.model.DuringCallEventHandler;
import com.android.americanassist.afiliado.videocall.model.MyEngineEventHandler;
import com.android.americanassist.afiliado.videocall.view.layout.GridVideoViewContainer;
import com.android.americanassist.afiliado.videocall.view.layout.SmallVideoViewAdapter;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCallModelTest {

    /** Keeps what the relay hands on. */
    static class RecordingHandler implements DuringCallEventHandler {
        /**
         * onJoinChannelSuccess sets channel and uid, each extra callback goes into extras, and
         * offline collects the uids of users who left.
         */
        String channel;
        int uid;
        final List<Object[]> extras = new ArrayList<>();
        final List<Integer> offline = new ArrayList<>();

        public void onUserOffline(int uid, int reason) { offline.add(uid); }
        public void onExtraCallback(int type, Object... data) {
            // Puts the type in front of the data, so type 6 with data 7 and true is stored as {6,
            // 7, true}.
            Object[] entry = new Object[data.length + 1];
            entry[0] = type;
            System.arraycopy(data, 0, entry, 1, data.length);
            extras.add(entry);
        }
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) { }
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            this.channel = channel;
            this.uid = uid;
        }
        public void onUserJoined(int uid) { }
    }

    @Test
    public void engineEventsReachTheAddedHandlersOnly() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyEngineEventHandler relay = new MyEngineEventHandler();
        RecordingHandler handler = new RecordingHandler();
        relay.addEventHandler(handler);
        // The engine is created with the relay as its handler, so engine events reach
        // RecordingHandler only through the relay.
        RtcEngine engine = RtcEngine.create(activity, "app-id", relay);

        engine.joinChannel("token", "MX-15", "OpenVCall", 0);
        // Join success arrives through the main looper, so the looper is idled before the fields
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MX-15", handler.channel);
        assertEquals(engine.getUid(), handler.uid);

        relay.onUserMuteVideo(7, true);
        relay.onConnectionLost();
        // onUserMuteVideo(7, true) arrives as extra type 6 with the uid and the flag;
        // onConnectionLost arrives as type 13 with the single value 3.
        assertArrayEquals(new Object[]{6, 7, true}, handler.extras.get(0));
        assertArrayEquals(new Object[]{13, 3}, handler.extras.get(1));

        relay.removeEventHandler(handler);
        relay.onUserOffline(7, 0);
        // Once the handler is removed the relay no longer calls it, so the offline list stays
        // empty.
        assertEquals(0, handler.offline.size());
    }

    @Test
    public void videoDimensionsMatchTheResolutionArrays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] resolutions = activity.getResources().getStringArray(R.array.string_array_resolutions);
        String[] frameRates = activity.getResources().getStringArray(R.array.string_array_frame_rate);
        // Each VIDEO_DIMENSIONS entry must match the resolution string at the same index, written
        // as width, "x", height; a 180 by 180 entry must read "180x180".
        assertEquals(resolutions.length, ConstantApp.VIDEO_DIMENSIONS.length);
        assertEquals(resolutions.length, frameRates.length);
        for (int i = 0; i < resolutions.length; i++) {
            VideoEncoderConfiguration.VideoDimensions dimensions = ConstantApp.VIDEO_DIMENSIONS[i];
            assertEquals(resolutions[i], dimensions.width + "x" + dimensions.height);
        }
        // Index 3 of VIDEO_FPS holds 15 fps.
        assertEquals(15, ConstantApp.VIDEO_FPS[3].getValue());
    }

    @Test
    public void gridPutsTheLocalViewFirstAndTheDockLeavesTheBigViewOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridVideoViewContainer grid = new GridVideoViewContainer(activity);
        activity.setContentView(grid);
        HashMap<Integer, SurfaceView> uids = new HashMap<>();
        uids.put(34, new SurfaceView(activity));
        // The uids go into a HashMap in no set order, yet the grid must still order them.
        uids.put(0, new SurfaceView(activity));
        uids.put(12, new SurfaceView(activity));

        // The local uid 0 is placed first and the remote uids after it, giving 0, 12, 34.
        grid.initViewContainer(activity, 0, uids, false);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        assertEquals(0, grid.getItem(0).mUid);
        assertEquals(12, grid.getItem(1).mUid);
        assertEquals(34, grid.getItem(2).mUid);
        // Each uid's SurfaceView is added into the grid, so it gets a parent.
        assertNotNull(uids.get(34).getParent());

        HashMap<Integer, Integer> status = new HashMap<>();
        status.put(34, 1);
        // Giving uid 34 status 1 and refreshing takes its SurfaceView out of the grid.
        grid.notifyUiChanged(uids, 0, status, null);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        assertNull(uids.get(34).getParent());

        // With 12 as the big view's uid, the dock holds the other two views, local uid 0 first and
        // then 34.
        SmallVideoViewAdapter dock = new SmallVideoViewAdapter(activity, 0, 12, uids);
        assertEquals(2, dock.getItemCount());
        assertEquals(0, dock.getItem(0).mUid);
        assertEquals(34, dock.getItem(1).mUid);
        // Making 34 the big view puts 12 into the dock's second slot in its place.
        dock.notifyUiChanged(uids, 34, null, null);
        assertEquals(34, dock.exceptedUid);
        assertEquals(12, dock.getItem(1).mUid);
    }
}
