package app.model

import app.privalio.JsonConfig
import app.sign.SignCodec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(
    val code: Int,
    val message: String,
    val data: String,
) {
    // data is decoded according to SignCodec.encodeMode before it is parsed as JSON
    fun <T : Any> decodeData(serializer: KSerializer<T>): T {
        val raw = when {
            SignCodec.encodeMode == 1 -> {
                val encrypted = SignCodec.decodeHex(data)
                val key = SignCodec.aesKey
                runCatching {
                    val plainText = runCatching {
                        val keySpec = SecretKeySpec(
                            (if (key.length != 16) key.substring(0, 16) else key).toByteArray(Charsets.UTF_8),
                            "AES"
                        )
                        val cipher = Cipher.getInstance("AES")
                        cipher.init(Cipher.DECRYPT_MODE, keySpec)
                        cipher.runCatching {
                            doFinal(encrypted)
                        }.onFailure {
                            it.message
                            it.printStackTrace()
                        }.getOrNull()
                    }.onFailure {
                        it.message
                    }.getOrNull()

                    String(plainText!!, Charsets.UTF_8)
                }.onFailure {
                    it.message
                }.getOrNull()
            }

            SignCodec.encodeMode == 2 -> {
                SignCodec.decodeHex(data)
                // this mode has no decoding here
                throw NullPointerException()
            }

            SignCodec.encodeMode == 3 -> {
                val encrypted = SignCodec.decodeHex(data)
                runCatching {
                    val plainText = SignCodec.decodeBase64(encrypted.toString(Charsets.UTF_8), null)
                    String(plainText)
                }.onFailure {
                    it.printStackTrace()
                    it.message
                }.getOrNull()
            }

            else -> data
        }

        return JsonConfig.json.decodeFromString(serializer, raw!!)

    }

}
