/*
 * Connects GeneralSettingActivity to its layout. The constructor looks up each required view by id
 * and stores the two views the activity has fields for. It also gives seven rows a debouncing
 * click listener and keeps each row in a private field. unbind undoes all of this and then hands
 * off to the base binding.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

/**
 * Binds GeneralSettingActivity's views. The seven rows all call onViewClicked(View).
 */
public class GeneralSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which treats null as the already-cleared state.
     */
    private GeneralSettingActivity target;

    /**
     * These row references are kept only so unbind can detach their listeners.
     */
    private View biologicalCharacteristicsTvView;

    private View internationalLanguageTvView;

    private View currencyUnitTvView;

    private View nodeNetworkTvView;

    private View styleTvView;

    private View nodeSelectTvView;

    private View notificationCenterTvView;

    public GeneralSettingActivity_ViewBinding(GeneralSettingActivity target) {
        // Uses the window decor view, so this must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public GeneralSettingActivity_ViewBinding(final GeneralSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // If the id is missing from the inflated layout, findRequiredView throws with this
        // message, naming both the field and the handler that needed the view.
        view = Utils.findRequiredView(source, R.id.biological_characteristics_tv, "field 'biologicalCharacteristicsTv' and method 'onViewClicked'");
        // castView checks the row's type, so one lookup serves both the TextView field and the
        // click binding.
        target.biologicalCharacteristicsTv = Utils.castView(view, R.id.biological_characteristics_tv, "field 'biologicalCharacteristicsTv'", TextView.class);
        biologicalCharacteristicsTvView = view;
        // The debouncing listener ignores a tap that arrives right after a handled one, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets no listener; it is only assigned to the activity's field.
        target.biologicalCharacteristicsView = Utils.findRequiredViewAsType(source, R.id.biological_characteristics_view, "field 'biologicalCharacteristicsView'", View.class);
        // The remaining rows are bound for clicks only. The activity has no field for them, so the
        // private reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.international_language_tv, "method 'onViewClicked'");
        internationalLanguageTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.currency_unit_tv, "method 'onViewClicked'");
        currencyUnitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.node_network_tv, "method 'onViewClicked'");
        nodeNetworkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.style_tv, "method 'onViewClicked'");
        styleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.node_select_tv, "method 'onViewClicked'");
        nodeSelectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.notification_center_tv, "method 'onViewClicked'");
        notificationCenterTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GeneralSettingActivity target = this.target;
        // unbind may be called only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before anything else, the binding counts as cleared even if a
        // later step in unbind throws.
        this.target = null;

        // Only the two fields set in the constructor are nulled on the activity; the other rows
        // were never stored there.
        target.biologicalCharacteristicsTv = null;
        target.biologicalCharacteristicsView = null;

        // Removing each listener drops the anonymous class, which reaches the activity through
        // target.
        biologicalCharacteristicsTvView.setOnClickListener(null);
        biologicalCharacteristicsTvView = null;
        internationalLanguageTvView.setOnClickListener(null);
        internationalLanguageTvView = null;
        currencyUnitTvView.setOnClickListener(null);
        currencyUnitTvView = null;
        nodeNetworkTvView.setOnClickListener(null);
        nodeNetworkTvView = null;
        styleTvView.setOnClickListener(null);
        styleTvView = null;
        nodeSelectTvView.setOnClickListener(null);
        nodeSelectTvView = null;
        notificationCenterTvView.setOnClickListener(null);
        notificationCenterTvView = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
