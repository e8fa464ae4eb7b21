package com.braverex.jieya;

/**
 * Values of the remote config; Strategy.reqDepenCfg() fills them. Until then the defaults hold.
 */
public class ServerCfg {
    /**
     * 广告条刷新所需的可见秒数, 及其随机范围 [min, max)
     */
    int bannerRefreshTime = 30;
    int bannerRefreshMin = 30;
    int bannerRefreshMax = 60;

    /**
     * 广告条关闭按钮的上边距(dp)
     */
    boolean crazyAd = false;
    int crazyHeight = 40;
    int normalHeight = 0;

    public int getBannerRefreshTime() {
        return bannerRefreshTime;
    }

    public void setBannerRefreshTime(int bannerRefreshTime) {
        this.bannerRefreshTime = bannerRefreshTime;
    }

    public int getBannerRefreshMin() {
        return bannerRefreshMin;
    }

    public int getBannerRefreshMax() {
        return bannerRefreshMax;
    }
}
