/*
 * Finds each view of WalletEditActivity by id inside the source view and stores it in the
 * activity's fields. For each clickable view it also keeps a private reference and attaches a
 * debounced listener that forwards the click to onViewClicked. unbind undoes all of this: it
 * clears the activity fields, detaches the listeners through the kept references, and finally lets
 * the base binding clear its own views. Construct the binding only after the activity's content
 * view is set, and call unbind at most once.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * Binds WalletEditActivity's views. All are required, so a missing id throws when binding;
 * the ten clickable ones all call onViewClicked(View).
 */
public class WalletEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Doubles as the bound flag: once unbind sets it to null, any further unbind call fails its
     * check.
     */
    private WalletEditActivity target;

    /**
     * These View fields exist only so unbind can remove the click listeners after the activity's
     * own fields have been nulled.
     */
    private View walletAddressTvView;

    private View walletNameLlView;

    private View setGroupLlView;

    private View backupMnemonicwordLlView;

    private View backupPersonalKeyLlView;

    private View backupKeystoreLlView;

    private View deleteBtnView;

    private View minerAddressLlView;

    private View freePaymentLlView;

    private View receiveCodeIvView;

    public WalletEditActivity_ViewBinding(WalletEditActivity target) {
        // Uses the window decor view, so this must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WalletEditActivity_ViewBinding(final WalletEditActivity target, View source) {
        // Binds the BaseActivity views first; unbind mirrors this by calling super last.
        super(target, source);

        this.target = target;

        // Reused for each clickable view, so a single lookup serves both the field cast and the
        // listener.
        View view;
        // Throws if the id is missing or the view is not a TextView; the quoted string names the
        // field in that exception.
        target.walletNameTv = Utils.findRequiredViewAsType(source, R.id.wallet_name_tv, "field 'walletNameTv'", TextView.class);
        target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // The description names both the field and the method, so a missing id reports what it was
        // needed for.
        view = Utils.findRequiredView(source, R.id.wallet_address_tv, "field 'walletAddressTv' and method 'onViewClicked'");
        target.walletAddressTv = Utils.castView(view, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
        walletAddressTvView = view;
        // Butterknife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a double tap calls onViewClicked once; p0 is the tapped
        // view, and onViewClicked tells the rows apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_name_ll, "field 'walletNameLl' and method 'onViewClicked'");
        target.walletNameLl = Utils.castView(view, R.id.wallet_name_ll, "field 'walletNameLl'", LinearLayout.class);
        walletNameLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_group_ll, "field 'setGroupLl' and method 'onViewClicked'");
        target.setGroupLl = Utils.castView(view, R.id.set_group_ll, "field 'setGroupLl'", LinearLayout.class);
        setGroupLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backup_mnemonicword_ll, "field 'backupMnemonicwordLl' and method 'onViewClicked'");
        target.backupMnemonicwordLl = Utils.castView(view, R.id.backup_mnemonicword_ll, "field 'backupMnemonicwordLl'", LinearLayout.class);
        backupMnemonicwordLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backup_personal_key_ll, "field 'backupPersonalKeyLl' and method 'onViewClicked'");
        target.backupPersonalKeyLl = Utils.castView(view, R.id.backup_personal_key_ll, "field 'backupPersonalKeyLl'", LinearLayout.class);
        backupPersonalKeyLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backup_keystore_ll, "field 'backupKeystoreLl' and method 'onViewClicked'");
        target.backupKeystoreLl = Utils.castView(view, R.id.backup_keystore_ll, "field 'backupKeystoreLl'", LinearLayout.class);
        backupKeystoreLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Not clickable, so it is bound by type only and gets no kept reference or listener.
        target.backupLl = Utils.findRequiredViewAsType(source, R.id.backup_ll, "field 'backupLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
        target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
        deleteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.miner_address_ll, "field 'minerAddressLl' and method 'onViewClicked'");
        target.minerAddressLl = Utils.castView(view, R.id.miner_address_ll, "field 'minerAddressLl'", LinearLayout.class);
        minerAddressLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so any widget type with this id passes the cast.
        target.minerAddressLine = Utils.findRequiredViewAsType(source, R.id.miner_address_line, "field 'minerAddressLine'", View.class);
        view = Utils.findRequiredView(source, R.id.free_payment_ll, "field 'freePaymentLl' and method 'onViewClicked'");
        target.freePaymentLl = Utils.castView(view, R.id.free_payment_ll, "field 'freePaymentLl'", LinearLayout.class);
        freePaymentLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.freePaymentLine = Utils.findRequiredViewAsType(source, R.id.free_payment_line, "field 'freePaymentLine'", View.class);
        view = Utils.findRequiredView(source, R.id.receive_code_iv, "field 'receiveCodeIv' and method 'onViewClicked'");
        target.receiveCodeIv = Utils.castView(view, R.id.receive_code_iv, "field 'receiveCodeIv'", ImageView.class);
        receiveCodeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Not clickable; only the field is set.
        target.walletNameEditTv = Utils.findRequiredViewAsType(source, R.id.wallet_name_edit_tv, "field 'walletNameEditTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first, because the field is nulled before the activity's fields are
        // cleared.
        WalletEditActivity target = this.target;
        // unbind may be called only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, a repeat call still fails
        // the check.
        this.target = null;

        // Drops the activity's references so it holds no views after unbinding.
        target.walletNameTv = null;
        target.quantityTv = null;
        target.priceTv = null;
        target.walletAddressTv = null;
        target.walletNameLl = null;
        target.setGroupLl = null;
        target.backupMnemonicwordLl = null;
        target.backupPersonalKeyLl = null;
        target.backupKeystoreLl = null;
        target.backupLl = null;
        target.deleteBtn = null;
        target.minerAddressLl = null;
        target.minerAddressLine = null;
        target.freePaymentLl = null;
        target.freePaymentLine = null;
        target.receiveCodeIv = null;
        target.walletNameEditTv = null;

        // Removing the listeners matters because each anonymous listener holds the target
        // activity.
        walletAddressTvView.setOnClickListener(null);
        walletAddressTvView = null;
        walletNameLlView.setOnClickListener(null);
        walletNameLlView = null;
        setGroupLlView.setOnClickListener(null);
        setGroupLlView = null;
        backupMnemonicwordLlView.setOnClickListener(null);
        backupMnemonicwordLlView = null;
        backupPersonalKeyLlView.setOnClickListener(null);
        backupPersonalKeyLlView = null;
        backupKeystoreLlView.setOnClickListener(null);
        backupKeystoreLlView = null;
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        minerAddressLlView.setOnClickListener(null);
        minerAddressLlView = null;
        freePaymentLlView.setOnClickListener(null);
        freePaymentLlView = null;
        receiveCodeIvView.setOnClickListener(null);
        receiveCodeIvView = null;

        // The base binding is cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
