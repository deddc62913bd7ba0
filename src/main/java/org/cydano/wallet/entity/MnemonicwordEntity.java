/*
 * Holds one mnemonic word and two UI flags, selected and failed verification. Both flags default
 * to false until their setters are called.
 */
package org.cydano.wallet.entity;

public class MnemonicwordEntity {

  private String mnemonicWord; //助记词
  private boolean isSelect; //当前助记词是否选中
  private boolean isError; //当前助记词是否校验失败

  public String getMnemonicWord() {
    return mnemonicWord;
  }

  public void setMnemonicWord(String mnemonicWord) {
    this.mnemonicWord = mnemonicWord;
  }

  public boolean isSelect() {
    return isSelect;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public boolean isError() {
    return isError;
  }

  public void setError(boolean error) {
    isError = error;
  }
}
