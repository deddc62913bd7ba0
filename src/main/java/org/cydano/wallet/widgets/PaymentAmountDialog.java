package org.cydano.wallet.widgets;

import android.content.Context;
import android.text.InputType;

import org.cydano.wallet.R;

/**
 * Amount prompt, shaped like the password prompt: cancel on button1 and submit on button2; an
 * empty amount keeps it open.
 */
public class PaymentAmountDialog extends PasswordEditDialog {

    public PaymentAmountDialog(Context ctx) {
        super(ctx, R.string.dialog_payment_amount,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
