package eu.kanade.tachiyomi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.ByteArrayInputStream
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import user.UserRepository
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class ProfileAvatarTest {

    @Test
    fun anAvatarPickedFromTheSystemPickerIsUploaded() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("编辑资料")
        screen.click("头像")
        // The app asked the system for an image; the picker answers with a content URI, as Android does.
        val request = screen.started.last()
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The bytes need only round-trip unchanged through upload and download.
        val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3, 4)
        val picked = Uri.parse("content://media/picker/0/images/42")
        shadowOf(screen.activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(image))
        // receiveResult answers this exact request, so the result carries the request code the app
        // awaits.
        shadowOf(screen.activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
        screen.waitForText("头像已更新")
        // The server keeps the uploaded image at the user's new avatar URL.
        val avatar = Injekt.get<UserRepository>().userViewFlow.value!!.avatar
        assertArrayEquals(image, URL(avatar).readBytes())
    }
}
