package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * Plain stand-in for the video player library's player view (a renderer, not rebuilt): it plays
 * through Android's own VideoView, l(url, headers) sets the source (a bare number is a raw
 * resource id of the app), and full screen moves the player over the activity's content.
 */
public class NiceVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
        // one player here, Android's own: the type picks nothing
    }

    public void l(String url, Map<String, String> headers) {
        Uri uri = TextUtils.isDigitsOnly(url)
                ? Uri.parse("android.resource://" + getContext().getPackageName() + "/" + url)
                : Uri.parse(url);
        videoView.setVideoURI(uri, headers);
    }

    public void setController(TxVideoPlayerController controller) {
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        f_2.a().current = this;
        videoView.start();
    }

    public void enterFullScreen() {
        if (e()) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the player is full screen. */
    public boolean e() {
        return normalParent != null;
    }

    /** Leaves full screen; false when it was not full screen. */
    public boolean a() {
        if (!e()) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        return true;
    }

    void release() {
        videoView.stopPlayback();
    }
}
