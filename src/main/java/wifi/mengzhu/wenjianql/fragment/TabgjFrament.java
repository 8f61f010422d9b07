/*
 * Measures sound level from the microphone: the start button toggles an AudioRecorder that writes
 * to a temp file, and while it runs a Handler loop samples the peak amplitude every 100 ms,
 * converts it to decibels and shows the current, lowest and highest values. A click on any of the
 * three buttons only stores the view and calls showAd; the action itself runs in a runnable posted
 * in initView, which reads pendingView. Stopping a test always clears the recording flag, stops
 * the recorder and removes queued 0x1001 messages together. The other two buttons open separate
 * activities.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.j;

import java.io.File;

import wifi.mengzhu.wenjianql.activity.GradienterActivity;
import wifi.mengzhu.wenjianql.activity.PmjcActivity;
import wifi.mengzhu.wenjianql.ad.AdFragment;
import wifi.mengzhu.wenjianql.util.AudioRecorder;
import wifi.mengzhu.wenjianql.util.DecibelUtil;
import wifi.mengzhu.wenjianql.util.PermissionUtil;
import wifi.mengzhu.wenjianql.util.RecordFileUtil;

public class TabgjFrament extends AdFragment {
    @BindView(R.id.hz)
    TextView num;
    @BindView(R.id.start)
    TextView startBtn;
    @BindView(R.id.tv_max)
    TextView tv_max;
    /**
     * Created in initData. The null checks before stopping guard against use before that point.
     */
    private AudioRecorder recorder;
    /**
     * Zero means no reading yet. The first valid sample sets both minCount and maxCount.
     */
    private float minCount = 0;
    private float maxCount = 0;
    private View pendingView;
    private boolean recording;
    /**
     * Holds the last sampled peak amplitude. The start value of 10000 would give 20·log10(10000) =
     * 80 dB, but it is replaced on the first sample.
     */
    float amplitude = 10000;
    private float average;
    @BindView(R.id.tv_min)
    TextView tv_min;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If another 0x1001 message is already queued, this pass returns without re-posting,
            // so only one sampling chain stays alive.
            if (handler.hasMessages(0x1001)) return;
            if (!recording) return;
            amplitude = recorder.getMaxAmplitude();
            // Zero is excluded because log10(0) is negative infinity. For example, an amplitude of
            // 1000 gives log10 = 3, so 60 dB is shown.
            if (amplitude > 0 && amplitude < 1000000) {
                // convert the sampled amplitude to decibels
                DecibelUtil.setDbCount((float) Math.log10(amplitude) * 20);
                num.setText(String.valueOf((int) DecibelUtil.dbCount));
                // Neither extreme is reset when a test stops, so a later test keeps widening the
                // range left by the earlier one.
                if (minCount == 0 || minCount > DecibelUtil.dbCount) {
                    minCount = DecibelUtil.dbCount;
                    Log.d("TAG", "minCount: " + minCount);
                    tv_min.setText(String.valueOf((int) minCount) + "min");
                }
                if (maxCount == 0 || maxCount < DecibelUtil.dbCount) {
                    maxCount = DecibelUtil.dbCount;
                    Log.d("TAG", "maxCount: " + maxCount);
                    tv_max.setText(String.valueOf((int) maxCount) + "max");
                }
                // This is the midpoint of the extremes, for example min 40 and max 80 give 60.
                average = (maxCount + minCount) / 2;
            }
            // Re-posting here keeps the 100 ms loop going. It ends only through the early returns
            // above or removeMessages.
            handler.sendEmptyMessageDelayed(0x1001, 100);
        }
    };

    private void startRecording() {
        // Every test asks RecordFileUtil for the same file name. A null result aborts the test
        // with a toast.
        File file = RecordFileUtil.createFile("temp" + ".amr");
        if (file != null) {
            Log.v("Tag", "file = " + file.getAbsolutePath());
            startRecordingToFile(file);
        } else {
            Toast.makeText(getContext() , "启动录音失败",Toast.LENGTH_SHORT).show();
        }
    }

    private void scheduleSampling() {
        handler.sendEmptyMessageDelayed(0x1001, 100);
    }

    /**
     * The output file must be set before startRecord. The flag and button text change only when
     * startRecord returns true, so a failed start leaves the fragment in the stopped state.
     */
    public void startRecordingToFile(File file) {
        try{
            recorder.setOutputFile(file);
            if (recorder.startRecord()) {
                scheduleSampling();
                recording = true;
                startBtn.setText("结束测试");
                Log.d("TAG", "maxCount: " + maxCount);

            } else {
                Toast.makeText(getActivity() , "启动录音失败", Toast.LENGTH_SHORT).show();
            }
        }  catch ( Exception e) {
            Toast.makeText(getActivity() , "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gj;
    }

    @Override
    protected void initData() {
        recorder = new AudioRecorder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen ends a running test, so the microphone is released and sampling stops.
        if (recording && recorder != null) {
            recording = false;
            recorder.stopRecord();
            handler.removeMessages(0x1001);
        }
    }

    @OnClick({R.id.start, R.id.shuipin, R.id.pinmu})
    public void onClick(View view) {
        // The chosen view is only remembered here. It is acted on by the runnable posted in
        // initView.
        pendingView = view;
        showAd();
    }

    @Override
    protected void initView() {

        // Posting to tv_max defers the dispatch until the view is attached. The runnable branches
        // on pendingView's id: shuipin opens GradienterActivity, start toggles the test, and pinmu
        // opens PmjcActivity.
        tv_max.post(new Runnable() {

            @Override
            public void run() {
                if (pendingView != null) {
                    int id = pendingView.getId();
                    if (id == R.id.shuipin) {
                        startActivity(new Intent(getContext(), GradienterActivity.class));
                    } else if (id == R.id.start) {
                        // The boolean from j.d decides between toggling the test now and asking
                        // through a dialog first.
                        boolean hasPermissions = j.d(mActivity, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
                        if (hasPermissions) {
                            // This is a toggle: a running test is stopped and its samples
                            // cancelled, otherwise a new recording is started.
                            if (recording && recorder != null) {
                                recording = false;
                                recorder.stopRecord();
                                handler.removeMessages(0x1001);
                                startBtn.setText("开始测试");
                            } else {
                                startRecording();
                            }

                        } else {
                            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                            builder.setTitle("权限");
                            builder.setMessage("确定申请存储权限，和录音权限，用于音频分析功能");
                            builder.addAction("取消", (dialog, index) -> dialog.dismiss());
                            // Confirming dismisses the dialog first, then requests both
                            // permissions. onGranted repeats the same toggle as the branch above.
                            builder.addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                // Only onGranted is overridden, so a denied request leaves the
                                // test stopped with no message.
                                PermissionUtil.requestPermissions(mActivity, new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (recording && recorder != null) {
                                            recording = false;
                                            recorder.stopRecord();
                                            handler.removeMessages(0x1001);
                                            startBtn.setText("开始测试");
                                        } else {
                                            startRecording();
                                        }
                                    }
                                }, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);

                            });

                            builder.show();
                        }


                    } else if (id == R.id.pinmu) {
                        startActivity(new Intent(getContext(), PmjcActivity.class));
                    }
                }
                // num's id matches none of the three branches, so running this again does nothing
                // until pendingView is set by a new click.
                pendingView = num;
            }
        });


    }

}
