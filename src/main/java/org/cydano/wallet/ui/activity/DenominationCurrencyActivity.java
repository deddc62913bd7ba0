/*
 * Shows a selectable list of currency units and saves the user's choice. The list comes from the
 * DAO store; when that store holds nothing, eight default units are built with the first marked
 * selected and saved back, otherwise the unit whose name matches the stored preference is marked
 * selected. Tapping a row moves the selection in the adapter, writes that row's currency name to
 * SharedPreferences and posts an EXCHANGE_UNIT event. The adapter is created in init, so
 * initListener and initData need init to have run before them.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.DenominationCurrencyAdapter;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.CurrencyUnitEntity;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.DaoUtils;

public class DenominationCurrencyActivity extends BaseActivity {

    /**
     * Filled by the generated binding class; it is null before binding and after unbind.
     */
    @BindView(R.id.node_lv)
    RecyclerView nodeLv;

    /**
     * Created in init and null until then.
     */
    private DenominationCurrencyAdapter denominationCurrencyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_denomination_currency);
    }

    @Override
    protected void init() {
        setTitle(R.string.denomination_currency);
        nodeLv.setLayoutManager(new LinearLayoutManager(this));
        denominationCurrencyAdapter = new DenominationCurrencyAdapter();
        nodeLv.setAdapter(denominationCurrencyAdapter);
    }

    @Override
    protected void initListener() {
        denominationCurrencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's selection is updated first; getItem(position) then supplies the
                // name to store.
                denominationCurrencyAdapter.selectPosition(position);
                // The name is written before the event is posted, so a receiver that reads
                // CURRENT_CURRENCY_UNIT when the event arrives sees the new value.
                SPUtils.getInstance().put(Constant.CURRENT_CURRENCY_UNIT, denominationCurrencyAdapter.getItem(position).getCurrencyName());
                // Notify listeners that the currency unit changed
                EventUtils.post(new EventMessage<>(EventCode.EXCHANGE_UNIT));
            }
        });
    }

    @Override
    protected void initData() {
        List<CurrencyUnitEntity> list = DaoUtils.getInstance().getCurrencyUnitList();
        // A null result and an empty list both take the seeding branch.
        if (list == null || list.size() < 1) {
            // Nothing stored yet: seed the default currency units and save them
            list = new ArrayList<>();
            // The index decides which default unit is built: indexes 0 through 6 have their own
            // branches and index 7 falls to the final else.
            for (int i = 0; i < 8; i++) {
                CurrencyUnitEntity currencyUnitEntity = new CurrencyUnitEntity();
                // Only index 0 sets select to true; the other seeded units leave it unset.
                if (i == 0) {
                    currencyUnitEntity.setSelect(true);
                    currencyUnitEntity.setCurrencyName("USD");
                    currencyUnitEntity.setCurrencySymbol("$");
                    currencyUnitEntity.setCurrencyRate(1.0);
                } else if (i == 1) {
                    currencyUnitEntity.setCurrencyName("EUR");
                    currencyUnitEntity.setCurrencySymbol("€");
                    currencyUnitEntity.setCurrencyRate(0.92);
                } else if (i == 2) {
                    currencyUnitEntity.setCurrencyName("GBP");
                    currencyUnitEntity.setCurrencySymbol("\uFFE1");
                    currencyUnitEntity.setCurrencyRate(0.8018);
                } else if (i == 3) {
                    currencyUnitEntity.setCurrencyName("HKD");
                    currencyUnitEntity.setCurrencySymbol("$");
                    currencyUnitEntity.setCurrencyRate(7.8409);
                } else if (i == 4) {
                    currencyUnitEntity.setCurrencyName("CNY");
                    currencyUnitEntity.setCurrencySymbol("\uFFE5");
                    currencyUnitEntity.setCurrencyRate(6.9505);
                } else if (i == 5) {
                    currencyUnitEntity.setCurrencyName("KRW");
                    currencyUnitEntity.setCurrencySymbol("₩");
                    currencyUnitEntity.setCurrencyRate(1336.71);
                } else if (i == 6) {
                    currencyUnitEntity.setCurrencyName("JPY");
                    currencyUnitEntity.setCurrencySymbol("¥");
                    currencyUnitEntity.setCurrencyRate(136.05);
                } else {
                    currencyUnitEntity.setCurrencyName("MYR");
                    currencyUnitEntity.setCurrencySymbol("RM");
                    currencyUnitEntity.setCurrencyRate(4.501);
                }
                list.add(currencyUnitEntity);
            }
            // Saving makes later runs take the else branch and read these units back from the
            // store.
            DaoUtils.getInstance().saveCurrencyUnit(list);
        } else {
            // The preference falls back to Constant.CURRENCY_UNIT when unset. Only the first unit
            // whose name equals it is marked, and if no name matches, no row is selected.
            for (int i = 0; i < list.size(); i++) {
                CurrencyUnitEntity currencyUnitEntity = list.get(i);
                if (SPUtils.getInstance().getString(Constant.CURRENT_CURRENCY_UNIT, Constant.CURRENCY_UNIT).equals(currencyUnitEntity.getCurrencyName())) {
                    currencyUnitEntity.setSelect(true);
                    break;
                }
            }
        }
        // Both branches reach this line with at least one unit, so the adapter never gets an empty
        // list.
        denominationCurrencyAdapter.setNewData(list);
    }

}
