/*
 * Common Serializable parent that fixes serialVersionUID at 1 for subclasses.
 */
package org.cydano.wallet.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {

  private static final long serialVersionUID = 1L;

}
