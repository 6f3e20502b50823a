// Stand-in for ShareSDK's PlatformDb: the per-platform store of the signed-in account. The app
// only reads it back as JSON (exportData), which it parses into its WeChatLoginBean
// (keys unionid, nickname, icon).
package cn.sharesdk.framework;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> mData = new LinkedHashMap<>();

    void put(String key, String value) {
        mData.put(key, value);
    }

    void clear() {
        mData.clear();
    }

    /** All stored account fields as one JSON object. */
    public String exportData() {
        return new Gson().toJson(mData);
    }
}
