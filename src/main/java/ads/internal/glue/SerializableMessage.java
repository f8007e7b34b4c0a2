/*
 * Message contract for getting the default instance, a new builder and the serialized form as
 * bytes, zzfxj, size or stream output.
 */
package ads.internal.glue;

import com.google.android.gms.internal.ads.zzfxj;

import java.io.IOException;

public interface SerializableMessage extends MessageBase {
    ProtoMessage getDefaultInstance();

    ProtoMessage newBuilderForType();

    byte[] toByteArray();

    zzfxj toByteString();

    int getSerializedSize();

    void writeTo(MessageOutput codedOutputStream) throws IOException;
}
