/*
 * Records which entry names have been seen, in a SharedPreferences file whose name is the current
 * time formatted with dateFormat plus a suffix the caller supplies. The names are kept as one
 * string under ENTRIES_KEY, each followed by a decoded separator. When the formatted date value
 * changes, the file name changes too, so lookups start from an empty list.
 */
package com.gu.adcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DailyAdTracker {

    public static final String ENTRIES_KEY = StringDecoder.decode("c181c012f1cc40d4");
    private static final DailyAdTracker INSTANCE = new DailyAdTracker();
    /**
     * SimpleDateFormat is not thread-safe, and this single instance is shared by every caller
     * through the singleton.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("efa0cd15"));

    private DailyAdTracker() {
    }

    public static DailyAdTracker getInstance() {
        return INSTANCE;
    }

    private void addEntry(Context context, String entryName, String clickAd) {
        if (TextUtils.isEmpty(entryName)) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(getDateKey() + clickAd, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String entryNamesStr = sharedPreferences.getString(ENTRIES_KEY, "");
        // Splitting an empty stored string gives one empty element. It never matches, because
        // empty entry names return early above.
        String[] entryNames = entryNamesStr.split(StringDecoder.decode("8e"));
        for (String name : entryNames) {
            if (name.equals(entryName)) {
                return;
            }
        }
        // Appends the name with a trailing separator and writes it synchronously with commit. A
        // name already present returns before anything is written.
        editor.putString(ENTRIES_KEY, entryNamesStr + entryName + StringDecoder.decode("8e"));
        editor.commit();
    }

    private boolean containsEntry(Context context, String entryName, String clickAd) {
        if (TextUtils.isEmpty(entryName)) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(getDateKey() + clickAd, Context.MODE_PRIVATE);
        String entryNamesStr = sharedPreferences.getString(ENTRIES_KEY, "");
        String[] entryNames = entryNamesStr.split(StringDecoder.decode("8e"));
        for (String name : entryNames) {
            if (name.equals(entryName)) {
                return true;
            }
        }
        return false;
    }

    public final String getDateKey() {
        Date currentDate = new Date(System.currentTimeMillis());  //获取当前时间
        return dateFormat.format(currentDate);
    }

}
