package com.huawei.hms.ads;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class VideoOperator {
    private VideoLifecycleListener listener;

    /** The stand-in's ads carry no video. */
    public boolean hasVideo() {
        return false;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        this.listener = listener;
    }

    public interface VideoLifecycleListener {
        void onVideoStart();

        void onVideoPlay();

        void onVideoEnd();
    }
}
