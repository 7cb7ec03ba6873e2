/*
 * Immutable pairing of a numeric uid with a display name.
 */
package com.android.americanassist.afiliado.videocall.model;

public class User {
    public final int uid;
    public final String name;

    public User(int uid, String name) {
        this.uid = uid;
        this.name = name;
    }
}
