/*
 * Builds views for loaded native ads. renderAdView inflates one of two layouts depending on a
 * download flag, binds the title, media, source and call-to-action views to a NativeView, and
 * wires a close view and an app-download button. It then places the result either in AdManager's
 * center container or in the container it was given. renderSimpleAdView inflates a three-image
 * layout and fills the given container. Every layout, view id and drawable is looked up by decoded
 * name through ResourceUtils.
 */
package com.gu.adcore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

public final class NativeAdViewFactory {
    /**
     * 渲染带App下载广告样式的UI组件
     */
    public static void renderAdView(final Activity activity, final NativeAd nativeAd, final boolean appLinstDownload,
                                    final ViewGroup container) {
        // appLinstDownload chooses the layout, and later also where the view is placed and what
        // the close view clears.
        View adView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(activity,
                appLinstDownload ? StringDecoder.decode("cc8cdd18ecf67ed12e7297c3266e1da0e2ebed9a86bc59a98b880cf4faa76b35a410c617b170446f")
                        : StringDecoder.decode("ce8cd01eefe77ec33e5f85cb3f592ea0e0fcd7a180a656a281b60acaf6bd60188f03dd11")), null, false);
        View reserveView = adView.findViewById(ResourceUtils.getViewId(activity, StringDecoder.decode("c181c602ffa2")));
        View splitLine = adView.findViewById(ResourceUtils.getViewId(activity, StringDecoder.decode("d08ecb05f4c548d53d")));
        // The close view destroys the ad. With the download flag it also clears all of AdManager's
        // ads and calls onWindowFocusChanged(true) on the activity directly; otherwise it only
        // empties the container.
        reserveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.destroy();
                if (appLinstDownload) {
                    nativeAd.destroy();
                    AdManager.getInstance().clearAds();
                    activity.onWindowFocusChanged(true);
                } else {
                    container.removeAllViews();
                }
            }
        });
        // Sets the close view to 40 by 40; LayoutParams sizes are in pixels, not dp.
        reserveView.getLayoutParams().width = 40;
        reserveView.getLayoutParams().height = 40;

        NativeView nativeView = adView.findViewById(ResourceUtils.getViewId(activity,
                StringDecoder.decode("cc8cdd18ecf67ed13a5dbfce3d712cadfdfad6a18bbe43b18b8737ddf1b672")));
        // Each child view is found in the inflated layout by decoded id and handed to the
        // NativeView. The casts below assume the title and source are TextViews and the
        // call-to-action is a Button.
        nativeView.setTitleView(adView.findViewById(ResourceUtils.getViewId(activity, StringDecoder.decode("c389f605f3e74dd5"))));
        nativeView.setMediaView(adView.findViewById(ResourceUtils.getViewId(activity, StringDecoder.decode("c389f61cfff748d1"))));
        nativeView.setAdSourceView(adView.findViewById(ResourceUtils.getViewId(activity, StringDecoder.decode("c389f602f5e653d32f"))));
        nativeView.setCallToActionView(adView.findViewById(ResourceUtils.getViewId(activity, StringDecoder.decode("c389f612fbff4def3e42bfcb31722baefc"))));

        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (null != nativeAd.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // With no ad source the source view becomes INVISIBLE, so it keeps its space in the layout
        // rather than collapsing as GONE would.
        nativeView.getAdSourceView().setVisibility(null != nativeAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        if (null != nativeAd.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.setNativeAd(nativeAd);

        AppDownloadButton appDownload = nativeView.findViewById(
                ResourceUtils.getViewId(activity, StringDecoder.decode("c39dd92efefc56de264281ce0d6436af")));

        AppDownloadButtonStyle downloadButtonStyle = new DownloadButtonStyle(activity);
        appDownload.setAppDownloadButtonStyle(downloadButtonStyle);
        // The result of register decides which control shows. On success the download button is
        // shown and the call-to-action hidden; on failure it is the other way round.
        boolean isReg = nativeView.register(appDownload);
        if (isReg) {// 如果下载按钮注册成功
            appDownload.setVisibility(View.VISIBLE);
            appDownload.refreshAppStatus(); // 刷新下载状态
            nativeView.getCallToActionView().setVisibility(View.GONE);
        } else {// 下载按钮未注册成功
            appDownload.setVisibility(View.GONE);
            nativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        // 这里即可显示广告了
        if (appLinstDownload) {
            // With the flag set, the view replaces everything in AdManager's shared center
            // container, and the container argument is not used for placement.
            AdManager.getInstance().centerContainer.removeAllViews();
            AdManager.getInstance().centerContainer.addView(nativeView);
        } else {
            container.removeAllViews();
            container.addView(nativeView);
        }
    }

    /**
     * Changes only the normal and processing styles: decoded color strings set the text colors,
     * and a named drawable sets the background of the normal state.
     */
    static final class DownloadButtonStyle extends AppDownloadButtonStyle {
        public DownloadButtonStyle(Context context) {
            super(context);

            // 设置未下载时按钮的文字颜色
            normalStyle.setTextColor(Color.parseColor(StringDecoder.decode("818bcf17fcf547")));
            // 设置未下载时按钮的背景
            normalStyle
                    .setBackground(context.getResources().getDrawable(ResourceUtils.getDrawableId(context,
                            StringDecoder.decode("cc8cdd18ecf67ed23f5994c53c5930aee7f5d69b8d9454aa96870dd9eb8c7602b105ce"))));

            // 设置下载中时按钮的文字颜色
            processingStyle.setTextColor(Color.parseColor(StringDecoder.decode("81dd9941aaa311")));
        }
    }

    public static void renderSimpleAdView(final Context context, final NativeAd nativeAd, final ViewGroup container) {
        // Inflating with a null root means the layout's root LayoutParams are not applied until
        // the view is added to container.
        View adView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("cc8cdd18ecf67ec4225f85cf0d6f2fa0f5fec1a19dae5ab588881cce")), null);

        NativeView nativeView = adView.findViewById(ResourceUtils.getViewId(context, StringDecoder.decode("cc8cdd18ecf67ec4225f85cf0d6f2fa0f5fec1")));
        nativeView.setTitleView(adView.findViewById(ResourceUtils.getViewId(context, StringDecoder.decode("c389f605f3e74dd5"))));
        nativeView.setAdSourceView(adView.findViewById(ResourceUtils.getViewId(context, StringDecoder.decode("c389f602f5e653d32f"))));
        nativeView.setCallToActionView(adView.findViewById(ResourceUtils.getViewId(context, StringDecoder.decode("c389f612fbff4def3e42bfcb31722baefc"))));

        ImageView pic1 = adView.findViewById(
                ResourceUtils.getViewId(context, StringDecoder.decode("cb80c816ffcc57d92f5abf9b")));
        ImageView pic2 = adView.findViewById(
                ResourceUtils.getViewId(context, StringDecoder.decode("cb80c816ffcc57d92f5abf98")));
        ImageView pic3 = adView.findViewById(
                ResourceUtils.getViewId(context, StringDecoder.decode("cb80c816ffcc57d92f5abf99")));

        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());

        if (null != nativeAd.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(null != nativeAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        if (null != nativeAd.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Unlike renderAdView, the call-to-action shows whenever there is text for it, since this
        // layout has no download button.
        nativeView.getCallToActionView().setVisibility(null != nativeAd.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // The three image views are filled only when at least three images arrived. With fewer,
        // they keep what the layout shows, and any images past the third are ignored.
        if (null != nativeAd.getImages() && nativeAd.getImages().size() >= 3) {
            pic1.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            pic2.setImageDrawable(nativeAd.getImages().get(1).getDrawable());
            pic3.setImageDrawable(nativeAd.getImages().get(2).getDrawable());
        }
        nativeView.setNativeAd(nativeAd);

        container.removeAllViews();
        container.addView(nativeView);
    }

    /**
     * A click listener that destroys the ad, passes window focus to the activity, then clears
     * AdManager's ads. It holds the activity for as long as the listener itself lives.
     */
    private static final class ClearAdsClickListener implements View.OnClickListener {
        final NativeAd ad;
        final Activity activity;

        private ClearAdsClickListener(NativeAd ad, Activity activity) {
            this.ad = ad;
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            ad.destroy();
            activity.onWindowFocusChanged(true);

            AdManager.getInstance().clearAds();
        }
    }
}
