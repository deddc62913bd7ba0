/*
 * Lets the current wallet apply as a supernode candidate by sending a signed NAC transfer of the
 * pledge amount to the reserved instance address. The fee is fetched when the screen starts, and
 * the shown NAC balance is refreshed on each resume. Pressing submit first builds the pending
 * transfer into assetsEntity through apply(), then unlocks the key store by fingerprint or by
 * password. Signing and broadcasting run on a background thread in submitSingleAccountData, which
 * posts the outcome to mHandle so the UI thread can show a toast or open the broadcast status
 * screen. fee and assetsEntity are shared by these steps, so apply() must run before either unlock
 * dialog opens.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;

import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.structure.instance.CoreInstanceEnum;
import org.cydano.core.chain.transaction.Tx;
import org.cydano.core.chain.transaction.TxGasType;
import org.cydano.core.chain.transaction.TxReservedWord;
import org.cydano.core.chain.transaction.TxService;
import org.cydano.core.chain.transaction.TxType;
import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.crypto.Key;
import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.mailbox.Mail;
import org.cydano.core.mailbox.MailType;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.R;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.PasswordEditDialog;

/**
 * 申请候选节点
 */
public class ApplyCandidateActivity extends BaseActivity {

	@BindView(R.id.pledge_quantity_tv)
	TextView pledgeQuantitytv;
	@BindView(R.id.coin_iv)
	ImageView coinIv;
	@BindView(R.id.name_tv)
	TextView nameTv;

	private static final int REQUEST_CODE_QRSCAN = 1;

	/**
	 * -1 means the fee is not loaded yet. Until getFee stores a value, the submit button shows a
	 * failure toast and requests the fee again.
	 */
	private long fee = -1;

