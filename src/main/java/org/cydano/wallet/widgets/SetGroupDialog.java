/*
 * Dialog that lets the user pick a group and reports the chosen group id through
 * DialogOnClickListener. onCreate inflates the layout, shows the initial name and, when a stored
 * group has that name and it is not the default label, keeps that group's id as the tag of
 * contentTv. Tapping contentTv loads the groups from DaoUtils, appends a default entry with id 0
 * and opens a ListPopupWindow. Picking an item there rewrites both the text and the tag. The
 * submit button reads that tag, so the tag is the one piece of state shared between the popup and
 * the callback.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.GroupEntity;
import org.cydano.wallet.utils.DaoUtils;

/**
 * 设置分组dialog
 */

public class SetGroupDialog extends Dialog {

    private TextView contentTv;
    private Button button1, button2;
    private Context ctx;
    private DialogOnClickListener listener;
    /**
     * Refilled each time the popup opens; popup positions index straight into it, so it must stay
     * in the same order as the label list shown.
     */
    private List<GroupEntity> groupList;//分组数据

    /**
     * Shown in contentTv on create and matched against stored group names to find the starting id.
     */
    private String name;    //初始化显示名称

    /**
     * With no name the dialog starts with empty text and no tag, so submitting without a choice
     * reports id 0.
     */
    public SetGroupDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    /**
     * A null or empty name leaves contentTv empty.
     */
    public SetGroupDialog(Context ctx, String name) {
        super(ctx);
        this.ctx = ctx;
        this.name = name;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs once from onCreate; requestWindowFeature has to come before setContentView, because
     * Android rejects feature requests after content is added.
     */
    private void init() {
        //设置Content前设定
        requestWindowFeature(Window.FEATURE_NO_TITLE);//Dialog无标题
        setContentView(R.layout.set_group_dialog);//设置Dialog的View

        contentTv = findViewById(R.id.content_tv);
        button1 = findViewById(R.id.dialog_btn1);
        button2 = findViewById(R.id.dialog_btn2);

        // Only the first stored group with a matching name gives its id. If the name equals the
        // default label, no tag is set and submit falls back to 0.
        if (!TextUtils.isEmpty(name)) {
            contentTv.setText(name);
            for (GroupEntity group : DaoUtils.getInstance().getGroupDesc()) {
                if (name.equals(group.getGroupName()) && !name.equals(ctx.getString(R.string.group_default))) {
                    contentTv.setTag(group.getId());
                    break;
                }
            }
        }

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener always
                // receives an already-dismissed dialog.
                dismiss();
                if (listener != null) {
                    listener.onCancelClick(button1, SetGroupDialog.this);
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // The tag holds the Long id set by the popup, or of the initially shown group.
                    // If it is null, 0 is passed, the same id as the default group.
                    listener.onSubmitClick(button2, SetGroupDialog.this, contentTv.getTag() == null ? 0 : Long.parseLong(contentTv.getTag().toString()));
                }
            }
        });

        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGroupInfo();    //初始化分组数据
            }
        });

        setCanceledOnTouchOutside(false);//点击区域外不隐藏。
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own background and shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Width is three quarters of the screen width, e.g. 1080 px gives 810 px.
        int x = (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.75);
        lp.width = x;
        window.setAttributes(lp);
    }

    /**
     * The buttons are only found in onCreate, so calls made before show() are skipped without
     * effect.
     */
    public void setButtonText(String text1, String text2) {
        if (button1 != null)
            this.button1.setText(text1);
        if (button2 != null)

            this.button2.setText(text2);
    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化分组数据
     */
    private void initGroupInfo() {
        //获取数据库里所有分组信息
        groupList = DaoUtils.getInstance().getGroupDesc();
        //添加默认分组
        GroupEntity groupEntity = new GroupEntity();
        // The default entry is appended last, so it appears at the bottom of the popup, and its id
        // 0 matches the fallback used on submit.
        groupEntity.setId(0L);
        groupEntity.setGroupName(ctx.getString(R.string.group_default));
        groupList.add(groupEntity);

        // Labels are built in groupList order, so popup position p maps to groupList.get(p).
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            strList.add(groupList.get(i).getGroupName());
        }
        showGroupPopupMenu(strList);
    }

    /**
     * 显示分组选择弹窗
     */
    private void showGroupPopupMenu(List<String> data) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(ctx, null, R.attr.listPopupWindowStyle);
        listPopupWindow.setAdapter(new ArrayAdapter<>(ctx,
                R.layout.node_server_popup_item, data));
        listPopupWindow.setAnchorView(contentTv);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // E.g. with stored groups A and B the list is A, B, default; tapping position 2
                // shows the default label and sets tag 0.
                contentTv.setText(data.get(position));
                contentTv.setTag(groupList.get(position).getId());

                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }

    public interface DialogOnClickListener {
        void onCancelClick(View view, Dialog dialog);

        void onSubmitClick(View view, Dialog dialog, long groupId);
    }
}
