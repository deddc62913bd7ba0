/*
 * Base for the app's fragments: it inflates the layout a subclass names, binds its views, then
 * calls init, initListener and initData in that order once the activity exists. Toolbar views are
 * optional bindings, so each toolbar helper checks for null and does nothing on layouts without
 * them. It also offers activity launching, toasts, the host activity's process dialog, and a
 * mapping from request exceptions to messages. On view destruction it cancels requests tagged with
 * the fragment before releasing bindings.
 */
package org.cydano.wallet.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import org.cydano.wallet.BaseApplication;
import org.cydano.wallet.R;
import org.cydano.wallet.ui.activity.BaseActivity;
import org.cydano.wallet.widgets.MyToast;

/**
 * Fragment基类封装
 */

public abstract class BaseFragment extends Fragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back_iv)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar_title_left_tv)
    TextView toolbarTitleLeftTv;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_title_sub_tv)
    TextView toolbarTitleSubTv;
    @BindView(R.id.toolbar_title_sub_iv)
    ImageView toolbarTitleSubIv;
    /**
     * Set in onCreateView and released in onDestroyView; a binding can be released only once.
     */
    Unbinder unbinder;

    public BaseFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutResource(), container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters for subclasses: init builds the views and adapters that initListener
        // attaches to and initData fills.
        init();
        initListener();
        initData();
    }

    /**
     * 沉浸式状态栏
     */
    protected void setTransparentStatusBarPadding(boolean isLightModel) {
        // Makes the status bar transparent. Then, only when a toolbar exists and isLightModel is
        // true, it pushes the toolbar down by the status bar height through its top margin. Only
        // the four parent LayoutParams types listed are handled; any other type leaves the toolbar
        // where it is.
        BarUtils.transparentStatusBar(getActivity());
        int statusBarHeight = BarUtils.getStatusBarHeight();
        if (null != toolbar && isLightModel) {
            if (toolbar.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = statusBarHeight;
            } else if (toolbar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = statusBarHeight;
            } else if (toolbar.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = statusBarHeight;
            } else if (toolbar.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = statusBarHeight;
            }
        }
    }

    protected abstract int layoutResource();

    protected abstract void init();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * The Class forms build an explicit intent from this fragment's context; the ForResult forms
     * deliver results to this fragment's onActivityResult.
     */
    public void pushActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void pushActivity(Intent intent) {
        startActivity(intent);
    }

    public void pushActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    public void pushActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Like the toolbar helpers below, this does nothing when the layout has no such view.
     */
    protected void hideBackButton() {
        if (null != toolbarBackIv) {
            toolbarBackIv.setVisibility(View.GONE);
        }
    }

    protected void setBackButtonImg(int resId) {
        if (null != toolbarBackIv) {
            toolbarBackIv.setImageResource(resId);
        }
    }

    protected void setBackOnClickListener(View.OnClickListener onClickListener) {
        if (null != toolbarBackIv) {
            toolbarBackIv.setOnClickListener(onClickListener);
        }
    }

    protected void hideRightButton() {
        if (null != toolbarTitleSubIv) {
            toolbarTitleSubIv.setVisibility(View.GONE);
        }
    }

    protected void showRightButton() {
        if (null != toolbarTitleSubIv) {
            toolbarTitleSubIv.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(CharSequence title) {
        if (null != toolbarTitleTv) {
            toolbarTitleTv.setText(title);
        }
    }

    public void setTitle(int res) {
        if (null != toolbarTitleTv) {
            toolbarTitleTv.setText(res);
        }
    }

    public void setToolTitleColor(int colorRes) {
        if(null != toolbarTitleTv) {
            // Throws if the fragment is detached, since requireNonNull rejects a null context.
            toolbarTitleTv.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), colorRes));
        }
    }

    public void setRightTitle(CharSequence title) {
        if (null != toolbarTitleSubTv) {
            toolbarTitleSubTv.setText(title);
        }
    }

    public void setRightTitle(int res) {
        if (null != toolbarTitleSubTv) {
            toolbarTitleSubTv.setText(res);
        }
    }

    public void showRightTxt() {
        if (null != toolbarTitleSubTv) {
            toolbarTitleSubTv.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTitleOnClickListener(View.OnClickListener onClickListener) {
        if (null != toolbarTitleSubTv) {
            toolbarTitleSubTv.setOnClickListener(onClickListener);
        }
    }

    public void setRightImgOnClickListener(View.OnClickListener onClickListener) {
        if (null != toolbarTitleSubIv) {
            toolbarTitleSubIv.setOnClickListener(onClickListener);
        }
    }

    public void setRightButtonImg(int res) {
        if (null != toolbarTitleSubIv) {
            toolbarTitleSubIv.setImageResource(res);
        }
    }

    public void setToolBarBackground(int colorRes) {
        if (null != toolbar) {
            toolbar.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), colorRes));
        }
    }

    public TextView getToolbarTitle(){
        return toolbarTitleTv;
    }

    /**
     * Null or empty messages are skipped, so callers may pass exception messages unchecked. The
     * application instance is used so the toast does not depend on the fragment's context.
     */
    public void toast(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            MyToast.initIconSuccessToast(BaseApplication.getInstance(), msg);
        }
    }

    /**
     * There is no empty check here; res must name a string resource.
     */
    public void toast(int res) {
        MyToast.initIconSuccessToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(res));
    }


    /**
     * Precondition: the host activity is a BaseActivity, which owns the dialog; any other host
     * fails the cast.
     */
    public void showProcessDialog() {
        ((BaseActivity) getActivity()).showProcessDialog();
    }

    public void hideProcessDialog() {
        ((BaseActivity) getActivity()).hideProcessDialog();
    }

    public void toastError(Throwable e) {
        // When offline, the network error text is shown whatever the exception. When online, the
        // socket exceptions are tested before IOException because they are its subclasses and
        // would otherwise all get the generic service message. For example, a
        // SocketTimeoutException gives the timeout text.
        if (NetworkUtils.isConnected()) {
            if (e instanceof UnknownHostException) {
                toast(R.string.network_error);
            } else if (e instanceof ConnectException) {
                toast(R.string.connection_error);
            } else if (e instanceof SocketTimeoutException) {
                toast(R.string.network_timeout);
            } else if (e instanceof IOException) {
                toast(R.string.service_connection_error);
            } else if (e instanceof HttpException) {
                toast(R.string.request_failed);
            } else {
                // Unrecognised exceptions show their own message, which toast(String) skips when
                // it is empty.
                toast(e.getMessage());
            }
        } else {
            toast(R.string.network_error);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops callbacks of requests tagged with this fragment from reaching
        // views that unbind is about to null.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Bindings are released in onDestroyView, not onDestroy; unbinding twice throws.
        super.onDestroy();
    }
}
