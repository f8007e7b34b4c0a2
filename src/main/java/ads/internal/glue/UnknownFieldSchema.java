/*
 * Base for keeping protobuf fields that a message does not recognise. Subclasses supply builder
 * creation, merging and end-of-fields checks, while parseUnknownField decodes one field by its
 * wire type. The value is stored in an UnknownFieldSet under a tag rebuilt from the field number
 * and wire type, recursing for groups.
 */
package ads.internal.glue;

import com.google.android.gms.internal.ads.zzfxj;
import com.google.android.gms.internal.ads.zzfyy;

import java.io.IOException;

public abstract class UnknownFieldSchema<T, B> {

    public abstract B newBuilder();

    public abstract void mergeFrom(Object message, B unknownFields);

    public abstract B toBuilder(Object message);

    public abstract boolean hasMoreFields(FieldReader reader);

    public final boolean parseUnknownField(B builder, FieldReader reader) throws IOException {
        int tag = reader.tag;
        // The low three bits of the tag are the wire type and the rest the field number; e.g. tag
        // 26 is field 3, wire type 2.
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0:
                ((UnknownFieldSet) builder).store(fieldNumber << 3, reader.readVarint64());
                return true;
            case 1:
                ((UnknownFieldSet) builder).store((fieldNumber << 3) | 1, reader.readFixed64());
                return true;
            case 2:
                ((UnknownFieldSet) builder).store((fieldNumber << 3) | 2, reader.readBytes());
                return true;
            case 3:
                UnknownFieldSet subBuilder = UnknownFieldSet.create();
                int endGroupTag = (fieldNumber << 3) | 4;
                // Nested fields are read until nextField returns Integer.MAX_VALUE or an end-group
                // tag makes the recursive call return false.
                while (reader.nextField() != Integer.MAX_VALUE) {
                    if (!parseUnknownField((B) subBuilder, reader)) {
                        break;
                    }
                }
                // Reading must stop on this group's own end tag; a missing or mismatched one
                // throws zzfyy.e().
                if (endGroupTag != reader.tag) {
                    throw zzfyy.e();
                }
                // The finished group is frozen before it is stored in the parent.
                subBuilder.isMutable = false;
                ((UnknownFieldSet) builder).store((fieldNumber << 3) | 3, subBuilder);
                return true;
            case 4:
                // An end-group tag returns false, which stops the enclosing group loop.
                return false;
            case 5:
                ((UnknownFieldSet) builder).store((fieldNumber << 3) | 5, reader.readFixed32());
                return true;
            default:
                // Wire types 6 and 7 are undefined in the protobuf wire format and throw
                // zzfyy.f().
                throw zzfyy.f();
        }
    }
}
