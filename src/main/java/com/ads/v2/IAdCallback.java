package com.ads.v2;

/**
 * Receives the final outcome of a single ad load attempt.
 */
public interface IAdCallback {
    /**
     * 广告加载回调
     * @param success 广告是否加载成功
     */
    void callback(boolean success);
}
