/*
 * Converts JSON object text into a mutable HashMap copy of its entries. Parse errors are logged
 * and swallowed rather than thrown.
 */
package com.alnotor.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class JSONUtil {

    /**
     * The entries of a JSON object; null for null, empty or unreadable text.
     */
    public static HashMap<String, Object> parseJSON2Map(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject object = JSON.parseObject(json);
            // A null parse result is passed on as null rather than copied.
            return object == null ? null : new HashMap<String, Object>(object);
        } catch (JSONException e) {
            LogUtil.e("parseJSON2Map unreadable json: " + json);
            return null;
        }
    }
}
