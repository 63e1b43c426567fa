/*
 * Contract that turns a Node into an Element or wraps an existing Element; it is serialized by
 * AccountSettingsState.
 */
package app.xml;

import app.element.Element;
import kotlinx.serialization.Serializable;

@Serializable(with = AccountSettingsState.class)
public interface Transform {
    TransformCompanion Companion = TransformCompanion.instance;

    Element transform(Node node);
    Element wrap(Element inner);
}
