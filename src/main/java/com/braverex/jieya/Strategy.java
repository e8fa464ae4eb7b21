/*
 * Fetches the remote config and gives read access to the layout values it sets. reqDepenCfg reads
 * the URL from resources on the calling thread, then downloads and parses the JSON on a new
 * thread. It posts the apply step to App's handler, so ServerCfg fields are written on that
 * handler's thread. The static getters read App.instance().serverCfg, so they return the defaults
 * until a fetch has been applied.
 */
package com.braverex.jieya;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Remote config and the layout choices that follow from it.
 */
public class Strategy {
    public static final Strategy INSTANCE = new Strategy();

    /**
     * 华为服务是否初始化完成
     */
    private boolean bHwHasInit = false;

    public boolean getBHwHasInit() {
        return bHwHasInit;
    }

    /**
     * Fetches the config off the main thread and applies it on the main thread. On any failure the
     * current values stay.
     */
    public static void reqDepenCfg() {
        App app = App.instance();
        String url = app.getString(R.string.cfg_url);
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                int status = conn.getResponseCode();
                // A non-200 status is thrown into the same catch as network and parse errors, so
                // it is only logged and the config stays as it was.
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new Exception("HTTP " + status);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    in.transferTo(body);
                }
                // Invalid JSON throws JSONException here, so nothing is posted and the catch logs
                // the exception.
                JSONObject json = new JSONObject(body.toString("UTF-8"));
                // Parsing is done before the post, so apply only ever receives a valid JSONObject.
                app.handler.post(() -> apply(app.serverCfg, json));
            } catch (Exception e) {
                MyLog.info("远程配置获取失败, 使用默认值: " + e);
            }
        }).start();
    }

    private static void apply(ServerCfg cfg, JSONObject json) {
        // Each opt call falls back to the field's current value, so a key that is missing or
        // cannot be coerced leaves that field untouched; for example a body without normalHeight
        // keeps 0.
        cfg.bannerRefreshTime = json.optInt("bannerRefreshTime", cfg.bannerRefreshTime);
        cfg.bannerRefreshMin = json.optInt("bannerRefreshMin", cfg.bannerRefreshMin);
        cfg.bannerRefreshMax = json.optInt("bannerRefreshMax", cfg.bannerRefreshMax);
        cfg.crazyAd = json.optBoolean("crazyAd", cfg.crazyAd);
        cfg.crazyHeight = json.optInt("crazyHeight", cfg.crazyHeight);
        cfg.normalHeight = json.optInt("normalHeight", cfg.normalHeight);
        MyLog.info("远程配置已应用: " + json);
    }

    public static boolean isCrazyAd() {
        return App.instance().serverCfg.crazyAd;
    }

    public static int getCrazyHeight() {
        return App.instance().serverCfg.crazyHeight;
    }

    public static int getNormalHeight() {
        return App.instance().serverCfg.normalHeight;
    }
}
