package com.huawei.hms.ads;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class VideoConfiguration {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
