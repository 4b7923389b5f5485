package soltaren;

import java.nio.ByteBuffer;

import support.KindedInstance;

public abstract class SoltaRen {
    public int tableOffset;
    public ByteBuffer buffer;

    /** Returns the vtable entry at {@code i} for this table, or 0 if the vtable is shorter. */
    public final int getShortField(int i) {
        int offset = this.tableOffset;
        // The int at tableOffset is subtracted from it, so the vtable can sit on either side.
        int vtable = offset - this.buffer.getInt(offset);
        // The leading short bounds i, and any i at or past it reads as 0.
        return i < this.buffer.getShort(vtable) ? (int) this.buffer.getShort(vtable + i) : 0;
    }

    static {
        new KindedInstance(1);
        new KindedInstance(2);
        new ThreadLocal<>();
    }

}
