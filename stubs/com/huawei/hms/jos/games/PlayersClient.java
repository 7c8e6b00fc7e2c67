package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

/** Stand-in for Huawei game services' players client: the player is the signed-in account. */
public class PlayersClient {
    public Task<Player> getGamePlayer() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        return account == null
                ? Task.failed(AccountAuthManager.notSignedIn())
                : Task.succeeded(new Player(account.displayName));
    }
}
