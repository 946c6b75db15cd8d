/*
 * Two-way mapping between Priority values and int codes: DEFAULT is 0, VERY_LOW 1 and HIGHEST 2.
 * The static block fills the HashMap and then mirrors it into the SparseArray, so both lookups
 * come from one table. Unknown input in either direction throws instead of returning a default.
 */
package app.priority;

import transport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
	public static final SparseArray<Priority> _priorityByValue = new SparseArray<>();
	public static final HashMap<Priority, Integer> _valueByPriority = new HashMap<>();

	static {
		_valueByPriority.put(Priority.DEFAULT, 0);
		_valueByPriority.put(Priority.VERY_LOW, 1);
		_valueByPriority.put(Priority.HIGHEST, 2);

		// SparseArray.append takes keys in HashMap iteration order; when a key is not larger than
		// the last one it falls back to an ordinary insert, so the order does not matter.
		for (var key : _valueByPriority.keySet()) {
			var value = _valueByPriority.get(key);
			_priorityByValue.append(value, key);
		}
	}

	/**
	 * A Priority not in the table, including null, throws IllegalStateException.
	 */
	public static int toValue(final Priority priority) {
		final Integer priorityValue = _valueByPriority.get(priority);
		if (priorityValue == null) throw new IllegalStateException(
				"PriorityMapping is missing known Priority value " + priority
		);
		return priorityValue;
	}

	/**
	 * Inverse of toValue, so 2 gives HIGHEST; any code other than 0, 1 or 2 throws
	 * IllegalArgumentException.
	 */
	public static Priority fromValue(final int value) {
		final var priority = _priorityByValue.get(value);
		if (priority == null) throw new IllegalArgumentException(
				com.google.android.recaptcha.internal.a_2.g(value, "Unknown Priority for value ")
		);
		return priority;
	}
}
