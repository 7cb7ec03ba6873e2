package com.android.americanassist.afiliado.videocall.view.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * The dock of small video views shown beside the big one: every user but exceptedUid, the one
 * shown big, with the local user first.
 */
public class SmallVideoViewAdapter extends VideoViewAdapter {

    private static final int ITEM_WIDTH_DP = 90;
    private static final int ITEM_HEIGHT_DP = 120;

    public int exceptedUid;

    public SmallVideoViewAdapter(Context context, int localUid, int exceptedUid,
                                 HashMap<Integer, SurfaceView> uids) {
        super(context, localUid);
        this.exceptedUid = exceptedUid;
        setUsers(uids, localUid, exceptedUid);
    }

    /** Shows every surface of uids but exceptedUid's, the uid now shown big. */
    @Override
    protected void refreshUsers(HashMap<Integer, SurfaceView> uids, int exceptedUid) {
        this.exceptedUid = exceptedUid;
        setUsers(uids, mLocalUid, exceptedUid);
    }

    @Override
    protected void sizeItem(View item) {
        ViewGroup.LayoutParams params = item.getLayoutParams();
        params.width = dp(ITEM_WIDTH_DP);
        params.height = dp(ITEM_HEIGHT_DP);
        item.setLayoutParams(params);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
