/*
 * Collects a line's raw bytes in a growable buffer and decodes them with the owning reader's
 * charset.
 */
package diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineOutputStream extends ByteArrayOutputStream {
  public final LineReader reader;

  public LineOutputStream(LineReader r, int size) {
    super(size);
    this.reader = r;
  }

  @Override public final String toString() {
    // Drops one trailing carriage return, so "ab\r" decodes as "ab"; an empty buffer gives "".
    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
    try {
      return new String(buf, 0, length, reader.charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
