/*
 * Kinds of mail; Gson writes the constant's name as mailType.
 */
package org.cydano.core.mailbox;

public enum MailType {
    MSG_SEND_TX
}
