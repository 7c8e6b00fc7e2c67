package com.gu.adcore;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigHolder {

    /**
     * One ad type's config, as the Guda service hands it over in JSON.
     */
    public static final class AdConfig {
        public int adType;
        public String adId;
        public String channel;
        public String shieldKey;
        public boolean topAlign;
        public int closeDelay;

        /**
         * A text field that the JSON lacks takes the fallback; unreadable JSON leaves every text
         * field at the fallback and every other field at zero.
         */
        public static AdConfig parse(String json, String fallback) {
            AdConfig cfg = new AdConfig();
            cfg.adId = fallback;
            cfg.channel = fallback;
            cfg.shieldKey = fallback;
            try {
                JSONObject o = new JSONObject(json);
                cfg.adType = o.optInt("adType");
                cfg.adId = o.optString("adId", fallback);
                cfg.channel = o.optString("channel", fallback);
                cfg.shieldKey = o.optString("shieldKey", fallback);
                cfg.topAlign = o.optBoolean("topAlign");
                cfg.closeDelay = o.optInt("closeDelay");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return cfg;
        }
    }
}
