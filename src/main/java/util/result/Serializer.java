/*
 * Contract to create a default value, read one from a file stream, and write one out.
 */
package util.result;

import java.io.FileInputStream;

import kotlin.Unit;

public interface Serializer {
    Object createDefault();

    Object readFrom(FileInputStream input) throws ReadFailedException;

    Unit writeTo(Object value, ApiSource target);
}
