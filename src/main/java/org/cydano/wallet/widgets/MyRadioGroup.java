/*
 * Linear layout that keeps its radio buttons exclusive by listening to each one itself. After
 * inflation it walks the whole child tree and registers itself on every RadioButton. When one
 * becomes checked, it walks the tree again and unchecks all the others. A button added after
 * inflation is not registered, and a later setOnCheckedChangeListener on a button replaces this
 * group's listener.
 */
package org.cydano.wallet.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Vertical group that keeps its RadioButtons mutually exclusive at any depth, unlike RadioGroup,
 * which only manages direct children. Buttons are collected once the layout is inflated.
 */
public class MyRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical is used only when the layout gives no android orientation attribute, so an
        // explicit horizontal is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listen(this);
    }

    private void listen(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(this);
            } else if (child instanceof ViewGroup) {
                listen((ViewGroup) child);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only a check starts the sweep; the uncheck callbacks it triggers return here, so the
        // sweep does not repeat.
        if (isChecked) {
            uncheckOthers(this, button);
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
