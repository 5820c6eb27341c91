// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of values: one row per series key and one column per category key, both in the
 * order first added.
 */
public class DefaultCategoryDataset implements CategoryDataset {

	private final List<Comparable<?>> rowKeys = new ArrayList<>();
	private final List<Comparable<?>> columnKeys = new ArrayList<>();
	private final Map<Comparable<?>, Map<Comparable<?>, Number>> rows = new HashMap<>();

	public void addValue(double value, Comparable<?> rowKey, Comparable<?> columnKey) {
		if (!rowKeys.contains(rowKey)) {
			rowKeys.add(rowKey);
			rows.put(rowKey, new HashMap<>());
		}
		if (!columnKeys.contains(columnKey))
			columnKeys.add(columnKey);
		rows.get(rowKey).put(columnKey, value);
	}

	public int getRowCount() {
		return rowKeys.size();
	}

	public int getColumnCount() {
		return columnKeys.size();
	}

	public Comparable<?> getRowKey(int row) {
		return rowKeys.get(row);
	}

	public Comparable<?> getColumnKey(int column) {
		return columnKeys.get(column);
	}

	/**
	 * @return the value, or null where that row has no value for that column.
	 */
	public Number getValue(int row, int column) {
		return rows.get(rowKeys.get(row)).get(columnKeys.get(column));
	}
}
