package com.huawei.hms.ads;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
