/*
 * The fragment version of BaseActivity. The context is stored in onAttach, and the layout is
 * inflated without attaching it to the container. Views are bound in onViewCreated, and then the
 * four hooks run in a fixed order, each empty unless overridden. Tips come in info and error
 * kinds, and one loading dialog is kept at a time.
 */
package wifi.mengzhu.wenjianql.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutId(), binds its views, then calls initView(), initWidgets(), initData() and
 * initListeners() once the view is in place.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initWidgets() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The fragment is attached at this point, so requireActivity returns the host activity.
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view, since the fragment is not a view. The hooks run after
        // this, so bound fields are set when they run.
        ButterKnife.bind(this, view);
        initView();
        initWidgets();
        initData();
        initListeners();
    }

    public void showTip(View view, String word) {
        Tips.show(mContext, view, QMUITipDialog.Builder.ICON_TYPE_INFO, word);
    }

    public void showErrorTip(View view, String word) {
        Tips.show(mContext, view, QMUITipDialog.Builder.ICON_TYPE_FAIL, word);
    }

    public void showLoading(String word) {
        hideLoading();
        // Uses mContext from onAttach, so a loading dialog can only be shown while the fragment is
        // attached.
        loadingDialog = Tips.loading(mContext, word);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
