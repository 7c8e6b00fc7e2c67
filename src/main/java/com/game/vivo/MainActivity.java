/*
 * Routes the activity's lifecycle steps, activity results and the Back key to the middle layer's
 * singleton. One MiddleOnCallBack goes with them: its ExitGame finishes the activity on true and
 * its FiveOnSet only logs. onCreate starts the middle layer with this activity as both context and
 * activity, debug taken from BuildConfig and a vertical layout. Results are logged, then
 * forwarded. The middle layer throws at init for an activity that does not override
 * onActivityResult.
 */
package com.game.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

/**
 * Stands in for the game engine's activity, which is not part of this project: it makes only the
 * calls that the game must make to the middle layer.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";

    private final MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void ExitGame(boolean isExit) {
            if (isExit) {
                finish();
            }
        }

        @Override
        public void FiveOnSet(String name, boolean isDone) {
            Log.i(TAG, name + " " + isDone);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        middleClass.getInstance().init(this, this, BuildConfig.DEBUG, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
        middleClass.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this, onCallBack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        middleClass.getInstance().onPause(this, onCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back finishes the game only when the middle layer answers
        // ExitGame(true).
        middleClass.getInstance().otherExit(onCallBack);
    }
}
