/*
 * Maps a ResourceType and a pixel width and height to a String key.
 */
package placeholder.state;

import app.errors.ResourceType;

public interface ImageSizeMapper {
    String resolveKey(ResourceType resourceType, int width, int height);
}
