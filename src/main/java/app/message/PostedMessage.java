package app.message;

import java.util.Objects;

/** A message posted to a web page, carrying either text (kind 0) or binary data (kind 1). */
public final class PostedMessage {
	public final String text;

	/** Binary message; the data itself is not kept. */
	public PostedMessage(byte[] _data) {
		text = null;
		kind = 1;
		// The array must be non-null even though its bytes are dropped; only the kind is recorded.
		Objects.requireNonNull(_data);
	}

	/** Text message.
	 *
	 * @param _data string data to be posted in the message
	 */
	public PostedMessage(String _data) {
		kind = 0;
		text = _data;
	}

	public final int kind;
}
