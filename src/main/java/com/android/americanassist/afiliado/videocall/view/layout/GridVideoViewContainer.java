/*
 * Lays out the call's video views as a grid that fills this view's height. initViewContainer
 * creates the adapter on first use and loads the surfaces with localUid first and the rest by
 * ascending uid. It then picks the column count from the number of users and the orientation, and
 * stores the row count that the adapter divides the height by when it sizes each cell. Until
 * initViewContainer has run there is no adapter, so the update methods do nothing and getItem
 * cannot be used.
 */
package com.android.americanassist.afiliado.videocall.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.videocall.model.propeller.VideoInfoData;
import com.android.americanassist.afiliado.videocall.view.ui.RecyclerItemClickListener;

import java.util.HashMap;

/**
 * The call's main video area: a grid of the users' video views that fills the container, with
 * the given first uid in the first cell. One user fills it; two stack (side by side in
 * landscape); more share two or more columns.
 */
public class GridVideoViewContainer extends RecyclerView {

    private GridVideoViewContainerAdapter mGridVideoViewContainerAdapter;
    private RecyclerItemClickListener mItemClickListener;

    public GridVideoViewContainer(@NonNull Context context) {
        super(context);
    }

    public GridVideoViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridVideoViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setItemEventHandler(RecyclerItemClickListener.OnItemClickListener listener) {
        // Removes the earlier listener first, so repeated calls leave one handler instead of
        // firing every one set so far.
        if (mItemClickListener != null) {
            removeOnItemTouchListener(mItemClickListener);
        }
        mItemClickListener = new RecyclerItemClickListener(getContext(), listener);
        addOnItemTouchListener(mItemClickListener);
    }

    /** Shows the surfaces of uids, localUid's first. */
    public void initViewContainer(Context context, int localUid, HashMap<Integer, SurfaceView> uids,
                                  boolean isLandscape) {
        if (mGridVideoViewContainerAdapter == null) {
            mGridVideoViewContainerAdapter = new GridVideoViewContainerAdapter(context, localUid);
        }
        // The adapter is kept across calls, so a changed local uid has to be set on it here as
        // well.
        mGridVideoViewContainerAdapter.setLocalUid(localUid);
        mGridVideoViewContainerAdapter.setUsers(uids, localUid, null);
        int count = uids.size();
        int columns;
        if (isLandscape) {
            // Example: four users in landscape give 2 columns and 2 rows, three in portrait give 2
            // columns and (3 + 2 - 1) / 2 = 2 rows, and no users still gives 1 column.
            columns = count <= 1 ? 1 : count <= 4 ? 2 : count <= 6 ? 3 : 4;
        } else {
            columns = count <= 2 ? 1 : count <= 6 ? 2 : 3;
        }
        // Ceiling division, and the floor of 1 keeps sizeItem from dividing by zero when uids is
        // empty.
        mGridVideoViewContainerAdapter.mRows = Math.max(1, (count + columns - 1) / columns);
        // A new manager on each call, so the column count follows the current users and
        // orientation.
        setLayoutManager(new GridLayoutManager(context, columns, RecyclerView.VERTICAL, false));
        if (getAdapter() != mGridVideoViewContainerAdapter) {
            setAdapter(mGridVideoViewContainerAdapter);
        }
        mGridVideoViewContainerAdapter.notifyDataSetChanged();
    }

    public UserStatusData getItem(int position) {
        return mGridVideoViewContainerAdapter.getItem(position);
    }

    /** Updates the state of the users shown; see VideoViewAdapter.notifyUiChanged. */
    public void notifyUiChanged(HashMap<Integer, SurfaceView> uids, int localUid,
                                HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume) {
        if (mGridVideoViewContainerAdapter != null) {
            mGridVideoViewContainerAdapter.notifyUiChanged(uids, localUid, status, volume);
        }
    }

    public void addVideoInfo(int uid, VideoInfoData video) {
        if (mGridVideoViewContainerAdapter != null) {
            mGridVideoViewContainerAdapter.addVideoInfo(uid, video);
        }
    }

    public void cleanVideoInfo() {
        if (mGridVideoViewContainerAdapter != null) {
            mGridVideoViewContainerAdapter.cleanVideoInfo();
        }
    }

    static class GridVideoViewContainerAdapter extends VideoViewAdapter {

        int mRows = 1;

        GridVideoViewContainerAdapter(Context context, int localUid) {
            super(context, localUid);
        }

        @Override
        protected void sizeItem(View item) {
            // Example: a 1800-pixel-tall grid with 2 rows gives 900-pixel cells. Before the grid
            // is attached or measured the height is 0, and the cell falls back to filling its
            // parent.
            int height = mRecyclerView == null ? 0 : mRecyclerView.getHeight() / mRows;
            ViewGroup.LayoutParams params = item.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
            item.setLayoutParams(params);
        }
    }
}
