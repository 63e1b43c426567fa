/*
 * Two shared static instances, created when the class loads: a QueryBuilder(2) and a ContentType.
 */
package app.model.serialization;

import app.data.query.QueryBuilder;

public abstract class ProtoSerializers {
    public static final QueryBuilder protoNumberSerializer = new QueryBuilder(2);
    public static final ContentType protoDescriptor = new ContentType();
}
