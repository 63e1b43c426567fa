/*
 * Immutable pair of a position and an operation code; its text starts with the operation, adds
 * fromPosition=0 when the operation is 4, and ends with the position.
 */
package app.adapter;

import app.text.ToStringHelper;

public final class ChangeNotification {

	public final int position;

	public final int operation;

	public ChangeNotification(int position, int operation) {
		this.position = position;
		this.operation = operation;
	}

	@Override
	public final String toString() {
		StringBuilder var1 = new StringBuilder("Notification{operation=");
		int operation = this.operation;
		// The builder, the position and a closing brace are handed to ToStringHelper.build to
		// finish the text.
		return ToStringHelper.build(var1.append(operation).append(operation == 4 ? ", fromPosition=0" : "").append(", position="), this.position, '}');
	}
}
