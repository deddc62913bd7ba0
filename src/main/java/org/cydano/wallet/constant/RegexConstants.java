/*
 * Holds one validation pattern; its star quantifier also accepts empty strings.
 */
package org.cydano.wallet.constant;

public class RegexConstants {
  public static final String TOKEN_INFO_REGEXP_NORMAL = "^[a-zA-Z0-9_\\s,\\.!]*$";  //操作描述的正则校验，仅允许输入字母、数字、空白字符、半角逗号、半角句点、半角感叹号、下划线
}
