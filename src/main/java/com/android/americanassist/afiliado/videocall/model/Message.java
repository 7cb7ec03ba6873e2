/*
 * An immutable chat message made up of a sender, text content and an integer type.
 */
package com.android.americanassist.afiliado.videocall.model;

public class Message {
    /**
     * Hex literal for 1.
     */
    public static final int MSG_TYPE_TEXT = 0X01;

    private String mContent;
    private User mSender;
    private int mType;

    public Message(User user, String content) {
        // Delegates with type 0.
        this(0, user, content);
    }

    /**
     * Stores the arguments as given, with no null checks.
     */
    public Message(int type, User user, String content) {
        mType = type;
        mSender = user;
        mContent = content;
    }

    public User getSender() {
        return mSender;
    }

    public String getContent() {
        return mContent;
    }
    public int getType() {
        return mType;
    }
}
