/*
 * Shows a filterable list of instances fetched from the server and lets the user pick one as the
 * current instance. init must run before initListener and the request callback, because it creates
 * the adapter that both of them use. Typing in the toolbar field filters the adapter. Tapping a
 * row stores the chosen symbol and id in static fields on Constant and returns RESULT_OK. Tapping
 * a row's view_tv child opens a detail web page. When the server sends no instances, the list is
 * built from CoreInstanceEnum instead.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.cydano.core.chain.structure.instance.CoreInstanceEnum;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.InstanceListAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.InstanceEntity;
import org.cydano.wallet.entity.rsponse.InstanceResponse;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.ItemDecorationNodeServer;

/**
 * Display related APP information
 */
public class InstanceListActivity extends BaseActivity {

    /**
     * These fields are package-visible so the binding class can assign them and null them on
     * unbind.
     */
    @BindView(R.id.instance_lv)
    RecyclerView instanceLv;
    @BindView(R.id.toolbar_title_et)
    EditText toolbarTitleEt;

    /**
     * Created in init and null before then; the filter watcher, the click listeners and the
     * response handler all dereference it.
     */
    private InstanceListAdapter instanceListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instancelist);
    }

    @Override
    protected void init() {
        setTitle(R.string.instance_list);
        setToolBarBackground(R.color.page_bg_color);

        instanceLv.addItemDecoration(new ItemDecorationNodeServer(15, 15));
        instanceLv.setLayoutManager(new LinearLayoutManager(this));
        instanceListAdapter = new InstanceListAdapter();
        instanceLv.setAdapter(instanceListAdapter);
    }

    @Override
    protected void initListener() {
        toolbarTitleEt.setHint(getString(R.string.filter));

        toolbarTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke hands the whole current text of the field to the adapter, not
                // just the changed characters.
                instanceListAdapter.filterInput(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        instanceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection mark is set before the entry is read. The symbol and id are then
                // published through static fields, because the result intent carries no extras and
                // the caller must read them from Constant.
                instanceListAdapter.selectByPosition(position);
                InstanceEntity instanceEntity = instanceListAdapter.getItem(position);
                Constant.CURRENT_INSTANCE_NAME = instanceEntity.getSymbol();
                Constant.CURRENT_INSTANCE_ID = instanceEntity.getId();
                setResult(RESULT_OK);
                finish();
            }
        });

        instanceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the view_tv child is handled; clicks on any other child view do nothing.
                switch (view.getId()) {
                    case R.id.view_tv:
                        // The detail URL appends the item id as a query parameter: an id of 7
                        // gives PAGE_INSTANCE_DETAIL followed by "?id=7".
                        pushActivity(new Intent(InstanceListActivity.this, WebActivity.class)
                                .putExtra("url", Urls.PAGE_INSTANCE_DETAIL + "?id=" + instanceListAdapter.getItem(position).getId()));
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        getInstanceList();
    }

    private void getInstanceList() {
        // Tags the request with this activity; OkGo uses tags to find requests when cancelling
        // them.
        OkGo.<InstanceResponse>get(Urls.GET_MERGEAPIPACK)
                .tag(this)
                .execute(new ResultCallback<InstanceResponse>() {
                    @Override
                    public void onStart(Request<InstanceResponse, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog opens here and is closed in onFinish, which OkGo
                        // calls whether the request succeeds or fails.
                        showProcessDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProcessDialog();
                    }

                    @Override
                    public void onSuccess(Response<InstanceResponse> response) {
                        try {
                            InstanceResponse instanceResponse = response.body();
                            // When the response flag is false, the method returns without a
                            // message and the list keeps its current contents.
                            if (!instanceResponse.isFlag()) {
                                return;
                            }
                            List<InstanceEntity> dataList = instanceResponse.getData().getInstanceList();
                            // A null or empty server list is replaced by one entry for every
                            // CoreInstanceEnum value, so the screen is never left blank after a
                            // successful call.
                            if (dataList == null || dataList.size() < 1) {
                                dataList = new ArrayList<>();
                                for (CoreInstanceEnum cie : CoreInstanceEnum.values()) {
                                    dataList.add(toInstance(cie));
                                }
                            } else {
                                for (int i = 0; i < dataList.size(); i++) {
                                    // Server entries are matched by symbol, so every entry whose
                                    // symbol equals the current instance name is marked selected.
                                    if (Constant.CURRENT_INSTANCE_NAME.equals(dataList.get(i).getSymbol())) {
                                        dataList.get(i).setSelect(true);
                                    }
                                }
                            }
                            // The same list object goes to both calls, so the original list and
                            // the displayed data start out identical.
                            instanceListAdapter.setOriginalList(dataList);
                            instanceListAdapter.setNewData(dataList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Converts an enum constant into a list entry. In this path the selection check compares the
     * current name with the enum's name, while the server path and a row click both use the
     * symbol.
     */
    private InstanceEntity toInstance(CoreInstanceEnum cie) {
        InstanceEntity instanceEntity = new InstanceEntity();
        instanceEntity.setAppName(cie.name);
        instanceEntity.setId(cie.id);
        instanceEntity.setSymbol(cie.symbol);
        if (Constant.CURRENT_INSTANCE_NAME.equals(cie.name)) {
            instanceEntity.setSelect(true);
        }
        return instanceEntity;
    }
}
