package com.android.americanassist.afiliado.videocall.view.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.videocall.model.propeller.VideoInfoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a list of users' video surfaces, each in a video_view_container frame. A user whose video
 * is muted shows the empty frame; an overlay line at the bottom marks a muted microphone or a user
 * speaking, and the video statistics when there are some.
 */
public abstract class VideoViewAdapter extends RecyclerView.Adapter<VideoViewAdapter.VideoViewHolder> {

    protected final Context mContext;
    private final LayoutInflater mLayoutInflater;
    protected RecyclerView mRecyclerView;
    protected final List<UserStatusData> mUsers = new ArrayList<>();
    protected int mLocalUid;
    private final HashMap<Integer, Integer> mStatus = new HashMap<>();
    private HashMap<Integer, Integer> mVolume = new HashMap<>();
    private final HashMap<Integer, VideoInfoData> mVideoInfo = new HashMap<>();

    protected VideoViewAdapter(Context context, int localUid) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLocalUid = localUid;
    }

    public void setLocalUid(int uid) {
        mLocalUid = uid;
    }

    public UserStatusData getItem(int position) {
        return mUsers.get(position);
    }

    /**
     * Takes the surfaces of uids, the merged status changes (uid to UserStatusData status) and the
     * latest speaker volumes (uid to volume); a null map leaves that part as it was. uidExtra goes
     * to refreshUsers: the grid keeps the users it shows, the dock takes it as its excepted uid.
     */
    public void notifyUiChanged(HashMap<Integer, SurfaceView> uids, int uidExtra,
                                HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume) {
        refreshUsers(uids, uidExtra);
        if (status != null) {
            mStatus.putAll(status);
        }
        if (volume != null) {
            mVolume = new HashMap<>(volume);
        }
        notifyDataSetChanged();
    }

    /** Updates the users shown from uids; by default it keeps the same users with their new surfaces. */
    protected void refreshUsers(HashMap<Integer, SurfaceView> uids, int uidExtra) {
        List<UserStatusData> users = new ArrayList<>();
        for (UserStatusData user : mUsers) {
            SurfaceView view = uids.get(user.mUid);
            if (view != null) {
                users.add(new UserStatusData(user.mUid, view));
            }
        }
        mUsers.clear();
        mUsers.addAll(users);
    }

    /** Fills mUsers from uids: firstUid first, when it is one of them, then the others by uid. */
    protected void setUsers(HashMap<Integer, SurfaceView> uids, int firstUid, Integer exceptedUid) {
        mUsers.clear();
        if (uids.containsKey(firstUid) && (exceptedUid == null || firstUid != exceptedUid)) {
            mUsers.add(new UserStatusData(firstUid, uids.get(firstUid)));
        }
        List<Integer> others = new ArrayList<>(uids.keySet());
        Collections.sort(others);
        for (Integer uid : others) {
            if (uid != firstUid && (exceptedUid == null || !uid.equals(exceptedUid))) {
                mUsers.add(new UserStatusData(uid, uids.get(uid)));
            }
        }
    }

    public void addVideoInfo(int uid, VideoInfoData video) {
        mVideoInfo.put(uid, video);
        for (int i = 0; i < mUsers.size(); i++) {
            if (mUsers.get(i).mUid == uid) {
                notifyItemChanged(i);
            }
        }
    }

    public void cleanVideoInfo() {
        if (!mVideoInfo.isEmpty()) {
            mVideoInfo.clear();
            notifyDataSetChanged();
        }
    }

    /** Sets the size of an item frame, from mRecyclerView, before it is bound. */
    protected abstract void sizeItem(View item);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.video_view_container, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        UserStatusData user = mUsers.get(position);
        sizeItem(holder.itemView);
        holder.addData(user, mStatus.get(user.mUid), mVolume.get(user.mUid), mVideoInfo.get(user.mUid));
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        holder.mContainer.removeAllViews();
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    @Override
    public long getItemId(int position) {
        return mUsers.get(position).mUid & 0xFFFFFFFFL;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        final FrameLayout mContainer;
        private final TextView mInfoTextView;

        VideoViewHolder(View itemView) {
            super(itemView);
            mContainer = (FrameLayout) itemView;
            mInfoTextView = new TextView(itemView.getContext());
            mInfoTextView.setTextColor(0xFFFFFFFF);
            mInfoTextView.setBackgroundColor(0x80000000);
        }

        void addData(UserStatusData user, Integer status, Integer volume, VideoInfoData info) {
            mContainer.removeAllViews();
            int state = status == null ? UserStatusData.DEFAULT_STATUS : status;
            SurfaceView surface = user.mView;
            if (state != UserStatusData.VIDEO_MUTED && surface != null) {
                ViewGroup parent = (ViewGroup) surface.getParent();
                if (parent != null) {
                    parent.removeView(surface);
                }
                mContainer.addView(surface, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            int icon = 0;
            if (state == UserStatusData.AUDIO_MUTED) {
                icon = R.drawable.ic_unavailable_audio;
            } else if (volume != null && volume > 0) {
                icon = R.drawable.ic_available_audio;
            }
            if (icon != 0 || info != null) {
                mInfoTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                mInfoTextView.setText(info == null ? "" : info.toString());
                mContainer.addView(mInfoTextView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.START));
            }
        }
    }
}
