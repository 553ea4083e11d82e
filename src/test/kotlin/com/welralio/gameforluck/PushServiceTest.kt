/*
 * Tests of PushService.onMessageReceived. A message carrying a notification payload must post
 * exactly one notification on the default channel whose tap opens MainActivity. A data-only
 * message must post none. Messages are built from a Bundle of string pairs.
 */
package com.welralio.gameforluck

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.welralio.gameforluck.service.PushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    /**
     * A getter, so each read asks the shadow NotificationManager for the current list.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(vararg pairs: Pair<String, String>) {
        val bundle = Bundle().apply { pairs.forEach { (key, value) -> putString(key, value) } }
        // setupService takes the service through its creation lifecycle before the message is
        // delivered.
        Robolectric.setupService(PushService::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun notificationMessageRaisesANotificationThatOpensMainActivity() {
        // These keys give the RemoteMessage a notification payload. Its body must become
        // EXTRA_TEXT, while the title comes from the fcm_message string.
        receive("gcm.n.e" to "1", "gcm.notification.body" to "Новый раунд ждёт")
        val notification = notifications.single()
        assertEquals(context.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals(context.getString(R.string.fcm_message), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Новый раунд ждёт", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(notification.contentIntent)
        assertEquals(MainActivity::class.java.name, opens.savedIntent.component!!.className)
        // a target of SDK 31 or above requires a mutability flag
        assertTrue(opens.isImmutable)
    }

    @Test
    fun dataOnlyMessageRaisesNoNotification() {
        receive("score" to "5")
        assertTrue(notifications.isEmpty())
    }
}
