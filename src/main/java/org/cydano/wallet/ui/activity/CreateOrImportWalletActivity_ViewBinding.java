/*
 * Connects CreateOrImportWalletActivity to its layout. It looks up the data-import, create and
 * import rows, stores the data-import row in the activity's field, and sends clicks on all three
 * to onViewClicked through debouncing listeners that drop rapid repeat taps. The three views are
 * kept so unbind can detach their listeners and release the activity.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class CreateOrImportWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CreateOrImportWalletActivity target;

    private View view7f090153;

    private View view7f0900ca;

    private View view7f090154;

    @UiThread
    public CreateOrImportWalletActivity_ViewBinding(CreateOrImportWalletActivity target) {
        // With no root given, lookups search the activity window's decor view, which is its whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrImportWalletActivity_ViewBinding(final CreateOrImportWalletActivity target,
                                                    View source) {
        super(target, source);

        this.target = target;

        View view;
        // The data-import row is both a bound field and a click target, so it is looked up once
        // and then cast to LinearLayout. A missing view or a wrong type throws, and the quoted
        // text names the member in the message.
        view = Utils.findRequiredView(source, R.id.import_db_ll, "field 'importDbLl' and method 'onViewClicked'");
        target.importDbLl = Utils.castView(view, R.id.import_db_ll, "field 'importDbLl'", LinearLayout.class);
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_wallet_ll, "method 'onViewClicked'");
        view7f0900ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.import_wallet_ll, "method 'onViewClicked'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateOrImportWalletActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call and fails this check
        // afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.importDbLl = null;

        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;

        // Base bindings are released last, after this class's own views.
        super.unbind();
    }
}
