/*
 * Rates a password as 1 (weak), 2 (normal) or 3 (strong) with regular expressions, then maps that
 * rating to a label string or an icon resource. The pattern tests run in order and the first match
 * wins; anything unmatched stays 1. Worked cases: "abc12xyz" (8 characters, lowercase and digits)
 * is rated 2, "Abc12xyZ" (mixed case and digits) is rated 3, and "abc123" (6 characters) matches
 * no pattern and is rated 1.
 */
package org.cydano.wallet.utils;

import android.text.TextUtils;

import org.cydano.wallet.R;

public class PasswordUtils {

    public static int checkPasswordStrong(String password) {
        if (TextUtils.isEmpty(password)) {
            return 1;
        }
        // anything not matched by the patterns below counts as weak
        int result = 1;
        String weak = "^[0-9]+$";
        // String.matches needs the whole string to match one branch, so this branch catches any
        // letters-and-digits password of 1 to 5 characters.
        String normal = "^[A-Z0-9]{1,5}|[a-z0-9]{1,5}|[A-Za-z]{1,5}|[A-Za-z0-9]{1,5}$";
        // Lengths 7 to 20 when the password uses only two of the three groups: uppercase with
        // digits, lowercase with digits, or letters only.
        String veryStronger = "^[A-Z0-9]{7,20}|[a-z0-9]{7,20}|[A-Za-z]{7,20}$";
        // Either 8 to 20 letters and digits, or 8 to 20 characters of any kind that include a
        // digit, a lowercase and an uppercase letter.
        String bestStronger = "^[A-Za-z0-9]{8,20}$|^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20}$";
        if (password.matches(weak) || password.matches("^[a-z]+$") || password.matches("^[A-Z]+$")) {
            result = 1;
        } else if (password.matches(normal)) {
            result = 1;
        } else if (password.matches(veryStronger)) {
            result = 2;
        } else if (password.matches(bestStronger)) {
            result = 3;
        }
        return result;
    }

    /**
     * Obtaining the strength of password
     */
    public static int getPasswordStrongStr(String password) {
        int passwordStrong = checkPasswordStrong(password);
        if (passwordStrong == 1) {
            return R.string.weak;
        } else if (passwordStrong == 2) {
            return R.string.normal;
        } else {
            // Everything not rated 1 or 2 falls here, which covers rating 3.
            return R.string.strong;
        }
    }

    /**
     * Get the icon corresponding to the password strength
     */
    public static int getPasswordStrongIconResId(String password) {
        int passwordStrong = checkPasswordStrong(password);
        if (passwordStrong == 1) {
            return R.mipmap.weak_icon;
        } else if (passwordStrong == 2) {
            return R.mipmap.normal_icon;
        } else {
            return R.mipmap.strong_icon;
        }
    }


}
