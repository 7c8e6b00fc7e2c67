package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the Huawei ads SDK's app download button: shows its style's idle state. */
public class AppDownloadButton extends Button {
    private AppDownloadButtonStyle style;

    public AppDownloadButton(Context context) {
        this(context, null);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        this.style = style;
    }

    /**
     * Applies only the idle style; the real button restyles as the download progresses.
     */
    public void refreshAppStatus() {
        if (style != null) {
            setTextColor(style.normalStyle.textColor);
            setBackground(style.normalStyle.background);
        }
    }
}
