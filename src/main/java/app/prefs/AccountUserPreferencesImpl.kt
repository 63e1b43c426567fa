/*
 * Keeps the login token, a Gson-serialized UserInfo and a community session snapshot in one
 * private SharedPreferences file. Saving a token also stamps the login time and bumps a login
 * counter. clearSession removes the token, the user info and both community session keys, and
 * removes the saved password unless remember_password is true. A read that meets malformed JSON
 * returns null instead of throwing.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.user.UserInfo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * 账户会话与用户信息缓存实现。
 *
 * 仅承载 SharedPreferences 读写与基础日志，不负责网络同步、状态广播或结构化观察。
 */
class AccountUserPreferencesImpl(
    context: Context,
    private val gson: Gson,
) : AccountUserPreferences {

    /**
     * Every key this class reads or writes lives in this one file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("cs_reading_user_prefs", Context.MODE_PRIVATE)

    override fun getUserToken(): String {
        // A missing token reads as an empty string, never null.
        val token = prefs.getString("user_token", "") ?: ""
        return token
    }

    override fun saveUserToken(token: String) {
        prefs.edit {
            putString("user_token", token)
            putLong("last_login_time", System.currentTimeMillis())
            // The count is read from the stored state before this edit is applied, so each call
            // adds one, e.g. 2 becomes 3.
            putInt("login_count", prefs.getInt("login_count", 0) + 1)
        }
    }

    override fun clearSession() {
        loadUserInfo()
        prefs.edit {
            remove("user_token")
            remove("user_info")
            remove("community_gateway_session_json")
            remove("community_dispatcher_session_json")
            // The flag is read from what is already stored, so a password kept under
            // remember_password survives logout and is otherwise wiped.
            if (!prefs.getBoolean("remember_password", false)) {
                remove("saved_password")
            }
        }
        loadUserInfo()
    }

    override fun saveUserInfo(userInfo: UserInfo) {
        try {
            val json = gson.toJson(userInfo)
            prefs.edit {
                putString("user_info", json)
            }
            loadUserInfo()
        } catch (e: Exception) {
            Log.e("AccountUserPreferencesImpl", "❌ 用户信息序列化失败", e)
        }
    }

    override fun loadUserInfo(): UserInfo? {
        val json = prefs.getString("user_info", null)
        return json?.let {
            try {
                gson.fromJson(it, UserInfo::class.java)
            } catch (e: JsonSyntaxException) {
                Log.e("AccountUserPreferencesImpl", "❌ 用户信息JSON解析失败", e)
                null
            }
        }
    }

    override fun loadCommunitySession(): CommunitySessionCache? {
        var json = prefs.getString("community_gateway_session_json", null)
        // When only the legacy key holds a value, it is copied to the current key and the legacy
        // key is removed, so this migration runs at most once.
        if (json == null) {
            // Migrate the legacy key to the current one
            json = prefs.getString("community_dispatcher_session_json", null)
            if (json != null) {
                prefs.edit {
                    putString("community_gateway_session_json", json)
                    remove("community_dispatcher_session_json")
                }
            }
        }
        return json?.let {
            try {
                gson.fromJson(it, CommunitySessionCache::class.java)
            } catch (e: JsonSyntaxException) {
                // Unlike loadUserInfo, this parse failure is not logged.
                null
            }
        }
    }

    /** Keeps the community session snapshot that [loadCommunitySession] reads. */
    fun saveCommunitySession(session: CommunitySessionCache) {
        // Writes only the current key; a legacy value left behind is ignored on load because the
        // current key is checked first.
        prefs.edit { putString("community_gateway_session_json", gson.toJson(session)) }
    }
}
