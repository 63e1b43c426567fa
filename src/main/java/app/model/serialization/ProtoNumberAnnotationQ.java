/*
 * Hand-built value of the ProtoNumber annotation. It carries one field number and reports
 * ProtoNumber as its annotation type, so it can be passed wherever that annotation is expected.
 */
package app.model.serialization;

import app.text.StringBuilderHelper;

import kotlinx.serialization.protobuf.ProtoNumber;

public final class ProtoNumberAnnotationQ implements ProtoNumber {
    public final int number;

    public ProtoNumberAnnotationQ(int number) {
        this.number = number;
    }

    @Override
    public final Class annotationType() {
        return ProtoNumber.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only number() is compared, so this matches any ProtoNumber carrying the same number, the
        // sibling classes included.
        return (obj instanceof ProtoNumber) && this.number == ((ProtoNumber) obj).number();
    }

    @Override
    public final int hashCode() {
        // Uses the number alone, so values that are equal under equals always hash alike.
        return Integer.hashCode(this.number) ^ 0x6a14c937;
    }

    @Override // kotlinx.serialization.protobuf.ProtoNumber
    public final int number() {
        return this.number;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendWithSuffix(this.number, ")", new StringBuilder("@kotlinx.serialization.protobuf.ProtoNumber(number="));
    }
}
