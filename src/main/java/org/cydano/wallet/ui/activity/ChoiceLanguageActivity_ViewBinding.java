/*
 * Binds ChoiceLanguageActivity to its layout with ButterKnife. The constructor looks up the two
 * labels, the two radio buttons and the radio group into the activity's fields, and sends
 * debounced clicks on the next button to onViewClicked. unbind nulls every bound field, detaches
 * the listener and then lets the parent clear its own bindings.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.widgets.MyRadioGroup;

/**
 * Class ChoiceLanguageActivity_ViewBinding
 * 描述： 页面视图
 */
public class ChoiceLanguageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind, and a null value marks the binding as already released.
     */
    private ChoiceLanguageActivity target;

    /**
     * The next button is kept so its click listener can be removed on unbind.
     */
    private View view29d2;

    @UiThread
    public ChoiceLanguageActivity_ViewBinding(ChoiceLanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceLanguageActivity_ViewBinding(final ChoiceLanguageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.languageTypeTv = Utils.findRequiredViewAsType(source, R.id.language_type_tv, "field 'languageTypeTv'", TextView.class);
        target.languageTypeEnTv = Utils.findRequiredViewAsType(source, R.id.language_type_en_tv, "field 'languageTypeEnTv'", TextView.class);
        target.enRb = Utils.findRequiredViewAsType(source, R.id.en_rb, "field 'enRb'", RadioButton.class);
        target.cnRb = Utils.findRequiredViewAsType(source, R.id.cn_rb, "field 'cnRb'", RadioButton.class);
        target.languageSelectRg = Utils.findRequiredViewAsType(source, R.id.language_select_rg, "field 'languageSelectRg'", MyRadioGroup.class);
        // The next button is not stored on the activity; only its click is bound.
        View view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
        view29d2 = view;
        // Repeated fast taps are debounced, so the next screen is not pushed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    public void unbind() {
        ChoiceLanguageActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.languageTypeTv = null;
        target.languageTypeEnTv = null;
        target.enRb = null;
        target.cnRb = null;
        target.languageSelectRg = null;

        view29d2.setOnClickListener(null);
        view29d2 = null;

        // Parent bindings are released only after this class has cleared its own fields.
        super.unbind();
    }
}
