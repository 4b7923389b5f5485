package diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

  private static final byte CR = '\r';
  private static final byte LF = '\n';

  public final InputStream in;
  public final Charset charset;

  public byte[] buf;
  public int pos;
  public int end;


  /**
   * Constructs a new {@code LineReader} with a buffer of 8192 bytes and the
   * charset {@link CartAddDirections#US_ASCII}.
   *
   * @param in the {@code InputStream} from which to read the data.
   * @throws NullPointerException if the charset is null.
   * @throws IllegalArgumentException if the charset is not supported.
   */
  public LineReader(FileInputStream in) {
    Charset charset = CartAddDirections.US_ASCII;
    if (charset == null) {
      throw new NullPointerException();
    }
    if (!(charset.equals(CartAddDirections.US_ASCII))) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    this.in = in;
    this.charset = charset;
    // Lines longer than 8192 bytes are gathered in a LineOutputStream across refills.
    buf = new byte[8192];
  }

  /**
   * Closes this reader. This implementation closes the buffered source stream and
   * releases the buffer. Nothing happens if this reader is already closed.
   */
  @Override public final void close() throws IOException {
    // Locking on in keeps close and readLine apart. A null buf marks the reader closed, so a
    // second close does nothing.
    synchronized (in) {
      if (buf != null) {
        buf = null;
        in.close();
      }
    }
  }

  /**
   * Reads the next line of text from the underlying {@code InputStream}. A
   * line is represented by zero or more characters followed by {@code '\n'}
   * or {@code "\r\n"}. The string does not include the newline sequence.
   *
   * @return the contents of the line.
   * @throws EOFException if the end of the stream is reached before a line ends.
   * @throws IOException if the reader is closed or some other I/O error occurs.
   */
  public final String readLine() throws IOException {
    synchronized (in) {
      if (buf == null) {
        throw new IOException("LineReader is closed");
      }
      // Read more data if we are at the end of the buffered data.
      if (pos >= end) {
        // A refill happens only once the buffer is used up. Hitting -1 here means no partial line
        // was pending.
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
          throw new EOFException();
        }
        pos = 0;
        end = result;
      }
      // Try to find LF in the buffered data and return the line if successful.
      for (int i = pos; i != end; ++i) {
        if (buf[i] == LF) {
          // Only a CR inside the current buffered span is stripped. A CR left at the end of an
          // earlier buffer is handled in LineOutputStream.
          int lineEnd = (i != pos && buf[i - 1] == CR) ? i - 1 : i;
          String res = new String(buf, pos, lineEnd - pos, charset.name());
          pos = i + 1;
          return res;
        }
      }

      // Let's anticipate up to 80 characters on top of those already read.
      LineOutputStream out = new LineOutputStream(this, (end - pos) + 80 );

      while (true) {
        out.write(buf, pos, end - pos);
        // Mark unterminated line in case the read throws EOFException or IOException.
        end = -1;
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
          // An unterminated final line is discarded, and EOFException is thrown instead.
          throw new EOFException();
        }
        pos = 0;
        end = result;
        // Try to find LF in the buffered data and return the line if successful.
        for (int i = pos; i != end; ++i) {
          if (buf[i] == LF) {
            // When the LF is the first byte, nothing new is written, and any CR already written is
            // stripped in toString.
            if (i != pos) out.write(buf, pos, i - pos);
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }
}
