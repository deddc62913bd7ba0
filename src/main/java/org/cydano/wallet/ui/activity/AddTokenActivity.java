/*
 * Shows a searchable list of tokens. It fetches the token list from the server once, keeps it in
 * the adapter as the unfiltered source, and narrows the shown rows as the user types in the
 * toolbar field. Tapping a row's view link opens a web page for that token. initListener uses the
 * adapter created in init, so init has to run first.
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

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.AddTokenAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.rsponse.TokenListResponse;
import org.cydano.wallet.utils.Urls;

public class AddTokenActivity extends BaseActivity {

    @BindView(R.id.token_lv)
    RecyclerView tokenLv;

    @BindView(R.id.toolbar_title_et)
    EditText toolbarTitleEt;
    private AddTokenAdapter addTokenAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtoken);
    }

    @Override
    protected void init() {
        tokenLv.setLayoutManager(new LinearLayoutManager(this));
        addTokenAdapter = new AddTokenAdapter();
        tokenLv.setAdapter(addTokenAdapter);
    }

    @Override
    protected void initListener() {
        toolbarTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text, not just the typed characters, so the
                // adapter filters from scratch on every keystroke.
                addTokenAdapter.filterInput(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addTokenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the view link are handled; other child views of the row do
                // nothing.
                if (view.getId() == R.id.view_tv) {
                    //token详情 的web
                    Intent intent = new Intent(AddTokenActivity.this, WebActivity.class);
                    // The detail page gets the token id as a query parameter, e.g. a token with id
                    // 7 loads the detail page URL followed by ?id=7.
                    intent.putExtra("url", Urls.PAGE_TOKEN_DETAIL + "?id=" + addTokenAdapter.getItem(position).getId());
                    pushActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getTokenList();
    }

    private void getTokenList() {
        // The request is tagged with this activity so OkGo can find or cancel it by that tag.
        OkGo.<TokenListResponse>get(Urls.GET_TOKEN_LIST)
                .tag(this)
                .execute(new ResultCallback<TokenListResponse>() {
                    @Override
                    public void onSuccess(Response<TokenListResponse> response) {
                        try {
                            TokenListResponse tokenListResponse = response.body();
                            // When the flag is false the adapter is left untouched and no message
                            // is shown.
                            if (tokenListResponse.isFlag()) {

                                // The original list is stored before the shown data so that later
                                // filtering works from the full set rather than from a filtered
                                // subset.
                                addTokenAdapter.setOriginalList(tokenListResponse.getData());
                                addTokenAdapter.setNewData(tokenListResponse.getData());
                            }
                        } catch (Exception e) {
                            // Any failure while reading the body, such as a null body, is only
                            // printed and leaves the list as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<TokenListResponse> response) {
                        super.onError(response);
                        // Network or parse errors reach the user as a toast built from the
                        // response's exception.
                        toastError(response.getException());
                    }
                });
    }
}
