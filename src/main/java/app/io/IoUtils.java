/*
 * Offers shared I/O helpers: separators fixed once at class load, and a method that drains a
 * stream into a byte array.
 */
package app.io;

import app.io.buffer.FastByteArrayOutputStream;
import app.io.buffer.StringBuilderWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public final class IoUtils {

	/** The platform line separator. */
	public static final String LINE_SEPARATOR;

	/** The platform specific file separator character. */
	public static final char FILE_SEPARATOR;
	static {
		{
			// Printing an empty line into an in-memory writer captures the separator that println
			// really emits, and the byte argument only selects the small-capacity constructor.
			final StringBuilderWriter buf = new StringBuilderWriter((byte) 0);
			final PrintWriter out = new PrintWriter(buf);
			out.println();
			LINE_SEPARATOR = buf.toString();
			out.close();
		}

		FILE_SEPARATOR = File.separatorChar;
	}

	public static byte[] toByteArray(final InputStream input) throws IOException {
		final FastByteArrayOutputStream output = new FastByteArrayOutputStream();
		final byte[] buffer = new byte[4096];
		for (;;) {
			// Loops until read reports end of stream with -1, and the stream is not closed here.
			final int n = input.read(buffer);
			if (-1 == n) {
				break;
			}
			output.write(buffer, 0, n);
		}
		return output.toByteArray();
	}

}
