// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.general;

import java.util.HashMap;
import java.util.Map;

public class DefaultPieDataset implements PieDataset {

	private final Map<Comparable<?>, Number> values = new HashMap<>();

	public void setValue(Comparable<?> key, double value) {
		values.put(key, value);
	}

	/**
	 * @return the value, or null for an unknown key.
	 */
	public Number getValue(Comparable<?> key) {
		return values.get(key);
	}
}
