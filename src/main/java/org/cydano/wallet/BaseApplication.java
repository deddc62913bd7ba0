/*
 * Sets up the process-wide services when the app starts: it opens the greenDAO database,
 * configures OkGo's shared HTTP client and registers a lifecycle watcher that can put gesture
 * verification in front of the next resumed activity. The first instance is kept in a static
 * field, and the DAO session in another, so other code reaches them through getInstance and
 * getDaoSession. The scan and node URL getters look up the node name saved in SPUtils through
 * DaoUtils on every call. They fall back to the last value found, or to the BuildConfig defaults.
 */
package org.cydano.wallet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.cydano.core.config.timezone.TimeZoneService;
import org.cydano.wallet.database.MyOpenHelper;
import org.cydano.wallet.entity.NodeEntity;
import org.cydano.wallet.gen.DaoMaster;
import org.cydano.wallet.gen.DaoSession;
import org.cydano.wallet.ui.activity.GestureVerificationActivity;
import org.cydano.wallet.utils.DaoUtils;

public class BaseApplication extends Application {
    /**
     * Assigned only on the first onCreate, so getInstance returns null before the application has
     * been created.
     */
    private static BaseApplication instances;
    /**
     * Static and public, so it can be read directly as well as through getDaoSession; it is null
     * until initDb has run.
     */
    public static DaoSession mSession;
    /**
     * When true, the next resumed activity launches gesture verification and the flag is cleared,
     * so it fires once per set.
     */
    private boolean isShowGesture = false;
    /**
     * Starts at the build default and is overwritten by getScanURL whenever a node entity is
     * found, so a later failed lookup returns the last found URL.
     */
    private String scanURL = BuildConfig.SCAN_URL;
    private String nodeURL = BuildConfig.NODE_URL;

    @Override
    public void onCreate() {
        super.onCreate();
        if (instances == null) {
            instances = this;
        }
        TimeZoneService.disabled();
        // The database is opened before the HTTP client and lifecycle callbacks, so any activity
        // that starts after onCreate already has mSession.
        initDb();
        initOKGo();
        registerActivity();
        // A WebView is built and destroyed at once during startup; no reference to it is kept.
        WebView webView = new WebView(this);
        webView.destroy();
    }

    public static BaseApplication getInstance() {
        return instances;
    }

    private void initDb() {
        MyOpenHelper helper =
            new MyOpenHelper(this, "nastation.db", null); // create a database called "nastation.db".
        // getWritableDatabase opens the file, or creates it if absent, and the single session made
        // here is shared by the whole app.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        mSession = daoMaster.newSession();
    }

    private void initOKGo() {
        //log
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs full request and response bodies for every call made through OkGo.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        // Each of the read, write and connect limits is 60000 ms, that is 60 seconds.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        //cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        // A retry count of 0 means OkGo makes each request once and reports a failure without
        // trying again.
        OkGo.getInstance()
            .init(this)
            .setOkHttpClient(builder.build())
            .setRetryCount(0);
    }

    private void registerActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (isShowGesture) {
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from an activity.
                    startActivity(new Intent(getApplicationContext(), GestureVerificationActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    isShowGesture = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The match is on the simple class name as a string, so a renamed main activity
                // would no longer clear the flag here.
                if ("MainActivity".equals(activity.getClass().getSimpleName())) {
                    isShowGesture = false;
                }
            }
        });
    }

    public DaoSession getDaoSession() {
        return mSession;
    }

    public String getScanURL() {
        // Reads the selected node name, defaulting to "Mainnet", and caches the scan URL of the
        // matching node; with no match the field's previous value, first SCAN_URL, is returned.
        String currentNodeName = SPUtils.getInstance().getString("current_node_network",
            "Mainnet");
        //根据节点名称查询获取扫描链接地址
        NodeEntity entity = DaoUtils.getInstance().getNodeByName(currentNodeName);
        if (entity != null) {
            scanURL = entity.getScanUrl();
        }
        return scanURL;
    }

    public String getNodeURL() {
        // Works like getScanURL but caches the node URL; for example a node name with no database
        // row returns NODE_URL on the first call.
        String currentNodeName = SPUtils.getInstance().getString("current_node_network",
            "Mainnet");
        //根据节点名称查询获取节点链接地址
        NodeEntity entity = DaoUtils.getInstance().getNodeByName(currentNodeName);
        if (entity != null) {
            nodeURL = entity.getNodeUrl();
        }
        return nodeURL;
    }
}
