/*
 * Shows a web page in a WebView and exposes a JavaScript object named "messageHandlers". Through
 * it the page can dial a number, open a link or a mail app, connect the current wallet, request a
 * token transfer, and create, import or check wallets. Bridge calls arrive on a WebView background
 * thread and are handed to the UI thread with runOnUiThread; results go back by loading
 * "javascript:" URLs that call page functions such as _callSendBridge, _walletConnectBridge or
 * _createWallet with a JSON string. A transfer runs callSendBridge, getFee, the detail dialog and
 * a fingerprint or password unlock, then submitSingleAccountData on a worker thread, which reports
 * back through mHandle. The field assetsEntity carries that transfer between these steps, and
 * pageUrl, set on every page start, decides through isOwnSite whether create, import and check
 * requests are served.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.transaction.Tx;
import org.cydano.core.chain.transaction.TxGasType;
import org.cydano.core.chain.transaction.TxService;
import org.cydano.core.chain.transaction.TxType;
import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.crypto.Key;
import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.mailbox.Mail;
import org.cydano.core.mailbox.MailType;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.R;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.PendingRecordEntity;
import org.cydano.wallet.entity.SearchHistoryEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.LinkUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.AuthWalletDialog;
import org.cydano.wallet.widgets.CommonDialog;
import org.cydano.wallet.widgets.PasswordEditDialog;
import org.cydano.wallet.widgets.TransferDetailDialog;
import org.cydano.wallet.widgets.WebBottomDialog;

/**
 * Registers for EventUtils events in init and unregisters in onDestroy, so a wallet switch posted
 * in between is pushed to the page by onReceiveEvent.
 */
public class WebActivity extends BaseActivity {

    /**
     * Every reply to the page, and every language or wallet-switch notice, is delivered by loading
     * a script URL into this view.
     */
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Visible with the current percentage while a page loads, and hidden once onProgressChanged
     * reports 100.
     */
    @BindView(R.id.loading_progress_pb)
    ProgressBar progressBar;

    /**
     * Instance handed to addJavascriptInterface; page scripts reach its annotated methods as
     * messageHandlers.callSendBridge(...), messageHandlers.createWallet(...) and so on.
     */
    private AndroidInteractiveJs mInterfaceJs;

    /**
     * Set after the first icon is handled and never cleared, so each activity instance writes at
     * most one history record, however many icons later pages deliver.
     */
    private boolean isSaveUrlIcon;

    /**
     * Launch address from the "url" extra, normalised in init; it is what gets saved to history
     * and shared from the menu, and it does not follow later navigation.
     */
    private String url;

    /**
     * Address of the most recently started page; it stays null until the first load begins, and
     * while it is null isOwnSite returns false.
     */
    private String pageUrl;

    /**
     * Details of the transfer under way. getFee rebuilds it on each successful fee reply, and the
     * detail dialog, both unlock dialogs, submitSingleAccountData and mHandle then read it; a new
     * callSendBridge that gets its fee replaces the previous one.
     */
    private TokenBalanceResponse.DataBean assetsEntity;

    /**
     * Checked before dialling; when the permission is missing, checkPermission asks for it and the
     * outcome arrives in permissionSuccess or permissionFail.
     */
    private String[] permissionList = new String[]{
            "android.permission.CALL_PHONE"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    /**
     * Configures the WebView before loading anything, so the clients and the bridge object are in
     * place for the first page; a missing or empty "url" extra leaves the view blank.
     */
    @Override
    protected void init() {
        EventUtils.register(this);
        initWebview();
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Back steps through the page history; on the first page it does nothing, and leaving the
        // screen is done with close_iv instead.
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
    }

    @Override
    protected void permissionFail() {
        super.permissionFail();
        // Only a toast is shown; the call dialog was not dismissed, and tapping its submit asks
        // for the permission again.
        toast(R.string.failed_to_obtain_permission);
    }

    /**
     * Sets cookies, settings, both clients and the bridge object. init calls it before loadUrl so
     * that the first page already runs with JavaScript enabled and can see messageHandlers.
     */
    private void initWebview() {
        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop on, third-party cookies have to be enabled per WebView; on older releases
        // the single setAcceptCookie switch is the available control.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        // Colour value 0 is fully transparent, so the activity background shows until the page
        // paints its own.
        mWebView.setBackgroundColor(0);
        settings = mWebView.getSettings();
        // Fixing the zoom at 100 percent keeps page text from scaling with the system font size
        // setting.
        settings.setTextZoom(100);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Together these honour a page's viewport meta tag and zoom pages without one out to fit
        // the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http subresources instead of blocking every one of
            // them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                Logger.d("my_web", "onReceivedIcon" + view.getUrl() + "，icon:" + icon);
                // The record stores the launch url, not view.getUrl(), and the PNG is written only
                // if the database insert reported success. The file is named after the current
                // milliseconds, so mills 12345 gives TEMPDIR/12345.png.
                if (!isSaveUrlIcon) {//存储地址和icon、
                    long mills = TimeUtils.getNowMills();
                    String path = Constant.TEMPDIR + File.separator + mills + ".png";
                    SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
                    searchHistoryEntity.setUrl(url);
                    searchHistoryEntity.setIconPath(path);
                    searchHistoryEntity.setCreateTime(TimeUtils.millis2String(mills, new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault())));
                    boolean result = DaoUtils.getInstance().saveWebHistory(searchHistoryEntity);
                    if (result) {
                        ImageUtils.save(icon, path, Bitmap.CompressFormat.PNG);
                    }
                    Logger.d("my_web", "save history result:" + result);
                    isSaveUrlIcon = true;
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The activity title follows whatever title the page reports, including after
                // in-page navigation.
                setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value other than 100 shows the bar and moves it, so a load that stalls below
                // 100 keeps the bar visible.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to every origin for this request; the third argument false means
                // the decision is not remembered, so the next request is granted the same way
                // again.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for each navigation, redirects included, so isOwnSite judges the page
                // currently loading rather than the launch url.
                pageUrl = url;
                Logger.d("my_web", "onPageStarted:URL" + url + "，favicon:" + favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same view rather than handed to another app;
                // opening the external browser or a mail app goes through the bridge methods
                // instead.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The language is pushed on every finished page, so each new page receives it
                // without having to ask.
                sendLang();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书异常时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });

        mInterfaceJs = new AndroidInteractiveJs();
        // Page scripts see this object as window.messageHandlers, which is why it is added before
        // init loads the first url.
        mWebView.addJavascriptInterface(mInterfaceJs, "messageHandlers");
    }

