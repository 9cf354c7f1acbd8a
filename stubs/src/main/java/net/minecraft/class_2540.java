// Stand-in for Minecraft's PacketByteBuf (yarn: network.PacketByteBuf): a netty buffer with the game's
// encodings of var-ints and strings.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    /** writeVarInt: seven bits a byte, low bits first, the top bit set while more follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            parent.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        parent.writeByte(value);
        return this;
    }

    /** readVarInt */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = parent.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /** writeString: the UTF-8 length as a var-int, then the bytes. */
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        parent.writeBytes(bytes);
        return this;
    }

    /** readString */
    public String method_19772() {
        byte[] bytes = new byte[method_10816()];
        parent.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public class_2540 writeBoolean(boolean value) {
        parent.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return parent.readBoolean();
    }

    public class_2540 writeInt(int value) {
        parent.writeInt(value);
        return this;
    }

    public int readInt() {
        return parent.readInt();
    }

    /** A copy of the readable bytes, as sent over the connection. */
    public ByteBuf copy() {
        return parent.copy();
    }
}
