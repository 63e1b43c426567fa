/*
 * Immutable profile record for one user, holding an id, display strings, an author flag and a like
 * count. Equality compares all seven stored fields. hashCode and toString also include constant
 * values for a VIP flag and several counters that the record does not store.
 */
package app.comments;

public final class UserInfo {
    public final long userId;
    public final String nickname;
    public final String avatar;
    public final String backgroundImage;
    public final String signature;
    public final boolean isAuthor;
    public final int likesCount;

    public UserInfo(long userId, String nickname, String avatar, String backgroundImage, String signature, boolean isAuthor, int likesCount) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.backgroundImage = backgroundImage;
        this.signature = signature;
        this.isAuthor = isAuthor;
        this.likesCount = likesCount;
    }

    /**
     * The four string fields must be non-null on this instance, since equals is called on each
     * one; an object of any other class is never equal.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) other;
                if (this.userId == userInfo.userId && this.nickname.equals(userInfo.nickname) && this.avatar.equals(userInfo.avatar)
                        && this.backgroundImage.equals(userInfo.backgroundImage) && this.signature.equals(userInfo.signature)
                        && this.isAuthor == userInfo.isAuthor && this.likesCount == userInfo.likesCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fixed fields (isVip and the zero counters) still take part in the hash
        int h = Long.hashCode(this.userId) * 31;
        h = (h + this.nickname.hashCode()) * 31;
        h = (h + this.avatar.hashCode()) * 31;
        h = (h + this.backgroundImage.hashCode()) * 31;
        h = (h + this.signature.hashCode()) * 31;
        h = (h + Boolean.hashCode(false)) * 31;
        h = (h + Boolean.hashCode(this.isAuthor)) * 31;
        // Boolean.hashCode(false) is 1237, so the fixed VIP term always adds 1237 before its
        // multiply. The extra factors of 31 stand for zero counters that add nothing, and any int
        // overflow simply wraps.
        int combined = h * 31 * 31 * 31 * 31 * 31;
        return Integer.hashCode(this.likesCount) + combined;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UserInfo(userId=");
        builder.append(this.userId);
        builder.append(", nickname=");
        builder.append(this.nickname);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", backgroundImage=");
        builder.append(this.backgroundImage);
        builder.append(", signature=");
        builder.append(this.signature);
        // Writes the fixed values literally, so the text lists the full field set even though only
        // seven fields are stored.
        builder.append(", isVip=false, isAuthor=");
        builder.append(this.isAuthor);
        builder.append(", readTime=0, infoProgress=0, worksCount=0, fansCount=0, followingCount=0, likesCount=");
        return builder.append(this.likesCount).append(")").toString();
    }
}
