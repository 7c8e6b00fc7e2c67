package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** Stand-in for the Huawei ads SDK's download button look, per download state. */
public class AppDownloadButtonStyle {
    protected Style normalStyle = new Style();
    /**
     * processingStyle is never shown here; the real button uses it mid-download.
     */
    protected Style processingStyle = new Style();

    public AppDownloadButtonStyle(Context context) {
    }

    public static class Style {
        int textColor = Color.WHITE;
        Drawable background;

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }
    }
}
