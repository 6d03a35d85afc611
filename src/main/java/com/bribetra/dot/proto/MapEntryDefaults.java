/*
 * Holds the prototype map entry, string keys with MetadataValue message values, built once against
 * DescriptorHolder.mapEntryDescriptor; StatusReducer uses it to create, read and parse its map
 * field.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.MapEntry;
import com.bribetra.dot.protobuf.WireFormat;

import kotlin.text.StringsKt;

public abstract class MapEntryDefaults {
    public static final MapEntry defaultEntry;

    static {
        Descriptors.Descriptor descriptor = DescriptorHolder.mapEntryDescriptor;
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        Integer.parseInt("85");
        String defaultKey = StringsKt.q(new byte[0]);
        defaultEntry = new MapEntry<>(descriptor, fieldType, defaultKey, WireFormat.FieldType.MESSAGE, MetadataValue.DEFAULT_INSTANCE);
    }
}
