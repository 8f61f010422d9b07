package wifi.mengzhu.wenjianql.util;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone as AMR into the file it is given, for sampling the sound level.
 */
public class AudioRecorder {
    private MediaRecorder mediaRecorder;
    private File file;

    public void setOutputFile(File file) {
        this.file = file;
    }

    /**
     * Starts recording into the output file; returns whether it started.
     */
    public boolean startRecord() {
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            mediaRecorder.release();
            mediaRecorder = null;
            return false;
        }
    }

    public void stopRecord() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stopped before any data was recorded
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /** The highest amplitude since the last call, 0 when not recording. */
    public int getMaxAmplitude() {
        return mediaRecorder == null ? 0 : mediaRecorder.getMaxAmplitude();
    }
}
