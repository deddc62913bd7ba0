/*
 * Holds a title, text and icon resource id for one recommended item. All three are set through
 * setters and start null or 0.
 */
package org.cydano.wallet.entity;

/**
 * A recommended feature on the discovery page.
 */
public class RecommendEntity {

  private String title;
  private String content;
  /**
   * An int id, not a path or URL; 0 means unset.
   */
  private int logo; // drawable resource id

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getLogo() {
    return logo;
  }

  public void setLogo(int logo) {
    this.logo = logo;
  }
}
