/*
 * Decides asynchronously whether the current wallet can afford to send a given NAC amount.
 * checkValidity reads the stored wallet address, fetches all token balances and picks the NAC
 * balance; only when that succeeds does it chain into getFee, which fetches the current fee and
 * compares quantity plus fee with the balance. The verdict reaches the caller through
 * CheckValidityListener from inside the HTTP callbacks, never as a return value, and each failure
 * path, including network errors and parse exceptions, reports false. Both requests are tagged
 * with the one shared instance.
 */
package org.cydano.wallet.utils;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;

public class CheckUtils {
    private static CheckUtils instance ;

    private CheckUtils(){}

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from creating two.
     */
    public static CheckUtils getInstance(){
        if(null == instance){
            synchronized (CheckUtils.class){
                if(null == instance){
                    instance = new CheckUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 是否可交易
     * @param quantity
     * @param listener
     */
    public void checkValidity(final double quantity, final CheckValidityListener listener){
        // The address is read from preferences written elsewhere; if none is stored the request
        // still goes out with the SPUtils default value.
        String address = SPUtils.getInstance().getString("current_wallet_address");
        //查询余额
        OkGo.<TokenBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", Constant.CURRENT_INSTANCE_ID)
                .params("address",address)
                .tag(this)
                .execute(new ResultCallback<TokenBalanceResponse>() {
                    @Override
                    public void onSuccess(Response<TokenBalanceResponse> response) {
                        try{
                            TokenBalanceResponse body = response.body();
                            // A false flag ends the check with false without asking for the fee.
                            if(body.isFlag()){
                                double myBalance = 0.0;
                                boolean isFind = false;
                                if (body.getData() != null && body.getData().size() > 0) {
                                    // Scans for the entry whose numeric token id equals NAC's; a
                                    // token id that is not a number throws, and the catch below
                                    // reports false even if NAC appears later in the list.
                                    for (int i = 0, length = body.getData().size(); i < length; i++) {
                                        TokenBalanceResponse.DataBean dataBean = body.getData().get(i);
                                        if(CoreTokenEnum.NAC.id == Long.parseLong(dataBean.getTokenId())){
                                            myBalance = Double.parseDouble(dataBean.getTokenBalance());
                                            Logger.d("checkGee", "myBalance:" + myBalance);
                                            isFind = true;
                                            break;
                                        }
                                    }
                                }

                                // An empty list or no NAC entry fails at once and getFee is never
                                // called.
                                if(false == isFind){
                                    if (listener != null) {
                                        listener.onCheckValidity(false);
                                    }
                                    return;
                                }

                                // getFee only queues the second request, so the listener fires
                                // later from its callback, not here.
                                getFee(quantity, myBalance, listener);
                            }else{
                                if(listener != null){
                                    listener.onCheckValidity(false);
                                }
                            }
                        }catch (Exception e){
                            // Any exception while handling the reply, such as a null body or a
                            // non-numeric balance string, becomes a false result.
                            if(listener != null){
                                listener.onCheckValidity(false);
                            }
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<TokenBalanceResponse> response) {
                        super.onError(response);
                        // A failed balance request also reports false, after the base callback's
                        // own handling.
                        if (listener != null) {
                            listener.onCheckValidity(false);
                        }
                    }

                });

    }

    /**
     * Settles the check using myBalance, the NAC balance already found by checkValidity. This
     * request sends the id as instance, while the balance request sends it as instanceId.
     */
    private void getFee(final double quantity,final double myBalance,final CheckValidityListener listener){
        //查询手续费
        OkGo.<String>get(Urls.GET_FEE)
                .params("instance", Constant.CURRENT_INSTANCE_ID)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            JSONObject object = new JSONObject(response.body());
                            if(object.getBoolean("flag")){
                                //Nai
                                Long currentGasFee = object.getLong("data");
                                // The fee is turned into a decimal NAC Amount, then parsed from
                                // its string form into a double so it is in the same unit as
                                // myBalance and can be added to quantity.
                                Amount amount = Amount.of(currentGasFee+"");
                                Amount nac = amount.toDecimal(Unit.NAC);
                                double gasFee = Double.parseDouble(nac.toString());
                                Logger.d("checkGee", "gasFee:" + gasFee);


                                // Equality passes: with a balance of 10.0 and a fee of 0.5, a
                                // quantity of 9.5 gives 10.0 <= 10.0 and reports true, while 9.6
                                // reports false.
                                if (quantity + gasFee <= myBalance) {
                                    if (listener != null) {
                                        listener.onCheckValidity(true);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onCheckValidity(false);
                                    }
                                    return;
                                }
                            }else{
                                if (listener != null) {
                                    listener.onCheckValidity(false);
                                }
                            }

                        }catch (Exception e){
                            // A body that is not JSON, or lacks flag or data, lands here and
                            // reports false.
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onCheckValidity(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (listener != null) {
                            listener.onCheckValidity(false);
                        }
                    }

                });
    }


    /**
     * Receives the verdict of checkValidity: true only when a NAC balance was found and covers
     * quantity plus the current fee, false for every other outcome.
     */
    public interface CheckValidityListener{
        void onCheckValidity(boolean isSuccess);
    }
}