	/**
	 * Pending transfer built by apply(). It is read later by submitSingleAccountData on a worker
	 * thread and passed to the status screen, and it stays null until the first submit with a
	 * loaded fee.
	 */
	private TokenBalanceResponse.DataBean assetsEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_candidate);
	}

	@Override
	protected void init() {
		BarUtils.setStatusBarLightMode(this, false);
		setTransparentStatusBarPadding(true);
		setTitle(R.string.apply_candidate);
		showRightTxt();
		setRightTitle(R.string.my_apply);
		setLeftButtonImg(R.mipmap.arrow_left_white);
		setToolTitleColor(R.color.white);
		setToolRightTitleColor(R.color.white);
		setToolBarBackground(R.color.blue);
	}

	@Override
	protected void initListener() {
		setRightTitleOnClickListener(new ClickUtils.OnDebouncingClickListener() {
			@Override
			public void onDebouncingClick(View v) {
				pushActivity(MyApplyActivity.class);
			}
		});
	}

	@Override
	protected void initData() {
		//获取手续费
		getFee();
	}

	/**
	 * Stores the supernode instance fee only when the response flag is true. A false flag or a
	 * parse error leaves fee unchanged, so a -1 keeps submit on the retry path.
	 */
	private void getFee() {
		OkGo.<String>get(Urls.GET_FEE)
				.params("instance", CoreInstanceEnum.SUPERNODE.id)
				.tag(this)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						try {
							JSONObject jsonObject = new JSONObject(response.body());
							boolean flag = jsonObject.getBoolean("flag");
							if (flag) {
								// This value is in the token's base unit; apply() converts it to a
								// NAC decimal with Amount.toDecimal before using it as a quantity.
								fee = jsonObject.getLong("data");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * 获取代币的资产
	 */
	public void getUsedTokenBalance() {
		// Shows the balance of the entry whose tokenId is "1" and whose name is "NAC". The
		// formatted string is also stored as the view's tag. Errors are ignored and leave the
		// previous text in place.
		final String currentAddress = SPUtils.getInstance().getString("current_wallet_address");
		OkGo.<TokenBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE)
				.params("instanceId", CoreInstanceEnum.SUPERNODE.id)
				.params("address", currentAddress)
				.tag(this)
				.execute(new ResultCallback<TokenBalanceResponse>() {
					@Override
					public void onSuccess(Response<TokenBalanceResponse> response) {
						try {
							TokenBalanceResponse tokenBalanceResponse = response.body();
							if (tokenBalanceResponse.isFlag()) {
								int size = tokenBalanceResponse.getData().size();
								for (int i = 0; i < size; i++) {
									TokenBalanceResponse.DataBean dataBean = tokenBalanceResponse.getData().get(i);
									// Both the id and the name must match. If no entry matches,
									// nameTv keeps whatever it showed before.
									if ("1".equals(dataBean.getTokenId()) && "NAC".equals(dataBean.getTokenName())) {
										String s = ConvertUtils.getPriceFormat(Double.parseDouble(dataBean.getTokenBalance()));
										nameTv.setText(s + " NAC");
										nameTv.setTag(s);
									}


								}

							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onError(Response<TokenBalanceResponse> response) {

					}
				});

	}

	/**
	 * 点击申请任命
	 */
	private void apply() {

		// Builds the transfer locally, with no network call. The remark has the shape
		// {instanceType, eventType, referrerInstance, referrerTx, crossToInstance,
		// data:{candidateAddress}, txMark:{clientName, osName}}. submitSingleAccountData later
		// parses it back into TxContext, so these keys must match that type's fields.
		String currentAddress = SPUtils.getInstance().getString("current_wallet_address");

		//remark
		JSONObject jo_remark = new JSONObject();
		JSONObject jo_data = new JSONObject();
		JSONObject jo_txMark = new JSONObject();

		// A failed put is only printed, which can leave the remark partly filled.
		try {
			jo_remark.put("instanceType", "DApp");
			jo_remark.put("eventType", "SUPERNODE_CANDIDATE");
			jo_remark.put("referrerInstance", CoreInstanceEnum.SUPERNODE.id);
			jo_remark.put("referrerTx", "");//引用交易
			jo_remark.put("crossToInstance", CoreInstanceEnum.SUPERNODE.id);

			jo_data.put("candidateAddress", currentAddress);


			jo_txMark.put("clientName", "");//terminal
			jo_txMark.put("osName", "");

			jo_remark.put("data", jo_data);
			jo_remark.put("txMark", jo_txMark);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The base-unit fee is turned into a NAC decimal by going through its string form, and
		// price is that decimal valued by ConvertUtils.getPrice.
		double price = ConvertUtils.getPrice("NAC", Double.parseDouble(Amount.of(fee + "").toDecimal(Unit.NAC).toString()));
		assetsEntity = new TokenBalanceResponse.DataBean();
		assetsEntity.setFromAddress(currentAddress);
		// The recipient is the reserved INSTANCE word, not a user address.
		assetsEntity.setToAddress(TxReservedWord.INSTANCE.toString());
		// The pledge amount is read from the label text. Text that is not numeric throws
		// NumberFormatException out of the click handler.
		assetsEntity.setQuantity(Double.parseDouble(pledgeQuantitytv.getText().toString().trim()));
		assetsEntity.setInstanceId(CoreInstanceEnum.SUPERNODE.id);
		assetsEntity.setInstanceName(CoreInstanceEnum.SUPERNODE.symbol);
		assetsEntity.setTokenId("1");
		assetsEntity.setTokenName("NAC");
		assetsEntity.setRemark(jo_remark.toString());
		assetsEntity.setFeeQuantity(Double.parseDouble(Amount.of(fee + "").toDecimal(Unit.NAC).toString()));
		assetsEntity.setFeePrice(price);
		assetsEntity.setFee(fee);
		Logger.d("my_log", "remark:" + assetsEntity.getRemark());
	}

	@OnClick(R.id.submit_btn)
	public void onViewClicked(View view) {

		switch (view.getId()) {
			case R.id.submit_btn:
				// -1 means no fee has been loaded yet, so the request is retried and the submit is
				// refused.
				if (fee != -1) {
					apply();
					// Fingerprint unlock is offered only when it is enabled for the sending
					// address; otherwise the password dialog is shown.
					if (DaoUtils.getInstance().isOpenFingerprint(assetsEntity.getFromAddress())) {

						//显示指纹支付弹框
						showBiometricDialog();
					} else {
						showPwdDialog();
					}
				} else {
					getFee();
					toast(R.string.failure);
				}
				break;
			default:
				break;
		}

	}

	private void showBiometricDialog() {
		// Nothing is shown when no wallet record exists for the current address. On success, the
		// decrypted data from the prompt is used as the password for getKeyStore, so the rest
		// follows the same path as the password dialog.
		final String addr = SPUtils.getInstance().getString("current_wallet_address");
		final WalletEntity model = DaoUtils.getInstance().getWalletInfoByAddress(addr);
		if (model != null) {
			BiometricPromptManager manager = BiometricPromptManager.from(this);
			manager.setPurpose(2);
			manager.setIvData(model.getIvData());
			manager.setEncryptContent(model.getIdentityData());
			manager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
				@Override
				public void onUsePassword() {
					// The user can fall back to typing the password.
					showPwdDialog();
				}

				@Override
				public void onSucceeded(String data, String keyStoreId) {
					try {
						WalletEntity dbModel = DaoUtils.getInstance().getWalletInfoByAddress(addr);
						if (dbModel != null) {
							final Keystore keyStore = getKeyStore(dbModel, data);
							if (keyStore != null) {
								showProcessDialog();
								new Thread(new Runnable() {
									@Override
									public void run() {
										try {
											// Waits two seconds with the progress dialog already
											// visible before any network work starts.
											Thread.sleep(2 * 1_000);
											// The tokenId string "1" set in apply() is parsed to a
											// long here.
											submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keyStore, addr);
										} catch (Exception e) {
											e.printStackTrace();
											// The exception message goes to mHandle as what 0, and
											// the handler decides whether that text is shown to
											// the user.
											Message message = new Message();
											message.what = 0;
											message.obj = e.getMessage();
											mHandle.sendMessage(message);
										}
									}
								}).start();
							} else {
								toast(R.string.password_error);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				// Failure, error and cancel from the prompt do nothing here.
				@Override
				public void onFailed() {
				}

				@Override
				public void onError(int code, String error) {
				}

				@Override
				public void onCancel() {
				}
			});
		}

	}

	/**
	 * get key store
	 *
	 * @param walletEntity entity
	 * @param password     password
	 * @return key store
	 */
	private Keystore getKeyStore(WalletEntity walletEntity, String password) {
		// The password is MD5-hashed and its bytes are used as the AES key to decrypt
		// originalData. When isByKey is 0, that data goes to WalletUtils.generate with the English
		// word list, plus a salt decrypted with the same key, or "" if no salt is stored.
		// Otherwise the data is hex-decoded as a raw key. Any exception, such as a wrong password,
		// returns null, which callers report as password_error.
		Keystore keyStore = null;
		try {
			password = AesUtils.md5(password);
			String originalData = AesUtils.aes_cbc_decrypt(walletEntity.getOriginalData(), password.getBytes());
			if (walletEntity.getIsByKey() == 0) {
				String keyStoreSalt = walletEntity.getKeySalt();
				if (TextUtils.isEmpty(keyStoreSalt)) {
					keyStore = WalletUtils.generate(Language.ENGLISH, originalData, "");
				} else {
					keyStoreSalt = AesUtils.aes_cbc_decrypt(keyStoreSalt, password.getBytes());
					keyStore = WalletUtils.generate(Language.ENGLISH, originalData, keyStoreSalt);
				}
			} else {
				keyStore = WalletUtils.generate(Hex.decode0x(originalData));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return keyStore;
	}

	/**
	 * show password input dialog
	 */
	private void showPwdDialog() {
		// Follows the same path as a biometric success, but uses the password the user typed.
		final String addr = SPUtils.getInstance().getString("current_wallet_address");
		PasswordEditDialog dialog = new PasswordEditDialog(this);
		dialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {
			@Override
			public void onCancelClick(View view, Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onSubmitClick(View view, Dialog dialog, String password) {
				try {
					WalletEntity dbModel = DaoUtils.getInstance().getWalletInfoByAddress(addr);
					if (dbModel != null) {
						final Keystore keyStore = getKeyStore(dbModel, password);
						if (keyStore != null) {
							showProcessDialog();
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep(2 * 1_000);
										submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keyStore, addr);
									} catch (Exception e) {
										e.printStackTrace();
										Message message = new Message();
										message.what = 0;
										message.obj = e.getMessage();
										mHandle.sendMessage(message);
									}
								}
							}).start();
						} else {
							toast(R.string.password_error);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dialog.show();
	}

	/**
	 * submit single token transaction
	 *
	 * @param tokenId  token id
	 * @param keyStore key store
	 * @param address  address
	 */
	private void submitSingleAccountData(long tokenId, Keystore keyStore, String address) throws Exception {
		//请求交易高度
		okhttp3.Response txHeightResp = OkGo.<String>get(Urls.GET_TX_HEIGHT)
				.tag(this)
				.params("address", address)
				.params("instance", assetsEntity.getInstanceId())
				.params("token", tokenId)
				.execute();
		// Runs blocking on the worker thread. It fetches the transaction height, checks that the
		// NAC balance covers the amount plus the fee, then signs and broadcasts the transfer.
		// Every failure is thrown as an exception, and success is posted to mHandle.
		if (txHeightResp.code() != HttpURLConnection.HTTP_OK) {
			txHeightResp.close();
			throw new Exception("failure");
		}
		// The height body is read now but parsed only after the balance check passes.
		String txHeightBody = txHeightResp.body().string();
		double quantity =assetsEntity.getQuantity();


		//获取NAC总资产
		okhttp3.Response nac_response = OkGo.<String>get(Urls.GET_ALL_TOKEN_BALANCE)
				.params("instanceId", assetsEntity.getInstanceId())
				.params("address", address)
				.tag(this).execute();
		if (nac_response.code() != HttpURLConnection.HTTP_OK) {
			nac_response.close();
			throw new Exception("failure");

		}

		AccountBalanceResponse balanceResponse = new Gson().fromJson(nac_response.body().string(), AccountBalanceResponse.class);
		double myBalance = 0;
		if (balanceResponse.isFlag()) {
			boolean has = false;
			for (int i = 0; i < balanceResponse.getData().size(); i++) {
				AccountBalanceResponse.DataBean d = balanceResponse.getData().get(i);

				// Uses the first entry whose token id equals NAC's. If there is no such entry, the
				// result is nac_not_enough.
				if (CoreTokenEnum.NAC.id == Long.parseLong(d.getTokenId())) {
					has = true;
					myBalance = Double.parseDouble(d.getTokenBalance());
					Logger.d(TAG, "myBalance:" + myBalance);
					break;
				}

			}
			if (!has) {
				throw new Exception(getString(R.string.nac_not_enough));
			} else {

				// Example: a pledge of 100 NAC with a fee of 0.5 NAC needs a balance of at least
				// 100.5. For other tokens, only the 0.5 fee must be covered.
				if (CoreTokenEnum.NAC.id == tokenId) {//如果是nac币 金额加上手续费
					if (myBalance < quantity + Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString())) {
						throw new Exception(getString(R.string.nac_not_enough));
					}
				} else {
					if (myBalance < Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString())) {
						throw new Exception(getString(R.string.nac_not_enough));
					}
				}

			}
		} else {
			// A server message containing "No tokens" is mapped to the nac_not_enough_web text;
			// any other refusal becomes a generic failure.
			if (!TextUtils.isEmpty(balanceResponse.getMessage()) && balanceResponse.getMessage().contains("No tokens")) {
				throw new Exception(getString(R.string.nac_not_enough_web));
			} else {
				throw new Exception("failure");
			}
		}

		JSONObject jsonObject = new JSONObject(txHeightBody);
		if (jsonObject.getBoolean("flag")) {
			String remark = assetsEntity.getRemark();
			Key key = new Key(keyStore.getPrivateKey());
			TxContext ctx = new Gson().fromJson(remark, TxContext.class);
			// The amount is converted from a NAC decimal to a base-unit BigInteger, while the fee
			// is passed as it is. The height from the server plus one is passed, so a reported 41
			// signs with 42.
			Tx tx = TxService.newTx(TxType.TRANSFER, assetsEntity.getInstanceId(), tokenId, address, assetsEntity.getToAddress(),
					Amount.of(BigDecimal.valueOf(quantity), Unit.NAC).toBigInteger(),
					BigInteger.valueOf(assetsEntity.getFee()), TxGasType.NAC.value, jsonObject.getLong("data") + 1, ctx,
					"", 0L, key);
			// The signed transaction is wrapped in a MSG_SEND_TX mail, which is the form the
			// broadcast endpoint receives.
			Mail mail = Mail.newMail(MailType.MSG_SEND_TX, tx.toJson());
			okhttp3.Response response = OkGo.<String>post(Urls.BROADCAST_TRANSACTION)
					.tag(this)
					.params("instance", assetsEntity.getInstanceId())
					.params("mail", mail.toJson())
					.execute();
			if (response.code() != HttpURLConnection.HTTP_OK) {
				throw new Exception("failure");
			} else {
				String result = response.body().string();
				Logger.d(TAG, result);
				Logger.d(TAG, "hash:" + tx.getHash());
				// Counts as a success only when the response is HTTP 200 and its flag is true; the
				// transaction hash is then posted as what 1.
				if (new JSONObject(result).getBoolean("flag")) {
					if (assetsEntity != null) {
						Message message = new Message();
						message.what = 1;
						message.obj = tx.getHash();
						mHandle.sendMessage(message);
					}
				} else {
					throw new Exception("failure");
				}
			}

		} else {
			throw new Exception("failure");
		}

	}

	/**
	 * Built as a field, so it handles messages on the activity's thread. what 0 is a failure, 1 is
	 * a success carrying the hash, and 3 is a cancel.
	 */
	private final Handler mHandle = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message message) {
			switch (message.what) {
				case 0:
					hideProcessDialog();
					// Only the two balance messages are shown word for word; any other exception
					// text is replaced by the generic failure toast.
					if (message.obj == null) {
						toast(R.string.failure);
					} else if (message.obj.toString().equals(getString(R.string.nac_not_enough))) {
						toast(message.obj.toString());
					} else if (message.obj.toString().equals(getString(R.string.nac_not_enough_web))) {
						toast(message.obj.toString());
					} else {
						toast(R.string.failure);
					}
					break;
				case 1:
					hideProcessDialog();
					String hash = message.obj != null ? message.obj.toString() : "";


					// The status screen receives the hash, the pending transfer, type 4 and the
					// candidate flag.
					pushActivity(new Intent(ApplyCandidateActivity.this, BroadcastStatusIntoActivity.class)
							.putExtra("hash", hash)
							.putExtra("asset_info", assetsEntity)
							.putExtra("type", 4).putExtra("candidate", true));
					break;
				case 3:
					toast(R.string.cancelled);
					break;
				default:
					break;
			}
			return false;
		}
	});

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here updates the balance when the user returns from another screen.
		getUsedTokenBalance();

	}
}
