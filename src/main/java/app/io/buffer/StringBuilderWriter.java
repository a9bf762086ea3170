package app.io.buffer;

import java.io.Serializable;
import java.io.Writer;

/**
 * {@link Writer} implementation that outputs to a {@link StringBuilder}.
 * <p>
 * <strong>NOTE:</strong> This implementation, as an alternative to <code>java.io.StringWriter</code>, 
 * is not synchronized and therefore not thread-safe. 
 */
public final class StringBuilderWriter extends Writer implements Serializable {

	private final StringBuilder builder;

	public StringBuilderWriter() {
		builder = new StringBuilder();
	}

	/**
	 * Construct a new {@link StringBuilderWriter} whose underlying {@link StringBuilder}
	 * starts with a small capacity.
	 *
	 * @param ignored not used
	 */
	public StringBuilderWriter(final byte ignored) {
		// The argument is only used to select this overload. The capacity of 4 grows as text
		// arrives.
		builder = new StringBuilder(4);
	}

	@Override
	public final Writer append(final char value) {
		builder.append(value);
		return this;
	}

	@Override
	public final Writer append(final CharSequence value) {
		builder.append(value);
		return this;
	}

	@Override
	public final Writer append(final CharSequence value, final int start, final int end) {
		builder.append(value, start, end);
		return this;
	}

	/**
	 * close and flush do nothing, so text written after close is still kept.
	 */
	@Override
	public final void close() {}

	@Override
	public final void flush() {}

	@Override
	public final String toString() {
		return builder.toString();
	}

	@Override
	public final void write(final String value) {
		// write(null) adds nothing, whereas append(null) reaches StringBuilder.append and adds the
		// four characters null.
		if (value != null) {
			builder.append(value);
		}
	}

	@Override
	public final void write(final char[] value, final int offset, final int length) {
		if (value != null) {
			// The range is not checked here, so StringBuilder throws IndexOutOfBoundsException for
			// a bad offset or length.
			builder.append(value, offset, length);
		}
	}

}