    private WebSettings settings;

    /**
     * Confirms a wallet connect request, with data being the raw bridge string shown by
     * AuthWalletDialog. Cancel answers through _callSendBridge with code -1. Submit unlocks the
     * current wallet by fingerprint if that is enabled, else by password. An exception while
     * choosing is only printed, and the page gets no answer.
     */
    private void showAuthDialog(final String data) {
        AuthWalletDialog dialog = new AuthWalletDialog(this, data);
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new AuthWalletDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
                sendTransferResult(-1, false, "", "");
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                dialog.dismiss();
                try {
                    boolean isFp = DaoUtils.getInstance().isOpenFingerprint(SPUtils.getInstance().getString("current_wallet_address"));
                    if (isFp) {//开启了指纹
                        showBiometricDialog(true);
                    } else {//输入密码
                        showPwdDialog(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Submit dials only once CALL_PHONE is granted; otherwise it requests the permission and keeps
     * the dialog open so the user can tap again. Cancel sends the same code -1 reply that
     * cancelling a transfer sends.
     */
    private void showCallPhoneDialog(final String phoneNumber) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
                sendTransferResult(-1, false, "", "");
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                if (PermissionUtils.isGranted(permissionList)) {
                    dialog.dismiss();
                    PhoneUtils.call(phoneNumber);
                } else {
                    checkPermission(permissionList);
                }
            }
        });
        dialog.show();
        dialog.setDialogTitle(R.string.call_phone_tips);
    }

