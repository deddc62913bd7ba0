/*
 * Pairs a payload string with its mail type. newMail builds one in code and fromJson builds one
 * from text. Both fields go through one shared Gson, and content stays an opaque string inside the
 * envelope.
 */
package org.cydano.core.mailbox;

import com.google.gson.Gson;

/**
 * The envelope a node receives: {"mailType":"MSG_SEND_TX","content":"<the Tx JSON as a string>"}.
 */
public class Mail {

    private static final Gson GSON = new Gson();

    private MailType mailType;
    private String content;

    public static Mail newMail(MailType type, String content) {
        Mail mail = new Mail();
        mail.mailType = type;
        mail.content = content;
        return mail;
    }

    public static Mail fromJson(String json) {
        return GSON.fromJson(json, Mail.class);
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    public String getContent() {
        return content;
    }
}
