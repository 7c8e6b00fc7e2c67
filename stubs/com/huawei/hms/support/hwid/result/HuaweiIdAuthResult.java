/*
 * Reads only statusCode; Huawei's fromJson also reads the signed-in account.
 */
package com.huawei.hms.support.hwid.result;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the sign-in screen's result, read from its JSON: {"statusCode": n}. */
public class HuaweiIdAuthResult {
    private Status status;

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        status = new Status(new JSONObject(json).getInt("statusCode"));
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
