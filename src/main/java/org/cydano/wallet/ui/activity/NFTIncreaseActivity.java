/*
 * Shows one or more NFT items handed over in the intent for transfer, and fills the
 * receiving-address field from a QR scan or an address-book pick. init reads the cover icon and
 * sets up the title bar's right button. initData reads the serialized item list and shows either a
 * single-item detail panel or a horizontal list. The scan icon and the right button each start an
 * activity for a result, and onActivityResult uses the request code to write either result into
 * the same address EditText.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.king.zxing.CameraScan;

import java.util.ArrayList;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.NftTransferListAdapter;
import org.cydano.wallet.entity.NftItemEntity;

public class NFTIncreaseActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which launched screen is returning; the two values must
     * differ, or an address-book result would be handled as a scan result.
     */
    private static final int REQUEST_CODE_QRSCAN = 1; //扫码
    private static final int REQUEST_CODE_ADDRESS = 2; //选择地址本地址

    @BindView(R.id.nft_single_ll)
    LinearLayout nftSingleLl;
    @BindView(R.id.nft_lv)
    RecyclerView nftLv;
    @BindView(R.id.coin_name_tv)
    TextView coinNameTv;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.nft_name_tv)
    TextView nftNameTv;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.nft_img_iv)
    ImageView nftImgIv;
    @BindView(R.id.token_id_tv)
    TextView tokenIdTv;
    @BindView(R.id.receive_payment_address_et)
    EditText receivePaymentAddressEt;
    /**
     * Image source from the "coverIcon" extra, set in init and loaded into the avatar in both
     * layout branches of initData.
     */
    private String coverIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ntf_increases);
    }

    @Override
    protected void init() {
        coverIcon = getIntent().getStringExtra("coverIcon");
        setTitle("NFT " + getString(R.string.transfer));
        showRightButton();
        setRightButtonImg(R.mipmap.notebook_icon_gray);
    }

    @Override
    protected void initListener() {
        setRightImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes isSelect=true so the address book is opened for choosing; the chosen
                // address comes back through onActivityResult under REQUEST_CODE_ADDRESS.
                pushActivityForResult(new Intent(NFTIncreaseActivity.this, AddressBookListActivity.class).putExtra("isSelect", true), REQUEST_CODE_ADDRESS);
            }
        });
    }

    @Override
    protected void initData() {

        // Unchecked cast of the serialized extra; a null or empty list skips all binding and the
        // layout keeps its defaults.
        ArrayList<NftItemEntity> nftItemInfo = (ArrayList<NftItemEntity>) getIntent().getSerializableExtra("nft_item_info");
        if (nftItemInfo != null && nftItemInfo.size() > 0) {
            // Collection name and protocol always come from the first item, so the list is treated
            // as a single collection.
            NftItemEntity nftItemEntity = nftItemInfo.get(0);
            // Exactly one item gets the detail panel with name, token id and image; two or more
            // items hide it and use the horizontal list instead.
            if (nftItemInfo.size() == 1) {
                nftSingleLl.setVisibility(View.VISIBLE);
                nftLv.setVisibility(View.GONE);
                coinNameTv.setText(nftItemEntity.getNftCollName());
                protocolTv.setText(nftItemEntity.getNftItemProtocol());
                nftNameTv.setText(nftItemEntity.getNftItemName());
                // Token id is shown after the localized label and a colon, e.g. label "Token" and
                // id 42 give "Token:42".
                tokenIdTv.setText(getString(R.string.token_label) + ":" + nftItemEntity.getNftItemId());
                Glide.with(this).load(nftItemEntity.getNftItemImageUrl()).into(nftImgIv);
                Glide.with(this).load(coverIcon).into(avatarIv);
            } else {
                coinNameTv.setText(nftItemEntity.getNftCollName());
                protocolTv.setText(nftItemEntity.getNftItemProtocol());
                nftSingleLl.setVisibility(View.GONE);
                nftLv.setVisibility(View.VISIBLE);
                NftTransferListAdapter adapter = new NftTransferListAdapter(nftItemInfo);
                // Horizontal, not reversed, so the items scroll sideways in list order.
                nftLv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                nftLv.setAdapter(adapter);
                Glide.with(this).load(coverIcon).into(avatarIv);
            }
        }

    }

    /**
     * Both the confirm button and the scan icon are routed here, and the view id decides what
     * happens.
     */
    @OnClick({R.id.confirm_btn, R.id.scan_iv})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.scan_iv) {
            pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
            // Called right after starting the scanner so the fade animations replace the default
            // transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and the address field keeps its
        // current text.
        if (resultCode == RESULT_OK && data != null) {
            String result;

            switch (requestCode) {
                case REQUEST_CODE_QRSCAN:
                    //处理扫描结果 在界面上显示
                    result = CameraScan.parseScanResult(data);
                    if (TextUtils.isEmpty(result)) {
                        result = data.getStringExtra("photo_scan_result");
                    }
                    receivePaymentAddressEt.setText(result);
                    break;
                case REQUEST_CODE_ADDRESS:
                    // A missing "address" extra yields null, which clears the field.
                    result = data.getStringExtra("address");
                    receivePaymentAddressEt.setText(result);
                    break;
                default:
                    break;
            }
        }
    }

}
