package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

/** Stand-in for Huawei game services' client: init always succeeds. */
public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        return Task.succeeded(null);
    }
}
