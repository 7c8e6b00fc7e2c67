/*
 * Application subclass that, at process start, loads the native library "hw" and then initializes
 * the otherClass singleton with this application. It also finds the current process name by
 * matching this process's pid against the running-process list, returning null when the list is
 * null or has no match.
 */
package a.b.c;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alsatra.othersdk.otherClass;

import java.util.List;

public class MiddleApplication extends Application {
    static boolean applicaitonName = true;

    @Override
    public void onCreate() {
        super.onCreate();

        init();
    }

    String middleName = null;

    private void init() {
        // System.loadLibrary throws UnsatisfiedLinkError when the library is not packaged, so
        // startup stops before otherClass is initialized.
        System.loadLibrary("hw");

        otherClass.getInstance().init(this);
    }

    public String getPackageName(Context context){
        return context.getPackageName();
    }


    //获取当前进程名称
    public static String getProcessName(Context cxt) {

        //获取当前进程号
        int pid = android.os.Process.myPid();

        //ActivityManager 获取进程运行的情况
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        //获取系统上正在运行的进程列表
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();

        if (runningAppProcesses == null) {
            return null;
        }

        //遍历判断
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        return null;
    }

}
