/*
 * Walks external storage on a worker thread and keeps the files accept() approves, then sorts them
 * largest first. On the UI thread it fills files and a multiple-choice list showing each file's
 * name and size. Deleting maps the ticked rows back to files, asks for confirmation, deletes each
 * file and rebuilds the list. files is changed only on the UI thread (inside list.post and click
 * handlers). Its order always matches the adapter rows, which the position mapping in
 * confirmDelete depends on.
 */
package wifi.mengzhu.wenjianql.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wifi.mengzhu.wenjianql.base.BaseActivity;

/**
 * Large-file cleanup: scans external storage off the main thread for files of 10 MB or more,
 * lists them largest first, and deletes the ticked ones on confirm. Subclasses scan for other
 * files through accept().
 */
public class LargeFileCleanupActivity extends BaseActivity {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; a file of exactly that size passes, since accept tests
     * with >=.
     */
    private static final long LARGE_FILE_BYTES = 10L * 1024 * 1024;

    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView list;
    private TextView empty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LargeFileCleanupActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_clear;
    }

    protected String title() {
        return "大文件清理";
    }

    /**
     * Runs on the scan thread, not the UI thread, so overrides must not touch views.
     */
    protected boolean accept(File file) {
        return file.length() >= LARGE_FILE_BYTES;
    }

    @Override
    protected void initViews() {
        initTopBar(title());
        list = findViewById(R.id.list);
        empty = findViewById(R.id.empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        list.setAdapter(adapter);
        findViewById(R.id.delete).setOnClickListener(this::confirmDelete);
        showLoading("正在扫描...");
        // The walk over all of storage can be long, so it runs off the main thread. found belongs
        // to that thread alone and is handed over only inside list.post, after the walk and sort
        // are done.
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), found);
            // The comparator is reversed (b before a), so the largest file comes first. length()
            // is read again on each comparison.
            found.sort((a, b) -> Long.compare(b.length(), a.length()));
            list.post(() -> {
                hideLoading();
                files.addAll(found);
                refresh();
            });
        }).start();
    }

    /**
     * Depth-first recursion. listFiles returns null for a directory that cannot be read, and that
     * branch simply ends. Directories are never passed to accept.
     */
    private void scan(File dir, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                scan(child, found);
            } else if (accept(child)) {
                found.add(child);
            }
        }
    }

    private void refresh() {
        // Clearing choices first keeps old ticks from landing on rows that shifted after a
        // deletion.
        list.clearChoices();
        adapter.clear();
        for (File file : files) {
            adapter.add(file.getName() + "  " + Formatter.formatFileSize(this, file.length()));
        }
        empty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void confirmDelete(View view) {
        List<File> ticked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        // Position i in the checked array is files.get(i), because refresh adds rows in files
        // order. get returns false for a position never ticked.
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                ticked.add(files.get(i));
            }
        }
        if (ticked.isEmpty()) {
            showTip(view, "请选择要删除的文件");
            return;
        }
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示：")
                .setMessage("确定删除选中的" + ticked.size() + "个文件？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    // A file whose delete() returns false stays in files and is counted. For
                    // example, 3 ticked files with 1 failure leave that one listed and show
                    // "1个文件无法删除".
                    int failed = 0;
                    for (File file : ticked) {
                        if (file.delete()) {
                            // Removes by equals, and File equality compares paths, so the entry
                            // taken from files in confirmDelete is matched.
                            files.remove(file);
                        } else {
                            failed++;
                        }
                    }
                    refresh();
                    if (failed > 0) {
                        showTip(view, failed + "个文件无法删除");
                    }
                })
                .show();
    }
}