    /**
     * isConnectWallet chooses the address, either the current wallet or the transfer sender, and
     * what follows a correct password: a _walletConnectBridge reply, or the transfer on a worker
     * thread. A password counts as correct when getKeyStore returns a keystore for it; an address
     * with no stored wallet makes submit do nothing.
     */
    private void showPwdDialog(final boolean isConnectWallet) {
        String address = "";
        if (isConnectWallet) {
            address = SPUtils.getInstance().getString("current_wallet_address");
        } else {
            address = assetsEntity.getFromAddress();
        }
        PasswordEditDialog dialog = new PasswordEditDialog(this);
        String finalAddress = address;
        dialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
                sendTransferResult(-1, false, "", "");
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog, String pwdContent) {
                try {
                    // The wallet is looked up again on every submit, so each attempt decrypts the
                    // record as it is stored at that moment.
                    WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(finalAddress);
                    if (walletEntity != null) {
                        Keystore keystore = getKeyStore(walletEntity, pwdContent);
                        if (keystore != null) {//密码验证通过
                            if (isConnectWallet) {
                                sendWalletAddress(true, "");
                            } else {
                                showProcessDialog();
                                // submitSingleAccountData makes blocking network calls, so it runs
                                // off the UI thread and reports back only through mHandle.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(2000);
                                            submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keystore, finalAddress);//验证成功，开始请求data
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // what 0 is the failure case in mHandle; the exception
                                            // text becomes obj and decides whether the page sees
                                            // the specific balance message or a generic failure.
                                            Message message = new Message();
                                            message.what = 0;
                                            message.obj = e.getMessage();
                                            mHandle.sendMessage(message);
                                        }
                                    }
                                }).start();
                            }
                        } else {
                            // On a wrong password a connect request gets a failure reply, while a
                            // transfer only toasts and leaves the page waiting until the user
                            // retries or cancels.
                            if (isConnectWallet) {
                                sendWalletAddress(false, getString(R.string.password_error));
                            }
                            toast(R.string.password_error);
                        }
                    }
                } catch (Exception e) {
                    if (isConnectWallet) {
                        sendWalletAddress(false, e.getMessage());
                    }
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Follows the same flow as showPwdDialog, but the password comes from decrypting the wallet's
     * identity data with its iv after a fingerprint match. Choosing the password option falls back
     * to showPwdDialog in the same mode. If the wallet is not found, nothing is shown and the page
     * gets no reply.
     */
    private void showBiometricDialog(final boolean isConnectWallet) {
        String address = "";
        if (isConnectWallet) {
            address = SPUtils.getInstance().getString("current_wallet_address");
        } else {
            address = assetsEntity.getFromAddress();
        }
        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(address);
        if (walletEntity != null) {
            BiometricPromptManager manager = BiometricPromptManager.from(this);//Decipher
            manager.setPurpose(2);
            manager.setIvData(walletEntity.getIvData());
            manager.setEncryptContent(walletEntity.getIdentityData());
            String finalAddress = address;
            manager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {
                    showPwdDialog(isConnectWallet);
                }

                @Override
                public void onSucceeded(String content, String bio) {
                    try {
                        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(finalAddress);
                        if (walletEntity != null) {
                            Keystore keystore = getKeyStore(walletEntity, content);
                            if (keystore != null) {//密码验证通过
                                if (isConnectWallet) {
                                    sendWalletAddress(true, "");
                                } else {
                                    showProcessDialog();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(2000);
                                                submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keystore, finalAddress);//验证成功，开始请求data
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Message message = new Message();
                                                message.what = 0;
                                                message.obj = e.getMessage();
                                                mHandle.sendMessage(message);
                                            }
                                        }
                                    }).start();
                                }
                            } else {
                                if (isConnectWallet) {
                                    sendWalletAddress(false, getString(R.string.password_error));
                                }
                                toast(R.string.password_error);
                            }
                        }
                    } catch (Exception e) {
                        if (isConnectWallet) {
                            sendWalletAddress(false, e.getMessage());
                        }
                        e.printStackTrace();
                    }
                }

                // The failed and error callbacks send nothing, so the page keeps waiting; onCancel
                // is the callback here that answers it, with code -1.
                @Override
                public void onFailed() {

                }

                @Override
                public void onError(int code, String reason) {

                }

                @Override
                public void onCancel() {
                    sendTransferResult(-1, false, "", "");
                }
            });
        }
    }

    /**
     * Rebuilds the keystore from a stored wallet. The bytes of AesUtils.md5(content) are the AES
     * key for the stored data and, when present, for the salt. isByKey 0 treats the plaintext as a
     * mnemonic; any other value treats it as a 0x hex private key. A wrong password makes
     * decryption or generation throw, which is caught and returned as null, and callers treat null
     * as a wrong password.
     */
    private Keystore getKeyStore(WalletEntity walletEntity, String content) {
        Keystore keystore = null;
        try {
            String decryData = AesUtils.aes_cbc_decrypt(walletEntity.getOriginalData(), AesUtils.md5(content).getBytes());
            if (walletEntity.getIsByKey() == 0) {//助记词
                String keySaltData = walletEntity.getKeySalt();
                // An empty stored salt means the wallet was made without one, so an empty salt is
                // passed to generation.
                if (TextUtils.isEmpty(keySaltData)) {
                    keystore = WalletUtils.generate(Language.ENGLISH, decryData, "");
                } else {//取盐
                    String saltData = AesUtils.aes_cbc_decrypt(keySaltData, AesUtils.md5(content).getBytes());
                    keystore = WalletUtils.generate(Language.ENGLISH, decryData, saltData);
                }
            } else {//私钥
                byte[] privateKey = Hex.decode0x(decryData);
                keystore = WalletUtils.generate(privateKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keystore;
    }

    /**
     * Tells the page the connect result through _walletConnectBridge. Address and name are filled
     * only on success and are empty strings otherwise. The script is posted with runOnUiThread, so
     * this can be called from any thread. For example, success with a wallet named "Main" gives
     * {"flag":true,"message":"","walletAddress":<current address>,"walletName":"Main"}.
     */
    private void sendWalletAddress(boolean success, String errMsg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flag", success);
            jsonObject.put("message", errMsg);
            jsonObject.put("walletAddress", success ? SPUtils.getInstance().getString("current_wallet_address") : "");
            WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
            String walletName = "";
            if (walletEntity != null) {
                walletName = walletEntity.getName();
            }
            jsonObject.put("walletName", success ? walletName : "");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:_walletConnectBridge('" + jsonObject.toString() + "')");
                    Logger.d("my_web", "_walletConnectBridge:" + jsonObject.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One reply for every transfer outcome, sent through _callSendBridge: code -1 comes from the
     * cancel buttons, and 0 from the fee, balance and broadcast path. message is kept only on
     * failure and txHash only on success, so sendTransferResult(0, true, "x", h) yields
     * {"flag":true,"message":"","txHash":h,"code":0}.
     */
    private void sendTransferResult(int code, boolean success, String errMsg, String hash) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flag", success);
            jsonObject.put("message", success ? "" : errMsg);
            jsonObject.put("txHash", success ? hash : "");
            jsonObject.put("code", code);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:_callSendBridge('" + jsonObject.toString() + "')");
                    Logger.d("my_web", "_callSendBridge:" + jsonObject.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the saved app locale to the page's language number and sends it as data through
     * _getLangBridge. The tests run in order on the lower-cased value: empty or containing "en"
     * gives 1, "ko" gives 4, "cn" gives 2, "hk" or "tw" gives 3, and anything else, such as
     * "fr_fr", keeps 1. So "zh_CN" gives 2 and "zh_TW" gives 3.
     */
    private void sendLang() {
        try {
            String prefLanguage = SPUtils.getInstance("Utils").getString("KEY_LOCALE");
            int lang = 1;
            if (TextUtils.isEmpty(prefLanguage) || prefLanguage.toLowerCase().contains("en")) {
                lang = 1;
            } else if (prefLanguage.toLowerCase().contains("ko")) {
                lang = 4;
            } else if (prefLanguage.toLowerCase().contains("cn")) {
                lang = 2;
            } else if (prefLanguage.toLowerCase().contains("hk") || prefLanguage.toLowerCase().contains("tw")) {
                lang = 3;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flag", true);
            jsonObject.put("message", "");
            jsonObject.put("data", lang);
            jsonObject.put("code", 0);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:_getLangBridge('" + jsonObject.toString() + "')");
                    Logger.d("my_web", "_getLangBridge:" + jsonObject.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page scripts call these methods on a WebView background thread, not the UI thread. Each one
     * parses its JSON there and moves dialogs, activity starts and wallet work onto the UI thread.
     * Malformed JSON or a missing key is printed, and the page gets no reply.
     */
    class AndroidInteractiveJs {
        @JavascriptInterface
        public void callPhoneBridge(String data) {
            Logger.d("my_web", "callPhoneBridge:" + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showCallPhoneDialog(jsonObject.getString("phoneNumber"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void browserOpenBridge(String data) {
            Logger.d("my_web", "browserOpenBridge:" + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LinkUtils.toBrowser(jsonObject.getString("url"), WebActivity.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void mailOpenBridge(String data) {
            Logger.d("my_web", "mailOpenBridge:" + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:"));
                        try {
                            // EXTRA_EMAIL takes an array, so the single address is wrapped in a
                            // one-element array.
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{jsonObject.getString("email")});
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void walletConnectBridge(String data) {
            Logger.d("my_web", "walletConnectBridge:" + data);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAuthDialog(data);
                }
            });

        }

        @JavascriptInterface
        public void callSendBridge(String data) {
            Logger.d("my_web", "callSendBridge:" + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(jsonObject.getString("walletAddress"));
                if (walletEntity != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                showProcessDialog();
                                getFee(jsonObject);
                            } catch (Exception e) {
                                // A missing or non-numeric instanceId makes getFee throw before
                                // its request starts; the progress dialog is closed and the
                                // failure is sent with code 0.
                                hideProcessDialog();
                                sendTransferResult(0, false, e.getMessage(), "");
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    sendTransferResult(0, false, getString(R.string.wallet_not_exist), "");
                    toast(R.string.wallet_not_exist);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void createWallet(String data) {
            Logger.d("my_web", "createWallet");
            try {
                JSONObject jsonObject = new JSONObject(data);
                String walletName = jsonObject.getString("walletName");
                String salt = "";
                if (jsonObject.has("salt")) {
                    salt = jsonObject.getString("salt");
                }
                String password = jsonObject.getString("password");
                String finalSalt = salt;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createOriginalWallet(walletName, finalSalt, password);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void restoreWallet(String data) {
            Logger.d("my_web", "restoreWallet");
            try {
                JSONObject jsonObject = new JSONObject(data);
                String mnemonic = jsonObject.getString("mnemonics");//助记词
                String salt = "";//盐
                if (jsonObject.has("salt")) {
                    salt = jsonObject.getString("salt");
                }
                String walletName = jsonObject.getString("walletName");
                String password = jsonObject.getString("password");
                String finalSalt = salt;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        restoreOriginalWallet(mnemonic, finalSalt, walletName, password);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void validateWallet(String data) {
            Logger.d("my_web", "validateWallet");
            try {
                JSONObject jsonObject = new JSONObject(data);
                String walletAddress = jsonObject.getString("walletAddress");
                String password = jsonObject.getString("password");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        validateOriginalWallet(walletAddress, password);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the amount and fee from assetsEntity for confirmation. Cancel answers the page with
     * code -1. Submit unlocks the sending wallet by fingerprint if it has that enabled, else by
     * password.
     */
    private void showTransferDetailDialog() {
        TransferDetailDialog dialog = new TransferDetailDialog(this, assetsEntity);
        dialog.setButtonClickListener(new TransferDetailDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                sendTransferResult(-1, false, "", "");
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                boolean isFp = DaoUtils.getInstance().isOpenFingerprint(assetsEntity.getFromAddress());
                if (isFp) {//开启了指纹
                    showBiometricDialog(false);
                } else {//输入密码
                    showPwdDialog(false);
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks the server asynchronously for the fee of the page's instance. When flag is true, it
     * builds assetsEntity from the page JSON and the fee, then shows the detail dialog. onFinish
     * hides the progress dialog whatever the outcome. A reply without "flag" produces no answer to
     * the page, and flag false gives code 0 with the generic failure text.
     */
    private void getFee(final JSONObject jsonObject) throws Exception {
        OkGo.<String>get(Urls.GET_FEE).params("instance", jsonObject.getLong("instanceId")).tag(this).execute(new StringCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
                hideProcessDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject result = new JSONObject(response.body());
                    if (result.has("flag")) {
                        if (result.getBoolean("flag")) {
                            //Nac
                            long fee = result.getLong("data");
                            // fee is in base units; Amount converts it to a NAC decimal, which is
                            // used for the shown fee quantity and, through ConvertUtils.getPrice,
                            // for its price. Any conversion or JSON exception lands in the catch
                            // and is reported with code 0.
                            double feePrice = ConvertUtils.getPrice("NAC", Double.parseDouble(Amount.of(fee + "").toDecimal(Unit.NAC).toString()));
                            assetsEntity = new TokenBalanceResponse.DataBean();
                            assetsEntity.setFromAddress(jsonObject.getString("walletAddress"));
                            assetsEntity.setToAddress(jsonObject.getString("toAddress"));
                            assetsEntity.setQuantity(jsonObject.getDouble("amount"));
                            assetsEntity.setInstanceId(jsonObject.getLong("instanceId"));
                            assetsEntity.setInstanceName(jsonObject.getString("instanceName"));
                            // tokenId is read as a number and stored as text; later steps parse it
                            // back with Long.parseLong.
                            assetsEntity.setTokenId(String.valueOf(jsonObject.getLong("tokenId")));
                            assetsEntity.setTokenName(jsonObject.getString("tokenName"));
                            // txContext is kept as a string here and parsed into a TxContext by
                            // submitSingleAccountData.
                            assetsEntity.setRemark(jsonObject.getString("txContext"));//备注
                            assetsEntity.setFeeQuantity(Double.parseDouble(Amount.of(fee + "").toDecimal(Unit.NAC).toString()));
                            assetsEntity.setFeePrice(feePrice);
                            assetsEntity.setFee(fee);//费用
                            //显示详情dialog
                            showTransferDetailDialog();
                        } else {
                            sendTransferResult(0, false, getString(R.string.failure), "");
                        }
                    }
                } catch (Exception e) {
                    sendTransferResult(0, false, e.getMessage(), "");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the worker thread started after unlocking and makes blocking execute() calls in a
     * fixed order: chain height for the sender, token balances, then broadcast. Every failure
     * throws, and the caller turns its message into a what 0 message for mHandle; success posts
     * what 1 with the transaction hash.
     */
    private void submitSingleAccountData(long tokenId, Keystore keystore, String walletAddress) throws Exception {
        okhttp3.Response heightResponse = OkGo.<String>get(Urls.GET_TX_HEIGHT).tag(this)
                .params("address", walletAddress)
                .params("instance", assetsEntity.getInstanceId())
                .params("token", tokenId)
                .execute();
        // A non-200 status stops here with "failure", before any balance check or signing.
        if (heightResponse.code() != 200) {
            heightResponse.close();
            throw new Exception("failure");
        }
        // The height body is read now, while the response is open, but it is parsed only after the
        // balance checks pass.
        String heightBody = heightResponse.body().string();
        double transferAmount = assetsEntity.getQuantity();//转账金额

        //查出来我当前实例的余额，判断转账金额 < 当前实例的余额
        okhttp3.Response walletResponse = OkGo.<String>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", assetsEntity.getInstanceId())
                .params("address", walletAddress).tag(this)
                .execute();
        if (walletResponse.code() != 200) {
            walletResponse.close();
            throw new Exception("failure");
        }

        AccountBalanceResponse balanceResponse = new Gson().fromJson(walletResponse.body().string(), AccountBalanceResponse.class);
        double myBalance = 0;//当前实例余额
        if (balanceResponse.isFlag()) {
            boolean hasNac = false;
            // Only the NAC entry is looked for, because the fee is paid in NAC (TxGasType.NAC);
            // with no NAC entry the transfer stops with nac_not_enough.
            for (int i = 0; i < balanceResponse.getData().size(); i++) {
                AccountBalanceResponse.DataBean dataBean = balanceResponse.getData().get(i);
                if (CoreTokenEnum.NAC.id == Long.parseLong(dataBean.getTokenId())) {//NAC余额
                    hasNac = true;
                    myBalance = Double.parseDouble(dataBean.getTokenBalance());
                    Logger.d(TAG, "myBalance:" + myBalance);
                    break;
                }
            }
            if(!hasNac){
                throw new Exception(getString(R.string.nac_not_enough));
            }

            // A NAC transfer needs balance ≥ amount + fee, and other tokens need balance ≥ fee
            // alone. Example: with a fee of 0.5 NAC, an amount of 10 and a balance of 10.2,
            // sending NAC fails (10.2 < 10.5) while sending another token passes (10.2 ≥ 0.5);
            // that token's own balance is not checked here.
            if (CoreTokenEnum.NAC.id == tokenId) {//转nac
                if (myBalance < Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString()) + transferAmount) {//余额不足 (转账金额 + fee)
                    throw new Exception(getString(R.string.nac_not_enough));
                }
            } else {//转其他token
                if (myBalance < Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString())) {//余额不足 (fee)
                    throw new Exception(getString(R.string.nac_not_enough));
                }
            }
        } else {
            // A "No tokens" message becomes nac_not_enough_web, one of the two texts mHandle
            // passes on to the page word for word.
            if(!TextUtils.isEmpty(balanceResponse.getMessage()) && balanceResponse.getMessage().contains("No tokens")){
                throw new Exception(getString(R.string.nac_not_enough_web));
            }else{
                throw new Exception("failure");
            }
        }


        JSONObject heightJson = new JSONObject(heightBody);
        // Signing goes ahead only when the height reply's flag is true; its data plus one is
        // passed to TxService.newTx, so data 41 gives 42.
        if (heightJson.getBoolean("flag")) {
            String assetsTxBookStr = assetsEntity.getRemark();
            byte[] priKeyBytes = keystore.getPrivateKey();
            Key accountKey = new Key(priKeyBytes);
            Tx tx;

            // A remark that is not valid TxContext JSON throws here, so the transfer fails with
            // the generic message.
            TxContext txContext = new Gson().fromJson(assetsTxBookStr, TxContext.class);

            // The page amount is a decimal, converted to whole base units with Unit.NAC whatever
            // the token; the fee is already in base units. The transaction is signed with the key
            // taken from the unlocked keystore.
            tx = TxService.newTx(TxType.TRANSFER, assetsEntity.getInstanceId(), tokenId, walletAddress, assetsEntity.getToAddress(),
                    Amount.of(BigDecimal.valueOf(transferAmount), Unit.NAC).toBigInteger(),
                    BigInteger.valueOf(assetsEntity.getFee()), TxGasType.NAC.value,
                    heightJson.getLong("data") + 1, txContext, "",
                    0, accountKey);

            // The signed transaction travels as JSON inside a mail of type MSG_SEND_TX, posted
            // together with the instance id.
            Mail mail = Mail.newMail(MailType.MSG_SEND_TX, tx.toJson());

            okhttp3.Response response = OkGo.<String>post(Urls.BROADCAST_TRANSACTION).tag(this)
                    .params("instance", assetsEntity.getInstanceId())
                    .params("mail", mail.toJson())
                    .execute();
            if (response.code() != 200) {
                throw new Exception("failure");
            }
            String body = response.body().string();
            Logger.d(TAG, body);
            Logger.d(TAG, "hash:" + tx.getHash());
            JSONObject jsonObject = new JSONObject(body);
            // Only a true flag in the broadcast reply counts as sent; the hash handed to mHandle
            // is the locally computed tx hash, not a value from the reply.
            if (jsonObject.getBoolean("flag")) {
                Message message = new Message();
                message.what = 1;
                message.obj = tx.getHash();
                if (assetsEntity != null) {
                    mHandle.sendMessage(message);
                }
            } else {
                throw new Exception("failure");
            }

        } else {
            throw new Exception("failure");
        }
    }

    /**
     * Created while the activity is constructed, with no explicit Looper, so it binds to the main
     * thread's looper. Its callback therefore runs on the UI thread even though the messages come
     * from the worker thread.
     */
    private final Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //失败
                    hideProcessDialog();
                    if (msg.obj == null) {
                        sendTransferResult(0, false, getString(R.string.failure), "");
                        toast(R.string.failure);
                    } else {
                        // Of the exception texts, the two balance messages are toasted and sent to
                        // the page as they are; any other text, and a null one, becomes the
                        // generic failure string.
                        if (msg.obj.toString().equals(getString(R.string.nac_not_enough))) {
                            toast(msg.obj.toString());
                            sendTransferResult(0, false, msg.obj.toString(), "");
                        } else if(msg.obj.toString().equals(getString(R.string.nac_not_enough_web))){
                            toast(msg.obj.toString());
                            sendTransferResult(0, false, msg.obj.toString(), "");
                        }  else {
                            toast(R.string.failure);
                            sendTransferResult(0, false, getString(R.string.failure), "");
                        }
                    }
                    break;
                // The page is told first; then a pending record with status 0 and type 4 is saved
                // with the hash and the transfer details, so the transfer can be tracked
                // afterwards.
                case 1:
                    //转账成功
                    hideProcessDialog();
                    String hash = "";
                    if (msg.obj != null) {
                        hash = msg.obj.toString();
                    }
                    sendTransferResult(0, true, "", hash);

                    PendingRecordEntity pendingRecordEntity = new PendingRecordEntity();
                    pendingRecordEntity.setHash(hash);
                    pendingRecordEntity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault())));
                    pendingRecordEntity.setCreateTime(System.currentTimeMillis());
                    pendingRecordEntity.setStatus(0);
                    pendingRecordEntity.setTransactionType(4);//web transfer
                    pendingRecordEntity.setInstanceId(assetsEntity.getInstanceId());
                    pendingRecordEntity.setInstanceName(assetsEntity.getInstanceName());
                    pendingRecordEntity.setWalletAddress(assetsEntity.getFromAddress());
                    pendingRecordEntity.setTokenId(Long.parseLong(assetsEntity.getTokenId()));
                    pendingRecordEntity.setTokenName(assetsEntity.getTokenName());
                    boolean result = DaoUtils.getInstance().savePendingRecord(pendingRecordEntity);
                    Logger.d("status_result", result + "\n" + pendingRecordEntity.toString());

                    // This UPDATE_WALLET carries no data, so this activity's own onReceiveEvent
                    // returns early and the page gets no switch notice from it.
                    EventUtils.post(new EventMessage(EventCode.UPDATE_WALLET));

                    //发送交易hash，交由浏览器查询详情
                    EventUtils.post(new EventMessage(EventCode.REFRESH_TRANSACTION, hash));

                    break;
                case 3:
                    toast(R.string.cancelled);
                    break;
            }
            // Returning false also lets the Handler run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Imports a wallet from a mnemonic for pages on the app's own site and answers through
     * _restoreWallet, with the new address as data on success. An empty mnemonic leaves keystore
     * null and is answered with password_error. Unlike createOriginalWallet, this does not make
     * the imported wallet the current one.
     */
    private void restoreOriginalWallet(String content, String salt, String walletName, String password) {
        if (!isOwnSite()) {
            return;
        }
        Keystore keystore = null;
        WalletEntity walletEntity;
        try {
            //导入
            if (!TextUtils.isEmpty(content)) {
                if (TextUtils.isEmpty(salt)) {
                    keystore = WalletUtils.generate(Language.ENGLISH, content, "");
                } else {
                    keystore = WalletUtils.generate(Language.ENGLISH, content, salt);
                }
            }
            if (keystore != null) {
                walletEntity = new WalletEntity();
                // Without a name the wallet is called "NA" plus the time formatted as
                // MMddyyyyHHmm, that is NA followed by twelve digits.
                if (TextUtils.isEmpty(walletName)) {
                    walletEntity.setName("NA" + TimeUtils.getNowString(new SimpleDateFormat("MMddyyyyHHmm", Locale.getDefault())));
                } else {
                    walletEntity.setName(walletName);
                }
                walletEntity.setAddress(keystore.getWalletAddress());
                walletEntity.setMinerAddress(keystore.getMinerAddress());
                String oriStr = "";
                if (!TextUtils.isEmpty(content)) {
                    // The mnemonic saved is the one the keystore returns. It and any salt are each
                    // encrypted with the bytes of AesUtils.md5(password), the same key getKeyStore
                    // and validateOriginalWallet use to read them back.
                    oriStr = keystore.getMnemonic();
                    if (!TextUtils.isEmpty(salt)) {
                        byte[] saltData = salt.getBytes("utf-8");
                        byte[] saltDataEncrypt = AesUtils.aes_cbc_encrypt(saltData, AesUtils.md5(password).getBytes());
                        String saltDataEncryptBase64 = AesUtils.encryptAES2Base64(saltDataEncrypt);
                        walletEntity.setKeySalt(saltDataEncryptBase64);
                    }
                }
                byte[] oriData = oriStr.getBytes("utf-8");
                byte[] oriDataEncrypt = AesUtils.aes_cbc_encrypt(oriData, AesUtils.md5(password).getBytes());
                String oriDataEncryptBase64 = AesUtils.encryptAES2Base64(oriDataEncrypt);
                walletEntity.setOriginalData(oriDataEncryptBase64);
                walletEntity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())));
                // Marking isByKey 0 makes getKeyStore and validateOriginalWallet treat the stored
                // data as a mnemonic.
                if (!TextUtils.isEmpty(content)) {
                    walletEntity.setIsByKey(0);//助记词
                }
                boolean isSuccess = DaoUtils.getInstance().saveWallet(walletEntity);
                if (isSuccess) {
                    sendResponseData(true, getString(R.string.import_success), walletEntity.getAddress(), "_restoreWallet");

                    EventUtils.post(new EventMessage(EventCode.REFRESH_WALLET_LIST));
                } else {
                    sendResponseData(false, getString(R.string.import_fail), "", "_restoreWallet");
                }
            } else {
                sendResponseData(false, getString(R.string.password_error), "", "_restoreWallet");
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = e.getMessage();
            if (!TextUtils.isEmpty(errMsg)) {
                // This provider error text is replaced with a short fixed message; an empty
                // message becomes add_failed, and any other message goes to the page as it is.
                if (errMsg.contains("SecretKeyFactory PBKDF2WithHmacSHA512")) {//部分手机报Algorithm异常
                    errMsg = "Security Algorithm Exception";
                }
            } else {
                errMsg = getString(R.string.add_failed);
            }
            sendResponseData(false, errMsg, "", "_restoreWallet");
        }
    }

    /**
     * Creates a new wallet for pages on the app's own site: a fresh mnemonic of twelve distinct
     * words and an optional salt, both encrypted with the password key and saved. On success the
     * wallet becomes current and the page gets the mnemonic through _createWallet. UPDATE_WALLET
     * with the stored entity then makes onReceiveEvent also send _switchWalletBridge. Failures
     * before saving return early with a failure reply.
     */
    private void createOriginalWallet(String walletName, String salt, String password) {
        if (!isOwnSite()) {
            return;
        }
        String mnemonic = "";
        String address = "";
        String minerAddress = "";
        try {
            mnemonic = getUnRepeatWord();
            // TextUtils.isEmpty covers null as well as "", so a missing salt is passed as an empty
            // string.
            Keystore keystore = WalletUtils.generate(Language.ENGLISH, mnemonic, TextUtils.isEmpty(salt) ? "" : salt, 0);
            address = keystore.getWalletAddress();
            minerAddress = keystore.getMinerAddress();
        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = e.getMessage();
            if (!TextUtils.isEmpty(errMsg)) {
                if (errMsg.contains("SecretKeyFactory PBKDF2WithHmacSHA512")) {//部分手机报Algorithm异常
                    errMsg = "Security Algorithm Exception";
                }
            } else {
                errMsg = getString(R.string.add_failed);
            }
            sendResponseData(false, errMsg, "", "_createWallet");
            return;
        }
        WalletEntity walletEntity = new WalletEntity();
        walletEntity.setName(walletName);
        walletEntity.setAddress(address);
        walletEntity.setRemark("");
        walletEntity.setMinerAddress(minerAddress);
        //关于助记词的加密存储
        try {
            byte[] walletContent = mnemonic.getBytes("utf-8");
            byte[] walletContentEncrypt = AesUtils.aes_cbc_encrypt(walletContent, AesUtils.md5(password).getBytes());
            String walletContentEncryptBase64 = AesUtils.encryptAES2Base64(walletContentEncrypt);
            if (!TextUtils.isEmpty(salt)) {
                byte[] saltData = salt.getBytes("utf-8");
                byte[] saltDataEncrypt = AesUtils.aes_cbc_encrypt(saltData, AesUtils.md5(password).getBytes());
                String saltDataEncryptBase64 = AesUtils.encryptAES2Base64(saltDataEncrypt);
                walletEntity.setKeySalt(saltDataEncryptBase64);
            }
            walletEntity.setOriginalData(walletContentEncryptBase64);
            Logger.d("sec_content", walletContentEncryptBase64);
        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = e.getMessage();
            sendResponseData(false, TextUtils.isEmpty(errMsg) ? getString(R.string.add_failed) : errMsg, "", "_createWallet");
            return;
        }
        walletEntity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())));
        boolean isSuccess = DaoUtils.getInstance().saveWallet(walletEntity);
        if (isSuccess) {
            // The current wallet address has to be stored before the read below, which looks the
            // wallet up by that stored value.
            SPUtils.getInstance().put("current_wallet_address", address);
            sendResponseData(true, getString(R.string.create_wallet_success), mnemonic, "_createWallet");

            EventUtils.post(new EventMessage(EventCode.REFRESH_WALLET_LIST));
            walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
            if (walletEntity != null) {
                EventUtils.post(new EventMessage(EventCode.UPDATE_WALLET, walletEntity));
            }
        } else {
            //创建失败
            sendResponseData(false, getString(R.string.add_failed), mnemonic, "_createWallet");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no wallet-switch event reaches the WebView
        // after the activity is destroyed.
        EventUtils.unregister(this);
    }

    //验证密码
    private void validateOriginalWallet(String walletAddress, String password) {
        // Answers _validateWallet with data true when the password decrypts the wallet into a
        // keystore. A wrong password, any exception and an unknown address all give data false,
        // with password_error or wallet_not_exist as the message.
        if (!isOwnSite()) {
            return;
        }
        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
        if (walletEntity != null) {
            try {
                String decryData = AesUtils.aes_cbc_decrypt(walletEntity.getOriginalData(), AesUtils.md5(password).getBytes());
                Keystore keystore;
                if (walletEntity.getIsByKey() == 0) {//助记词
                    String keySaltData = walletEntity.getKeySalt();
                    if (TextUtils.isEmpty(keySaltData)) {
                        keystore = WalletUtils.generate(Language.ENGLISH, decryData, "");
                    } else {//取盐
                        String saltData = AesUtils.aes_cbc_decrypt(keySaltData, AesUtils.md5(password).getBytes());
                        keystore = WalletUtils.generate(Language.ENGLISH, decryData, saltData);
                    }
                } else {//私钥
                    byte[] privateKey = Hex.decode0x(decryData);
                    keystore = WalletUtils.generate(privateKey);
                }
                if (keystore != null) {//密码验证通过
                    sendResponseData(true, "", true, "_validateWallet");
                } else {//密码验证失败
                    sendResponseData(false, getString(R.string.password_error), false, "_validateWallet");
                }
            } catch (Exception e) {
                sendResponseData(false, getString(R.string.password_error), false, "_validateWallet");
                e.printStackTrace();
            }

        } else {
            sendResponseData(false, getString(R.string.wallet_not_exist), false, "_validateWallet");
        }
    }

    /** Only pages of the app's own website may create, import or check wallets through the bridge. */
    private boolean isOwnSite() {
        // Compares hosts only, so http and https pages on the same host both pass. The check uses
        // the latest started page, which after a redirect is the redirect target. A page with no
        // host, such as a data: URL, gives false.
        return pageUrl != null && Uri.parse(Urls.Website_URL).getHost().equals(Uri.parse(pageUrl).getHost());
    }

    /**
     * Draws new phrases until isRepeatWord reports twelve distinct words; each draw is
     * independent, and the loop ends when a draw passes.
     */
    private String getUnRepeatWord() {
        String wordContent = WalletUtils.generateWords(Language.ENGLISH);
        while (isRepeatWord(wordContent)) {
            wordContent = WalletUtils.generateWords(Language.ENGLISH);
        }
        return wordContent;
    }

    private boolean isRepeatWord(String wordContent) {
        String[] splitStr = wordContent.split(" ");
        Set<String> set = new HashSet<>(Arrays.asList(splitStr));
        // True unless the split yields exactly twelve distinct words. One duplicated word leaves
        // 11 and forces a retry, and a phrase of any other length is rejected the same way.
        return set.size() != 12;
    }

    /**
     * Callers run on the UI thread through the bridge's runOnUiThread, so loadUrl is called
     * directly. Example: sendResponseData(true, "ok", "abc", "_createWallet") runs
     * javascript:_createWallet('{"flag":true,"message":"ok","data":"abc"}').
     */
    private void sendResponseData(boolean success, String errMsg, String content, String method) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flag", success);//接口是否执行成功，超时等不成功不算
            jsonObject.put("message", errMsg);//操作不成功返回的错误信息
            jsonObject.put("data", content);//数据
            String url = "javascript:" + method + "('" + jsonObject.toString() + "')";
            mWebView.loadUrl(url);
            Logger.d("my_web", "url:" + method);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same reply shape, with data as a boolean; validateOriginalWallet uses it so the page gets
     * true or false rather than text.
     */
    private void sendResponseData(boolean success, String errMsg, boolean validate, String method) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flag", success);//接口是否执行成功，超时等不成功不算
            jsonObject.put("message", errMsg);//操作不成功返回的错误信息
            jsonObject.put("data", validate);//数据
            String url = "javascript:" + method + "('" + jsonObject.toString() + "')";
            mWebView.loadUrl(url);
            Logger.d("my_web", "url:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so the WebView is touched directly. Only UPDATE_WALLET events
     * that carry data are forwarded; the data is cast to WalletEntity, and the page receives its
     * name and address through _switchWalletBridge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.getCode() == EventCode.UPDATE_WALLET) {//钱包切换
            if (message.getData() == null) {
                return;
            }
            WalletEntity walletEntity = (WalletEntity) message.getData();
            if (walletEntity != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("flag", true);
                    jsonObject.put("walletName", walletEntity.getName());
                    jsonObject.put("walletAddress", walletEntity.getAddress());

                    mWebView.loadUrl("javascript:_switchWalletBridge('" + jsonObject.toString() + "')");
                    Logger.d("my_web", "_switchWalletBridge:" + jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Menu actions share the launch url as text, copy the address now shown, reload, or open
     * wallet management with is_select set; close_iv finishes the activity outright.
     */
    @OnClick({R.id.menu_ll, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_ll:
                WebBottomDialog dialog = new WebBottomDialog(this);
                dialog.setMenuListener(new WebBottomDialog.DialogOnClickListener() {

                    @Override
                    public void onMenu1Click(View view, Dialog dialog) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        // The shared text is the launch url, whereas copy uses mWebView.getUrl(),
                        // the page now displayed.
                        intent.putExtra(Intent.EXTRA_TEXT, url);
                        intent.setType("text/plain");
                        pushActivity(intent);
                    }

                    @Override
                    public void onMenu2Click(View view, Dialog dialog) {
                        ClipboardUtils.copyText(mWebView.getUrl());
                        toast(R.string.copy_to_clipboard);
                    }

                    @Override
                    public void onMenu3Click(View view, Dialog dialog) {
                        mWebView.reload();
                    }

                    @Override
                    public void onMenu4Click(View view, Dialog dialog) {
                        pushActivity(new Intent(WebActivity.this, WalletManagementActivity.class).putExtra("is_select", true));
                    }
                });
                dialog.show();
                break;
            case R.id.close_iv:
                finish();
                break;
        }
    }
}
