/*
 * Describes one notification type: its name, code and content, and whether it is sent by email,
 * text message or push.
 */
package com.android.americanassist.afiliado.login.model

import java.io.Serializable

/**
 * No field carries Gson annotations, so JSON keys must match these property names exactly.
 */
class Notifications(
    val notfId: Int,
    val notfName: String,
    val notCodeName: String,
    val notContent: String,
    val notfIsActive: Boolean,
    val notIsGneral: Boolean,
    val notfUserMod: String,
    val notfCreatedAt: String,
    val notfUpdatedAt: String,
    val notfIsEmail: Boolean,
    val notfIsTextMessage: Boolean,
    val notfIsNotificationPush: Boolean
) : Serializable
