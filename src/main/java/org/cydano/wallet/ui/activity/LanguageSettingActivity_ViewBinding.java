/*
 * Wires the language settings screen's views into LanguageSettingActivity fields via ButterKnife
 * helpers: construction finds a radio group and four radio buttons, failing if any is missing, and
 * unbind nulls them before the parent clears its own bindings.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.widgets.MyRadioGroup;

public class LanguageSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LanguageSettingActivity target;

    public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the given class; the quoted
        // text names the field in that error.
        target.languageSelectRg = Utils.findRequiredViewAsType(source, R.id.language_select_rg, "field 'languageSelectRg'", MyRadioGroup.class);
        target.cnRb = Utils.findRequiredViewAsType(source, R.id.cn_rb, "field 'cnRb'", RadioButton.class);
        target.enRb = Utils.findRequiredViewAsType(source, R.id.en_rb, "field 'enRb'", RadioButton.class);
        target.traditionalChineseRb = Utils.findRequiredViewAsType(source, R.id.traditional_chinese_rb, "field 'traditionalChineseRb'", RadioButton.class);
        target.korRb = Utils.findRequiredViewAsType(source, R.id.kor_rb, "field 'korRb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        LanguageSettingActivity target = this.target;
        // A second unbind fails here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languageSelectRg = null;
        target.cnRb = null;
        target.enRb = null;
        target.traditionalChineseRb = null;
        target.korRb = null;

        super.unbind();
    }
}
