/*
 * Abstract base for the app's screens that wires a shared toolbar, a loading dialog, toasts,
 * runtime permission checks and cleanup around every subclass. A subclass calls setContentView
 * with a layout id, which binds the optional toolbar views, builds the dialog and toolbar, then
 * runs the hooks init, initListener and initData in that order. The toolbar setters null-check
 * their view, so layouts without those ids just ignore them. Permissions go from checkPermission
 * to the system prompt to onRequestPermissionsResult, ending in the permissionSuccess or
 * permissionFail hooks. Returning from a settings screen started with REQUEST_CODE_APPSETTING
 * reruns the check on the stored permission list.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.utils.ActivityManagerUtils;
import org.cydano.wallet.widgets.CommonDialog;
import org.cydano.wallet.widgets.MyToast;
import org.cydano.wallet.widgets.ProcessDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the runtime class name, so in a subclass it names that subclass rather than
     * BaseActivity.
     */
    protected String TAG = getClass().getName();
    /**
     * Created in initLoadingDialog during setContentView and null before that, which is why every
     * show and hide helper checks it.
     */
    private ProcessDialog processDialog;
    /**
     * These toolbar views are bound as optional, so each is null when the layout lacks its id;
     * every helper below checks for that.
     */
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
     * Request code matched in onRequestPermissionsResult; requestPermission overwrites it with the
     * code it is given.
     */
    private static int REQUEST_CODE_PERMISSION = 100;
    /**
     * Last list passed to checkPermission, kept so onActivityResult can run the same check again
     * after the user comes back from a settings screen.
     */
    private String[] permissionList;
    private static int REQUEST_CODE_APPSETTING = 101;
    private static int REQUEST_CODE_SECURITYSETTINGS = 102;

    /**
     * 初始化数据
     */
    protected abstract void init();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色
        BarUtils.setStatusBarLightMode(this, true);
        // Registers this activity with the app-wide manager; onDestroy hands it back through
        // finishActivity.
        ActivityManagerUtils.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come first: initToolbar and the subclass hooks read the bound fields, which
        // are still null before this call.
        ButterKnife.bind(this);
        // 初始化对话框
        initLoadingDialog();
        initToolbar();
        // The subclass hooks run only through this int-resource overload; setContentView(View) is
        // not overridden and does not call them.
        init();
        initListener();
        initData();
    }

    /**
     * Makes the status bar transparent. When isPadding is true and a toolbar exists, it sets the
     * toolbar's top margin to the status bar height so the toolbar sits below the bar instead of
     * under it. For example, with a 72 px status bar the toolbar gets topMargin 72. Only
     * LinearLayout, RelativeLayout, FrameLayout and ConstraintLayout parents are handled; with any
     * other LayoutParams type the margin is left unchanged.
     */
    protected void setTransparentStatusBarPadding(boolean isPadding) {
        BarUtils.transparentStatusBar(this);
        int statusHeight = BarUtils.getStatusBarHeight();
        if (toolbar != null && isPadding) {
            if (toolbar.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams toolbarLayoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
                toolbarLayoutParams.topMargin = statusHeight;
            } else if (toolbar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams toolbarLayoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
                toolbarLayoutParams.topMargin = statusHeight;
            } else if (toolbar.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
                toolbarLayoutParams.topMargin = statusHeight;
            } else if (toolbar.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams toolbarLayoutParams = (ConstraintLayout.LayoutParams) toolbar.getLayoutParams();
                toolbarLayoutParams.topMargin = statusHeight;
            }
        }
    }

    private void initToolbar() {
        if (toolbar != null) {
            // Blanks the built-in title so only the custom title TextView shows text, which is
            // where the overridden setTitle methods write.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (toolbarBackIv != null) {
                // The default back action finishes the activity; setBackOnClickListener replaces
                // it.
                toolbarBackIv.setOnClickListener(v -> finish());
            }
        }
    }

    /**
     * 初始化对话框
     */
    private void initLoadingDialog() {
        processDialog = new ProcessDialog(this);
        //对话框取消时，取消所有请求
        processDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // cancelAll stops every OkGo request in the app, not only this screen's, when the
                // user cancels the dialog.
                OkGo.getInstance().cancelAll();
            }
        });
    }

    /**
     * 显示对话框
     */
    public void showProcessDialog() {
        // The isShowing guard makes repeated calls harmless while the dialog is already up.
        if (processDialog != null && !processDialog.isShowing()) {
            processDialog.show();
        }
    }

    /**
     * 显示对话框
     */
    public void showProcessDialog(boolean isCancel) {
        if (processDialog != null && !processDialog.isShowing()) {
            // The cancelable flag stays on the dialog. After showProcessDialog(false), later calls
            // to the no-argument overload are also not cancelable until this overload is called
            // again with true.
            processDialog.setCancelable(isCancel);
            processDialog.show();
        }
    }

    public void showProcessDialog(String message) {
        if (processDialog != null && !processDialog.isShowing()) {
            // If the dialog is already showing, the text is not changed here; setProcessDialog
            // updates it in place.
            processDialog.setTipTxt(message);
            processDialog.show();
        }
    }

    /**
     * 关闭对话框
     */
    public void hideProcessDialog() {
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        }
    }

    /**
     * Sets the dialog text whether or not it is showing.
     */
    public void setProcessDialog(String message) {
        if (processDialog != null) {
            processDialog.setTipTxt(message);
        }
    }

    public void pushActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void pushActivity(Intent intent) {
        startActivity(intent);
    }

    public void pushActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    public void pushActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    protected void hideBackButton() {
        if (toolbarBackIv != null) {
            toolbarBackIv.setVisibility(View.GONE);
        }
    }

    protected void showBackButton() {
        if (toolbarBackIv != null) {
            toolbarBackIv.setVisibility(View.VISIBLE);
        }
    }

    protected void setBackButtonImg(int resId) {
        if (toolbarBackIv != null) {
            toolbarBackIv.setImageResource(resId);
        }
    }

    protected void setBackOnClickListener(View.OnClickListener listener) {
        if (toolbarBackIv != null) {
            toolbarBackIv.setOnClickListener(listener);
        }
    }

    /**
     * Has the same effect as setBackButtonImg: both set the image on the back ImageView.
     */
    public void setLeftButtonImg(int resId) {
        if (toolbarBackIv != null) {
            toolbarBackIv.setImageResource(resId);
        }
    }

    protected void hideRightButton() {
        if (toolbarTitleSubIv != null) {
            toolbarTitleSubIv.setVisibility(View.GONE);
        }
    }

    protected void showRightButton() {
        if (toolbarTitleSubIv != null) {
            toolbarTitleSubIv.setVisibility(View.VISIBLE);
        }
    }

    public void setRightButtonImg(int resId) {
        if (toolbarTitleSubIv != null) {
            toolbarTitleSubIv.setImageResource(resId);
        }
    }

    public void setRightImgOnClickListener(View.OnClickListener listener) {
        if (toolbarTitleSubIv != null) {
            toolbarTitleSubIv.setOnClickListener(listener);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides the Activity title so the text goes to the custom title TextView instead of
        // the action bar; without that view the call does nothing.
        if (toolbarTitleTv != null) {
            toolbarTitleTv.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (toolbarTitleTv != null) {
            toolbarTitleTv.setText(titleId);
        }
    }

    public void setToolTitleColor(int colorId) {
        if (toolbarTitleTv != null) {
            // colorId is a color resource id resolved through ContextCompat, not a raw ARGB value.
            toolbarTitleTv.setTextColor(ContextCompat.getColor(this, colorId));
        }
    }

    public void setToolRightTitleColor(int colorId) {
        if (toolbarTitleSubTv != null) {
            toolbarTitleSubTv.setTextColor(ContextCompat.getColor(this, colorId));
        }
    }

    public void setRightTitle(CharSequence title) {
        if (toolbarTitleSubTv != null) {
            toolbarTitleSubTv.setText(title);
        }
    }

    public void setRightTitle(int titleId) {
        if (toolbarTitleSubTv != null) {
            toolbarTitleSubTv.setText(titleId);
        }
    }

    public void showRightTxt() {
        if (toolbarTitleSubTv != null) {
            toolbarTitleSubTv.setVisibility(View.VISIBLE);
        }
    }

    public void hideRightTxt() {
        if (toolbarTitleSubTv != null) {
            toolbarTitleSubTv.setVisibility(View.GONE);
        }
    }

    public void setRightTitleOnClickListener(View.OnClickListener listener) {
        if (toolbarTitleSubTv != null) {
            toolbarTitleSubTv.setOnClickListener(listener);
        }
    }

    /**
     * Returns null when the layout has no toolbar_title_sub_tv.
     */
    public TextView getRightText() {
        return toolbarTitleSubTv;
    }

    public void setToolLeftTitleColor(int colorId) {
        if (toolbarTitleLeftTv != null) {
            toolbarTitleLeftTv.setTextColor(ContextCompat.getColor(this, colorId));
        }
    }

    public void setLeftTitle(CharSequence title) {
        if (toolbarTitleLeftTv != null) {
            toolbarTitleLeftTv.setText(title);
        }
    }

    public void setLeftTitle(int titleId) {
        if (toolbarTitleLeftTv != null) {
            toolbarTitleLeftTv.setText(titleId);
        }
    }

    public void showLeftTxt() {
        if (toolbarTitleLeftTv != null) {
            toolbarTitleLeftTv.setVisibility(View.VISIBLE);
        }
    }

    public void hideLeftTxt() {
        if (toolbarTitleLeftTv != null) {
            toolbarTitleLeftTv.setVisibility(View.GONE);
        }
    }

    public void setLeftTitleOnClickListener(View.OnClickListener listener) {
        if (toolbarTitleLeftTv != null) {
            toolbarTitleLeftTv.setOnClickListener(listener);
        }
    }

    public void setToolBarBackground(int color) {
        if (toolbar != null) {
            // color is a resource id resolved through ContextCompat, like the other color setters.
            toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * Toast 提示
     *
     * @param message
     */
    public void toast(String message) {
        // Null or empty messages are dropped, which matters for toastError when an exception
        // carries no message.
        if (!TextUtils.isEmpty(message)) {
            MyToast.initIconSuccessToast(this, message);
        }
    }

    public void toast(int messageId) {
        String message = getString(messageId);
        MyToast.initIconSuccessToast(this, message);
    }

    public void toastLong(String message) {
        if (!TextUtils.isEmpty(message)) {
            MyToast.initIconSuccessToastLong(this, message);
        }
    }

    public void toastLong(int messageId) {
        String message = getString(messageId);
        MyToast.initIconSuccessToastLong(this, message);
    }

    /**
     * Stores the list, then calls permissionSuccess at once if every permission is already
     * granted, or on systems before Android 6.0 where permissions are granted at install.
     * Otherwise it asks the user, and the outcome arrives in onRequestPermissionsResult.
     */
    protected void checkPermission(String[] permissionList) {
        this.permissionList = permissionList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissions(permissionList)) {
                permissionSuccess();
            } else {
                requestPermission(permissionList, REQUEST_CODE_PERMISSION);
            }
        } else {
            permissionSuccess();
        }
    }

    /**
     * 申请权限
     *
     * @param permissions
     * @param requestCode
     */
    private void requestPermission(String[] permissions, int requestCode) {
        // Updates the shared code so onRequestPermissionsResult recognises the reply to this
        // request.
        REQUEST_CODE_PERMISSION = requestCode;
        if (checkPermissions(permissions)) {
            permissionSuccess();
        } else {
            // 获取没有申请过的权限
            List<String> needPermissions = getDeniedPermissions(permissions);
            // Only the permissions returned by getDeniedPermissions are sent to the system prompt.
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 检测权限是否已申请
     *
     * @param permissions
     * @return
     */
    private boolean checkPermissions(String[] permissions) {
        // Before Android 6.0 there is no runtime grant, so the list counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取权限集合中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is listed if it is not granted, or if the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 申请权限结果返回处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Replies with any other request code go only to super.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Success needs every requested permission granted; a single denial leads to
            // permissionFail.
            if (verifyPermissions(grantResults)) {
                permissionSuccess();
            } else {
                permissionFail();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 权限申请成功
     */
    protected void permissionSuccess() {

    }

    /**
     * 权限申请失败
     */
    protected void permissionFail() {

    }

    /**
     * Picks a toast for a failed request. With no network connection it always shows
     * network_error. Otherwise UnknownHostException, ConnectException and SocketTimeoutException
     * are tested before IOException because all three are IOException subclasses and would else
     * fall into the generic branch. Any other throwable shows its own message, which toast(String)
     * skips when it is null or empty.
     */
    public void toastError(Throwable throwable) {
        if (NetworkUtils.isConnected()) {
            if (throwable instanceof UnknownHostException) {
                toast(R.string.network_error);
            } else if (throwable instanceof ConnectException) {
                toast(R.string.connection_error);
            } else if (throwable instanceof SocketTimeoutException) {
                toast(R.string.network_timeout);
            } else if (throwable instanceof IOException) {
                toast(R.string.service_connection_error);
            } else if (throwable instanceof HttpException) {
                toast(R.string.request_failed);
            } else {
                toast(throwable.getMessage());
            }
        } else {
            toast(R.string.network_error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from screens started with REQUEST_CODE_APPSETTING rerun checkPermission,
        // and only once a list has been stored, so the outcome reflects what the user changed
        // there.
        if (requestCode == REQUEST_CODE_APPSETTING && permissionList != null) {
            checkPermission(permissionList);
        }
    }

    /**
     * An empty result array means the request was cancelled and counts as not granted.
     */
    private boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_APPSETTING);
    }

    // 启动应用的安全设置
    private void startAppSecuritySettings() {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // Uses REQUEST_CODE_APPSETTING, so coming back from security settings also reruns the
        // stored permission check in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_APPSETTING);
    }

    /**
     * Asks the user to set up biometrics. Confirming opens the system security settings;
     * cancelling only closes the dialog.
     */
    protected void showSetBiometricDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View v, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View v, Dialog dialog) {
                startAppSecuritySettings();
                dialog.dismiss();
            }
        });
        commonDialog.show();
        commonDialog.setDialogTitle(R.string.biometric_dialog_setting_tips);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击空白处，关闭输入法
        if (getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // On a finger-up while a view has focus, this returns the result of hiding the
            // keyboard, and super.onTouchEvent is not called for that event.
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Cancels the OkGo requests tagged with this activity before super.onDestroy runs.
        OkGo.getInstance().cancelTag(this);
        ActivityManagerUtils.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
