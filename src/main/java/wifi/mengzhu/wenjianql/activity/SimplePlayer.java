/*
 * Plays one video with a title, both taken from Intent extras, above a banner. start puts "title"
 * and "rawId" in the Intent, and setupPlayer reads them, sets up the top bar, player and
 * controller, starts playback and shows the banner. onDestroy calls f_2.a().b() before the
 * activity's own teardown, and a back press is first offered to the player.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import wifi.mengzhu.wenjianql.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * rawId is a String passed unchanged to the player as its first argument.
     */
    public static void start(Context context, String title, String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        setupPlayer();
    }

    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // A white back icon is added on the left, reusing the topbar_right_btn id.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> {
            onBackClick(view);
        });
        videoPlayer.setPlayerType(222);
        videoPlayer.l(rawId, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        // The controller shows the same title as the top bar.
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();

        ViewGroup ad = findViewById(R.id.bannerView2);
        // The banner is requested after playback has started.
        showBanner(bannerView, ad);
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leave full screen first before handling back normally
        if (videoPlayer != null && videoPlayer.e()) {
            videoPlayer.a();
        } else {
            super.onBackPressed();
        }
    }
}
