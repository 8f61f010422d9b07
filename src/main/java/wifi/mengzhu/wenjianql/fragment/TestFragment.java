/*
 * A screen with four buttons that all launch the same media picker through one
 * ActivityResultLauncher. Each button builds its own options and passes a different code to r. The
 * callback registered in onAttach switches on it.b() and shows a tip on the top bar: a count for
 * codes 2 to 4, or the first item's m() for code 1. Views are found through a lazily filled
 * id-to-View cache, which is cleared when the view is destroyed.
 */
package wifi.mengzhu.wenjianql.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.nmuoan.bheuurh.ibalrvj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.l;
import com.quexin.pickmedialib.m;

import java.util.HashMap;

import wifi.mengzhu.wenjianql.R.id;
import wifi.mengzhu.wenjianql.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    /**
     * Assigned in onAttach. Each click handler checks it for null before launching.
     */
    private ActivityResultLauncher<l> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidgets() {
        ((QMUITopBarLayout) getCachedView(id.topBar)).setTitle(R.string.app_name);

        // the request code tells the result callback which kind of media was picked
        ((Button) getCachedView(id.btnPhoto)).setOnClickListener(v -> {
            if (launcher != null) {
                l options = new l();
                options.q();
                options.r(1);
                launcher.launch(options);
            }
        });
        ((Button) getCachedView(id.btnPhotos)).setOnClickListener(v -> {
            if (launcher != null) {
                l options = new l();
                options.q();
                options.p(9);
                options.r(2);
                launcher.launch(options);
            }
        });
        ((Button) getCachedView(id.btnVideo)).setOnClickListener(v -> {
            if (launcher != null) {
                l options = new l();
                options.s();
                options.p(9);
                options.r(3);
                launcher.launch(options);
            }
        });
        ((Button) getCachedView(id.btnAudio)).setOnClickListener(v -> {
            if (launcher != null) {
                l options = new l();
                options.d();
                options.p(9);
                options.r(4);
                launcher.launch(options);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach happens before the fragment is created, which
        // registerForActivityResult requires.
        launcher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<m>() {
            @Override
            public final void onActivityResult(m it) {
                // A result whose d() is false is ignored. A b() value outside 1 to 4 matches no
                // case and shows nothing.
                if (it.d()) {
                    switch (it.b()) {
                        case 4: {
                            TestFragment fragment = TestFragment.this;
                            int i = id.topBar;
                            QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) fragment.getCachedView(i);
                            StringBuilder sb = new StringBuilder();
                            sb.append("选择了");
                            sb.append(it.c().size());
                            sb.append("个音频");
                            showResult(fragment, qMUITopBarLayout, sb.toString());
                            return;
                        }
                        case 1: {
                            TestFragment fragment = TestFragment.this;
                            int i = id.topBar;
                            QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) fragment.getCachedView(i);
                            // This reads element 0 without a size check, so it relies on the
                            // result holding at least one item.
                            showResult(fragment, qMUITopBarLayout, it.c().get(0).m());
                            break;
                        }
                        case 2: {
                            TestFragment fragment = TestFragment.this;
                            int i = id.topBar;
                            QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) fragment.getCachedView(i);
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("选择了");
                            sb2.append(it.c().size());
                            sb2.append("张图片");
                            showResult(fragment, qMUITopBarLayout, sb2.toString());
                            return;
                        }
                        case 3: {
                            TestFragment fragment = TestFragment.this;
                            int i = id.topBar;
                            QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) fragment.getCachedView(i);
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append("选择了");
                            sb3.append(it.c().size());
                            sb3.append("个视频");
                            showResult(fragment, qMUITopBarLayout, sb3.toString());
                            return;
                        }
                    }
                }
            }
        });
    }

    private final void showResult(TestFragment fragment, View qmuiTopBarLayout, String s) {
        fragment.showTip(qmuiTopBarLayout, s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops views from the destroyed hierarchy, so a recreated view is
        // looked up afresh and not served stale references.
        clearViewCache();
    }

    /**
     * Maps an Integer view id to the View found for it. It is created on the first lookup.
     */
    private HashMap viewCache;
    public void clearViewCache(){
        if(null!=this.viewCache){
            this.viewCache.clear();
        }
    }

    /**
     * Returns the cached view if there is one. Otherwise it searches the current root and caches
     * the result. A null from findViewById is stored too, but because a null entry is
     * indistinguishable from a miss, that id is searched again on the next call.
     */
    public View getCachedView(int viewId) {
        if(null==this.viewCache){
            this.viewCache=new HashMap<Integer,View>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            // With no view hierarchy, such as before onCreateView or after onDestroyView, null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
