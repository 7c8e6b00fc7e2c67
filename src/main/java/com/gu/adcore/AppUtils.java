/*
 * Android helpers for walking a view tree, checking whether this app's process is in the
 * foreground, reading the screen's pixel size and bringing an app's task to the front.
 * bringAppToFront looks for a task whose top activity belongs to this app and moves it forward; if
 * it finds none it falls back to launchApp. launchApp reopens a running task's top activity, or
 * else starts the package's launch intent. Both catch every Throwable and do nothing with it, so
 * failures give no signal.
 */
package com.gu.adcore;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class AppUtils {

  /**
   * Depth-first, pre-order: each child is added before its own descendants, and the root itself is
   * never in the list. A view that is not a ViewGroup gives an empty list.
   */
  private static List<View> getAllChildViews(View view) {
    List<View> allchildren = new ArrayList<>();
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childView = viewGroup.getChildAt(i);
        allchildren.add(childView);
        allchildren.addAll(getAllChildViews(childView));
      }
    }
    return allchildren;
  }

  public static void launchApp(Context context, String packageName) {
    try {
      Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("c38edd18ecfa55c9"));
      // Only the first 20 running tasks are scanned. On a match the intent targets that task's
      // current top activity rather than the launcher one, and its flags bring an existing
      // instance to the front instead of creating a new one.
      List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
      String className;
      for (int i = 0; i < list.size(); i++) {
        if (packageName.equals(list.get(i).topActivity.getPackageName())) {
          className = list.get(i).topActivity.getClassName();
          appIntent.setAction(StringDecoder.decode("c383cd03f5fa459e234394cf3c726ca0f1efdb9187e57a84ada7"));
          appIntent.addCategory(StringDecoder.decode("c383cd03f5fa459e234394cf3c726ca2f3efd79986b94eeba8a83de5db9b4038"));
          ComponentName componentName = new ComponentName(packageName, className);
          appIntent.setComponent(componentName);
          appIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                  | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(appIntent);
          return;
        }
      }
      //app has no running task
      appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      context.startActivity(appIntent);
    } catch (Throwable e) {
    }
  }

  /**
   * A process counts only if its name equals the package name exactly and its importance is
   * IMPORTANCE_FOREGROUND. A null process list counts as not in the foreground.
   */
  private static boolean isAppInForeground(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("c38edd18ecfa55c9"));
    String packageName = context.getPackageName();
    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    if (appProcesses == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        return true;
      }
    }
    return false;
  }

  static void bringAppToFront(Context context, String packageName) {
    try {
      //Open the specific App Activity
      ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("c38edd18ecfa55c9"));

      // Scans up to 100 tasks and moves the first task whose top activity is in this app's package
      // to the front, then returns.
      List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);
      for (ActivityManager.RunningTaskInfo info : list) {
        if (info.topActivity.getPackageName().equals(context.getPackageName())) {
          activityManager.moveTaskToFront(info.id, 0);
          return;
        }
      }

      // If Task is destroy,we should start application launch Activity
      launchApp(context, context.getPackageName());
    } catch (Throwable e) {
    }
  }

  /**
   * Same check as isAppInForeground: an exact package-name match at foreground importance, and
   * false on a null list.
   */
  private static boolean isProcessForeground(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("c38edd18ecfa55c9"));
    String packageName = context.getPackageName();
    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    if (appProcesses == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns {width, height} in pixels, read from the current resources' display metrics.
   */
  private static int[] getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new int[]{metrics.widthPixels, metrics.heightPixels};
  }

}
