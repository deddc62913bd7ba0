/*
 * Shows the saved address book and works in two modes chosen by the isSelect extra. As a picker it
 * returns the tapped address to the caller; otherwise a bottom menu offers copying the address or
 * editing it. Entries come from DaoUtils when data is loaded. onActivityResult keeps the list in
 * step with what the add and edit screens return, removing a deleted entry from both the list and
 * the database.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.AddressBookAdapter;
import org.cydano.wallet.entity.AddressBookEntity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.view.ItemDecorationAssets;
import org.cydano.wallet.widgets.BottomMenuDialog;
import org.cydano.wallet.widgets.CommonDialog;

/**
 * 通讯录
 */
public class AddressBookListActivity extends BaseActivity {

    /**
     * The two request codes let onActivityResult tell a new contact apart from an edited or
     * deleted one.
     */
    private static final int REQUEST_CODE_ADDADDRESS = 0x01;
    private static final int REQUEST_CODE_EDITADDRESS = 0x02;
    @BindView(R.id.contacts_lv)
    RecyclerView contactsLv;

    private AddressBookAdapter addressBookAdapter;
    /**
     * True when the caller wants an address picked and handed back rather than managed here.
     */
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressbooklist);
    }

    @Override
    protected void init() {
        setTitle(R.string.address_book);
        showRightButton();
        setRightButtonImg(R.mipmap.icon_add);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        addressBookAdapter = new AddressBookAdapter();
        // Shown in place of the list whenever the adapter has no entries, such as an empty address
        // book.
        addressBookAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.no_data_layout, null));
        contactsLv.addItemDecoration(new ItemDecorationAssets(8));
        contactsLv.setLayoutManager(new LinearLayoutManager(this));
        contactsLv.setAdapter(addressBookAdapter);
    }

    @Override
    protected void initListener() {
        setRightImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivityForResult(CreateAddressActivity.class, REQUEST_CODE_ADDADDRESS);
            }
        });

        addressBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelect) {
                    //从其他地方跳转过来 直接返回 并将地址传回
                    setResult(RESULT_OK, new Intent().putExtra("address", addressBookAdapter.getItem(position).getAddress()));
                    finish();
                } else {
                    BottomMenuDialog bottomMenuDialog = new BottomMenuDialog(AddressBookListActivity.this);
                    bottomMenuDialog.setMenuListener(new BottomMenuDialog.DialogOnClickListener() {
                        @Override
                        public void onMenu1Click(View view, Dialog bottomMenuDialog) {
                            // Copies only the address string of the tapped entry, not its other
                            // fields.
                            ClipboardUtils.copyText(addressBookAdapter.getItem(position).getAddress());
                            toast(R.string.copy_to_clipboard);
                        }

                        @Override
                        public void onMenu2Click(View view, Dialog bottomMenuDialog) {
                            // The whole entry is passed as a Serializable extra; the edit screen's
                            // answer comes back under the edit request code.
                            pushActivityForResult(new Intent(AddressBookListActivity.this, EditAddressActivity.class)
                                    .putExtra("address", (Serializable) addressBookAdapter.getItem(position)), REQUEST_CODE_EDITADDRESS);
                        }
                    });
                    bottomMenuDialog.show();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Fills the list from the addresses DaoUtils returns.
        addressBookAdapter.setNewData(DaoUtils.getInstance().getAddressList());
    }

    private void showDeleteDialog(int position) {
        CommonDialog commonDialog = new CommonDialog(AddressBookListActivity.this);
        commonDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                // Confirming removes the row at the position captured when the dialog was built;
                // cancelling only dismisses the dialog.
                addressBookAdapter.remove(position);
                dialog.dismiss();
            }
        });
        commonDialog.show();
        commonDialog.setDialogTitle(R.string.delete_contact);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDADDRESS && resultCode == RESULT_OK) {
            // On success the add screen returns the new entry under address, and it is appended to
            // the end of the list.
            AddressBookEntity addressBookEntity = (AddressBookEntity) data.getSerializableExtra("address");
            addressBookAdapter.addData(addressBookEntity);
        }
        if (requestCode == REQUEST_CODE_EDITADDRESS && resultCode == RESULT_OK) {
            AddressBookEntity addressBookEntity = (AddressBookEntity) data.getSerializableExtra("address");
            // The same result code covers both edit and delete; the is_delete flag, false when
            // absent, picks which one applies.
            boolean isDelete = data.getBooleanExtra("is_delete", false);
            if (isDelete) {
                // A deletion is applied to the list first and then to the database by the entry's
                // id.
                addressBookAdapter.deleteData(addressBookEntity);
                //数据库删除
                DaoUtils.getInstance().deleteAddress(addressBookEntity.getId());
            } else {
                addressBookAdapter.updateData(addressBookEntity);
            }
        }
    }
}
