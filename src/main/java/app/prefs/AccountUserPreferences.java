package app.prefs;

import app.user.UserInfo;

/**
 * The stored account session: token, cached user and community session. Declared in Java so
 * Kotlin callers may read the token both as getUserToken() and as userToken.
 */
public interface AccountUserPreferences {
    String getUserToken();

    void saveUserToken(String token);

    void clearSession();

    void saveUserInfo(UserInfo userInfo);

    UserInfo loadUserInfo();

    CommunitySessionCache loadCommunitySession();
}
