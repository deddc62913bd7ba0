/*
 * Help-and-support menu whose four rows all route through one @OnClick handler, switching on the
 * view id. One row opens the help page in WebActivity, one shows the support-email dialog, one
 * shows the service agreement bottom sheet, and one opens PrivacyPolicyActivity.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.EmailSupportDialog;
import org.cydano.wallet.widgets.ServiceAgreementBottomDialog;

/**
 * 帮助与支持
 */
public class HelpAndSupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
    }

    @Override
    protected void init() {
        setTitle(R.string.help_and_support);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Only these four ids are bound, and each has a case in the switch; any other id would do
     * nothing.
     */
    @OnClick({R.id.help_center_tv, R.id.work_order_tv, R.id.user_agreement_tv, R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_center_tv:
                // The help page opens inside the app, with its address passed under the "url"
                // extra that WebActivity reads.
                pushActivity(new Intent(this, WebActivity.class).putExtra("url", Urls.WEBSITE_PAGE_APP));
                break;
            case R.id.work_order_tv:
                showEmailSupportDialog();
                break;
            case R.id.user_agreement_tv:
                new ServiceAgreementBottomDialog(this).show();
                break;
            case R.id.privacy_policy_tv:
                pushActivity(PrivacyPolicyActivity.class);
                break;
        }
    }

    /**
     * Shows the support address; the second button copies it.
     */
    private void showEmailSupportDialog() {
        EmailSupportDialog dialog = new EmailSupportDialog(this);
        dialog.setButtonClickListener(new EmailSupportDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {

            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                // The address copied is the one the tips text shows, since both come from
                // Urls.NA_EMAIL_SUPPORT_URL.
                ClipboardUtils.copyText(Urls.NA_EMAIL_SUPPORT_URL);
                toast(R.string.copy_to_clipboard);
            }
        });
        // The dialog's views exist only after show().
        dialog.show();
        dialog.setContentTips(getString(R.string.email_support_tips, Urls.NA_EMAIL_SUPPORT_URL));
        // The labels are set here after show(), so the first button reads cancel and the second,
        // copy email.
        dialog.setButtonText(getString(R.string.cancel), getString(R.string.copy_email));
    }
}
