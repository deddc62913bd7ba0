package org.cydano.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import androidx.fragment.app.FragmentActivity;

import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.ui.activity.CreateWalletSuccessActivity;
import org.cydano.wallet.ui.activity.MainActivity;
import org.cydano.wallet.ui.activity.MnemonicWordImportWalletActivity;
import org.cydano.wallet.ui.activity.TransactionPasswordActivity;
import org.cydano.wallet.utils.Urls;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test steps shared by the job tests: start screens, follow the next one, tap and type as a user. */
final class Flow {

    static final String PWD = "Abcdefg1";
    /** The stand-in server's genesis wallets come from this phrase (stubs/standin/genesis.json). */
    static final String GENESIS = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    private Flow() {
    }

    /** Statics that the tests of one class share and a new process would not: preferences, bus, instance, application. */
    static void freshInstall() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance("Utils").clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(BaseApplication.class, "instances", RuntimeEnvironment.getApplication());
        Constant.CURRENT_INSTANCE_ID = Constant.DEFAULT_INSTANCEID;
        Constant.CURRENT_INSTANCE_NAME = Constant.DEFAULT_INSTANCENAME;
    }

    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent next(Activity from, Class<?> expected) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that {@code from} started, which must be {@code expected}. */
    static <A extends Activity> A follow(Activity from, Class<A> expected) {
        return open(expected, next(from, expected));
    }

    static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view of the dialog shown last. */
    static Dialog tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(id));
        return dialog;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the app's last toast (its own layout). */
    static String toast() {
        ShadowLooper.idleMainLooper();
        return text(ShadowToast.getLatestToast().getView(), R.id.toast_tv);
    }

    /** Sets the transaction password on the screen that {@code from} started. */
    static Activity password(Activity from) {
        Activity pwd = follow(from, TransactionPasswordActivity.class);
        type(pwd, R.id.transaction_pwd_et, PWD);
        type(pwd, R.id.repeat_pwd_et, PWD);
        tap(pwd, R.id.create_btn);
        return pwd;
    }

    /** Runs the stand-in server and imports its genesis wallet (index 0) as a user would; it is then current. */
    static void importGenesis(String name) throws Exception {
        StandIn.start();
        Activity input = open(MnemonicWordImportWalletActivity.class, new Intent());
        type(input, R.id.mnemonic_word_et, GENESIS);
        type(input, R.id.wallet_identity_et, name);
        tap(input, R.id.confirm_btn);
        password(input);
    }

    /** Main as the app opens it after the genesis wallet (index 0) was imported. */
    static FragmentActivity main() throws Exception {
        importGenesis("Genesis");
        Intent imported = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity success = open(CreateWalletSuccessActivity.class, imported);
        tap(success, R.id.enter_wallet_btn);
        FragmentActivity main = follow(success, MainActivity.class);
        settle();
        return main;
    }

    /** Lets the app's requests end and their callbacks run on the main looper, also the requests those send. */
    static void settle() throws InterruptedException {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int round = 0; round < 5; round++) {
            for (int i = 0; i < 200 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
                Thread.sleep(50);
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                return;
            }
        }
    }

    /** NAC of an address on an instance, as the scan server tells the app. */
    static BigDecimal nac(long instance, String address) throws Exception {
        okhttp3.Response response = OkGo.<String>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", instance).params("address", address).execute();
        for (TokenBalanceResponse.DataBean token : new Gson().fromJson(response.body().string(), TokenBalanceResponse.class).getData()) {
            if ("NAC".equals(token.getTokenName())) {
                return new BigDecimal(token.getTokenBalance());
            }
        }
        return BigDecimal.ZERO;
    }

    /** Gives the wallet password to the prompt shown last; the app signs on a thread: the screen it then opens, or null after a toast. */
    static Intent sign(Activity from) throws InterruptedException {
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((TextView) prompt.findViewById(R.id.content_et)).setText(PWD);
        shadowOf(from).clearNextStartedActivities();
        int toasts = ShadowToast.shownToastCount();
        tap(prompt.findViewById(R.id.dialog_btn2));
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Hands the result that {@code child} finished with back to {@code parent}, as the host does. */
    static void result(Activity parent, Activity child) {
        ShadowLooper.idleMainLooper();
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
