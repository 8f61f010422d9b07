package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library: a contract over Android's own ACTION_GET_CONTENT picker
 * for pictures, videos or audio, several at once when the request allows more than one. The
 * result carries the request code and each picked item's path.
 */
public class PickerMediaContract extends ActivityResultContract<l, m> {
    private int requestCode;
    private Context context;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, l input) {
        this.context = context;
        requestCode = input.requestCode;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(input.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public m parseResult(int resultCode, Intent intent) {
        List<j> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(new j(pathOf(clip.getItemAt(i).getUri())));
                }
            } else if (intent.getData() != null) {
                items.add(new j(pathOf(intent.getData())));
            }
        }
        return new m(requestCode, items);
    }

    /** The file path of a file: URI or of a media store entry; any other URI as it is. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // not a media store entry
        }
        return uri.toString();
    }
}
