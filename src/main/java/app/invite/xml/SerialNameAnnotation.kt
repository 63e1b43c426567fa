/*
 * Builds XmlSerialName annotation values at runtime from a name, namespace and prefix, following
 * the Annotation contract for equality, hashing and text.
 */
package app.invite.xml

import nl.adaptivity.xmlutil.serialization.XmlSerialName

class SerialNameAnnotation(
    override val value: String,
    override val namespace: String,
    override val prefix: String
) : XmlSerialName {
    override fun equals(other: Any?): Boolean {
        // Matches any XmlSerialName by its three member values, so real annotation instances
        // compare equal too.
        return other is XmlSerialName && run {
            // Any XmlSerialName implementation is compared by its members.
            other as XmlSerialName
            value == other.value &&
                    namespace == other.namespace &&
                    prefix == other.prefix
        }
    }

    override fun hashCode(): Int {
        // Annotation hash rule: sum, per member, of (127 × member-name hash) xor value hash.
        return (value.hashCode() xor ("value".hashCode() * 127)) +
                (namespace.hashCode() xor ("namespace".hashCode() * 127)) +
                (prefix.hashCode() xor ("prefix".hashCode() * 127))
    }

    override fun annotationType(): Class<out Annotation?> {
        return XmlSerialName::class.java
    }

    override fun toString(): String = "@nl.adaptivity.xmlutil.serialization.XmlSerialName(value=$value, namespace=$namespace, prefix=$prefix)"
}
