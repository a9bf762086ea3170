/*
 * Collects written bytes in a growing list of arrays rather than in one array that is copied on
 * every resize, and joins them only when toByteArray is called. count is the total number of bytes
 * written and filledSize is the number of bytes held in the arrays before currentBuffer, so count
 * minus filledSize is the write position inside currentBuffer. needNewBuffer appends the next
 * array once that position reaches its end.
 */
package app.io.buffer;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FastByteArrayOutputStream extends OutputStream {
	static private final byte[] EMPTY_BYTES = new byte[0];
	private int count;
	/** The buffer currently being written to */
	private byte[] currentBuffer;
	private int bufferIndex;
	private int filledSize;
	/** list of ByteArrays which will contain the content */
	private final List buffers = new java.util.ArrayList();
	private boolean reuseBuffers = true;

	public FastByteArrayOutputStream() {
		super();
		synchronized (this) {
			needNewBuffer(1024);
		}
	}

	@Override
	public final void close() {
	}

	/**
	 * Makes a new buffer available either by allocating a new one or re-cycling an existing one.
	 * 
	 * @param newcount the total number of bytes that must fit once the buffer is available
	 */
	private void needNewBuffer(final int newcount) {
		if (bufferIndex < buffers.size() - 1) {
			//Recycling old buffer
			filledSize += currentBuffer.length;
			bufferIndex++;
			currentBuffer = (byte[]) buffers.get(bufferIndex);
		} else {
			//Creating new buffer
			int newBufferSize;
			if (currentBuffer == null) {
				newBufferSize = newcount;
				filledSize = 0;
			} else {
				// The new array is at least twice the size of the current one, or larger if a
				// single write needs more. For example, writing 3000 bytes to a fresh stream fills
				// the first 1024, then gets max(2048, 3000 - 0) = 3000 bytes, because filledSize
				// is raised only after this size is computed.
				newBufferSize = Math.max(currentBuffer.length << 1, newcount - filledSize);
				filledSize += currentBuffer.length;
			}
			bufferIndex++;
			currentBuffer = new byte[newBufferSize];
			buffers.add(currentBuffer);
		}
	}

	@Override
	public final synchronized void write(final int b) {
		int inBufferPos = count - filledSize;
		if (inBufferPos == currentBuffer.length) {
			needNewBuffer(count + 1);
			inBufferPos = 0;
		}
		currentBuffer[inBufferPos] = (byte) b;
		count++;
	}

	@Override
	public final void write(final byte[] b, final int off, final int len) {
		// The last test catches off + len overflowing int, which the test before it would miss.
		if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
			throw new IndexOutOfBoundsException();
		} else if (len == 0) {
			return;
		}

		synchronized (this) {
			int newcount = count + len;
			int remaining = len;
			int inBufferPos = count - filledSize;
			while (remaining > 0) {
				final int part = Math.min(remaining, currentBuffer.length - inBufferPos);
				// off + len - remaining is the index of the first source byte not yet copied.
				System.arraycopy(b, off + len - remaining, currentBuffer, inBufferPos, part);
				remaining -= part;
				if (remaining > 0) {
					needNewBuffer(newcount);
					inBufferPos = 0;
				}
			}
			count = newcount;
		}
	}

	public final synchronized byte[] toByteArray() {
		// An empty stream returns one shared zero-length array instead of allocating a new one.
		if (count == 0) {
			return EMPTY_BYTES;
		}
		byte[] newbuf = new byte[count];
		int pos = 0;
		int remaining = count;
		final Iterator iter = buffers.iterator();
		while (iter.hasNext()) {
			byte[] buf = (byte[]) iter.next();
			int c = Math.min(buf.length, remaining);
			System.arraycopy(buf, 0, newbuf, pos, c);
			pos += c;
			remaining -= c;
			if (remaining == 0) {
				break;
			}
		}
		return newbuf;
	}

	@Override
	@Deprecated
	public final String toString() {
		return new String(toByteArray(), Charset.defaultCharset());
	}

}
