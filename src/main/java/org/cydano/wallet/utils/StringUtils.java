/*
 * Small text helpers: masking a password for display, escaping text for HTML, a length-and-prefix
 * address test, and a check that a string uses only a limited set of characters.
 */
package org.cydano.wallet.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

    public static String getEncryptChar(String password) {
        // Any non-empty password becomes exactly five asterisks, whatever its length. A null or
        // empty input is returned unchanged.
        if (!TextUtils.isEmpty(password))
            return "*****";

        return password;
    }

    public static String escapeHTMLTag(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // Ampersands are escaped first so that the &lt;, &gt; and &#39; entities added later are
        // not escaped a second time. Each step also trims, and an empty or null input returns "".
        value = value.trim().replaceAll("&", "&amp;");
        value = value.trim().replaceAll("<", "&lt;");
        value = value.trim().replaceAll(">", "&gt;");
        value = value.trim().replaceAll("\t", "    ");
        // Windows line breaks are reduced to "\n" first so that each one gives a single <br> in
        // the next step.
        value = value.trim().replaceAll("\r\n", "\n");
        value = value.trim().replaceAll("\n", "<br>");
        // Tabs were already turned into four spaces, so each tab ends up as " &nbsp;" four times.
        value = value.trim().replaceAll(" ", " &nbsp;");
        value = value.trim().replaceAll("'", "&#39;");
        // replaceAll takes a regex, so the Java literal "\\\\" is the pattern for one backslash,
        // which becomes &#92;.
        value = value.trim().replaceAll("\\\\", "&#92;");

        return value;
    }

    public static boolean isValidAddress(String address) {
        // 34 characters, starting with "n" or "m" (case-insensitive)
        if (address.toLowerCase().startsWith("n") && address.length() == 34) {
            return true;
        }
        if (address.toLowerCase().startsWith("m") && address.length() == 34) {
            return true;
        }

        return false;
    }

    /**
     * 判断字符串是否非空且只包含英文大小写字符、数字、下划线、空白字符和 , . !
     */
    public static boolean isVerify(String string) {
        // The length test rejects the empty string that the pattern alone would accept. For
        // example "Hi, there!" passes, and "a-b" fails on the hyphen.
        return string != null && string.length() > 0 && Pattern.matches("^[a-zA-Z0-9_\\s,\\.!]*$", string);
    }

}
