/*
 * Shows a centred, untitled dialog that asks whether a website may connect to the currently
 * selected wallet, and fills its text from a JSON string and from stored preferences. The
 * constructor keeps the context and the JSON. onCreate then runs init, which inflates the layout,
 * binds the views, sizes the window and fills the text views. Taps on the two buttons go through
 * onViewClicked to the listener given to setButtonClickListener, and that listener decides whether
 * to dismiss the dialog.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;

import org.json.JSONObject;
import org.cydano.wallet.R;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.utils.DaoUtils;

/**
 * 授权网站连接当前钱包的两个btn的dialog
 *
 */
public class AuthWalletDialog extends Dialog {

    private Context ctx;

    @BindView(R.id.url_tv)
    TextView urlTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.wallet_address_tv)
    TextView walletAddressTv;
    @BindView(R.id.dialog_btn1)
    Button dialogBtn1;
    @BindView(R.id.dialog_btn2)
    Button dialogBtn2;

    /**
     * May be null, and then button taps do nothing at all; onViewClicked never dismisses the
     * dialog itself.
     */
    private DialogOnClickListener listener;

    public interface DialogOnClickListener {
        void onCancelClick(View v, Dialog dialog);

        void onSubmitClick(View v, Dialog dialog);
    }

    /**
     * Each branch passes the button field rather than the clicked view, so cancel always reports
     * dialogBtn1 and submit always reports dialogBtn2.
     */
    @OnClick({R.id.dialog_btn1, R.id.dialog_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
            case R.id.dialog_btn1:
                if (listener != null) listener.onCancelClick(dialogBtn1, this);
                break;
            case R.id.dialog_btn2:
                if (listener != null) listener.onSubmitClick(dialogBtn2, this);
                break;
        }
    }

    /**
     * Only its "website" key is read, and only inside init.
     */
    private String json;

    public AuthWalletDialog(Context ctx, String json) {
        super(ctx);
        this.ctx = ctx;
        this.json = json;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.auth_wallet_dialog);
        // Binding has to follow setContentView so the ids can be found in the inflated layout;
        // until then the text views used below are null.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window win = getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.CENTER);

        win.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // For example, a display 1080 pixels wide gives a dialog 810 pixels wide; the cast drops
        // any fraction.
        params.width = (int) (0.75 * ctx.getResources().getDisplayMetrics().widthPixels); // 宽度为屏幕75%

        win.setAttributes(params);

        // A malformed JSON string or a missing "website" key lands in the catch block, which only
        // prints it. The views not yet set keep their layout text, while the account line, set
        // earlier, stays filled.
        try {
            WalletEntity walletInfo = DaoUtils.getInstance().getWalletInfoByAddress(
                    SPUtils.getInstance().getString("current_wallet_address"));
            // If no wallet is stored under the saved address, the account text keeps its layout
            // default.
            if (walletInfo != null) {
                accountTv.setText(ctx.getString(R.string.connect_to, walletInfo.getName()));
            }
            JSONObject jsonObject = new JSONObject(json);
            urlTv.setText(jsonObject.getString("website"));
            // The address is read from preferences again and wrapped in parentheses, so an address
            // A is shown as (A).
            walletAddressTv.setText("(" + SPUtils.getInstance().getString("current_wallet_address") + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }
}
