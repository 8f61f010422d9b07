/*
 * Reuses the large-file flow and changes only the title and the file test. An intent extra "type"
 * of 2 selects video extensions; any other value selects picture extensions. Size plays no part in
 * either case.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Picture (type 1) or video (type 2) cleanup: the large-file screen, scanning by file type.
 */
public class PhotoOrVedioClearActivity extends LargeFileCleanupActivity {
    private static final List<String> PICTURES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm");

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PhotoOrVedioClearActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private boolean videos() {
        // With no extra the default is 1, so the screen treats it as picture cleanup.
        return getIntent().getIntExtra("type", 1) == 2;
    }

    @Override
    protected String title() {
        return videos() ? "视频清理" : "图片清理";
    }

    @Override
    protected boolean accept(File file) {
        String name = file.getName();
        // The extension is the text after the last dot, lowercased with Locale.ROOT so device
        // locale rules cannot change letters; "IMG.JPG" gives "jpg". A name with no dot has
        // lastIndexOf −1, so the whole name is compared, and a file named "mp4" matches.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return (videos() ? VIDEOS : PICTURES).contains(extension);
    }
}
